/*
 * Lists the items of a shop rating, each with an up and a down choice, and records the choices by
 * item id in two sets. convert draws each row's checked state from the sets and installs a
 * listener that updates them when the user toggles a choice. Checking one choice moves the id out
 * of the other set. Callers seed earlier choices with setUpLow and read the results back through
 * getUp and getLow.
 */
package com.ralleria.customer.uiwest.rate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.order.RateShop;
import com.ralleria.customer.widget.RadioLayout;
import com.ralleria.customer.widget.RadioUpLowView;

import java.util.HashSet;
import java.util.Set;

public class RateFoodsAdapter extends BaseQuickAdapter<RateShop.ItemInfo, BaseViewHolder> {
    /**
     * Ids rated up. The getters return these live sets, so callers see later toggles and can also
     * change the sets.
     */
    private Set<Long> up = new HashSet<>();
    private Set<Long> low = new HashSet<>();

    public RateFoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    public Set<Long> getLow() {
        return low;
    }

    public Set<Long> getUp() {
        return up;
    }

    /**
     * Merges into the current choices rather than replacing them; a null argument leaves that set
     * unchanged.
     */
    public void setUpLow(Set<Long> up, Set<Long> low) {
        if (up != null)
            this.up.addAll(up);
        if (low != null)
            this.low.addAll(low);
    }

    @Override
    protected void convert(BaseViewHolder helper, RateShop.ItemInfo item) {
        helper.setText(R.id.item_name, item.name);

        RadioUpLowView iv1 = (RadioUpLowView) helper.getView(R.id.item_radio_up);
        RadioUpLowView iv2 = (RadioUpLowView) helper.getView(R.id.item_radio_low);
        // The checked state is read from the sets on every bind, because a recycled row view still
        // shows the previous item's state.
        iv1.setChecked(up.contains(item.id));
        iv2.setChecked(low.contains(item.id));

        RadioLayout ck = (RadioLayout) helper.getView(R.id.item_layout);
        // Each bind installs a listener that captures this row's item, so a recycled view updates
        // the item it now shows.
        ck.setCheckedListener(new RadioLayout.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioLayout checkGroup, int checkedId, boolean isChecked) {
                if (checkedId == R.id.item_radio_up) {
                    if (isChecked) {
                        // Checking up first removes the id from low; for example, if id 7 is in
                        // low, checking its up choice moves it to up.
                        low.remove(item.id);
                        up.add(item.id);
                    } else {
                        up.remove(item.id);
                    }
                } else if (checkedId == R.id.item_radio_low) {
                    if (isChecked) {
                        up.remove(item.id);
                        low.add(item.id);
                    } else {
                        low.remove(item.id);
                    }
                }
            }
        });

    }
}
