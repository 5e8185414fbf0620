/*
 * A RadioView filled by a single ImageView that shows the checked_icon drawable from the RadioView
 * styleable and mirrors the checked state in the image's selected state. Because isToggleable
 * returns false, each click flips the state, so tapping a checked view unchecks it. The owning
 * RadioLayout then passes that uncheck on to its listener.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.customer.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RadioUpLowView extends RadioView implements View.OnClickListener {
  private ImageView imageView;
  private Drawable checkedDrawable;

  public RadioUpLowView(@NonNull Context context) {
    this(context, null);
  }

  public RadioUpLowView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RadioUpLowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setupImageView(context, attrs);
  }

  private void setupImageView(Context context, AttributeSet attrs) {
    // The drawable is read and the TypedArray recycled before the image view is built. If
    // checked_icon is not set, the image view is added with a null drawable.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadioView);
    checkedDrawable = a.getDrawable(R.styleable.RadioView_checked_icon);
    a.recycle();
    imageView = new ImageView(context);
    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    // -1 and -1 are MATCH_PARENT, so the image fills the frame and receives the clicks.
    imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
    imageView.setImageDrawable(checkedDrawable);
    imageView.setOnClickListener(this);
    addView(imageView);
  }

  @Override
  public boolean isToggleable() {
    return false;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    // With isToggleable returning false, only the else branch runs here, so every click inverts
    // the state.
    if (this.isToggleable()) {
      this.setChecked(true);
    } else {
      this.setChecked(!isChecked());
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override
  public void setChecked(boolean checked) {
    // Compared before super.setChecked stores the new flag. Once super has run, isChecked already
    // equals checked and the image would never be updated. The selected state lets a selector
    // drawable show a different image when checked.
    if (isChecked() != checked) {
      imageView.setSelected(checked);
    }
    super.setChecked(checked);
  }
}
