// Stand-in for RoundCorners (com.kproduce.roundcorners), which the registry does not serve.
package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView drawn inside rounded corners. */
public class RoundImageView extends AppCompatImageView {
  private final RoundHelper helper;

  public RoundImageView(Context context) {
    this(context, null);
  }

  public RoundImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    helper = new RoundHelper(context, attrs);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    helper.onSizeChanged(w, h);
  }

  @Override
  public void draw(Canvas canvas) {
    int save = canvas.save();
    helper.clip(canvas);
    super.draw(canvas);
    canvas.restoreToCount(save);
  }
}
