/*
 * Shows a pull-to-refresh list of countries fetched from the location API and returns the tapped
 * one to the hosting activity. onCreate reads the arguments: the abbreviation to highlight, the
 * request type and a geo abbreviation filter. initView then builds the adapter with the
 * highlighted abbreviation, and initData starts the first load. Every load goes through
 * loadCountries, whose callbacks end the refresh and switch the state layout to content, empty or
 * error. Tapping the error view shows the initial state and retries after a delay. Picking a row
 * sets RESULT_OK with the country and finishes the activity.
 */
package com.ralleria.customer.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.control.CountryHelper;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.location.Country;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.login.adpter.SelectCountryAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import easi.customer.statelayout.StateLayout;

import java.util.HashMap;
import java.util.Map;

public class SelectCountryFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.country_list)
    RecyclerView mCountryList;
    SelectCountryAdapter adapter;
    /**
     * Abbreviation of the country shown as selected; it is handed to the adapter once in initView,
     * so later changes to this field do not reach the list.
     */
    private String selectedAbbr = "";
    /**
     * Sent as the type parameter; only results for type 0 are also stored in CountryHelper.
     */
    int countryType = 0;
    /**
     * Sent as geo_country_abbr in the request; stays empty when no arguments are given.
     */
    String geoCountryAbbr = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_select_country;
    }

    /**
     * Builds the query map from countryType and geoCountryAbbr and calls getCountries. It serves
     * both the first load and pull-to-refresh, so the success, error and cancel callbacks each
     * call finishRefresh to stop the refresh indicator.
     */
    private void loadCountries(){
        Map<String, Object> map = new HashMap<>();
        map.put("type", countryType);
        map.put("geo_country_abbr", geoCountryAbbr);
        App.instance.getSessionContext().getLocationApi().getCountries(new ProSub(new HttpOnNextListener<Results<Country>>() {
            @Override
            public void onError(Throwable e) {
                // A response that arrives after the fragment is detached is dropped without
                // touching the views.
                if(isDetached()){
                    return;
                }
                refreshLayout.finishRefresh();
                stateLayout.showError();
            }
            @Override
            public void onNext(Results<Country> countryResults) {
                if(isDetached()){
                    return;
                }
                refreshLayout.finishRefresh();
                // Code 0 marks success; any other code shows the server's message in the error
                // state.
                if(countryResults.getCode() == 0){
                    // Only the default request type refreshes the shared CountryHelper list; other
                    // types leave it unchanged.
                    if (countryType == 0)
                        CountryHelper.getInstance().setCountries(countryResults.getData());

                    // A null or empty list shows the empty state instead of an empty list.
                    if(countryResults.getData() != null && !countryResults.getData().isEmpty()){
                        adapter.setNewData(countryResults.getData());
                        stateLayout.showContent();
                    }else{
                        stateLayout.showEmpty();
                    }
                }else {
                    stateLayout.showError( countryResults.getMessage() );
                }
            }
        }, new HttpCancelListener() {
            // A cancelled request ends the refresh and shows the generic error, whose action
            // offers a retry.
            @Override
            public void onCancel() {
                refreshLayout.finishRefresh();
                stateLayout.showError();
            }
        }, getContext(), false), map);
    }
    /**
     * Returns the picked country both as the whole object and as separate extras; COUNTRY_NAME
     * carries the abbreviation, not the name. The activity then closes.
     */
    private void returnSelectedCountry(Country country) {
        Intent intent=new Intent();
        intent.putExtra("COUNTRY", country);
        intent.putExtra("COUNTRY_CODE", country.getCode());
        intent.putExtra("COUNTRY_NAME", country.getAbbr());
        getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
        getLifecycleActivity().finish();
    }

    @Override
    protected void initData() {
        loadCountries();
    }

    @Override
    protected void initView() {

        // Stays in the initial state until the first response switches it to content, empty or
        // error.
        stateLayout.showInit();
        stateLayout.setErrorAction(v -> {
            stateLayout.showInit();
            // Retries 1500 ms later through InitCountryRunnable, which calls initData and so
            // loadCountries again.
            stateLayout.postDelayed(new InitCountryRunnable(SelectCountryFragment.this), 1500);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCountries();
            }
        });

        // The adapter keeps the abbreviation passed here, which is the value onCreate read from
        // the arguments.
        adapter = new SelectCountryAdapter(R.layout.select_country_item, selectedAbbr);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list last passed
                // to setNewData.
                returnSelectedCountry((Country) adapter.getData().get(position));
            }
        });

        mCountryList.setLayoutManager(new LinearLayoutManager(getContext()));
        mCountryList.setAdapter(adapter);
        adapter.bindToRecyclerView(mCountryList);
    }

    @Override
    protected BasePresenter initPresenter() {
        // There is no presenter; the fragment calls the API directly.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay in place: no highlighted country, type 0 and an
        // empty geo filter.
        if(getArguments() != null){
            selectedAbbr = getArguments().getString(BundleKeys.countryDefaultGeoAbbr, "");
            countryType = getArguments().getInt(BundleKeys.countryRequestType, 0);
            geoCountryAbbr = getArguments().getString(BundleKeys.countryRequestGeoAbbr, "");
        }
    }
}
