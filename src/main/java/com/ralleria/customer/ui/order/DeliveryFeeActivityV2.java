/*
 * Shows the delivery-fee breakdown for an order being prepared and lets the user pick or drop a
 * delivery-fee discount, then re-prices the order through the presenter. A caller builds the
 * launch intent with getIntent, which packs the fee data and pre-order body as JSON plus an
 * auto-select flag; initData unpacks them and initViewData fills the list and the header. Choosing
 * a discount in the bottom sheet, or tapping cancel in the header, goes through
 * calcOrderByDeliveryChange, which edits preOrderBody and asks the presenter to recalculate.
 * onCalcOrderSuccess then rebuilds the screen from the returned delivery_fee cost entry. Leaving
 * by the arrow or by back returns the chosen id and auto flag as the activity result.
 */
package com.ralleria.customer.ui.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import au.com.ralleria.component.design.widget.CommonBottomSheetDialog;
import au.com.ralleria.component.design.widget.CommonBottomSheetDialogCallback;

import com.jalretra.utils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.OrderCalcView;
import com.ralleria.customer.databinding.ActivityDeliveryFeeDetailV2Binding;
import com.ralleria.customer.model.me.DeliveryFeeDiscountBean;
import com.ralleria.customer.model.order.DeliveryFeeDiscountDTO;
import com.ralleria.customer.sdk.model.order.OrderCalc;
import com.ralleria.customer.sdk.model.order.PreOrderBody;
import com.ralleria.customer.sdk.model.order.SubmitOrderCalc;
import com.ralleria.customer.sdk.model.order.bean.DeliveryFeeDTO;
import com.ralleria.customer.ui.order.adapter.ChooseDeliveryFeeAdapter;
import com.ralleria.customer.ui.order.adapter.DeliveryFeeDetailAdapter;
import com.ralleria.customer.ui.order.dialog.DeliveryChooseDialog;
import com.ralleria.customer.ui.order.presenter.DeliveryFeePresenter;
import com.ralleria.customer.ui.order.presenter.delivery.DeliveryFeeView;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.DeliveryFeeItemDetailView;
import com.ralleria.feature.baseui.api.ui.BaseActivity;
import com.ralleria.toshop.model.RequestState;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

/**
 * Desc:优惠券流程 V2
 */
public class DeliveryFeeActivityV2 extends BaseActivity<ActivityDeliveryFeeDetailV2Binding> implements OrderCalcView {

    private static final String PARAM_KEY = "PARAM_KEY";
    private static final String PARAM_CALC_KEY = "PARAM_CALC_KEY";
    private static final String PARAM_AUTO_SELECT_KEY = "PARAM_AUTO_SELECT_KEY";

    private DeliveryFeeDetailAdapter adapter;
    /**
     * Sent as the discount id when the user cancels the discount from the header.
     */
    private final int NOT_USE_DELIVER_FEE = -1;
    private DeliveryChooseDialog chooseDialog;
    //配送费详情头部
    DeliveryFeeItemDetailView deliveryFeeItemDetailView;
    private View sheetView;
    private DeliveryFeeView deliveryFeePresenter;
    /**
     * Latest fee data on screen; the header's choose click and onLoadDeliveryDataSuccess read it
     * for the discount params and the current discount id.
     */
    private DeliveryFeeDTO deliveryFeeDTO;
    private ChooseDeliveryFeeAdapter chooseDeliveryFeeAdapter;
    /**
     * Request body for recalculation; calcOrderByDeliveryChange edits it in place and the error
     * retry resends it as it stands.
     */
    private PreOrderBody preOrderBody;
    /**
     * 1 until the user picks or cancels a discount by hand, then 0; returned as
     * IS_AUTO_DELIVERY_FEE_DISCOUNT.
     */
    private int autoSelectDeliveryFee = 1;
    /**
     * Returned as DELIVERY_CHOOSE_ID; stays 0 unless the body carries an id or the user chooses
     * one.
     */
    private int chooseDeliveryFeeId;

