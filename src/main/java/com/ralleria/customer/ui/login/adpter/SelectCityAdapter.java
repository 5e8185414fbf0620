/*
 * Binds city rows: each row shows the city name and a check mark when its id equals the selected
 * id.
 */
package com.ralleria.customer.ui.login.adpter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.location.City;

public class SelectCityAdapter extends BaseQuickAdapter<City, SelectCountryViewHolder> {

    /**
     * Id of the selected city; stays -1 when the one-argument constructor is used.
     */
    private int selectId = -1;


    public SelectCityAdapter(int layoutResId, int id) {
        super(layoutResId);
        this.selectId = id;
    }


    @Override
    protected void convert(SelectCountryViewHolder helper, City item) {
        helper.setText(R.id.name, item.getName());
        // INVISIBLE rather than GONE keeps the mark's space, so the row layout is the same whether
        // or not the row is selected.
        if(item.getId() == selectId){
            helper.getView(R.id.select).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.select).setVisibility(View.INVISIBLE);
        }
    }

    public SelectCityAdapter(int layoutResId) {
        super(layoutResId);
    }
}
