/*
 * Shows the order confirmation screen for a to-shop item, driven by a pre-order bean passed in the
 * fragment arguments. initView wires the submit button, the quantity stepper and the view-model
 * observers, and logs a buy tracking event; initData then renders the argument bean at once. A
 * quantity change asks the view model for a new pre-order, and the result comes back through
 * onPreOrderInfo and replaces the stored bean, so later submits use the latest pre-purchase id and
 * count. Request state drives the state layout and re-enables submit, and pay info opens either
 * the cashier or the order detail before the host activity is closed.
 */
package com.ralleria.toshop.orders;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.tostore.ToStoreShopItemBuyTrackBean;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.databinding.FragmentToShopSubmitOrderBinding;
import com.ralleria.customer.sdk.toshop.model.ToShopOrderPayInfoDTO;
import com.ralleria.customer.utils.CashierUtil;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.feature.baseui.api.ui.BaseFragment;
import com.ralleria.toshop.model.RequestState;
import com.ralleria.toshop.model.ToShopOrderSubmitBean;
import com.ralleria.toshop.model.ToShopPreOrderBean;
import com.ralleria.toshop.orders.adapter.ToShopOrderPriceAdapter;
import com.ralleria.toshop.orders.viewmodel.ToShopOrderViewModel;
import com.ralleria.toshop.widget.ToShopAmountView;

import org.jetbrains.annotations.NotNull;

import au.com.ralleria.component.design.widget.DebouncedClickListener;
import com.ralleria.customer.utils.HtmlUtils;

public class ToShopSubmitOrderFragment extends BaseFragment<FragmentToShopSubmitOrderBinding> {
	private ToShopOrderViewModel viewModel;
	/**
	 * Latest pre-order on screen: first read from the arguments, then replaced by each non-null
	 * pre-order response; submit and quantity requests take their ids and count from it.
	 */
	private ToShopPreOrderBean toShopPreOrderBean;
	private ToShopOrderPriceAdapter adapter;
	private String mOpenSource;

