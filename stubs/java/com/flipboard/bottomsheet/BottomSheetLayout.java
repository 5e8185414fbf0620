// Stand-in for Flipboard's bottomsheet (com.flipboard.bottomsheet), which the registry does not serve.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A frame whose first child is the content; showWithSheetView(view) slides a sheet up from the
 * bottom over a dimmed content, showing at most the peek translation of it (two thirds of this
 * layout's height unless set); an upward drag opens the peeked sheet fully. Tapping the dimmed
 * content dismisses the sheet, unless content touches are not intercepted: then they reach the
 * content and only dismissSheet() closes it. A showing sheet holds the focus and the back key
 * closes it.
 */
public class BottomSheetLayout extends FrameLayout {
  private static final long ANIMATION_DURATION = 300;

  private boolean interceptContentTouch = true;
  private float peekSheetTranslation;
  private View sheetView;
  private final View dimView;
  private float downY;

  public BottomSheetLayout(Context context) {
    this(context, null);
  }

  public BottomSheetLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    dimView = new View(context);
    dimView.setBackgroundColor(Color.argb(0x70, 0, 0, 0));
    dimView.setOnClickListener(v -> dismissSheet());
    setFocusableInTouchMode(true);
  }

  public void setInterceptContentTouch(boolean interceptContentTouch) {
    this.interceptContentTouch = interceptContentTouch;
    dimView.setClickable(interceptContentTouch);
  }

  public void setPeekSheetTranslation(float peekSheetTranslation) {
    this.peekSheetTranslation = peekSheetTranslation;
  }

  public boolean isSheetShowing() {
    return sheetView != null;
  }

  public void showWithSheetView(View sheet) {
    if (sheetView != null) {
      removeView(sheetView);
    }
    dimView.animate().cancel();
    removeView(dimView);
    sheetView = sheet;
    if (sheet.getParent() instanceof ViewGroup) {
      ((ViewGroup) sheet.getParent()).removeView(sheet);
    }
    dimView.setAlpha(0f);
    dimView.setClickable(interceptContentTouch);
    addView(dimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    ViewGroup.LayoutParams given = sheet.getLayoutParams();
    LayoutParams params = new LayoutParams(given != null ? given.width : LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    sheet.setVisibility(INVISIBLE);
    addView(sheet, params);
    requestFocus();
    sheet.addOnLayoutChangeListener(new OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
          int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        float peek = peekSheetTranslation > 0 ? peekSheetTranslation : getHeight() * 2f / 3;
        float height = bottom - top;
        v.setTranslationY(height);
        v.setVisibility(VISIBLE);
        v.animate().translationY(Math.max(0f, height - peek)).setDuration(ANIMATION_DURATION).start();
        dimView.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
      }
    });
  }

  /** A drag upwards while the sheet is only peeking slides it up in full, before its content scrolls. */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (sheetView != null && sheetView.getTranslationY() > 0) {
      if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
        downY = ev.getY();
      } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
          && downY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
        // Here a drag only opens the peeked sheet, unlike the library, where the sheet follows the
        // finger and a downward drag can dismiss it.
        sheetView.animate().translationY(0f).setDuration(ANIMATION_DURATION).start();
        return true;
      }
    }
    return super.onInterceptTouchEvent(ev);
  }

  /** The back key, before the page gets it, closes a showing sheet (on its release). */
  @Override
  public boolean onKeyPreIme(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && isSheetShowing()) {
      if (event.getAction() == KeyEvent.ACTION_UP) {
        dismissSheet();
      }
      return true;
    }
    return super.onKeyPreIme(keyCode, event);
  }

  /** Slides the sheet down and removes it. */
  public void dismissSheet() {
    View sheet = sheetView;
    if (sheet == null) {
      return;
    }
    sheetView = null;
    sheet.animate().cancel();
    sheet.animate().translationY(sheet.getHeight()).setDuration(ANIMATION_DURATION)
        .withEndAction(() -> {
          removeView(sheet);
          if (sheetView == null) {
            removeView(dimView);
          }
        }).start();
    dimView.animate().alpha(0f).setDuration(ANIMATION_DURATION).start();
  }
}
