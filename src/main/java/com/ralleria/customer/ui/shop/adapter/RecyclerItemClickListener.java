/*
 * Reports taps on RecyclerView rows by finding the child view under the touch point and passing
 * it, with its adapter position, to the listener. A click is reported only when the gesture
 * detector reports the event as handled.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    GestureDetector gestureDetector;
    private OnItemClickListener itemClickListener;

    public RecyclerItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        //根据触摸坐标拿到对应view
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (childView != null && itemClickListener != null && gestureDetector.onTouchEvent(motionEvent)) {
            //如果不为空说明点击到了item
            itemClickListener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
        }
        // Returning false means the listener never takes over the touch stream, so the
        // RecyclerView keeps scrolling and dispatching normally, and onTouchEvent below is not
        // used.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }
}
