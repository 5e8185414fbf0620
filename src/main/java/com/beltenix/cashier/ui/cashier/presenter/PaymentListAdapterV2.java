/*
 * Binds a cashier's list of payment methods to four row layouts (plain method rows, card rows,
 * section headers and a More row), chosen by each item's view type. The adapter keeps one selected
 * method. convert reads it to pick the checked radio icon and to show the fee label, while
 * setNewData re-checks it against each new list, and clearSel or setEnable reset state and redraw.
 * Card rows reuse the plain-row binding and then add the card-choice label. Clicks on the fee,
 * discount and card labels are registered as child clicks for the owning screen to handle.
 */
package com.beltenix.cashier.ui.cashier.presenter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.image.ImageRequest;

import au.com.ralleria.component.image.loaders.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltenix.cashier.R;
import com.beltenix.cashier.common.PaymentChannel;
import com.beltenix.cashier.model.cashier.TransferInfoV2;

import java.util.List;

public class PaymentListAdapterV2 extends BaseMultiItemQuickAdapter<TransferInfoV2.PaymentMethods, BaseViewHolder> {
    /**
     * Compared with equals against each row while binding; setNewData swaps it for the matching
     * object from the new list.
     */
    private TransferInfoV2.PaymentMethods mSelPayment; // 选中支付方式
    /**
     * When false, every row shows the disabled radio icon, whatever the selection or each method's
     * own disable flag.
     */
    private boolean enable = true; // 是否可以点击

    /**
     * Starts with no data, since rows arrive through setNewData. Each view type number maps to one
     * layout: 0 plain, 3 card, 1 header, 2 More.
     */
    public PaymentListAdapterV2() {
        super(null);
        addItemType(0, R.layout.item_cashier_payment_online);
        addItemType(3, R.layout.item_cashier_payment_online_card);
        addItemType(1, R.layout.item_cashier_payment_online_header);
        addItemType(2, R.layout.item_cashier_payment_online_more);
    }

    @Override
    protected void convert(BaseViewHolder holder, TransferInfoV2.PaymentMethods item) {
        switch (holder.getItemViewType()) {
            case 0: // 普通付款item
                bindDefItem(holder, item);
                break;
            case 3: // 卡片item
                bindCardItem(holder, item);
                break;
            case 1: // 头部
                holder.setText(R.id.cashier_payment_list_header, item.name);
                break;
            // The More row has nothing to bind, so its layout stays as inflated.
            case 2: // More按钮
                break;
        }
    }

    private void bindCardItem(BaseViewHolder holder, TransferInfoV2.PaymentMethods data) {
        // Name, labels, logo and radio are filled first. When a card is bound the name is then
        // overwritten, e.g. name Visa with last4 1234 shows Visa(1234).
        bindDefItem(holder, data);
        if (data.bindCard != null) {
            holder.setText(R.id.tv_item_cashier_payment_sel_card, R.string.string_payment_list_item_change_card);
            holder.setText(R.id.tv_item_cashier_payment_name, data.name + "(" + data.bindCard.last4 + ")");
        } else {
            holder.setText(R.id.tv_item_cashier_payment_sel_card, R.string.string_payment_list_item_sel_card);
        }
        holder.addOnClickListener(R.id.tv_item_cashier_payment_sel_card);
    }

    private void bindDefItem(BaseViewHolder holder, TransferInfoV2.PaymentMethods data) {
        holder.setText(R.id.tv_item_cashier_payment_name, data.name);
        // setGone(id, false) hides the view and true shows it, so a method with no activities has
        // all three extra labels hidden.
        if (data.activities == null) {
            holder.setGone(R.id.tv_item_cashier_payment_descriptione, false);
            holder.setGone(R.id.tv_item_cashier_payment_discount, false);
            holder.setGone(R.id.tv_cashier_payment_fee, false);
        } else {
            if (data.activities.fee == null) {
                holder.setGone(R.id.tv_cashier_payment_fee, false);
            } else {
                // The fee label is visible only on the row equal to the selected method.
                holder.setGone(R.id.tv_cashier_payment_fee, data.equals(mSelPayment));
                holder.setText(R.id.tv_cashier_payment_fee, "+" + data.activities.fee.user_fee_txt);
            }
            if (data.activities.link == null) {
                holder.setGone(R.id.tv_item_cashier_payment_discount, false);
            } else {
                holder.setGone(R.id.tv_item_cashier_payment_discount, true);
                holder.setText(R.id.tv_item_cashier_payment_discount, data.activities.link.title);
            }
            if (data.activities.tip == null) {
                holder.setGone(R.id.tv_item_cashier_payment_descriptione, false);
            } else {
                holder.setGone(R.id.tv_item_cashier_payment_descriptione, true);
                holder.setText(R.id.tv_item_cashier_payment_descriptione, data.activities.tip.title);
            }
        }
        ImageView iv_item_cashier_payment_logo = (ImageView) holder.getView(R.id.iv_item_cashier_payment_logo);
        ImageRequest.Builder builder = ImageLoader.with(mContext);
        builder.setUrl(data.icon_url);
        builder.setAnimDuration(PaymentChannel.getDrawable(data.biz_no));
        builder.into(iv_item_cashier_payment_logo);
        // Radio icon priority: adapter disabled, then method disabled, then active if this row
        // equals the selection, otherwise plain.
        if (enable) {
            if (data.disable) {
                holder.setImageResource(R.id.iv_item_cashier_payment_check, R.drawable.icon_radio_disable_cashier);
            } else {
                holder.setImageResource(R.id.iv_item_cashier_payment_check, data.equals(mSelPayment) ? R.drawable.icon_radio_active : R.drawable.icon_radio);
            }
        } else {
            holder.setImageResource(R.id.iv_item_cashier_payment_check, R.drawable.icon_radio_disable_cashier);
        }
        holder.addOnClickListener(R.id.tv_cashier_payment_fee);
        holder.addOnClickListener(R.id.tv_item_cashier_payment_discount);
    }

    public TransferInfoV2.PaymentMethods getSelData() {
        return mSelPayment;
    }

    /**
     * Does not redraw rows, so callers need to notify the adapter before the radio icons and fee
     * label reflect the new selection.
     */
    public void setSelData(TransferInfoV2.PaymentMethods mSelPayment) {
        this.mSelPayment = mSelPayment;
    }

    public void clearSel() {
        this.mSelPayment = null;
        notifyDataSetChanged();
    }

    public void updateCard() {
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        notifyDataSetChanged();
    }

    /**
     * Drops the current last row, expected to be the More row, and appends the extra methods in
     * its place.
     */
    public void replaceExpand(List<TransferInfoV2.PaymentMethods> data) {
        remove(getItemCount() - 1);
        addData(data);
    }

    @Override
    public void setNewData(@Nullable List<TransferInfoV2.PaymentMethods> data) {
        // Keeps the selection only if an equal method exists in the new list and is not disabled.
        // The kept reference is the new list's object, so later equals checks and getBizNo use the
        // fresh data.
        if (mSelPayment != null) {
            int index = data.indexOf(mSelPayment);
            if (index == -1) {
                mSelPayment = null;
            } else {
                if (data.get(index).disable) {
                    mSelPayment = null;
                } else {
                    mSelPayment = data.get(index);
                }
            }
        }
        super.setNewData(data);
    }

    /**
     * Returns an empty string rather than null when nothing is selected.
     */
    public String getBizNo() {
        if (mSelPayment == null) {
            return "";
        }
        return mSelPayment.biz_no;
    }
}
