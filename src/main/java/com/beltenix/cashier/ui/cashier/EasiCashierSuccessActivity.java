/*
 * Payment success screen that shows the paid amount, the original amount, the discount and the
 * order details, and then returns the user to the merchant. start() packs the session, order,
 * return URL, easi-order flag and order id into the intent. onContentReady reads the session and
 * order back and fills in the views, and it may prepare a sonic animation. The button and system
 * back both go through returnToMerchant, which opens the success page, reports the easi order
 * status when there is an order id, and finishes. returnToMerchant reads the session field set by
 * onContentReady.
 */
package com.beltenix.cashier.ui.cashier;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beltenix.cashier.R;
import com.beltenix.cashier.common.ResultIntentUtil;
import com.beltenix.cashier.http.CashierHelper;
import com.beltenix.cashier.model.cashier.SessionStatus;
import com.beltenix.cashier.model.cashier.TransferInfoV2;
import com.beltenix.cashier.ui.base.CashierBaseActivity;
import com.beltenix.cashier.ui.widget.EmptyGoneTextView;
import com.sylatix.sonic.controller.SonicController;
import com.sylatix.sonic.controller.SonicType;
import com.sylatix.sonic.d.OnCompleteListener;
import com.sylatix.sonic.widget.SonicView;

public class EasiCashierSuccessActivity extends CashierBaseActivity {

    /**
     * These keys are shared between start(), which writes the extras, and the reads in this class.
     */
    private static String sessionExtra = "SESSION";
    private static String orderExtra = "ORDER";
    private static String returnUrlExtra = "RETURN_URL";
    private static String isEasiOrderExtra = "IS_EASI_ORDER";
    private static String easiOrderIdExtra = "EASI_ORDER_ID";
    public static String successTextExtra = "BUNDLE_SUCCESS_TEXT";

