/*
 * Shows one to-shop goods item, either a voucher or a combo, and lets the user pre-order it.
 * newInstance packs the shop id, goods id, voucher flag and source into arguments, and initView
 * reads them back. initView then builds a list with a header view and wires LiveData from the view
 * model: request state drives the state layout, the detail bean fills the header, prices and
 * action button, and a pre-order result opens the submit-order page. The last detail bean and the
 * visibility flag are shared between the detail callbacks and setUserVisibleHint. The tracking
 * event is therefore sent when a detail arrives while visible, and again on each visibility change
 * once a detail is stored.
 */
package com.ralleria.toshop.shops.goods;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.tostore.ToStoreCommodityDetailTrackBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.databinding.FragmentToShopGoodsDetailBinding;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.feature.baseui.api.ui.BaseFragment;
import com.ralleria.toshop.model.RequestState;
import com.ralleria.toshop.model.ToShopComboBean;
import com.ralleria.toshop.model.ToShopComboDetailBean;
import com.ralleria.toshop.model.ToShopGoodsDetailTemplateBean;
import com.ralleria.toshop.model.ToShopPreOrderBean;
import com.ralleria.toshop.model.ToShopVoucherBean;
import com.ralleria.toshop.model.ToShopVoucherDetailBean;
import com.ralleria.toshop.shops.adapter.ToShopComboListAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import au.com.ralleria.component.design.widget.DebouncedClickListener;

/**
 * Fields below are set in initView from the arguments and read afterward by the LiveData callbacks
 * and setUserVisibleHint.
 */
public class ToShopGoodsDetailFragment extends BaseFragment<FragmentToShopGoodsDetailBinding>  {
    public static final String GOODS_ID = "goods_id";
    public static final String SHOP_ID = "shop_id";
    /**
     * Chooses voucher (true) or combo (false): it picks what loadGoodsDetail requests, which
     * detail LiveData is observed, and the pre-order item type.
     */
    private boolean goodsIsVoucher;
    private String goodsId;
    /**
     * Stays 0 when the argument is missing, and is sent to tracking as a decimal string.
     */
    private int shopId;
    private GoodsDetailView headerView;
    private ToShopGoodsDetailViewModel viewModel;
    private List<RecyclerView> templateRecyclerViewList;
    private String mOpenSource;
    public static final String KEY_SOURCE = "open_source";
    private ToShopVoucherDetailBean voucherDetailBean;//仅仅用来进行神策打点使用
    /**
     * Last combo detail received; setUserVisibleHint reports it only when no voucher detail is
     * stored.
     */
    private ToShopComboDetailBean comboDetailBean;
    /**
     * Mirrors the latest setUserVisibleHint value and is false until that is first called, so a
     * detail arriving before then is not tracked by the detail callbacks.
     */
    private boolean isShowing;
    public static final String IS_VOUCHER = "is_voucher";
    /**
     * Runs when the pre-order LiveData gets a value; hands the bean to the submit-order page in a
     * bundle and tags the source as the commodity detail page.
     */
    private void onPreOrder(ToShopPreOrderBean bean){
        Bundle bundle = new Bundle();
        bundle.putSerializable(BundleKeys.toShopGoods, bean);
        bundle.putString(BundleKeys.toShopSource, "commodity_detail_page");
        SimpleBackNavigator.startSimpleBackWithArgs(
                getContext(),
                SimpleBackPage.UI_TO_SHOP_SUBMIT_ORDER,
                bundle);
    }

    /**
     * Wraps the given fields in one track bean and sends it through the to-store tracking service;
     * callers pass price fields from the bean's buried_point and the shop id as a string.
     */
    private void track(String sourceType,String goodsId, String goodsName, String goodsType,float goodsPrice, float goodsDiscountPrice,
                                             float goodsDiscount, String goodsAmountType,String shopId,
                                             String shopName, String storeProvider) {
        CommonTrackAPI.getTrackInstance().getToStoreService()
                .ToStoreCommodityDetail(new ToStoreCommodityDetailTrackBean(
                        sourceType,
                        goodsId,
                        goodsName,
                        goodsType,
                        goodsPrice,
                        goodsDiscountPrice,
                        goodsDiscount,
                        goodsAmountType,
                        shopId,
                        shopName,
                        storeProvider
                ));
    }


    @Override
    public void initData() {
        // viewModel is created in initView, so a call before that does nothing instead of failing.
        if(viewModel!=null){
            viewModel.loadGoodsDetail(shopId, goodsId, goodsIsVoucher);
        }
    }

