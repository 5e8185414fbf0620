/*
 * After the list's own rows are drawn, a private copy of the nearest header row at or above the
 * first visible row is drawn on top. getHeader makes that copy through the list's own adapter and
 * caches it across frames, so only a change of stuck position or view type costs a bind or a new
 * holder. A list whose adapter does not implement StickProvider gets no drawing.
 */
package com.ralleria.toshop.widget.decoration;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header of the section at the top of the list drawn over the list while it scrolls.
 * The list's adapter says which rows are headers through {@link StickProvider}; the next header
 * pushes the stuck one up as it arrives.
 */
public class StickHeaderDecoration extends RecyclerView.ItemDecoration {

    public interface StickProvider {
        boolean isStick(int position);
    }

    private final RecyclerView recyclerView;
    private RecyclerView.ViewHolder headerHolder;
    private int headerType = RecyclerView.INVALID_TYPE;
    private int headerPosition = RecyclerView.NO_POSITION;

    public StickHeaderDecoration(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // onDrawOver runs on every frame; without a StickProvider adapter or without any rows
        // there is nothing to stick.
        if (!(adapter instanceof StickProvider) || parent.getChildCount() == 0) {
            return;
        }
        StickProvider provider = (StickProvider) adapter;
        // The first child view is treated as the topmost row.
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // Walks back from the top row to the nearest header. Example: with the top row at 5 and
        // headers at 0 and 6, the walk checks 5, 4, 3, 2, 1, 0 and sticks header 0, which the
        // visible header at 6 can then push. Each step calls isStick, so a long section costs one
        // call per row above the top row.
        int stickPosition = firstPosition;
        while (stickPosition >= 0 && !provider.isStick(stickPosition)) {
            stickPosition--;
        }
        // No header at or above the top row means nothing is stuck.
        if (stickPosition < 0) {
            return;
        }
        View header = getHeader(adapter, stickPosition);
        int offset = 0;
        // Finds the first header among the remaining visible rows; only that header can push the
        // stuck one.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && provider.isStick(position)) {
                // Example: with a header 100px tall and the next header's top at 60, the offset is
                // -40, so the stuck header is drawn from -40 to 60 and meets the next one exactly.
                // Once the next header's top is at or below 100, the offset stays 0.
                if (child.getTop() < header.getHeight()) {
                    offset = child.getTop() - header.getHeight();
                }
                break;
            }
        }
        // save and restore keep this translation from affecting later drawing on the same canvas.
        c.save();
        // Shifted right by the list's left padding, to match the width measured in getHeader.
        // Vertically it moves only by the push offset; top padding is not added.
        c.translate(parent.getPaddingLeft(), offset);
        header.draw(c);
        c.restore();
    }

    /**
     * The header row is made by the adapter itself, once per view type, and bound again only when
     * another header is stuck.
     */
    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView.Adapter adapter, int position) {
        int type = adapter.getItemViewType(position);
        // A new holder is needed the first time and whenever the stuck header's view type differs
        // from the cached one; resetting headerPosition forces the bind below.
        if (headerHolder == null || headerType != type) {
            headerHolder = adapter.createViewHolder(recyclerView, type);
            headerType = type;
            headerPosition = RecyclerView.NO_POSITION;
        }
        View header = headerHolder.itemView;
        // Binding and measuring are skipped while the same position stays stuck, which is the case
        // on most frames.
        if (headerPosition != position) {
            adapter.bindViewHolder(headerHolder, position);
            headerPosition = position;
            // The width fills the list minus its horizontal padding. The height is exact when the
            // row's layout params give a fixed pixel height; otherwise the row takes its natural
            // height. The view is laid out at (0,0) because this code never adds it to the list
            // and only draws it onto the canvas.
            int width = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        return header;
    }
}