	@Override
	public void initView() {
		addClickViews(mBinding.taxText);
		// taxText acts as the submit button: it is disabled on tap so another order cannot be
		// created while the request runs, and onStateChange enables it again on state 2; the
		// debounced listener also drops rapid repeat taps.
		mBinding.taxText.setOnClickListener(new DebouncedClickListener(view -> {
			mBinding.taxText.setEnabled(false);
			// 创建订单
			viewModel.submitOrder(toShopPreOrderBean.getPre_purchase_id(), toShopPreOrderBean.getItem_info().getItem_type(),
					toShopPreOrderBean.getItem_info().getItem_id(), toShopPreOrderBean.getItem_info().getItem_count());
		}));
		// The click lambda reads viewModel only when tapped, so creating the view model after the
		// listener is set still gives the lambda a value.
		viewModel = new ViewModelProvider(this).get(ToShopOrderViewModel.class);
		viewModel.getRequestState().observe(this, this::onStateChange);

		Bundle bundle = getArguments();
		if (bundle != null) {
			// The arguments must carry this bean, because the amount view setup below reads it
			// outside this null check.
			toShopPreOrderBean = (ToShopPreOrderBean) bundle.getSerializable(BundleKeys.toShopGoods);
			mOpenSource = getArguments().getString(BundleKeys.toShopSource, "web");
			// Tracking is best effort: any exception while building or sending the event is
			// printed and setup carries on.
			try {
				CommonTrackAPI.getTrackInstance().getToStoreService().ToStoreShopItemBuy(
						new ToStoreShopItemBuyTrackBean(mOpenSource,
								toShopPreOrderBean.getItem_info().getItem_id(),
								toShopPreOrderBean.getItem_info().getItem_name(),
								toShopPreOrderBean.getItem_info().getItem_type(),
								toShopPreOrderBean.buried_point.original_price,
								toShopPreOrderBean.buried_point.discount_price,
								toShopPreOrderBean.buried_point.discount_value,
								toShopPreOrderBean.getItem_info().getItem_count(),
								toShopPreOrderBean.buried_point.monetary_unit,
								toShopPreOrderBean.getShop_info().getShop_id() + "",
								toShopPreOrderBean.getShop_info().getShop_name(),
								toShopPreOrderBean.buried_point.shop_type
						));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Pre-order and submit results are observed with the view lifecycle, while request state
		// and pay info use the fragment's own lifecycle.
		viewModel.getPreOrder().observe(getViewLifecycleOwner(), this::onPreOrderInfo);
		viewModel.getOrderSubmit().observe(getViewLifecycleOwner(), this::onCreateOrderSuccess);
		viewModel.getPayInfo().observe(this, toShopOrderPayInfoDTO -> {
			showPayment(toShopOrderPayInfoDTO);
		});

		mBinding.amountView.setOnAmountChangeListener(new ToShopAmountView.OnAmountChangeListener() {
			@Override
			public void onAmountChanged(View view, int amount, int action) {
				// The stepper is set back to its previous count (amount - 1 after an increase,
				// amount + 1 after a decrease), and the new amount is only sent as a request; the
				// shown count changes when onPreOrderInfo applies the server's item count.
				// Example: at 2, tapping plus gives amount 3, the view shows 2 again, and 3 is
				// requested.
				mBinding.amountView.setOrderCount(action == ToShopAmountView.ACTION_INCREASE ? amount - 1 : amount + 1);
				viewModel.requestPreOrder(toShopPreOrderBean.getPre_purchase_id(), toShopPreOrderBean.getItem_info().getItem_type(),
						toShopPreOrderBean.getItem_info().getItem_id(), amount);
			}
		});
		mBinding.amountView.setGoodsLimit(toShopPreOrderBean.getItem_info().getItem_max_count());
		mBinding.amountView.setOrderCount(toShopPreOrderBean.getItem_info().getItem_count());
		// Rows of the price breakdown, filled from the pre-order's money list in onPreOrderInfo.
		adapter = new ToShopOrderPriceAdapter(R.layout.item_price);
		adapter.bindToRecyclerView(mBinding.itemList);
	}

	/**
	 * Chooses by the pay URL built for this app's package name: an empty or null URL opens the
	 * order detail for the purchase id, otherwise the cashier is launched with that URL. Either
	 * way the host activity is finished, so this confirmation screen is closed.
	 */
	private void showPayment(ToShopOrderPayInfoDTO toShopOrderPayInfoDTO) {
		if (TextUtils.isEmpty(toShopOrderPayInfoDTO.getPayUrl(App.getInstance().getPackageName()))) {
			ToShopOrderDetailActivity.startActivity(getContext(), toShopOrderPayInfoDTO.purchase_id);
		} else {
			CashierUtil.launchCashier(getContext(), toShopOrderPayInfoDTO.getPayUrl(App.getInstance().getPackageName()));
		}
		getLifecycleActivity().finish();
	}

	public void onPreOrderInfo(ToShopPreOrderBean shopItemDTO) {
		// A null response leaves both the screen and the stored bean as they are.
		if (shopItemDTO == null) {
			return;
		}
		this.toShopPreOrderBean = shopItemDTO;
		mBinding.contentLayout.setVisibility(View.VISIBLE);
		mBinding.remarkText.setText(shopItemDTO.getShop_info().getShop_name());

		// Vouchers use the coupon layout and every other item type uses the address layout; in
		// each, the original price is struck through with anti-aliasing kept, because setFlags
		// replaces all paint flags.
		if (TextUtils.equals(shopItemDTO.getItem_info().getItem_type(), "voucher")) {
			mBinding.addressLayout.setVisibility(View.GONE);
			mBinding.couponLayout.setVisibility(View.VISIBLE);
			mBinding.noteText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			mBinding.addressText.setText(shopItemDTO.getItem_info().getItem_name());
			mBinding.nameText.setText(shopItemDTO.getItem_info().getItem_price());
			mBinding.noteText.setText(shopItemDTO.getItem_info().getItem_original_price());
			mBinding.phoneText.setText(HtmlUtils.fromHtml(shopItemDTO.getItem_info().getItem_describe()));
		} else {
			mBinding.addressLayout.setVisibility(View.VISIBLE);
			mBinding.couponLayout.setVisibility(View.GONE);
			mBinding.shippingText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			mBinding.priceText.setText(shopItemDTO.getItem_info().getItem_name());
			mBinding.totalText.setText(HtmlUtils.fromHtml(shopItemDTO.getItem_info().getItem_describe()));
			mBinding.discountText.setText(shopItemDTO.getItem_info().getItem_price());
			mBinding.shippingText.setText(shopItemDTO.getItem_info().getItem_original_price());
			ImageLoader.loadImageWithListener(getContext(),
					ImageLoader.getResizedImageUrl(shopItemDTO.getItem_info().getItem_image(), 100), R.drawable.product_image_placeholder,
					mBinding.productImage, null);
		}
		// Totals, price rows and the stepper are set for both item types; the stepper takes the
		// server's count, which completes a quantity change.
		mBinding.headerText.setText(shopItemDTO.getTotal_price());
		adapter.setNewData(shopItemDTO.getMoney_list());
		mBinding.payText.setText(shopItemDTO.getSubtotal_price());
		mBinding.amountView.setGoodsLimit(shopItemDTO.getItem_info().getItem_max_count());
		mBinding.amountView.setOrderCount(shopItemDTO.getItem_info().getItem_count());
	}

	public void onCreateOrderSuccess(ToShopOrderSubmitBean orderSubmitBean) {
		if (orderSubmitBean != null) {
			long orderId = orderSubmitBean.getOrder_id();
		}

	}

	@Override
	public void onClick(@NonNull @NotNull View view) {

	}

	/**
	 * Maps the numeric request state to the state layout: 0 init, 1 loading, 2 content, 3 empty
	 * and 4 error, the last two with the message; other values are ignored. Only state 2
	 * re-enables the submit button.
	 */
	public void onStateChange(RequestState state) {
		switch (state.state) {
			case 0:
				mBinding.stateLayout.showInit();
				break;
			case 1:
				mBinding.stateLayout.showLoading();
				break;
			case 2:
				mBinding.stateLayout.showContent();
				mBinding.taxText.setEnabled(true);
				break;
			case 3:
				mBinding.stateLayout.showEmpty(state.msg);
				break;
			case 4:
				mBinding.stateLayout.showError(state.msg);
				break;
			default:
				break;
		}
	}

	@Override
	public void initData() {
		// Renders the argument bean straight away, before any pre-order request returns.
		onPreOrderInfo(toShopPreOrderBean);
	}

	@NonNull
	@NotNull
	@Override
	protected FragmentToShopSubmitOrderBinding initBinding(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		return FragmentToShopSubmitOrderBinding.inflate(inflater, container, false);
	}
}
