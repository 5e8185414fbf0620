/*
 * A pinnable header view that shows the same filter items in two horizontal rows: an image row
 * while unpinned and a text row while pinned. Tapping an item in any row moves the selection to
 * that position in the other adapters, scrolls both rows to it, and reports the item's id and name
 * to the registered listener under the key "cate_id". pin and unpin cross-fade between the rows
 * with two shared 500 ms alpha animations, but only when the row being shown has data. The click
 * handlers apply one position to every adapter, so the rows must hold the items in the same order.
 */
package com.ralleria.customer.widget.sourcefilter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.widget.CateFilterDecoration;
import com.ralleria.customer.widget.CenterLayoutManager;
import com.ralleria.customer.widget.shoplego.imp.DefaultScrollPinStatusView;

public class SourceFilter extends DefaultScrollPinStatusView {

    RecyclerView imageRecycler;
    RecyclerView textRecycler;

    private SourceWithImageFilterAdapter imageAdapter;
    private SourceWithoutImageFilterAdapter fallbackTextAdapter;
    private SourceWithoutImageFilterAdapter textAdapter;

    private CenterLayoutManager imageLayoutManager, textLayoutManager;

    /**
     * These two animation objects are shared, so each pin or unpin restarts them on the opposite
     * rows.
     */
    AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
    AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);

    public interface OnFilterClickListener {
        void onFilterClick(String filterKey, String filterId, String filterName, View view);
    }

    /**
     * May stay null; every click handler checks for null before calling it.
     */
    private OnFilterClickListener filterClickListener;

    public SourceFilter(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SourceFilter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SourceFilter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // Because the root is null, the layout_* attributes on the layout's root element are not
        // applied before addView attaches it.
        addView(inflate(context, R.layout.source_filter, null));

        imageRecycler = findViewById(R.id.imageRecycler);
        textRecycler = findViewById(R.id.textRecycler);

        imageLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        imageRecycler.setLayoutManager(imageLayoutManager);
        // Starts with no items, so data must be supplied before pin, unpin or clicks have anything
        // to act on.
        imageAdapter = new SourceWithImageFilterAdapter(null);
        imageAdapter.bindToRecyclerView(imageRecycler);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is updated in both visible rows, so the same item stays highlighted
                // after the view switches rows.
                imageAdapter.setLastSel(position);
                textAdapter.setLastSel(position);
                // Both rows scroll to the tapped position, not just the one that was tapped.
                imageLayoutManager.smoothScrollToPosition(imageRecycler, new RecyclerView.State(), position);
                textLayoutManager.smoothScrollToPosition(textRecycler, new RecyclerView.State(), position);

                if (filterClickListener != null) {
                    // The id is turned into a string by concatenating it with an empty string, so
                    // an id of 12 is passed as "12".
                    filterClickListener.onFilterClick("cate_id", "" + imageAdapter.getItem(position).id, imageAdapter.getItem(position).name, view);
                }
            }
        });

        // This adapter is built with a layout chosen here and no data, and its click handler reads
        // items from this adapter itself.
        fallbackTextAdapter = new SourceWithoutImageFilterAdapter(getContext(), R.layout.item_source_without_image_filter);
        fallbackTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                imageAdapter.setLastSel(position);
                textAdapter.setLastSel(position);
                imageLayoutManager.smoothScrollToPosition(imageRecycler, new RecyclerView.State(), position);
                textLayoutManager.smoothScrollToPosition(textRecycler, new RecyclerView.State(), position);

                if (filterClickListener != null) {
                    filterClickListener.onFilterClick("cate_id", "" + fallbackTextAdapter.getItem(position).id, fallbackTextAdapter.getItem(position).name, view);
                }
            }
        });

        // Created after the image and fallback listeners are registered, which works because those
        // listeners only use this manager when a click happens.
        textLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        textRecycler.setLayoutManager(textLayoutManager);
        textRecycler.addItemDecoration(new CateFilterDecoration(getContext(), 8));
        textAdapter = new SourceWithoutImageFilterAdapter(getContext(), null);
        textAdapter.bindToRecyclerView(textRecycler);
        textAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the other two handlers, this one also moves the selection in
                // fallbackTextAdapter.
                imageAdapter.setLastSel(position);
                fallbackTextAdapter.setLastSel(position);
                textAdapter.setLastSel(position);
                imageLayoutManager.smoothScrollToPosition(imageRecycler, new RecyclerView.State(), position);
                textLayoutManager.smoothScrollToPosition(textRecycler, new RecyclerView.State(), position);

                if (filterClickListener != null) {
                    filterClickListener.onFilterClick("cate_id", "" + textAdapter.getItem(position).id, textAdapter.getItem(position).name, view);
                }
            }
        });

        // Both fades last 500 ms, so the two rows cross-fade together.
        fadeIn.setDuration(500);
        fadeOut.setDuration(500);
    }

    /**
     * 大的：显示带图片的列表
     */
    @Override
    public void unpin() {
        super.unpin();
        // With an empty image list the rows are left as they are and the text row stays visible.
        if (imageAdapter.getData().size() > 0) {
            // A view that is becoming INVISIBLE is still drawn while its animation runs, so the
            // fade-out is visible. INVISIBLE also keeps the row's layout space.
            textRecycler.startAnimation(fadeOut);
            imageRecycler.startAnimation(fadeIn);
            textRecycler.setVisibility(View.INVISIBLE);
            imageRecycler.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 小的：显示文字列表
     */
    @Override
    public void pin() {
        super.pin();
        // Only switches when there are text items, mirroring the check in unpin.
        if (textAdapter.getData().size() > 0) {
            // The animations are started before the visibility changes, the same order used in
            // unpin.
            textRecycler.startAnimation(fadeIn);
            imageRecycler.startAnimation(fadeOut);
            imageRecycler.setVisibility(View.INVISIBLE);
            textRecycler.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getCanScrollY() {
        // Stays 0 when the text list is empty.
        int canScrollY = 0;
        if (textAdapter.getData().size() > 0) {
            // For example, a measured height of 200 px and a dpToPx result of 120 px for 40 dp
            // give 80.
            canScrollY = getMeasuredHeight() - DimenUtils.dpToPx(getContext(), 40.0F);
        }
        // This is logged at error level on every call.
        Log.e("SourceFilter", "获取 getCanScrollY:" + canScrollY);
        return canScrollY;
    }

    public void setOnFilterClickListener(OnFilterClickListener filterClickListener) {
        // Replaces any earlier listener, and null turns callbacks off.
        this.filterClickListener = filterClickListener;
    }
}
