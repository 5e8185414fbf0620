// Stand-in for SmartRefreshHeader v1's MaterialHeader (com.scwang.smartrefresh.header), which the
// registry does not serve; built on the served v2 kernel and AndroidX's CircularProgressDrawable.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * A Material-style header: a round spinner that slides down over the content as it is pulled,
 * its arc growing with the pull, and spins while refreshing. The content itself does not move.
 */
public class MaterialHeader extends SimpleComponent implements RefreshHeader {
  private final ImageView circle;
  private final CircularProgressDrawable progress;
  private final int circleSize;

  public MaterialHeader(Context context) {
    this(context, null);
  }

  public MaterialHeader(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    mSpinnerStyle = SpinnerStyle.MatchLayout;
    float density = getResources().getDisplayMetrics().density;
    circleSize = Math.round(40 * density);
    setMinimumHeight(Math.round(100 * density));
    progress = new CircularProgressDrawable(context);
    progress.setStyle(CircularProgressDrawable.DEFAULT);
    progress.setBackgroundColor(Color.WHITE);
    progress.setArrowEnabled(true);
    // The colors are fixed: the library's setColorSchemeColors and setShowBezierWave setters do
    // not exist in this stub.
    progress.setColorSchemeColors(0xff0099cc, 0xffff4444, 0xff669900, 0xffaa66cc, 0xffff8800);
    circle = new ImageView(context);
    circle.setImageDrawable(progress);
    circle.setElevation(4 * density);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(circleSize, circleSize);
    params.addRule(CENTER_HORIZONTAL);
    addView(circle, params);
    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  @Override
  public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    kernel.requestDefaultTranslationContentFor(this, false);
  }

  @Override
  public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    circle.setTranslationY(Math.min(offset, height) - circleSize);
    if (isDragging && !progress.isRunning()) {
      float pull = Math.min(1f, percent);
      progress.setArrowScale(pull);
      progress.setStartEndTrim(0f, 0.8f * pull);
      progress.setProgressRotation(0.5f * percent);
      progress.setAlpha((int) (255 * Math.max(0.3f, pull)));
    }
  }

  @Override
  public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    progress.setAlpha(255);
    progress.setArrowEnabled(false);
    progress.start();
  }

  @Override
  public int onFinish(@NonNull RefreshLayout layout, boolean success) {
    progress.stop();
    progress.setArrowEnabled(true);
    return 0;
  }
}
