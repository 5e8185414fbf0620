// Stand-in for HMS maps (com.huawei.hms.maps, not served) MapView: a plain view that holds a
// HuaweiMap stand-in, shows its info window as a child view and passes drags and taps to it.
package com.huawei.hms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
  private final HuaweiMap map = new HuaweiMap(this);
  private View infoWindow;
  private float downX;
  private float downY;
  private float lastX;
  private float lastY;
  private boolean dragging;

  public MapView(Context context) {
    super(context);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    post(() -> callback.onMapReady(map));
  }

  void showInfoWindow(View window) {
    if (infoWindow != null) {
      removeView(infoWindow);
    }
    infoWindow = window;
    if (window != null) {
      if (window.getParent() instanceof ViewGroup) {
        ((ViewGroup) window.getParent()).removeView(window);
      }
      addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Only one-finger drags and taps are handled; pinch zoom, double-tap zoom and flings do
    // nothing here, though the real map view supports them.
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = lastX = event.getX();
        downY = lastY = event.getY();
        dragging = false;
        return true;
      case MotionEvent.ACTION_MOVE:
        if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY)
            > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
          dragging = true;
          map.onDragStart();
        }
        if (dragging) {
          map.onDrag(lastX - event.getX(), lastY - event.getY());
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
      case MotionEvent.ACTION_UP:
        if (dragging) {
          map.onDragEnd();
        } else {
          map.onTap(event.getX(), event.getY());
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }
}
