/*
 * Shows tip choices for an order as selectable chips and tracks which one is picked. Each adapter
 * keeps its own lastIndex, while the picked index and fee also live in the static cacheSelMap
 * under the constructor's key, so another adapter with the same key reads them back until
 * resetCache clears the map. convert shows a selected custom chip's fee and every other chip's
 * name.
 */
package com.ralleria.customer.ui.order.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.order.OrderCalc;
import com.ralleria.customer.utils.TextFormatUtils;

import java.util.HashMap;
import java.util.Map;

public class TipOptionAdapter extends BaseQuickAdapter<OrderCalc.OrderFeeTipItem, BaseViewHolder> {

    private boolean required;
    private String key;
    private String symbol = "$";
    public static Map<String, LastSelection> cacheSelMap = new HashMap<>();
    /**
     * -1 means nothing is picked in this adapter, even when the cache holds an index.
     */
    private int lastIndex = -1;

    public TipOptionAdapter(@NonNull String key, String currencyUnit, boolean required) {
        super(R.layout.item_calc_tip);
        this.key = key;
        if (!cacheSelMap.containsKey(key)) {
            cacheSelMap.put(key, new LastSelection(-1));
        }
        if (!TextUtils.isEmpty(currencyUnit)) {
            this.symbol = currencyUnit;
        }
        this.required = required;
    }

    public static void resetCache() {
        cacheSelMap.clear();
    }


    /**
     * These cache accessors rely on the constructor's entry; after resetCache the lookup returns
     * null and they throw NullPointerException.
     */
    public float getLastFee() {
        return cacheSelMap.get(key).fee;
    }

    public int getLastIndex() {
        return lastIndex;
    }


    public int getLastSel() {
        return cacheSelMap.get(key).index;
    }

    public boolean hasSelItem() {
        return lastIndex != -1;
    }

    public void setLastFee(float value) {
        cacheSelMap.get(key).fee = value;
    }

    public void setLastIndex(int position) {
        // When required, tapping the selected non-custom chip returns without a redraw, and
        // tapping a selected custom chip only redraws. Otherwise the old chip is cleared and the
        // tapped one selected; tapping the selected chip sets -1 in both places, e.g. not required
        // with lastIndex 2, tapping 2 gives -1.
        if (required && this.lastIndex == position && !getData().get(position).is_customize) {
            return;
        } else if (required && getData().get(position).is_customize && this.lastIndex == position) {
            //can enter tip
        } else {
            if (lastIndex >= 0) {
                OrderCalc.OrderFeeTipItem item = getItem(lastIndex);
                if (item != null) {
                    item.isSelect = false;
                }
            }
            if (this.lastIndex != position) {
                getItem(position).isSelect = true;
                this.lastIndex = position;
                setLastSel(position);
            } else {
                this.lastIndex = -1;
                setLastSel(lastIndex);
            }
        }
        notifyDataSetChanged();
    }

    public void setLastSel(int index) {
        cacheSelMap.get(key).index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCalc.OrderFeeTipItem item) {
        helper.getView(R.id.action_text).setSelected(item.isSelect);
        if(item.is_customize && item.isSelect){
            helper.setText(R.id.action_text, TextFormatUtils.formatPrefixedFloat(symbol, item.fee));
        }else {
            helper.setText(R.id.action_text, item.name);
        }
    }


    public static class LastSelection {

        public LastSelection(int ss) {
            index = ss;
        }

        public int index = -1;
        public float fee = 0f;
    }
}
