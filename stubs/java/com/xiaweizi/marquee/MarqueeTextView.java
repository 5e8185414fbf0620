// Stand-in for MarqueeTextView (com.xiaweizi.marquee), which the registry does not serve.
package com.xiaweizi.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls across once per startScroll(): it comes in at the right edge and
 * leaves at the left, then stopScroll() runs. The first pass starts a second after the view is
 * attached.
 */
public class MarqueeTextView extends AppCompatTextView {
  private static final int FIRST_SCROLL_DELAY = 1000;
  private static final int MILLIS_PER_VIEW_WIDTH = 5000;

  private final Scroller scroller;
  private boolean scrolling;
  private boolean firstScrollPosted;

  public MarqueeTextView(Context context) {
    this(context, null);
  }

  public MarqueeTextView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setSingleLine(true);
    setHorizontallyScrolling(true);
    scroller = new Scroller(context, new LinearInterpolator());
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!firstScrollPosted) {
      firstScrollPosted = true;
      postDelayed(this::startScroll, FIRST_SCROLL_DELAY);
    }
  }

  public void startScroll() {
    int width = getWidth() - getPaddingLeft() - getPaddingRight();
    if (width <= 0) {
      return;
    }
    int distance = (int) getPaint().measureText(getText().toString()) + width;
    scroller.startScroll(-width, 0, distance, 0, distance * MILLIS_PER_VIEW_WIDTH / width);
    scrolling = true;
    invalidate();
  }

  public void stopScroll() {
    scrolling = false;
    scroller.abortAnimation();
    scrollTo(0, 0);
  }

  @Override
  public void computeScroll() {
    super.computeScroll();
    if (!scrolling) {
      return;
    }
    if (scroller.computeScrollOffset()) {
      scrollTo(scroller.getCurrX(), 0);
      postInvalidateOnAnimation();
    } else {
      stopScroll();
    }
  }
}
