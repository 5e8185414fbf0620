/*
 * Shows a list of cities, and when one is tapped it returns that City to the host activity as the
 * CITY_RESULT extra with RESULT_OK, then finishes the activity. Cities come from the fragment
 * arguments first, then from the CityHelper cache, and only when both are empty from the getCities
 * request. A successful request also stores the result in CityHelper. Pull-to-refresh is on only
 * when no cities were passed in, and the StateLayout moves between the init, content, empty and
 * error states. initData uses cityAdapter, which initView creates.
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
import com.ralleria.customer.control.CityHelper;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.location.City;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.login.adpter.SelectCityAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import easi.customer.statelayout.StateLayout;

import java.util.List;

public class SelectCityFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_country_list)
    RecyclerView mCountryList;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;

    SelectCityAdapter cityAdapter;

    /**
     * -1 means no city is preselected, and the value is handed to the adapter when the adapter is
     * created.
     */
    private int selectedId = -1;
    private List<City> cities;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            // Without arguments, selectedId stays -1 and cities stays null.
            selectedId = getArguments().getInt("selected_id", -1);
            cities = (List<City>) getArguments().getSerializable("data");
        }
    }

    private void loadCities() {
        App.instance.getSessionContext().getApiService()
                .getCities(new ProSub<>(new HttpOnNextListener<Results<City>>() {
                    @Override
                    public void onNext(Results<City> cityResults) {
                        // A response can arrive after the fragment has been detached, and in that
                        // case the UI is left alone.
                        if (isDetached()) return;
                        refreshLayout.finishRefresh();
                        if (cityResults.getCode() == 0) {
                            // Successful data goes into CityHelper before it is shown.
                            CityHelper.getInstance().setCities(cityResults.getData());
                            cityAdapter.setNewData(cityResults.getData());
                            // A null or empty list shows the empty state, not the error state.
                            if (null != cityResults.getData() &&
                                    !cityResults.getData().isEmpty()) {
                                stateLayout.showContent();
                            } else {
                                stateLayout.showEmpty();
                            }
                        } else {
                            stateLayout.showError(cityResults.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isDetached()) return;
                        refreshLayout.finishRefresh();
                        stateLayout.showError();
                    }
                }, new HttpCancelListener() {
                    // A cancelled request stops the refresh spinner and shows the error state, the
                    // same as a failure.
                    @Override
                    public void onCancel() {
                        refreshLayout.finishRefresh();
                        stateLayout.showError();
                    }
                }, getContext(), false));
    }

    /**
     * Hands the chosen city back through the activity result and closes the host activity.
     */
    private void returnCityResult(City city) {
        Intent intent = new Intent();
        intent.putExtra("CITY_RESULT", city);
        getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
        getLifecycleActivity().finish();
    }

    @Override
    protected void initData() {
        List<City> list = cities;
        // Refresh is allowed only when the caller passed no list, so a list that was passed in
        // cannot be reloaded by pulling.
        refreshLayout.setEnableRefresh(null == list || list.isEmpty());
        // Fall back to the cached cities when none were passed in
        if (null == list || list.isEmpty()) {
            list = CityHelper.getInstance().getCities2();
        }
        // For example, no arguments and an empty cache lead to loadCities while the state layout
        // still shows init.
        if (null != list && !list.isEmpty()) {
            cityAdapter.setNewData(list);
            stateLayout.showContent();
        } else {
            loadCities();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_select_country;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        stateLayout.showInit();
        // The retry action on the error view shows init again, then posts a delayed runnable that
        // holds this fragment.
        stateLayout.setErrorAction(view -> {
            stateLayout.showInit();
            // Retry after a short delay
            stateLayout.postDelayed(new InitCityRunnable(SelectCityFragment.this), 1500);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCities();
            }
        });

        // selectedId is already set here, because onCreate runs before the views are created.
        cityAdapter = new SelectCityAdapter(R.layout.item_select_address, selectedId);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes the adapter's current data, so the tap returns an item from whichever
                // list was set last.
                returnCityResult((City) adapter.getData().get(position));
            }
        });
        mCountryList.setLayoutManager(new LinearLayoutManager(getContext()));
        mCountryList.setAdapter(cityAdapter);
        cityAdapter.bindToRecyclerView(mCountryList);
    }
}