    @Override
    public void initView() {
        // Shows loading at once, before the view model exists, so the page is not blank while the
        // first request is pending.
        onStateChange(new RequestState(0, null));
        mBinding.stateLayout.setErrorAction(v -> {
            // Loading is shown immediately and the retry runs 1500 ms later; InitDataRunnable
            // calls initData, which re-runs loadGoodsDetail with the same shop and goods ids.
            mBinding.stateLayout.postDelayed(new InitDataRunnable(ToShopGoodsDetailFragment.this), 1500);
            onStateChange(new RequestState(0, null));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        headerView = new GoodsDetailView(getContext());
        BaseQuickAdapter<ToShopComboBean, BaseViewHolder> adapter;
        adapter = new ToShopComboListAdapter();
        adapter.bindToRecyclerView(mBinding.recyclerView);
        // The goods header sits above the combo list items in the same RecyclerView.
        adapter.addHeaderView(headerView);
        // Scoped to this fragment, so the view model and its LiveData values survive view
        // recreation and configuration changes.
        viewModel = new ViewModelProvider(this).get(ToShopGoodsDetailViewModel.class);
        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.getRequestStateLiveData().observe(getViewLifecycleOwner(), this::onStateChange);
        // Without arguments, goodsId stays null, shopId 0 and goodsIsVoucher false, and no button
        // listener, detail observer or pre-order observer is set up.
        if(getArguments()!=null){
            mOpenSource = getArguments().getString(KEY_SOURCE);
            goodsId = getArguments().getString(GOODS_ID);
            // getBoolean yields false when the flag is absent, which means combo.
            goodsIsVoucher = getArguments().getBoolean(IS_VOUCHER);
            shopId = getArguments().getInt(SHOP_ID);
            // DebouncedClickListener wraps the click; each accepted press asks for a pre-order
            // of exactly one item.
            mBinding.actionButton.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Each press orders exactly one item; the goods kind and id come from the
                    // arguments.
                    viewModel.submitPreOrder(goodsIsVoucher, goodsId, 1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }));
            // Replaces the paint flags so the price in nameText is struck through and antialiased;
            // nameText holds the original or credit amount, not a name.
            mBinding.nameText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Only the LiveData matching the item kind is observed.
            if(goodsIsVoucher){
                viewModel.getVoucherDetailLiveData().observe(getViewLifecycleOwner(), this::onVoucherDetail);
            }else{
                viewModel.getComboDetailLiveData().observe(getViewLifecycleOwner(), this::onComboDetail);
            }
            // The fragment itself is the owner here, and it outlives its view. Each
            // this::onPreOrder is a new observer, so without this check a recreated view would add
            // another one and a single pre-order result would open the submit page twice.
            if(!viewModel.getPreOrderLiveData().hasObservers()){
                viewModel.getPreOrderLiveData().observe(this, this::onPreOrder);
            }
            templateRecyclerViewList = new ArrayList<RecyclerView>();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void loadGoodsTemplateData(List<ToShopGoodsDetailTemplateBean> templateBeans, List<ToShopVoucherDetailBean.ShopInfo> shopInfos) {


    }

    public void onCombos(List<ToShopComboBean> beans){

    }

    public void onVouchers(List<ToShopVoucherBean> beans){

    }

    /**
     * Binds a combo detail: stores it for tracking, reports it if visible, then fills the header,
     * sale price, discount rate, struck-through original price and action button.
     */
    public void onComboDetail(ToShopComboDetailBean bean){
        // A null detail is ignored, leaving the previous binding and stored bean in place.
        if(bean==null)return;
        comboDetailBean = bean;
        if(isShowing){
            // An exception while reading buried_point fields is only printed, so a missing
            // tracking block does not stop the page from being bound.
            try{
                track(mOpenSource,
                        bean.getCombo_id(),
                        bean.getName(),
                        "combo",
                        bean.buried_point.original_price,
                        bean.buried_point.discount_price,
                        bean.buried_point.discount_value,
                        bean.buried_point.monetary_unit,
                        shopId+"",
                        bean.buried_point.shop_name,
                        bean.buried_point.shop_type);
        }catch (Exception e){
                e.printStackTrace();
            }}
        headerView.bindComboDetail(bean);
        mBinding.priceText.setText(bean.getSale_amount());
        // An empty or null discount rate hides the label instead of leaving blank space.
        if(!TextUtils.isEmpty(bean.getSale_discount_rate())){
            mBinding.addressText.setVisibility(View.VISIBLE);
            mBinding.addressText.setText(bean.getSale_discount_rate());
        }else{
            mBinding.addressText.setVisibility(View.GONE);
        }
        // Without an original amount the struck-through text is cleared, so no price from an
        // earlier bind remains.
        if(!TextUtils.isEmpty(bean.getOriginal_amount())){
            mBinding.nameText.setText(bean.getOriginal_amount());
        }else{
            mBinding.nameText.setText("");
        }
        // Only the shelf_on status enables purchase. For example, for_sale disables the button
        // while getStatusText labels it with the remaining-stock text.
        mBinding.actionButton.setEnabled(TextUtils.equals("shelf_on", bean.getStatus()));
        mBinding.actionButton.setText(viewModel.getStatusText(getContext(), bean.getStatus()));
        mBinding.actionButton.setVisibility(View.VISIBLE);

    }

    /**
     * Voucher counterpart of onComboDetail; the discount label uses discount_rate and the
     * struck-through price uses credit_amount.
     */
    public void onVoucherDetail(ToShopVoucherDetailBean bean){
        if(bean==null)return;
        this.voucherDetailBean = bean;
        if(isShowing){
            try{
            track(mOpenSource,
                    bean.getVoucher_id(),
                    bean.getName(),
                    "voucher",
                    bean.buried_point.original_price,
                    bean.buried_point.discount_price,
                    bean.buried_point.discount_value,
                    bean.buried_point.monetary_unit,
                    shopId+"",
                    bean.buried_point.shop_name,
                    bean.buried_point.shop_type);
        }catch (Exception e){
                e.printStackTrace();
            }}
        headerView.bindVoucherDetail(bean);
        mBinding.priceText.setText(bean.getSale_amount());
        if(!TextUtils.isEmpty(bean.getDiscount_rate())){
            mBinding.addressText.setVisibility(View.VISIBLE);
            mBinding.addressText.setText(bean.getDiscount_rate());
        }else{
            mBinding.addressText.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(bean.getCredit_amount())){
            mBinding.nameText.setText(bean.getCredit_amount());
        }else{
            mBinding.nameText.setText("");
        }
        mBinding.actionButton.setEnabled(TextUtils.equals("shelf_on", bean.getStatus()));
        mBinding.actionButton.setText(viewModel.getStatusText(getContext(), bean.getStatus()));
        mBinding.actionButton.setVisibility(View.VISIBLE);


    }

    /**
     * Maps request state codes to the state layout: 0 and 1 show loading, 2 content, 3 empty with
     * the message, 4 error with the message; any other code leaves the layout unchanged.
     */
    public void onStateChange(RequestState requestState){
        switch (requestState.state){
            case 2:
                mBinding.stateLayout.showContent();
                break;
            case 1:
                mBinding.stateLayout.showLoading();
                break;
            case 4:
                mBinding.stateLayout.showError(requestState.msg);
                break;
            case 3:
                mBinding.stateLayout.showEmpty(requestState.msg);
                break;
            case 0:
                mBinding.stateLayout.showLoading();
        }

    }

    /**
     * Records visibility, then reports the stored detail on every call, whether hidden or visible,
     * preferring the voucher bean; nothing is reported before a detail has arrived.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isShowing = isVisibleToUser;
        try{
            if(voucherDetailBean!=null){
                track(mOpenSource,
                        voucherDetailBean.getVoucher_id(),
                        voucherDetailBean.getName(),
                        "voucher",
                        voucherDetailBean.buried_point.original_price,
                        voucherDetailBean.buried_point.discount_price,
                        voucherDetailBean.buried_point.discount_value,
                        voucherDetailBean.buried_point.monetary_unit,
                        shopId+"",
                        voucherDetailBean.buried_point.shop_name,
                        voucherDetailBean.buried_point.shop_type);
            }else if(comboDetailBean!=null){
                track(mOpenSource,
                        comboDetailBean.getCombo_id(),
                        comboDetailBean.getName(),
                        "combo",
                        comboDetailBean.buried_point.original_price,
                        comboDetailBean.buried_point.discount_price,
                        comboDetailBean.buried_point.discount_value,
                        comboDetailBean.buried_point.monetary_unit,
                        shopId+"",
                        comboDetailBean.buried_point.shop_name,
                        comboDetailBean.buried_point.shop_type);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @NotNull
    @Override
    protected FragmentToShopGoodsDetailBinding initBinding(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout parameters.
        return FragmentToShopGoodsDetailBinding.inflate(inflater, container, false);
    }

    /**
     * An empty or null sourceType becomes web, so fragments built here always carry a source; for
     * example newInstance(12, true, "v1", null) stores open_source as web.
     */
    public static ToShopGoodsDetailFragment newInstance(int shopId, boolean isVoucher, String goodsId, String sourceType) {

        Bundle args = new Bundle();
        ToShopGoodsDetailFragment fragment = new ToShopGoodsDetailFragment();
        args.putString(GOODS_ID, goodsId);
        args.putInt(SHOP_ID, shopId);
        args.putBoolean(IS_VOUCHER, isVoucher);
        args.putString(KEY_SOURCE,  TextUtils.isEmpty(sourceType)? "web" : sourceType);
        fragment.setArguments(args);
        return fragment;
    }

}
