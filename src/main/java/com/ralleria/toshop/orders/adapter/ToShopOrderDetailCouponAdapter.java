/*
 * Binds one coupon code row of an order detail, styling the code and its status label by the
 * code's status string. Used, expired, refunding and refund codes get a struck-through code and a
 * trailing underline drawable beside the status text; the drawable is tinted color_F8485D only for
 * refunding. Usable codes get color_00BC7B text with no strike-through and no drawable.
 */
package com.ralleria.toshop.orders.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.toshop.model.ToShopOrderDetailBean;

public class ToShopOrderDetailCouponAdapter extends BaseQuickAdapter<ToShopOrderDetailBean.ItemInfoDTO.ItemCodeListDTO, BaseViewHolder> {
	public ToShopOrderDetailCouponAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(BaseViewHolder helper, ToShopOrderDetailBean.ItemInfoDTO.ItemCodeListDTO itemInfoDTO) {
		TextView couponState = helper.getView(R.id.couponState);
		TextView couponCode = helper.getView(R.id.couponCode);
		couponCode.setText(itemInfoDTO.getItem_code());
		Drawable drawable = DrawableCompat.wrap(mContext.getDrawable(R.drawable.under_line_black));
		// The tint is picked before the switch: color_F8485D for "refunding" and color_coupon_tint
		// for every other status, although only the non-usable cases attach the drawable.
		DrawableCompat.setTint(drawable, mContext.getResources().getColor(TextUtils.equals("refunding", itemInfoDTO.getItem_code_status()) ? R.color.color_F8485D : R.color.color_coupon_tint));
		// Each case sets every styled property because rows are recycled: usable clears the
		// strike-through by setting only the anti-alias flag and removes the drawable and its
		// padding. A status matching no case leaves whatever the recycled row last showed.
		switch (itemInfoDTO.getItem_code_status()) {
			case "used":
				couponCode.setTextColor(mContext.getResources().getColor(R.color.color_222222));
				couponState.setTextColor(mContext.getResources().getColor(R.color.color_0E0E0E));
				couponCode.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				couponState.setText(mContext.getText(R.string.text_toshop_coupon_used));
				couponState.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
				// 6 dp gap between the status text and the trailing underline drawable.
				couponState.setCompoundDrawablePadding(DimenUtils.dpToPx(mContext, 6));
				break;
			case "expired":
				couponCode.setTextColor(mContext.getResources().getColor(R.color.color_222222));
				couponState.setTextColor(mContext.getResources().getColor(R.color.color_0E0E0E));
				couponCode.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				couponState.setText(mContext.getText(R.string.text_toshop_coupon_expired));
				couponState.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
				couponState.setCompoundDrawablePadding(DimenUtils.dpToPx(mContext, 6));
				break;
			case "refunding":
				couponCode.setTextColor(mContext.getResources().getColor(R.color.color_222222));
				couponState.setTextColor(mContext.getResources().getColor(R.color.color_F8485D));
				couponCode.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				couponState.setText(mContext.getText(R.string.text_toshop_refunding));
				couponState.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
				couponState.setCompoundDrawablePadding(DimenUtils.dpToPx(mContext, 6));
				break;
			case "refund":
				couponCode.setTextColor(mContext.getResources().getColor(R.color.color_222222));
				couponState.setTextColor(mContext.getResources().getColor(R.color.color_0E0E0E));
				couponCode.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				couponState.setText(mContext.getText(R.string.text_toshop_refund));
				couponState.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
				couponState.setCompoundDrawablePadding(DimenUtils.dpToPx(mContext, 6));
				break;
			case "usable":
				couponCode.setTextColor(mContext.getResources().getColor(R.color.color_00BC7B));
				couponState.setTextColor(mContext.getResources().getColor(R.color.color_0E0E0E));
				couponCode.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
				couponState.setText(mContext.getText(R.string.text_toshop_coupon_usable));
				couponState.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
				couponState.setCompoundDrawablePadding(0);
				break;
			default:
				break;
		}
	}
}
