/*
 * Shows a list of image URLs as a thumbnail grid inside a FrameLayout and opens a full-screen
 * paging viewer at the tapped image. setImages stores the full list in imageUrls, but the adapter
 * gets at most maxShownImageCount of them, so the viewer can page through images the grid does not
 * show. GridSpacingDecoration spaces the cells, NineBlockAdapter binds each thumbnail, and
 * PhotoViewerImageLoader loads the viewer pages. Clicks that GestureUtils reports on the grid go
 * to the OnRootClickListener set through setListener.
 */
package com.ralleria.toshop.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.databinding.LayoutImageNineBlockBinding;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.GestureUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片九宫格布局
 */
public class ImageNineBlockLayout extends FrameLayout {

    /**
     * Inflated in initView; its root is the only child added to this layout.
     */
    private LayoutImageNineBlockBinding binding;

    private NineBlockAdapter adapter;
    private OnRootClickListener listener;

    /**
     * Full list from the last non-empty setImages call, which the viewer pages through instead of
     * the adapter's possibly shorter list. It is cleared and refilled only for non-empty input, so
     * an empty call leaves the previous list in place.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public ImageNineBlockLayout(@NonNull Context context) {
        this(context, null);
    }

    public ImageNineBlockLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageNineBlockLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化视图
     */
    private void initView(Context context) {
        // Inflated without attaching, so the addView call below adds the root exactly once.
        binding = LayoutImageNineBlockBinding.inflate(LayoutInflater.from(context), this, false);

        // 8 is in dp; the decoration converts it to pixels on first use.
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(8));

        adapter = new NineBlockAdapter();
        adapter.bindToRecyclerView(binding.recyclerView);
        // Tapping a cell opens the viewer over imageUrls at that cell's position. The context must
        // be an AppCompatActivity, or the cast passed to start throws ClassCastException.
        adapter.setOnItemClickListener((adapter1, view, position) ->
            PhotoViewer.INSTANCE.setData(imageUrls)
                    .setImgContainer(binding.recyclerView)
                    .setCurrentPage(position)
                    .setIndicatorType("INDICATOR_TYPE_TEXT")
                    .setShowImageViewInterface(new PhotoViewerImageLoader(this))
                    .start((AppCompatActivity) getContext()));

        addView(binding.getRoot());

        // Clicks that GestureUtils reports on the grid notify the root listener when one is set,
        // and are then tracked with Sensors analytics.
        GestureUtils.setOnItemClickListener(binding.recyclerView, v -> {
            if (listener != null) {
                listener.onRootClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Null or empty input hides the whole layout. If there are more images than
     * maxShownImageCount, only the first maxShownImageCount are shown and the total appears in
     * emptyGoneTextView. For example, 12 images with a maximum of 9 show 9 cells and the text 12.
     * maxShownImageCount must not be negative, or subList throws.
     */
    public void setImages(List<String> images, int maxShownImageCount) {
        if (images == null || images.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            imageUrls.clear();
            imageUrls.addAll(images);

            if (images.size() - maxShownImageCount > 0) {
                adapter.setNewData(images.subList(0, maxShownImageCount));
                binding.emptyGoneTextView.setText("" + images.size());
                binding.emptyGoneTextView.setVisibility(VISIBLE);
            } else {
                adapter.setNewData(images);
                binding.emptyGoneTextView.setVisibility(GONE);
            }
        }
    }

    public void setListener(OnRootClickListener listener) {
        this.listener = listener;
    }

    /**
     * Splits one fixed gap between the columns so that every cell loses the same total width, and
     * puts the gap above every row except the first.
     */
    static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;
        /**
         * Pixel value of spacing, computed on the first offset request because the Context is only
         * reached through the RecyclerView. A value of 0 means it has not been computed yet.
         */
        private int cachedSpacing = 0;

        public GridSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (cachedSpacing == 0) {
                cachedSpacing = DimenUtils.dpToPx(parent.getContext(), spacing);
            }
            int position = parent.getChildAdapterPosition(view);
            // Other layout managers get no offsets.
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                int column = position % spanCount; // 当前列索引

                // 设置左右间距
                outRect.left = column * cachedSpacing / spanCount;
                // With 24 px spacing and 3 spans, columns 0, 1 and 2 get left/right insets of
                // 0/16, 8/8 and 16/0. Each cell loses 16 px, and the outer edges stay flush.
                outRect.right = cachedSpacing - (column + 1) * cachedSpacing / spanCount;

                // 设置顶部间距（除第一行外）
                if (position >= spanCount) {
                    outRect.top = cachedSpacing;
                }
            }
        }
    }

    /**
     * Binds each URL to a thumbnail cell and keeps its own copy of the latest data set in
     * imageData, which getImageData returns.
     */
    static class NineBlockAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private final ArrayList<String> imageData = new ArrayList<>();

        public NineBlockAdapter() {
            super(R.layout.layout_for_follower_nine_block_image);
        }

        public ArrayList<String> getImageData() {
            return imageData;
        }

        /**
         * imageData is cleared and refilled on each call so that it mirrors the latest list; null
         * data leaves it empty.
         */
        @Override
        public void setNewData(@Nullable List<String> data) {
            super.setNewData(data);
            imageData.clear();
            if (data != null) {
                imageData.addAll(data);
            }
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            ImageView imageView = holder.getView(R.id.imageView);
            // Passes the URL through getResizedImageUrl with 100 and loads it with
            // img_default_avatar as the default drawable and no load listener.
            ImageLoader.loadImageWithListener(mContext, ImageLoader.getResizedImageUrl(item, 100),
                    R.drawable.img_default_avatar, imageView, null);
        }
    }

    public interface OnRootClickListener {
        void onRootClick();
    }
}
