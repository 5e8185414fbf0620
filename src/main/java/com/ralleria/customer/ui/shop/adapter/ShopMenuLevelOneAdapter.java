/*
 * Binds the first-level category sidebar of a shop menu and keeps one selected category. The
 * selection is stored as the item itself, so indices are recomputed from the current data when
 * asked. Loading new data always tries to select the first entry, and the selected row is drawn
 * bold, larger and with a left marker.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.order.LevelCategory;

import java.util.List;

public class ShopMenuLevelOneAdapter extends BaseQuickAdapter<LevelCategory, BaseViewHolder> {

    /**
     * Holds the selected item, not its position; it is matched with equals.
     */
    private LevelCategory selIndex;
    private Typeface normal = Typeface.SANS_SERIF;
    private Typeface select = Typeface.create(normal, Typeface.BOLD);

    public ShopMenuLevelOneAdapter(Context ctx, @Nullable List<LevelCategory> dataBeans) {
        super(R.layout.item_shop_menu_level_one, dataBeans);
    }

    public ShopMenuLevelOneAdapter(Context ctx, int layoutResId) {
        super(layoutResId, null);
    }

    public LevelCategory getSelData() {
        return selIndex;
    }

    /**
     * Returns -1 when the selected item is no longer in the data.
     */
    public int getSelIndex() {
        return getData().indexOf(selIndex);
    }

    /**
     * Out-of-range indices are ignored, leaving the old selection; a valid one refreshes every
     * row.
     */
    public void setLastSel(int selIndex) {
        if (selIndex >= 0 && selIndex < getData().size()) {
            this.selIndex = getData().get(selIndex);
            notifyDataSetChanged();
        }
    }

    /**
     * Re-selecting the current item does nothing; an item not in the list gives index -1, which
     * the int overload ignores.
     */
    public void setLastSel(LevelCategory lastSel) {
        if (lastSel.equals(this.selIndex)) {
            return;
        }
        setLastSel(getData().indexOf(lastSel));
    }

    @Override
    public void setNewData(@Nullable @org.jetbrains.annotations.Nullable List<LevelCategory> data) {
        super.setNewData(data);

        // Selects the first category of the new list; with an empty list the call is ignored and
        // the previous item stays selected.
        setLastSel(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelCategory item) {
        helper.setText(R.id.item_tv, item.name);

        // Selection state is set on every bind, so recycled rows lose a previous highlight.
        helper.itemView.setSelected(item.equals(selIndex));
        TextView textView = helper.getView(R.id.item_tv);
        textView.setTypeface(item.equals(selIndex) ? select : normal);
        helper.setVisible(R.id.flag_left, item.equals(selIndex));
        // Selected text is 17dp, others 15dp, set in DIP units.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.equals(selIndex) ? 17.0f : 15.0f);
    }
}
