/*
 * Binds the list of payment methods on the cashier screen, keeping one selected method and an
 * enabled flag that controls the radio icons. Each row shows the method name, an optional fee,
 * link and tip texts from its activities, and a logo loaded from icon_url. The selection is held
 * as an object and matched through equals, while getBizNo and getActivityId read straight from the
 * stored selection.
 */
package com.beltenix.cashier.ui.cashier.presenter;

import android.text.TextUtils;
import android.widget.ImageView;

import au.com.ralleria.component.image.loaders.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltenix.cashier.R;
import com.beltenix.cashier.common.PaymentChannel;
import com.beltenix.cashier.model.cashier.TransferInfoV2;

import app.image.ImageRequest;

public class PaymentListAdapter extends BaseQuickAdapter<TransferInfoV2.PaymentMethods, BaseViewHolder> {

    /**
     * The selected method, or null for none. It may be an object that is not in the current data,
     * since lookups match it by equals.
     */
    private TransferInfoV2.PaymentMethods mSelData;
    /**
     * When false, every row shows the disabled radio icon and no selection is drawn.
     */
    private boolean enable = true;

    public PaymentListAdapter(int layoutResId) {
        super(layoutResId);
        // Stable ids are requested; the ids themselves come from the parent getItemId.
        setHasStableIds(true);
    }

    public void setEnable(boolean enable) {
        // Redraws every row so the radio icons switch between the disabled and selectable states.
        this.enable = enable;
        notifyDataSetChanged();
    }

    public void clearSel(){
        mSelData = null;
        notifyDataSetChanged();
    }

    public void setSelData(TransferInfoV2.PaymentMethods data) {
        // Unlike clearSel, this does not notify the adapter, so the caller must refresh for the
        // icons to change.
        mSelData = data;
    }

    public TransferInfoV2.PaymentMethods getSelData() {
        if (mSelData == null) {
            return null;
        }
        // Returns the list's own element that equals the selection, or null when the selection is
        // absent from the current data.
        int index = getData().indexOf(mSelData);
        if (index == -1) {
            return null;
        }
        return getData().get(index);
    }

    public String getBizNo(){
        // With no selection the business number is empty and the activity id is 0. Both read the
        // stored selection even when it is no longer in the list.
        if(mSelData == null) return "";
        return mSelData.biz_no;
    }

    public int getActivityId(){
        if(mSelData == null) return 0;
        return mSelData.fee_activity_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferInfoV2.PaymentMethods item) {
        helper.setText(R.id.tv_item_cashier_payment_name,item.name);

        // Without activities, the tip, link and fee texts are all hidden.
        if(item.activities == null){
            helper.setGone(R.id.tv_item_cashier_payment_descriptione,false);
            helper.setGone(R.id.tv_item_cashier_payment_discount,false);
            helper.setGone(R.id.tv_cashier_payment_fee,false);
        }else{

            if(item.activities.fee == null){
                helper.setGone(R.id.tv_cashier_payment_fee,false);
            }else{
                helper.setGone(R.id.tv_cashier_payment_fee,true);
                // The fee is shown with a leading plus sign; for example, a user_fee_txt of 1.50
                // appears as +1.50.
                helper.setText(R.id.tv_cashier_payment_fee,"+" + item.activities.fee.user_fee_txt);
            }

            if(item.activities.link == null || TextUtils.isEmpty(item.activities.link.title)){
                helper.setGone(R.id.tv_item_cashier_payment_discount,false);
            }else{
                helper.setGone(R.id.tv_item_cashier_payment_discount,true);
                helper.setText(R.id.tv_item_cashier_payment_discount,item.activities.link.title);
            }

            if(item.activities.tip == null || TextUtils.isEmpty(item.activities.tip.title)){
                helper.setGone(R.id.tv_item_cashier_payment_descriptione,false);
            }else{
                helper.setGone(R.id.tv_item_cashier_payment_descriptione,true);
                helper.setText(R.id.tv_item_cashier_payment_descriptione,item.activities.tip.title);
            }
        }

        ImageView logoView = helper.getView(R.id.iv_item_cashier_payment_logo);
        ImageRequest.Builder builder = ImageLoader.with(mContext);
        builder.setUrl(item.icon_url);
        builder.setAnimDuration(PaymentChannel.getDrawable(item.biz_no));
        builder.into(logoView);

        if (enable) {
            // The active radio marks the row that equals the selection, so a reloaded object that
            // equals the old selection stays marked.
            helper.setImageResource(R.id.iv_item_cashier_payment_check, item.equals(mSelData) ? R.drawable.icon_radio_active : R.drawable.icon_radio);
        } else {
            helper.setImageResource(R.id.iv_item_cashier_payment_check, R.drawable.icon_radio_disable_cashier);
        }

        // The fee and tip texts are registered as child click targets on every bind, including
        // when they are hidden or the list is disabled.
        helper.addOnClickListener(R.id.tv_cashier_payment_fee);
        helper.addOnClickListener(R.id.tv_item_cashier_payment_descriptione);
    }


    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
