/*
 * Binds one order card in an order list tab: shop header, paid or to-pay amount, first item,
 * status, an optional countdown and up to two action buttons. The tab type given at construction
 * decides the countdown, which only "unpaid" tabs show; when it ends, the adapter calls the
 * refresh listener if one is set. Clicks on the card and on both buttons are reported through the
 * base adapter's child click handling, and each button carries its raw action key as a tag.
 */
package com.ralleria.toshop.orders.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.toshop.model.ToShopOrderListDTO;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.toshop.model.ToShopOrderListBean;
import com.kproduce.roundcorners.RoundImageView;

import com.ralleria.customer.utils.HtmlUtils;

public class ToShopOrderListAdapter extends BaseQuickAdapter<ToShopOrderListBean, BaseViewHolder> {
	private OrderRefreshListener refreshListener;
	private String orderType;

	public ToShopOrderListAdapter(int layoutResId, String type) {
		super(layoutResId);
		this.orderType = type;
	}

	@Override
	protected void convert(BaseViewHolder helper, ToShopOrderListBean toShopOrderListBean) {
		ImageLoader.loadImageWithListener(mContext, toShopOrderListBean.getShop_info().getShop_image(), R.drawable.logo_placeholder,
				helper.getView(R.id.shopImage), null);
		helper.setText(R.id.shopName, toShopOrderListBean.getShop_info().getShop_name());
		helper.setText(R.id.orderTime, toShopOrderListBean.getCreate_time());
		// The label depends on whether "pay" is still an available action; it is then shrunk to
		// 15sp in front of the amount. A null actions list is treated as having no "pay" action,
		// as in the null check further down.
		String free = toShopOrderListBean.getActions() != null && toShopOrderListBean.getActions().contains("pay") ? mContext.getString(R.string.text_toshopping_toPay, "") : mContext.getString(R.string.toshopping_topay_paid, "");
		// Label and amount share one text, and the size span covers only the label's characters,
		// from 0 to free.length(); with a 4-character label the span runs from 0 to 4 and the
		// amount keeps the view's own text size.
		SpannableString spannableString = new SpannableString(free + toShopOrderListBean.getFunding().getActual_pay_fee());
		AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15, true);
		spannableString.setSpan(absoluteSizeSpan, 0, free.length(),
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		helper.setText(R.id.orderAmount, spannableString);
		helper.addOnClickListener(R.id.itemlayout);
		RoundImageView imageView = helper.getView(R.id.itemImage);
		// Only the first item is shown; its image view is hidden when the URL is empty, and no
		// image load is started in that case.
		if (toShopOrderListBean.getItems() != null && !toShopOrderListBean.getItems().isEmpty()) {
			ToShopOrderListDTO.ItemsDTO item = toShopOrderListBean.getItems().get(0);
			imageView.setVisibility(TextUtils.isEmpty(item.getItem_image()) ? View.GONE : View.VISIBLE);
			if (!TextUtils.isEmpty(item.getItem_image())) {
				ImageLoader.loadImageWithListener(mContext, ImageLoader.getResizedImageUrl(item.getItem_image(), 100),
						R.drawable.product_image_placeholder, imageView, null);
			}
			helper.setText(R.id.itemTitle, item.getItem_name());
			helper.setText(R.id.itemPrice, item.getItem_price());
			helper.setText(R.id.itemNumber, "x" + item.getItem_count());
			helper.setText(R.id.itemMessage, HtmlUtils.fromHtml(item.getItem_describe()));
		}
		helper.setText(R.id.orderStatus, toShopOrderListBean.getPurchase_status());
		CountdownView countDownView = helper.getView(R.id.countDownView);
		if (TextUtils.equals(orderType, "unpaid")) {
			countDownView.setVisibility(View.VISIBLE);
			// setGone(id, true) makes the view visible, so the countdown tip shows only on unpaid
			// cards and is removed on others.
			helper.setGone(R.id.countDownTip, true);
			// CountdownView.start counts down the given number of milliseconds, so the seconds
			// value is scaled by 1000: 900 becomes 900000 ms, a 15-minute countdown.
			countDownView.start(toShopOrderListBean.getExtension_info().getExpire_time_ts() * 1000);
			countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
				@Override
				public void onEnd(CountdownView cv) {
					if (refreshListener != null) {
						refreshListener.onRefresh();
					}
				}
			});
		} else {
			helper.setGone(R.id.countDownTip, false);
			countDownView.setVisibility(View.GONE);
		}
		TextView button1 = helper.getView(R.id.button1);
		TextView button2 = helper.getView(R.id.button2);
		// Both buttons are hidden first because holders are recycled; the loop then shows at most
		// two, breaking after the second action.
		button1.setVisibility(View.GONE);
		button2.setVisibility(View.GONE);
		if (toShopOrderListBean.getActions() != null && toShopOrderListBean.getActions().size() > 0) {
			for (int i = 0; i < toShopOrderListBean.getActions().size(); i++) {
				if (i == 0) {
					// The raw action key goes in the tag, while the visible text comes from
					// getActionNameByType.
					button1.setTag(toShopOrderListBean.getActions().get(i));
					button1.setVisibility(View.VISIBLE);
					button1.setText(getActionNameByType(toShopOrderListBean.getActions().get(i)));
				}
				if (i == 1) {
					button2.setTag(toShopOrderListBean.getActions().get(i));
					button2.setVisibility(View.VISIBLE);
					button2.setText(getActionNameByType(toShopOrderListBean.getActions().get(i)));
					break;
				}
			}
			helper.addOnClickListener(R.id.button1);
			helper.addOnClickListener(R.id.button2);
			// setGone keeps the divider visible only when there is a single action and removes it
			// when there are two or more.
			helper.setGone(R.id.viewLine, toShopOrderListBean.getActions().size() < 2);
			helper.setVisible(R.id.bottomLayout, true);
		} else {
			// With no actions the whole bottom bar is removed (GONE); with actions, setVisible
			// above makes it VISIBLE.
			helper.setGone(R.id.bottomLayout, false);
		}
	}

	/**
	 * Maps an action key to its button label; an unknown key returns an empty string, so that
	 * button is shown with no text.
	 */
	private String getActionNameByType(String type) {
		switch (type) {
			case "pay":
				return mContext.getString(R.string.text_toshopping_pay_money);

			case "cancel":
				return mContext.getString(R.string.text_toshopping_lab_cancel);

			case "help":
				return mContext.getString(R.string.text_toshopping_help_by);

			case "purchase_more":
				return mContext.getString(R.string.text_toshopping_buy_again);

			case "qrcode":
				return mContext.getString(R.string.text_toshopping_see_qrcode);

			case "refund":
				return mContext.getString(R.string.text_toshopping_refund);
			default:
				break;
		}
		return "";
	}

	public void setRefreshListener(OrderRefreshListener listener) {
		this.refreshListener = listener;
	}
}
