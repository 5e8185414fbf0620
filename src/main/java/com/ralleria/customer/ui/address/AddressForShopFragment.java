/*
 * Lists the user's receiver addresses so one can be chosen for delivery, with deliverable
 * addresses first and the rest below a label row. initData reads the bundle and asks
 * AddressForShopPresenter to load; the result comes back through showReceiveList or showEmpty.
 * Tapping a row runs onShopSelected, which returns the address to the calling activity, opens the
 * edit page, or offers to switch to the main page with that address. The add and edit pages are
 * started for a result with request codes 114 and 115, and any successful return reloads the list.
 * selectedShop is found while the list is built and is returned as the result when the user
 * presses back.
 */
package com.ralleria.customer.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;
import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.user.SelectReceiverAddressTrackBean;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.ReceiveForShopView;
import com.ralleria.customer.control.location.MainLocationControl;
import com.ralleria.customer.model.ReceiveForShop;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.Releasable;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.main.MainActivityV2;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.GenderUtils;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.google.gson.Gson;

import easi.customer.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class AddressForShopFragment extends BaseFragment implements ReceiveForShopView, Releasable {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;
    /**
     * Shop id from the "data" argument, passed to loadAddress; a value of 0 also turns off the
     * retry action on the error layout.
     */
    private int dataId = 0;
    private AddressForShopPresenter presenter;
    private AddressShopAdapter adapter;
    /**
     * Id of the address the caller preselected, taken from the "id" argument and matched against
     * the loaded rows.
     */
    private int selectedId = 0;
    /**
     * The loaded row whose id equals selectedId, or null if no row has matched; it is returned as
     * the result on back.
     */
    private ReceiveForShop selectedShop;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected void initData() {
        // The arguments are optional; without them both ids stay 0 and the load is still sent with
        // shop id 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            dataId = bundle.getInt("data", 0);
            selectedId = bundle.getInt("id", 0);
        }
        presenter.loadAddress(dataId);
    }

    @Override
    protected BasePresenter initPresenter() {
        presenter = new AddressForShopPresenter();
        // The presenter is attached to this fragment so that its load results come back to
        // showReceiveList and showEmpty.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initView() {
        // The screen stays in the init state until the presenter responds. The empty-state action
        // opens the add page with request code 114, so saving an address there triggers a reload.
        stateLayout.showInit();
        stateLayout.setEmptyAction(view -> SimpleBackNavigator.startSimpleBackForResultFromFragment(AddressForShopFragment.this,
                114,
                SimpleBackPage.ADDRESS_ADD,
                null));
        stateLayout.setErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying needs a shop id, so the tap does nothing while dataId is 0. The reload
                // waits 1500 ms after the init state is shown, so the loading state stays visible
                // briefly even when the request is fast.
                if (dataId != 0) {
                    stateLayout.showInit();
                    stateLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.loadAddress(dataId);
                        }
                    }, 1500);
                }
            }
        });
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data and is filled by setNewData in showReceiveList.
        adapter = new AddressShopAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // label rows are not selectable
                if (adapter.getItemViewType(position) == 2 ||
                        adapter.getItemViewType(position) == 3 ||
                        adapter.getItemViewType(position) == 4) {
                    return;
                }
                // The outer adapter field is used instead of the callback parameter so that the
                // rows are typed as ReceiveForShop.
                final ReceiveForShop address = AddressForShopFragment.this.adapter.getData().get(position);
                onShopSelected(address);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // A click on any child view of a row opens the edit page for that row's address,
                // whichever view was tapped.
                openEditPage(AddressForShopFragment.this.adapter.getData().get(position));
            }
        });
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.address_divider));
        recyclerView.addItemDecoration(itemDecoration);
    }

    private void openEditPage(ReceiveForShop address) {
        Bundle bundle = new Bundle();
        // The address goes under "data", and request code 115 marks the result as coming from the
        // edit page.
        bundle.putSerializable("data", address);
        SimpleBackNavigator.startSimpleBackForResultFromFragment(this,
                115,
                SimpleBackPage.ADDRESS_EDIT,
                bundle);
    }

    private void onShopSelected(ReceiveForShop shop) {
        // The tracking event is sent for every tap on a selectable row, before any branching.
        trackSelectedAddress(shop);

        // There are three outcomes. A deliverable and verified address is returned under "data"
        // with RESULT_OK and the activity closes. A deliverable but unverified address opens the
        // edit page instead. An address that cannot be delivered shows a dialog asking whether to
        // leave for the main page.
        if (shop.is_can_delivery) {
            if (!shop.is_verified) {
                openEditPage(shop);
            } else {
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putSerializable("data", shop);
                intent.putExtras(b);
                getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
                getLifecycleActivity().finish();
            }
        } else {
            showLocationConfirmDialog(shop);
        }
    }

    /**
     * Copies the tapped address's contact name, title, unit, country, city, street, tag and id
     * into a tracking bean and sends it through the user tracking service.
     */
    private void trackSelectedAddress(ReceiveAddress address) {
        String phone = CustomerPrefs.getString2(App.getInstance(), "phone_number");
        SelectReceiverAddressTrackBean trackBean = new SelectReceiverAddressTrackBean();
        trackBean.setReceiver_name(address.getContact_name());
        trackBean.setReceiver_title(GenderUtils.getText(address.getGender()));
        trackBean.setIs_same(TextUtils.equals(phone, address.post_code));
        trackBean.setReceiver_unit(address.getHouse_number());
        trackBean.setReceiver_country(address.receiver_country);
        trackBean.setReceiver_city(address.receiver_city);
        trackBean.setReceiver_address(address.getAddress());
        trackBean.setReceiver_tag(address.getTag());
        trackBean.setReceiver_id(String.valueOf(address.getId()));
        CommonTrackAPI.getTrackInstance().getUserService().selectReceiverAddress(trackBean);
    }

    @Override
    public void release() {
        // Opens the add page with the same request code 114 as the empty-state action, so both
        // paths reload the list on return.
        SimpleBackNavigator.startSimpleBackForResultFromFragment(this,
                114,
                SimpleBackPage.ADDRESS_ADD,
                null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful return from either page re-runs initData, which reads the arguments again
        // and reloads the whole list from the server.
        if (resultCode == Activity.RESULT_OK) {
            initData();
            return;
        }
        Gson gson = new Gson();
        if (requestCode == 115 && resultCode == Activity.RESULT_OK) {
            List<ReceiveForShop> list = adapter.getData();
            ReceiveAddress address = (ReceiveAddress) data.getSerializableExtra("data");
            int del_id = data.getIntExtra("del_id", -1);
            if (address != null) {
                ReceiveForShop shop = gson.fromJson(gson.toJson(address), ReceiveForShop.class);
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).id == shop.id) {
                        adapter.setData(i, shop);
                        return;
                    }
                }
                return;
            }
            if (del_id > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ReceiveForShop shop = list.get(i);
                    if (shop.id == del_id) {
                        adapter.remove(i);
                        return;
                    }
                }
                return;
            }

            return;
        }
        if (requestCode == 114 && resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back returns the preselected address only if it was found in a loaded list; otherwise no
        // result is set here and the base class handles the back press.
        if (selectedShop != null) {
            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putSerializable("data", selectedShop);
            intent.putExtras(b);
            getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
        }
        return super.onBackPressed();
    }

    @Override
    public void showReceiveList(List<ReceiveForShop> list) {
        // A null or empty list shows the empty state, whose action leads to the add page.
        if (list == null || list.size() == 0) {
            stateLayout.showEmpty();
            return;
        }
        stateLayout.showContent();
        List<ReceiveForShop> destData = new ArrayList<>();
        List<ReceiveForShop> outData = new ArrayList<>();
        for (ReceiveForShop shop : list) {
            // selectedShop is only assigned on a match, so it keeps its earlier value if a reload
            // no longer contains selectedId.
            if (shop.id == selectedId) {
                selectedShop = shop;
            }
            if (shop.is_can_delivery) {
                destData.add(shop);
            } else {
                outData.add(shop);
            }
        }

        // The label row is an empty ReceiveForShop flagged isLab and is added only when some
        // address cannot be delivered. For example, ids 5 (deliverable), 6 (not deliverable) and 7
        // (deliverable) with selectedId 6 become [5, 7, label, 6], and selectedShop is row 6.
        if (outData.size() > 0) {
            ReceiveForShop lab = new ReceiveForShop();
            lab.isLab = true;
            destData.add(lab);

            destData.addAll(outData);
        }
        adapter.setNewData(destData);
    }

    @Override
    public void showEmpty() {
        // A failed load shows the error layout, whose action retries when dataId is non-zero.
        stateLayout.showError();
    }

    @Override
    public Activity getRootActivity() {
        return mActivity;
    }

    /**
     * Confirming records the address in MainLocationControl and then brings MainActivityV2
     * forward. CLEAR_TOP with SINGLE_TOP finishes the activities above an existing instance and
     * reuses that instance instead of creating a new one. Cancelling only dismisses the dialog.
     */
    public void showLocationConfirmDialog(final ReceiveAddress address) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getLifecycleActivity(), 0);
        builder.setTitle(getString(R.string.email_warning));
        builder.setContent(getString(R.string.be_redirected_to_mall_page));
        builder.setPositiveText(getString(R.string.confirm));
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                MainLocationControl.getInstance().selectAddress(address);
                Intent intent = new Intent(getContext(), MainActivityV2.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        CommonDialog dialog = builder.create();
        dialog.show();
    }
}
