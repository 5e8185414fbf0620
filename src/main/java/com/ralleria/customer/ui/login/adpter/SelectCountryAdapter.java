/*
 * Binds country rows as the name plus the dialing code. The row whose geo abbreviation matches the
 * one given at construction gets bold text and a visible check view.
 */
package com.ralleria.customer.ui.login.adpter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.location.Country;

public class SelectCountryAdapter extends BaseQuickAdapter<Country, SelectCountryViewHolder> {

    /**
     * Both typefaces are built once in the constructor rather than on every bind.
     */
    private Typeface select, normal;
    private String selectGeoAbbr = "";

    public SelectCountryAdapter(int layoutResId, String selectGeoAbbr) {
        super(layoutResId);
        this.selectGeoAbbr = selectGeoAbbr;
        normal = Typeface.SANS_SERIF;
        select = Typeface.create(normal, Typeface.BOLD);

    }

    @Override
    protected void convert(SelectCountryViewHolder helper, Country item) {
        TextView tv = helper.getView(R.id.name);
        // For example, name France with code 33 shows as France(+33).
        tv.setText(item.getName() + "(+" + item.getCode() + ")");
        // TextUtils.equals is null-safe, so a null abbreviation on either side matches only
        // another null.
        if(TextUtils.equals(item.geo_country_abbr, selectGeoAbbr)){
            tv.setTypeface(select);
            helper.getView(R.id.select).setVisibility(View.VISIBLE);
        }else {
            tv.setTypeface(normal);
            helper.getView(R.id.select).setVisibility(View.INVISIBLE);
        }
    }
}