    /**
     * The same list object is handed to the adapter, and initRecycleViewData clears and refills it
     * on every redraw.
     */
    private final List<DeliveryFeeDTO.DeliveryFeeTotalDTO> mListData = new ArrayList<>();

    @NotNull
    @Override
    protected ActivityDeliveryFeeDetailV2Binding initBinding() {
        return ActivityDeliveryFeeDetailV2Binding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        //初始化presenter
        DeliveryFeePresenter presenter = new DeliveryFeePresenter();
        // Attached before any request, so calcOrder and requestDeliveryFeeData results come back
        // to this activity.
        presenter.attachView(this);
        deliveryFeePresenter = presenter;
        //设置adapter
        adapter = new DeliveryFeeDetailAdapter(mListData);
        mViewBinding.recyclerView.setAdapter(adapter);
        //初始化common尾部
        initRecycleCommonFooter(adapter);
        //添加点击
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            DeliveryFeeDTO.DeliveryFeeTotalDTO item = ((DeliveryFeeDetailAdapter) adapter).getItem(position);
            // Only the help icon reacts, and a null item (no data at that position) shows nothing.
            if (view.getId() == R.id.iv_helper && item != null) {
                showTips(item.getTips());
            }
        });
        //点击事件
        addClickViews(findViewById(R.id.iv_arrow));

        mViewBinding.stateLayout.setErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry does nothing when initData could not build a body.
                if (preOrderBody == null) {
                    return;
                }
                // State 0 shows the loading view; the recalculation is then sent 1000 ms later
                // with the unchanged body.
                onStateChange(new RequestState(0, null));
                mViewBinding.stateLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        deliveryFeePresenter.calcOrder(preOrderBody);
                    }
                }, 1000);
            }
        });
        StatusBarUtil.setColor(this, getColor(R.color.color_white), 0);
    }

    @Override
    public void initData() {
        try {
            // Any parse failure, a null body, or a non-numeric discount id throws inside this try
            // and is only printed, leaving the screen unfilled; if the fee JSON gives null,
            // initViewData is not called.
            Optional.ofNullable(getIntent()).map(intent -> {
                preOrderBody = (PreOrderBody) GsonUtils.fromJson(intent.getStringExtra(PARAM_CALC_KEY), new TypeToken<PreOrderBody>() {
                }.getType());
                if (preOrderBody.delivery_fee_discount_send_id != null) {
                    // For example "42" becomes 42; a null id leaves the field at 0.
                    chooseDeliveryFeeId = Integer.parseInt(preOrderBody.delivery_fee_discount_send_id);
                }
                // Falls back to 1 (auto) when the extra is absent.
                autoSelectDeliveryFee = intent.getIntExtra(PARAM_AUTO_SELECT_KEY, 1);
                return (DeliveryFeeDTO) GsonUtils.fromJson(intent.getStringExtra(PARAM_KEY), new TypeToken<DeliveryFeeDTO>() {
                }.getType());
            }).ifPresent(deliveryFeeDTO1 -> {
                initViewData(deliveryFeeDTO1);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // The result is set before finish so the caller receives the current choice.
        if (v.getId() == R.id.iv_arrow) {
            dataCallback();
            finish();
        }
    }

    /**
     * Always reports RESULT_OK with the current values, whether or not anything changed.
     */
    private void dataCallback() {
        Intent intent = new Intent();
        intent.putExtra("DELIVERY_CHOOSE_ID", chooseDeliveryFeeId);
        intent.putExtra("IS_AUTO_DELIVERY_FEE_DISCOUNT", autoSelectDeliveryFee);
        setResult(RESULT_OK, intent);
    }


    @Override
    public void onBackPressed() {
        // Must run before super, which finishes the activity.
        dataCallback();
        super.onBackPressed();
    }

    /**
     * Returns null when either object is null, so callers have to check before starting it; the
     * objects travel as JSON strings that initData parses back.
     */
    public static Intent getIntent(Context context, DeliveryFeeDTO deliveryFeeDTO, PreOrderBody preOrderBody, int autoDeliveryFee) {
        if (deliveryFeeDTO == null || preOrderBody == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.putExtra(PARAM_KEY, GsonUtils.toJson(deliveryFeeDTO));
        intent.putExtra(PARAM_CALC_KEY, GsonUtils.toJson(preOrderBody));
        intent.putExtra(PARAM_AUTO_SELECT_KEY, autoDeliveryFee);
        intent.setClass(context, DeliveryFeeActivityV2.class);
        return intent;
    }

    /**
     * 填充配送费详情的头部
     */
    private void initHeaderDeliveryFeeData(DeliveryFeeDTO data) {
        //头部默认填充逻辑
        Optional.ofNullable(data.getDelivery_fee_discount()).ifPresent(discountDTOS -> {
            // The discount object is converted into the header's DTO, and the current and original
            // fees are copied in from the top-level data.
            DeliveryFeeDiscountDTO deliveryFeeDiscountDTO = (DeliveryFeeDiscountDTO) GsonUtils.convert(discountDTOS, new TypeToken<DeliveryFeeDiscountDTO>() {
            }.getType());
            //钉一个delivery_fee和origin_delivery_fee
            deliveryFeeDiscountDTO.setDeliveryFee(data.getDelivery_fee());
            deliveryFeeDiscountDTO.setOriginalPrice(data.getOrigin_delivery_fee());
            // The header view is created and added once; later redraws reuse it, only resetting
            // its data and listeners.
            if (deliveryFeeItemDetailView == null) {
                deliveryFeeItemDetailView = new DeliveryFeeItemDetailView(getRootActivity());
                if (adapter != null) {
                    adapter.addHeaderView(deliveryFeeItemDetailView);
                }
            }
            deliveryFeeItemDetailView.setNewData(deliveryFeeDiscountDTO);
            // Reads the field deliveryFeeDTO, not data, so it uses the latest recalculated params;
            // the list arrives in onLoadDeliveryDataSuccess.
            deliveryFeeItemDetailView.setChooseClick(v -> {
                //选择配送费点击
                Optional.ofNullable(deliveryFeeDTO)
                        .map(DeliveryFeeDTO::getDelivery_fee_discount)
                        .ifPresent(discount -> {
                            //选择配送费
                            deliveryFeePresenter.requestDeliveryFeeData(discount.getParams());
                        });
            });
            //取消配送费点击
            deliveryFeeItemDetailView.setCancelClick(v -> calcOrderByDeliveryChange(NOT_USE_DELIVER_FEE));
        });
    }

    /**
     * 底部
     */
    private void initRecycleCommonFooter(BaseQuickAdapter adapter1) {
        // No parent is given because the adapter attaches the footer itself.
        @SuppressLint("InflateParams") View footerView = View.inflate(this, R.layout.item_bottom_common_tips, null);
        if (adapter1 != null) {
            adapter1.addFooterView(footerView);
        }
    }

    /**
     * 初始化数据
     */
    private void initRecycleViewData(DeliveryFeeDTO data) {
        // Cleared first so a recalculation replaces the rows instead of appending to them.
        mListData.clear();
        //一、配送费详情
        Optional.ofNullable(data.getDelivery_fee_detail())
                .map(list -> list.stream().peek(item -> item.setItemType(1)).collect(Collectors.toList()))
                .ifPresent(mListData::addAll);
        //二、费用明细
        Optional.ofNullable(data.getDelivery_fee_total())
                .map(collect -> {
                    // An empty type-2 row is placed before the totals whenever the totals list is
                    // non-null, even if it has no entries.
                    DeliveryFeeDTO.DeliveryFeeTotalDTO deliveryFeeTotalDTO = new DeliveryFeeDTO.DeliveryFeeTotalDTO();
                    deliveryFeeTotalDTO.setItemType(2);
                    mListData.add(deliveryFeeTotalDTO);
                    // peek sets type 0 on the original total items in place.
                    return collect.stream().peek(item -> item.setItemType(0)).collect(Collectors.toList());
                })
                .ifPresent(mListData::addAll);
        //三、不可用折扣不分是优惠券或者指定店铺优惠券或者全局优惠券
        Optional.ofNullable(data.getNot_available())
                .map(DeliveryFeeDTO.NotAvailableDTO::getData)
                .map(dataList -> dataList.stream().peek(dataDTO -> dataDTO.setType(4)).map(dataDTO -> (DeliveryFeeDTO.DeliveryFeeTotalDTO) GsonUtils.fromJson(GsonUtils.toJsonString(dataDTO), new TypeToken<DeliveryFeeDTO.DeliveryFeeTotalDTO>() {
                }.getType())).collect(Collectors.toList()))
                .ifPresent(list -> {
                    //不可用满减折扣头部
                    DeliveryFeeDTO.NotAvailableDTO.DataDTO notAvailableDataDTO = new DeliveryFeeDTO.NotAvailableDTO.DataDTO();
                    // Section title row of type 3, turned into the list's element type by a JSON
                    // round trip, like the type-4 rows above.
                    notAvailableDataDTO.setTitle(data.getNot_available().getTitle());
                    notAvailableDataDTO.setType(3);
                    DeliveryFeeDTO.DeliveryFeeTotalDTO deliveryFeeTotalDTO = (DeliveryFeeDTO.DeliveryFeeTotalDTO) GsonUtils.fromJson(GsonUtils.toJsonString(notAvailableDataDTO), new TypeToken<DeliveryFeeDTO.DeliveryFeeTotalDTO>() {
                    }.getType());
                    // The title row is added only when at least one unavailable entry exists.
                    if (list.size() > 0) {
                        mListData.add(deliveryFeeTotalDTO);
                    }
                    mListData.addAll(list);
                });

        adapter.setNewData(mListData);
    }

    /**
     * Stored first so the header's choose click works on this data.
     */
    private void initViewData(DeliveryFeeDTO deliveryFeeDTO) {
        //记录一下
        this.deliveryFeeDTO = deliveryFeeDTO;
        //初始化列表
        initRecycleViewData(deliveryFeeDTO);
        //初始化头部详情
        initHeaderDeliveryFeeData(deliveryFeeDTO);
    }


    @Override
    public void onCalcOrderSuccess(OrderCalc calc) {
        // State 2 shows the content even when no delivery_fee entry is found, leaving the old rows
        // in place.
        onStateChange(new RequestState(2, null));
        // Only the first cost with key "delivery_fee" is used; its new_data is converted into fee
        // data and redrawn.
        Optional.ofNullable(calc)
                .map(SubmitOrderCalc::getCosts)
                .ifPresent(l -> l.stream().filter(orderFees -> "delivery_fee".equals(orderFees.key)).limit(1).forEach(orderFees -> {
                    DeliveryFeeDTO feeDTO = (DeliveryFeeDTO) GsonUtils.convert(orderFees.new_data, new TypeToken<DeliveryFeeDTO>() {
                    }.getType());
                    Log.e(TAG, "123" + ":" + feeDTO);
                    initViewData(feeDTO);
                }));
    }

    @Override
    public void onCalcOrderError(String msg) {
        // State 4 shows the error view, whose retry action resends preOrderBody.
        onStateChange(new RequestState(4, null));
    }

    @Override
    public Activity getRootActivity() {
        return this;
    }

    /**
     * Left empty; this screen drives its state layout through onStateChange instead.
     */
    @Override
    public void changeStateLayout(int stateLayoutType, String s) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so the dialog window is not left attached to a destroyed activity.
        if (chooseDialog != null) {
            chooseDialog.cancel();
        }
    }

    private void showTips(String tipStr) {
        // Empty or null tips show no dialog.
        if (TextUtils.isEmpty(tipStr)) return;
        new CommonBottomSheetDialog.Build<>(getRootActivity()).setTitle(getString(R.string.tip_of_delivery_fee)).setContent(tipStr).setPositiveText(getString(R.string.ok)).setPositiveListener(new CommonBottomSheetDialogCallback() {
            @Override
            public void onBottomSheetEvent(CommonBottomSheetDialog sheetDialog) {
                sheetDialog.dismiss();
            }
        }).create().show();
    }

    /**
     * 加载页
     */
    public void onStateChange(RequestState state) {
        // Codes 0 and 1 both show loading (0 from retry, 1 from a discount change); codes outside
        // 0 to 4 are ignored.
        switch (state.state) {
            case 0:
                mViewBinding.stateLayout.showLoading();
                break;
            case 1:
                mViewBinding.stateLayout.showLoading();
                break;
            case 2:
                mViewBinding.stateLayout.showContent();
                break;
            case 3:
                mViewBinding.stateLayout.showEmpty(state.msg);
                break;
            case 4:
                mViewBinding.stateLayout.showError(state.msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadDeliveryDataSuccess(List<DeliveryFeeDiscountBean.DataDTO> dataList) {
        // A copy of the list goes to the dialog, with the current discount's id as the preselected
        // entry; nothing shows if the fee data has no discount.
        List<DeliveryFeeDiscountBean.DataDTO> temp = new ArrayList<>(dataList);
        Optional.ofNullable(deliveryFeeDTO)
                .map(DeliveryFeeDTO::getDelivery_fee_discount)
                .ifPresent(discount -> {
                    showSheetDialog(discount.getId(), temp);
                });
    }

    @Override
    public void onLoadDeliveryDataError(String error) {
        ToastHelper.showToastIfNotEmpty(this, error, 0);
    }

    public void showSheetDialog(int defaultDiscountId, List<DeliveryFeeDiscountBean.DataDTO> dataDTOList) {
        // A null or empty list opens no dialog.
        if (dataDTOList == null || dataDTOList.size() <= 0) {
            return;
        }
        // The field keeps the latest dialog so onDestroy can cancel it.
        chooseDialog = new DeliveryChooseDialog(this);
        chooseDialog.showFees(defaultDiscountId, dataDTOList);
        // A choice triggers the recalculation first, then closes the dialog.
        chooseDialog.setOnDeliveryChosenListener(dataDTO -> {
            deliveryFeeChange(dataDTO, defaultDiscountId);
            chooseDialog.cancel();
        });
        if (chooseDialog.isShowing()) {
            chooseDialog.cancel();
        }
        chooseDialog.show();
    }

    /**
     * 选择了配送费
     */
    private void deliveryFeeChange(DeliveryFeeDiscountBean.DataDTO dataDTO, int defaultDiscountId) {
        if (dataDTO == null) {
            return;
        }
        //未改是否替代
        if (defaultDiscountId == dataDTO.getId())
            return;
        calcOrderByDeliveryChange(dataDTO.getId());
    }

    /**
     * 选择了配送费计算订单
     */
    final void calcOrderByDeliveryChange(int deliveryDiscountId) {
        // Without a body there is nothing to recalculate, and the stored choice is left unchanged.
        if (preOrderBody == null) return;
        chooseDeliveryFeeId = deliveryDiscountId;
        // A manual choice turns auto-selection off; the fields and the body are set together so
        // the returned result matches what was sent, e.g. cancel sends "-1" with auto 0.
        autoSelectDeliveryFee = 0;
        preOrderBody.delivery_fee_discount_send_id = Integer.valueOf(deliveryDiscountId).toString();
        preOrderBody.is_auto_delivery_fee_discount = autoSelectDeliveryFee;
        // State 1 shows loading until onCalcOrderSuccess or onCalcOrderError replaces it.
        onStateChange(new RequestState(1, null));
        deliveryFeePresenter.calcOrder(preOrderBody);
    }


}
