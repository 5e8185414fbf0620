/*
 * Shows the signed-in user's saved delivery addresses in a pull-to-refresh list, with a state
 * layout that switches between loading, empty, error and content views. Loading and deleting go
 * through the presenter, which calls back into showAddressList, showMessage and setSelected.
 * Adding or editing opens a separate page for a result under request codes 114 and 115, and a
 * successful result reloads the list. A long press stores the pressed item's id so that the
 * context menu's delete entry knows which address to remove. Whether anything changed is handed
 * back to the host activity when back is pressed.
 */
package com.ralleria.customer.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.ReceiveAddressView;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.Releasable;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import easi.customer.statelayout.StateLayout;

import java.util.List;

public class AddressManagerFragment extends BaseFragment implements ReceiveAddressView, Releasable {


    @BindView(R.id.recycle_view) RecyclerView recyclerView;
    @BindView(R.id.fragment_stateLayout) StateLayout stateLayout;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;

    /**
     * Created and attached in initPresenter; every load and delete request in this fragment goes
     * through it.
     */
    AddressManagerPresenter presenter;
    private AddressSelectAdapter addressAdapter;

    /**
     * Set after an add, edit or local removal, and returned as the "refresh" extra in
     * onBackPressed so the caller can decide whether to reload.
     */
    private boolean addressChanged = false;
    /**
     * Written on long press and read by onContextItemSelected; -1 means no delete is pending, and
     * only ids above zero are sent.
     */
    private int pendingDeleteId = -1;

    /**
     * Guests are sent to login instead of the add page; 114 is the request code onActivityResult
     * matches for a new address.
     */
    private void openAddAddress() {
        if (App.instance.isLoggedIn()) {
            SimpleBackNavigator.startSimpleBackForResultFromFragment(this, 114,
                    SimpleBackPage.ADDRESS_ADD, null);
        } else {
            LoginActivity.start(getLifecycleActivity());
        }
    }

    /**
     * The address travels as a Serializable under "data"; request code 115 marks the result as an
     * edit.
     */
    private void openEditAddress(ReceiveAddress receiveAddress) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", receiveAddress);
        SimpleBackNavigator.startSimpleBackForResultFromFragment(this, 115,
                SimpleBackPage.ADDRESS_EDIT, bundle);
    }

    /**
     * Linear scan by id that removes only the first match; if no row carries the id, for example
     * after a reload, nothing changes and addressChanged stays as it was.
     */
    private void removeAddress(int addressId) {
        List<ReceiveAddress> data = addressAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).id == addressId) {
                addressAdapter.remove(i);
                addressChanged = true;
                return;
            }
        }
    }

    /**
     * 如果地址為空，顯示空視圖
     */
    private void updateStateView() {
        if (addressAdapter.getData().isEmpty()) {
            stateLayout.showEmpty();
        } else {
            stateLayout.showContent();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_address_manager;
    }

    @Override
    protected void initData() {
        presenter.loadAddress();
    }

    @Override
    protected BasePresenter initPresenter() {
        presenter = new AddressManagerPresenter();
        presenter.attachView(this);
        return presenter;
    }

    /**
     * Lets the host start the add flow, with the same login check as the empty-view action.
     */
    @Override
    public void release() {
        openAddAddress();
    }


    @Override
    protected void initView() {
        stateLayout.showInit();
        stateLayout.setEmptyAction(v -> {
            openAddAddress();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Retry from the error view: guests go to login, otherwise the loading view is shown and a
        // reload is posted 1500 ms later.
        stateLayout.setErrorAction(v -> {
            if (!App.instance.isLoggedIn()) {
                LoginActivity.start(getLifecycleActivity());
            } else {
                stateLayout.showInit();
                stateLayout.postDelayed(new LoadAddressRunnable(this), 1500);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        addressAdapter = new AddressSelectAdapter(R.layout.customer_item_address, true);

        recyclerView.setAdapter(addressAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);


        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap and its edit_address child both open the edit page for the same
                // address.
                openEditAddress(addressAdapter.getData().get(position));
            }
        });

        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.edit_address) {
                    openEditAddress(addressAdapter.getData().get(position));
                }
            }
        });

        addressAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The id must be saved here because the context-menu callback gets no position;
                // returning false leaves the press unconsumed so the menu registered on
                // recyclerView still opens.
                pendingDeleteId = addressAdapter.getData().get(position).id;
                return false;
            }
        });

        registerForContextMenu(recyclerView);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.divider_rc_line9));
        recyclerView.addItemDecoration(itemDecoration);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a presenter the refresh indicator is stopped at once instead of waiting
                // for a callback that will not come.
                if (presenter != null) {
                    presenter.loadAddress();
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }


    @Override
    public void showAddressList(List<ReceiveAddress> result) {
        refreshLayout.finishRefresh();
        // Returning before setNewData leaves the adapter's previous rows in place; only the empty
        // view is shown.
        if (result == null || result.size() == 0) {//用户的地址为空，显示空布局，让用户输入地址
            stateLayout.showEmpty();
            return;
        }

        stateLayout.showContent();
        addressAdapter.setNewData(result);
    }


    @Override
    public void showMessage(String msg) {
        refreshLayout.finishRefresh();
        // On a network failure the presenter passes an empty string here.
        stateLayout.showError(msg);
    }


    @Override
    public void setSelected(int id) {
        // Called by the presenter once a delete succeeds: the row is dropped locally instead of
        // reloading, and the empty view appears if it was the last one.
        removeAddress(id);
        updateStateView();
    }

    @Override
    public Activity getRootActivity() {
        return mActivity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes trigger a reload; updateStateView below runs on every result, cancelled ones
        // included, using the adapter data as it is before that reload returns.
        if (requestCode == 115 && resultCode == Activity.RESULT_OK) {//更新地址
            addressChanged = true;
            presenter.loadAddress();
        } else if (requestCode == 114 && resultCode == Activity.RESULT_OK) {//新增地址
            addressChanged = true;
            presenter.loadAddress();
        }
        updateStateView();
    }

    @Override
    public boolean onBackPressed() {
        // RESULT_OK is set on every back press; only the "refresh" flag tells whether anything
        // changed.
        Intent result = new Intent();
        result.putExtra("refresh", addressChanged);
        getLifecycleActivity().setResult(Activity.RESULT_OK, result);
        return false;
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        // Group 0, item id 1, the id onContextItemSelected checks.
        menu.add(0, 1, 0, R.string.address_delete);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            // Reset after sending, so picking the menu entry again without a new long press sends
            // nothing.
            if (pendingDeleteId > 0) {
                presenter.delAddress(pendingDeleteId);
                pendingDeleteId = -1;
            }
        }
        boolean result = super.onContextItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }
}
