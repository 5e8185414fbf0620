/*
 * Binds the second-level category list under a first-level category and tracks one selected entry
 * by item, matched with equals. Unlike the first-level list, loading new data clears the selection
 * and leaves nothing selected until setLastSel is called.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.order.LevelCategory;

import java.util.List;

public class ShopMenuLevelTwoAdapter extends BaseQuickAdapter<LevelCategory.LevelTwoCategory, BaseViewHolder> {
    private Typeface normal = Typeface.SANS_SERIF;
    private Typeface select = Typeface.create(normal, Typeface.BOLD);

    /**
     * Null means no selection; getSelCategoryId then returns -1 and getSelIndex also returns -1.
     */
    private LevelCategory.LevelTwoCategory selIndex;

    public ShopMenuLevelTwoAdapter(Context ctx, @Nullable List<LevelCategory.LevelTwoCategory> dataBeans) {
        super(R.layout.item_shop_menu_level_two, dataBeans);
    }

    public ShopMenuLevelTwoAdapter(Context ctx, int layoutResId) {
        super(layoutResId, null);
    }

    public LevelCategory.LevelTwoCategory getLastSel() {
        return selIndex;
    }

    public int getSelCategoryId() {
        return selIndex != null ? selIndex.id : -1;
    }

    public int getSelIndex() {
        return getData().indexOf(selIndex);
    }

    public void setLastSel(int selIndex) {
        if (selIndex >= 0 && selIndex < getData().size()) {
            this.selIndex = getData().get(selIndex);
            notifyDataSetChanged();
        }
    }

    /**
     * Re-selecting the current item is skipped; an item absent from the data resolves to -1 and is
     * ignored.
     */
    public void setLastSel(LevelCategory.LevelTwoCategory lastSel) {
        if (lastSel.equals(this.selIndex)) {
            return;
        }
        setLastSel(getData().indexOf(lastSel));
    }

    @Override
    public void setNewData(@Nullable @org.jetbrains.annotations.Nullable List<LevelCategory.LevelTwoCategory> data) {
        // Cleared before the data swap so the rebind done by setNewData highlights no row.
        this.selIndex = null;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelCategory.LevelTwoCategory item) {
        helper.setText(R.id.item_tv, item.name);

        // Only the item view's selected state and the bold typeface mark the selection here.
        helper.itemView.setSelected(item.equals(selIndex));
        ((TextView) helper.getView(R.id.item_tv)).setTypeface(item.equals(selIndex) ? select : normal);
    }
}
