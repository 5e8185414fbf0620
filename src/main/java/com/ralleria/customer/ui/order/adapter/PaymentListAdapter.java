/*
 * Lists payment channels as single-choice radio rows and tracks which row is chosen.
 * choosePosition starts at 0, so the first row counts as chosen before any tap. The getters read
 * fields of the channel at that position. Tapping a row checks its RadioButton; the check listener
 * then moves choosePosition, rebinds the old row so it unchecks, and reports the new channel to
 * PaymentChooseListener. The first bind that happens with a listener set also reports its channel
 * once, through isSystemChoose.
 */
package com.ralleria.customer.ui.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.pay.PayMethod;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaymentListAdapter extends RecyclerView.Adapter<PaymentListAdapter.PaymentMethodViewHolder>{

    private Context context;
    private LayoutInflater mInflater;
    private List<PayMethod.Channel> methodList;

    PaymentChooseListener onPaymentChooseListener;

    /**
     * Index into methodList, not a channel code; the getters that do not check isEmpty throw on an
     * empty list.
     */
    private int choosePosition =0;
    /**
     * True until the first bind that finds a listener set reports its channel.
     */
    private boolean isSystemChoose =true;
    private String currency="";

    public PaymentListAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.methodList = new ArrayList<>();
    }

    /**
     * Appends one row and notifies only that insertion, unlike initDatas().
     */
    public void addData(PayMethod.Channel item){
        int startPosition  =  methodList.size();
        methodList.add(item);
        notifyItemRangeInserted(startPosition,1);
    }

    public double getActualPrice(){
        return methodList.get(choosePosition).pay_fee;
    }

    /**
     * Returns the chosen channel's pay_type, not the position, or -1 when the list is empty.
     */
    public  int getChoosePosition() {
        if(choosePosition==-1){
            return -1;
        }
        if(methodList!=null&&methodList.size()>0)
            return methodList.get(choosePosition).pay_type;
        return  -1;
    }

    public int getChoosePositionId() {
        if(choosePosition==-1){
            return -1;
        }
        if(methodList!=null&&methodList.size()>0)
            return methodList.get(choosePosition).id;
        return -1;
    }

    public String getCurrency() {
        return currency;
    }

    public double getFeeRate(){
        return methodList.get(choosePosition).trans_fee;
    }

    @Override
    public int getItemCount() {
        return methodList.size();
    }

    public String getMethodName(){
        return methodList.get(choosePosition).name;
    }

    public int getPayId(){
         return methodList.get(choosePosition).id;
    }

    public int getPayType(){
        return methodList.isEmpty()? -1 :methodList.get(choosePosition).pay_type;
    }

    public String getPubKey(){
        return methodList.isEmpty()? "" :methodList.get(choosePosition).sp_public_key;
    }

    /**
     * Sorts the caller's list in place by the Channel ordering, then appends it without notifying;
     * a null list is ignored.
     */
    public void initDatas(List<PayMethod.Channel> list){
        if(list==null){
            return ;
        }
        Collections.sort(list);
        methodList.addAll(list);
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOnPaymentChooseListener(PaymentChooseListener onPaymentChooseListener) {
        this.onPaymentChooseListener = onPaymentChooseListener;
    }

    @Override
    public void onBindViewHolder(final PaymentMethodViewHolder holder, final int position) {

        final PayMethod.Channel method = methodList.get(position);
        holder.mPaymentDescription.setText(method.desc);
        holder.mPaymentDescription.setVisibility(TextUtils.isEmpty(method.desc)?View.GONE:View.VISIBLE);
        holder.mPaymentName.setText(method.name);

        ImageLoader.loadImageWithListener(context,method.icon_url,PaymentChannel.getDrawable(method.pay_type),holder.mLogo,null);
        holder.mLogo.setOnClickListener(v->{
            if(!TextUtils.isEmpty(method.official_url))
                ItemRouter.openItem(context,method.official_url);
        });

        // Set before setChecked() below so that a reused holder's old listener, bound to another
        // position, cannot fire on this bind.
        holder.mCheck.setOnCheckedChangeListener((b,i)->{
            if(i){
                if(method.trans_fee>0)
                holder.mPaymentTFee.setVisibility(View.VISIBLE);
                else
                    holder.mPaymentTFee.setVisibility(View.INVISIBLE);
                int pre = choosePosition;
                choosePosition = position;
                // Example: row 0 chosen, user taps row 2, so pre is 0 and choosePosition becomes
                // 2; row 0 is rebound unchecked and row 2's channel is reported. The bind-time
                // setChecked(true) has pre equal to position, so it reports nothing.
                if(pre!=-1&&pre!= choosePosition){
                    notifyItemChanged(pre);
                    if(onPaymentChooseListener!=null)
                    onPaymentChooseListener.onChannelChosen(method.pay_type,method.pay_fee,method.tip_title,method.tip_msg);
                }
            }
        });
        holder.mCheck.setChecked(choosePosition == position);
        // Shows the fee as "+" and the fee formatted with the currency string; it is visible only
        // on the chosen row and only when the fee is above 0.
        holder.mPaymentTFee.setText("+"+ TextFormatUtils.formatDoubleWithPrefix(currency,method.trans_fee));

        if(choosePosition == position&&method.trans_fee>0){
            holder.mPaymentTFee.setVisibility(View.VISIBLE);
        }else {
            holder.mPaymentTFee.setVisibility(View.INVISIBLE);
        }
        holder.mPaymentTFee.setOnClickListener(v->{
            if(onPaymentChooseListener!=null)
            onPaymentChooseListener.onTransFeeClick();
        });

        holder.itemView.setOnClickListener(v->{
            // Tapping the chosen row does nothing; for any other row, checking the button runs the
            // listener above.
            if(position!= choosePosition){
                holder.mCheck.setChecked(true);
                if(method.trans_fee>0)
                    holder.mPaymentTFee.setVisibility(View.VISIBLE);
            }
        });
        // Reports the channel of the first row bound while a listener is set, and only once.
        if(isSystemChoose&&onPaymentChooseListener!=null){
            isSystemChoose=false;
            onPaymentChooseListener.onChannelChosen(method.pay_type,method.pay_fee,method.tip_title,method.tip_msg);
        }


    }

    @NonNull
    @Override
    public PaymentMethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaymentMethodViewHolder(mInflater.inflate(R.layout.layout_item_payment_method_list,parent,false));

    }

    public static class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_payment_logo)
        ImageView mLogo;

        @BindView(R.id.txt_payment_name)
        TextView mPaymentName;

        @BindView(R.id.txt_payment_tfee)
        TextView mPaymentTFee;

        @BindView(R.id.txt_payment_description)
        TextView mPaymentDescription;

        @BindView(R.id.cb_payment_check)
        RadioButton mCheck;


        public PaymentMethodViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }



    }

    /**
     * Always returns an empty string.
     */
    public String getClientId() {
        return "";
    }
    public interface PaymentChooseListener{
         void onChannelChosen(int id,double actualPrice,String title,String statement);
         void onTransFeeClick();

    }
}
