/*
 * Connects AddressSearchActivity's view fields to views found under a root view and sends clicks
 * on five of those views to the activity's onActionClick. The constructor looks up each view by
 * id, assigns it to the target, and keeps each clickable one in a private field. unbind later uses
 * those fields to detach the listeners and clears the target's fields. The constructor runs once
 * and unbind runs once after it; a second unbind throws IllegalStateException.
 */
package com.ralleria.customer.ui.address;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.BaseButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class AddressSearchActivity_ViewBinding implements Unbinder {
    private AddressSearchActivity target;

    /**
     * The five click sources are kept here only so unbind can remove their listeners; three of
     * them have no matching field on the activity.
     */
    private View searchClearView;

    private View okView;

    private View searchBarBackView;

    private View geoTitleView;

    private View countryCancelView;

    @UiThread
    public AddressSearchActivity_ViewBinding(final AddressSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception if the id is absent from source or the view
        // has the wrong type, so a layout change surfaces at bind time rather than leaving a field
        // null.
        target.mSearchText = Utils.findRequiredViewAsType(source, R.id.address_search_search_text, "field 'mSearchText'", AutoCompleteTextView.class);
        target.mAddressList = Utils.findRequiredViewAsType(source, R.id.address_search_search_address_list, "field 'mAddressList'", RecyclerView.class);
        target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvCurrent'", TextView.class);
        target.tvSelTips = Utils.findRequiredViewAsType(source, R.id.tv_sel_tips, "field 'tvSelTips'", TextView.class);
        // llAction has no type argument, so it is stored as a plain View with no cast.
        target.llAction = Utils.findRequiredView(source, R.id.ll_sel_address_actions, "field 'llAction'");
        view = Utils.findRequiredView(source, R.id.address_search_search_clear, "field 'clear' and method 'onActionClick'");
        target.clear = view;
        searchClearView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap calls onActionClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mOk' and method 'onActionClick'");
        // castView reuses the view found on the previous line, so the same instance is both the
        // mOk field and the click source saved in okView.
        target.mOk = Utils.castView(view, R.id.tv_ok, "field 'mOk'", BaseButton.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
        target.mapMoveLogo = Utils.findRequiredViewAsType(source, R.id.iv_move_map_logo, "field 'mapMoveLogo'", ImageView.class);
        target.mCountry = Utils.findRequiredViewAsType(source, R.id.tv_sel_address_country, "field 'mCountry'", TextView.class);
        // The back bar, geo title and country cancel views only get listeners. All five handlers
        // call the same onActionClick with the clicked view v, and v is the only thing that tells
        // the sources apart.
        view = Utils.findRequiredView(source, R.id.address_search_bar_back, "method 'onActionClick'");
        searchBarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_geo_title, "method 'onActionClick'");
        geoTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sel_address_country_cancel, "method 'onActionClick'");
        countryCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and the field is cleared before any other work, so a second
        // call hits the null check and throws instead of clearing twice.
        AddressSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchText = null;
        target.mAddressList = null;
        target.tvCurrent = null;
        target.tvSelTips = null;
        target.llAction = null;
        target.clear = null;
        target.mOk = null;
        target.mapMoveLogo = null;
        target.mCountry = null;

        // Each listener is removed before the reference is dropped, because the anonymous
        // listeners hold the activity.
        searchClearView.setOnClickListener(null);
        searchClearView = null;
        okView.setOnClickListener(null);
        okView = null;
        searchBarBackView.setOnClickListener(null);
        searchBarBackView = null;
        geoTitleView.setOnClickListener(null);
        geoTitleView = null;
        countryCancelView.setOnClickListener(null);
        countryCancelView = null;
    }
}
