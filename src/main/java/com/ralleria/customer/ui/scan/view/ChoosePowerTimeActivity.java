/*
 * Lets the user pick a payment type for a scanned value and submit it. The value passed to start
 * travels in the intent, and getScanInfo reads it back whenever the presenter or submitPay needs
 * it. initView creates the presenter, asks it for payment types and builds the PayPowerAdapter
 * list. The adapter reports each choice back, which updates the price text, the pay button and the
 * label. Pay checks that a type is chosen and the agreement box is ticked before calling the
 * presenter, whose callbacks open PowerPaySuccessActivity, offer a retry dialog for an unpaid
 * order, or close the page.
 */
package com.ralleria.customer.ui.scan.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.scan.XddPayType;
import com.ralleria.customer.sdk.model.scan.XddScanResult;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.scan.presenter.ChoosePowerTimePresenter;
import com.ralleria.customer.ui.scan.presenter.ChoosePowerTimeView;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.web.NoticeWebViewActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ChoosePowerTimeActivity extends BaseActivity implements ChoosePowerTimeView {

    private static String extraValKey = "xdd_val";

    ChoosePowerTimePresenter presenter;

    @BindView(R.id.toolbar_left_text)
    TextView toolbarLeftText;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.power_price)
    TextView mPowerPrice;
    @BindView(R.id.label)
    ImageView mLable;
    @BindView(R.id.cb_agree)
    CheckBox mAgree;
    @BindView(R.id.pay)
    Button mPay;
    @BindView(R.id.pay_list)
    RecyclerView mMethodList;

    private PayPowerAdapter adapter;

    /**
     * Launches the screen with the scanned value, which getScanInfo later reads back from the
     * intent.
     */
    public static void start(Context context, String value) {
        Intent intent = new Intent(context, ChoosePowerTimeActivity.class);
        intent.putExtra(extraValKey, value);
        context.startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getRootActivity() {
        return this;
    }

    @Override
    public String getScanInfo() {
        return getIntent().getStringExtra(extraValKey);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarLeftText.setVisibility(View.VISIBLE);
        toolbarLeftText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_toolbar_left, 0, 0, 0);
        toolbarTitle.setText(getResources().getText(R.string.ChoosePayTitle));
        // The presenter is built and attached here. onResume, onClick and submitPay all
        // dereference it, so they rely on initView having run first.
        presenter = new ChoosePowerTimePresenter(this, this);
        presenter.attachView(this);
        // getPayMethod is called before setupPayList creates the adapter, and showPayTypes passes
        // types on only once adapter is non-null.
        presenter.getPayMethod();
        setupPayList();
    }

    private void setupPayList() {
        adapter = new PayPowerAdapter(this);
        adapter.setOnPaymentChooseListener(new PayPowerAdapter.PaymentChooseListener() {
            @Override
            public void onPaymentSelected(int type, float amount) {
                // Exact float compare: an amount of 0.0f shows the label, and any nonzero price
                // such as 0.5f hides it. INVISIBLE keeps the label's layout space, so the row does
                // not shift between the two cases.
                if (amount == 0) {
                    mLable.setVisibility(View.VISIBLE);
                } else {
                    mLable.setVisibility(View.INVISIBLE);
                }
                mPowerPrice.setText(TextFormatUtils.formatPrice(amount));
                // The same formatted price goes into both the price text and the pay button's
                // format string, so the two always agree.
                mPay.setText(String.format(ChoosePowerTimeActivity.this.getString(R.string.pay_20s),
                    TextFormatUtils.formatPrice(amount)));
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mMethodList.setLayoutManager(linearLayoutManager);
        mMethodList.setAdapter(adapter);
    }

    /**
     * One handler serves four ids: back finishes, tos asks the presenter for the terms page, pay
     * runs submitPay, and help opens a web page.
     */
    @OnClick({R.id.toolbar_left_text, R.id.pay, R.id.tos, R.id.help})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_text:
                finish();
                break;
            case R.id.tos:
                presenter.showPayTermUrl();
                break;
            case R.id.pay:
                submitPay();
                break;
            case R.id.help:
                // The help URL is the app's base URL with a fixed path appended; the third
                // argument is passed empty.
                NoticeWebViewActivity.start(this, App.getInstance().getBaseUrl() + "app/xdd/help", "");
                break;
        }
    }

    /**
     * Returns true without any message when ticked; otherwise shows a long toast and returns
     * false, so the caller only needs to test the result.
     */
    public boolean isAgreementChecked() {
        if (mAgree.isChecked()) {
            return true;
        }
        ToastHelper.showToastIfNotEmpty(this, getString(R.string.scan_agree_tips), Toast.LENGTH_LONG);
        return false;
    }

    public void submitPay() {
        if (adapter == null) {
            ToastHelper.showToastIfNotEmpty(this, getString(R.string.scan_choose_tips), Toast.LENGTH_SHORT);
            return;
        }
        // getChoosePosition also returns -1 when the index is past the list end. For example,
        // before any types load, choosePosition 0 against an empty list gives -1 and this toast.
        if (adapter.getChoosePosition() == -1) {
            ToastHelper.showToastIfNotEmpty(this, getString(R.string.scan_choose_tips), Toast.LENGTH_SHORT);
            return;
        }

        if (isAgreementChecked()) {
            // The second argument is the pay type returned by getChoosePosition, not a list index.
            presenter.payXdd(getScanInfo(), adapter.getChoosePosition());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation and each return from
        // another screen; presenter must already be set or this throws NullPointerException.
        presenter.refreshOrder();
    }

    @Override
    public void onOrderUnpaid() {
        // Shown when the presenter reports the order as unpaid; the two buttons either refresh
        // again or leave the screen.
        AlertDialog.Builder timeOutBuilder = new AlertDialog.Builder(this);
        timeOutBuilder.setMessage(getString(R.string.power_refresh_price_tips));
        timeOutBuilder.setTitle(getString(R.string.power_time_out));
        timeOutBuilder.setPositiveButton(getString(R.string.positive), (dialog, which) -> {
                presenter.refreshOrder();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            })
            .setNegativeButton(getString(R.string.negative), (dialog, which) -> {
                dialog.dismiss();
                // Dismisses the dialog before finishing, so the dialog does not outlive the
                // closing activity.
                finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
        // Not cancelable, so back or an outside tap cannot dismiss it and the user must pick one
        // of the two buttons.
        timeOutBuilder.setCancelable(false);
        timeOutBuilder.create().show();
    }

    @Override
    public void onOrderCreated(XddScanResult xddScanResult) {
        // Passes the result together with the same scanned value. Finishing afterwards means back
        // from the success screen does not return here.
        PowerPaySuccessActivity.start(this, xddScanResult, getScanInfo());
        finish();
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_power_time;
    }

    @Override
    public void showPayTypes(List<XddPayType> types) {
        if (adapter != null) {
            // initDatas replaces the adapter's whole list and ignores a null list.
            adapter.initDatas(types);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initExtras(Bundle extras) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
