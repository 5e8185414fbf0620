/*
 * Binds a mixed list of picked images for a RecyclerView. Each PickImageItem's itemType chooses
 * the layout: 0 is an image with an optional remove button, 1 is a count label and 2 is an add
 * tile.
 */
package com.ralleria.customer.uiwest.rate;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralleria.customer.R;
import com.ralleria.customer.utils.ImageLoader;

import java.util.List;

public class ImagePickAdapter extends BaseMultiItemQuickAdapter<ImagePickAdapter.PickImageItem, BaseViewHolder> {

    private int mode;

    public ImagePickAdapter(List<PickImageItem> items, int mode) {
        super(items);
        this.mode = mode;
        // These type ids must match the itemType values that PickImageItem is given.
        addItemType(0, R.layout.item_pick_image);
        addItemType(1, R.layout.item_pick_image_count);
        addItemType(2, R.layout.item_pick_image_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, PickImageItem item) {
        switch (item.getItemType()) {
            case 0:
                ImageView imageView = helper.getView(R.id.image);

                ImageLoader.loadImageWithListener(mContext, item.imagePath, R.drawable.inline_placeholder, imageView, null);

                // In this adapter library, setGone(id, true) makes the view visible. So only
                // removable images show the remove button, and its clicks go to the adapter's
                // child-click listener.
                if (item.removable) {
                    helper.setGone(R.id.ivRemove, true);
                    helper.addOnClickListener(R.id.ivRemove);
                } else {
                    helper.setGone(R.id.ivRemove, false);
                }
                break;
            case 1:
                // The label is the count item's index in the data list over a fixed 6. For
                // example, a count item at index 3 reads "3/6".
                int indexOf = getData().indexOf(item);
                helper.setText(R.id.tvImageCount, indexOf + "/" + 6);
                break;

        }
    }

    /**
     * The one-argument String constructor gives a removable image (type 0). The int constructor
     * gives a count or add item that has a null imagePath.
     */
    public static class PickImageItem implements MultiItemEntity {
        public String imagePath;

        public boolean removable = true;
        private int itemType;

        public PickImageItem(String imagePath) {
            this(imagePath, true);
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public PickImageItem(String imagePath, boolean removable) {
            this.imagePath = imagePath;
            this.removable = removable;
            itemType = 0;
        }

        public PickImageItem(int itemType) {
            this.itemType = itemType;
        }
    }
}