    public static void start(Context context, @NonNull SessionStatus session, @NonNull TransferInfoV2.Order order, String url, boolean isEasiOrder, String easiOrderId) {
        Intent i = new Intent(context, EasiCashierSuccessActivity.class);
        i.putExtra(sessionExtra, session);
        i.putExtra(orderExtra, order);
        i.putExtra(returnUrlExtra, url);
        i.putExtra(isEasiOrderExtra, isEasiOrder);
        i.putExtra(easiOrderIdExtra, easiOrderId);
        // FLAG_ACTIVITY_NEW_TASK lets start() be called with a non-activity context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * One controller per screen, created with the activity and used for both prepare and play.
     */
    private SonicController sonicController = new SonicController();
    private SonicView sonicView;
    private ImageView defaultImage;
    private SessionStatus session;
    private TransferInfoV2.Order order;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_easi_cashier_success;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findViewById(R.id.bt_back_merchant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnToMerchant();
            }
        });
    }

    private void returnToMerchant() {
        String returnUrl = getIntent().getStringExtra(returnUrlExtra);
        // session is the object read from the intent in onContentReady.
        String tradeNo = session.txn_no;
        ResultIntentUtil.openSuccessPage(this, returnUrl, tradeNo);

        // The status callback only runs when getEasiOrderId returns a non-empty id, and its bundle
        // carries paid_amount_decimal as a float.
        String easiOrderId = getEasiOrderId();
        if (!TextUtils.isEmpty(easiOrderId)) {
            Bundle bundle = new Bundle();
            bundle.putFloat("BUNDLE_CASHIER_EASI_ORDER_FUNDING", session.paid_amount_decimal);
            CashierHelper.instance().onEasiOrderStatus(easiOrderId, true, tradeNo, bundle);
        }

        finish();
    }

    private String getEasiOrderId() {
        // Returns the id only when the easi-order flag is true and the id is non-empty, and an
        // empty string otherwise; for example, a flag of true with an empty id gives "".
        if (getIntent() == null) {
            return "";
        }

        boolean isEasiOrder = getIntent().getBooleanExtra(isEasiOrderExtra, false);
        if (isEasiOrder) {
            String easiOrderId = getIntent().getStringExtra(easiOrderIdExtra);
            if (TextUtils.isEmpty(easiOrderId)) {
                return "";
            } else {
                return easiOrderId;
            }
        }
        return "";
    }

    @Override
    protected void onContentReady() {
        // Both objects are deserialized from the extras; a null session skips all view setup
        // below, so the layout keeps its defaults.
        session = (SessionStatus) getIntent().getSerializableExtra(sessionExtra);
        order = (TransferInfoV2.Order) getIntent().getSerializableExtra(orderExtra);
        if (session == null) {
            return;
        }
        TextView amountTextView = findViewById(R.id.tv_payment_success_total);
        EmptyGoneTextView amountOriginTextView = findViewById(R.id.tv_payment_success_origin_total);
        TextView orderInfo = findViewById(R.id.tv_payment_success_info);
        TextView successTextView = findViewById(R.id.tv_payment_success_title);
        View discount = findViewById(R.id.tv_payment_success_discount);
        TextView discountTitle = findViewById(R.id.tv_payment_success_discount_title);
        TextView discountValue = findViewById(R.id.tv_payment_success_discount_value);
        defaultImage = findViewById(R.id.iv_payment_success_default_img);
        sonicView = findViewById(R.id.sonic_view);

        //设置删除线
        amountOriginTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        //支付状态
        if (!TextUtils.isEmpty(session.paid_success_txt)) {
            successTextView.setText(session.paid_success_txt);
        }

        //总金额
        if (!TextUtils.isEmpty(session.paid_amount_txt)) {
            amountTextView.setText(session.paid_amount_txt);
        }

        //优惠前金额
        String oriTotal = null;
        // When there is no discount, oriTotal stays null and the struck-through view is given null
        // text.
        if (session.is_discount) {
            oriTotal = session.total_amount_txt;
        }
        amountOriginTextView.setText(oriTotal);

        // The order line only appears with a non-empty show_name; the dialog is built once with
        // platform, goods and transfer number and is shown on each tap.
        if (order != null && (!TextUtils.isEmpty(order.show_name))) {
            orderInfo.setVisibility(View.VISIBLE);
            orderInfo.setText(order.show_name);
            OrderInfoDialog orderInfoDialog = new OrderInfoDialog(this);
            orderInfoDialog.setOrderInfo(order.platform_name, order.goods_name, order.tran_no);
            orderInfo.setOnClickListener(view -> {
                orderInfoDialog.show();
            });
        } else {
            orderInfo.setVisibility(View.GONE);
        }
        // The discount row follows the same is_discount flag as the original amount above.
        if (session.is_discount) {
            discount.setVisibility(View.VISIBLE);
            discountTitle.setText(session.discount_name);
            discountValue.setText(session.discount_amount_txt);
        } else {
            discount.setVisibility(View.GONE);
        }

        if (session.mastercard_sonic_enabled) {
            // The type defaults to sound and animation, the config chooses between the two, and
            // any exception while reading the config keeps the default.
            SonicType type = SonicType.SOUND_AND_ANIMATION;
            try {
                type = CashierHelper.instance().getCashierConfig().isPlayMasterCardSonic()
                        ? SonicType.SOUND_AND_ANIMATION : SonicType.ANIMATION_ONLY;
            } catch (Exception e) {
            }
            sonicController.prepare(EasiCashierSuccessActivity.this, type,
                    new com.sylatix.sonic.d.OnPrepareListener() {

                        @Override
                        public void onPrepared(int code) {
                            // Only the PREPARED code swaps the default image for the sonic view;
                            // any other code leaves the default image showing.
                            if (SonicController.PREPARED == code) {
                                defaultImage.setVisibility(View.GONE);
                                sonicView.setVisibility(View.VISIBLE);
                                startSonicAnimation();
                            }
                        }

                    });
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through returnToMerchant instead of super, so the success page and the status
        // report run here as well.
        returnToMerchant();
    }


    private void startSonicAnimation() {
        // Skips starting when the controller reports isPlaying() as true.
        if (!sonicController.isPlaying()) {
            sonicController.play(new OnCompleteListener() {
                @Override
                public void onComplete(int code) {
                }

            }, sonicView);

        }
    }


}
