/*
 * Turns a tap anywhere on a RecyclerView into a click. A GestureDetector is fed from the list's
 * touch listener, and it calls the listener with the RecyclerView itself, so no item or position
 * is passed.
 */
package com.ralleria.customer.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GestureUtils {
    //添加点击事件
    public static void setOnItemClickListener(final RecyclerView recyclerView, View.OnClickListener listener) {
        if (recyclerView == null || listener == null) {
            return;
        }

        final View.OnClickListener clickListener = listener;
        GestureDetector gestureDetector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.OnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent motionEvent) {
                        // Every callback returns false, so the list keeps scrolling and
                        // dispatching touches to its children as usual.
                        return false;
                    }

                    @Override
                    public void onShowPress(MotionEvent motionEvent) {

                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent motionEvent) {
                        // A press held until a long press is detected does not reach here on
                        // release, so it produces no click.
                        if (clickListener != null) {
                            clickListener.onClick(recyclerView);
                        }
                        return false;
                    }

                    @Override
                    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                        return false;
                    }

                    @Override
                    public void onLongPress(MotionEvent motionEvent) {

                    }

                    @Override
                    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                        return false;
                    }
                });

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(v instanceof RecyclerView){
                    // The detector's result is false for the gestures handled here, so the
                    // RecyclerView's own handling still runs for the same event.
                    return gestureDetector.onTouchEvent(event);
                }
                return false;
            }
        });
    }
}
