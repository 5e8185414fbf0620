/*
 * Shows the order returned after payment, with its id, creation time and the comma-separated value
 * from getPwd, and lets the user copy the id or open dialogs built from that value. start puts the
 * result into the intent, and onStart reads it back through loadResult each time the screen
 * becomes visible, dropping a result that is not paid. showOrderInfo, called by the presenter,
 * replaces the held result and redraws the same three fields. Every click action except back
 * depends on a non-null scanResult.
 */
package com.ralleria.customer.ui.scan.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.scan.XddScanResult;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.scan.PowerE01Dialog;
import com.ralleria.customer.ui.scan.presenter.PowerPaySuccessPresenter;
import com.ralleria.customer.ui.scan.presenter.PowerPaySuccessView;
import com.ralleria.customer.utils.ToastHelper;

public class PowerPaySuccessActivity extends BaseActivity implements PowerPaySuccessView {
    PowerPaySuccessPresenter presenter;

    @BindView(R.id.toolbar_left_text)
    TextView toolbarLeftText;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.id)
    TextView mId;
    @BindView(R.id.pwd)
    TextView mPwd;
    @BindView(R.id.time)
    TextView mTime;

    /**
     * Set by loadResult from the intent or by showOrderInfo; null when the extra is missing or the
     * result is unpaid.
     */
    XddScanResult scanResult;

    private static String extraInfoKey = "xdd_info";
    private static String extraValKey = "xdd_val";

    private void copyOrderId() {
        if (scanResult != null) {
            // Copies only the id, as plain text with an empty label; for example an id of 1024
            // puts "1024" on the clipboard.
            ClipData clipData = ClipData.newPlainText("", String.valueOf(scanResult.getId()));
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(clipData);
            ToastHelper.showToastIfNotEmpty(this, getString(R.string.power_copy_success), Toast.LENGTH_SHORT);
        } else {
            ToastHelper.showToastIfNotEmpty(this, getString(R.string.power_copy_failed), Toast.LENGTH_SHORT);
        }
    }

    @OnClick({R.id.toolbar_left_text, R.id.pwdLayout, R.id.idLayout, R.id.payPwdLayout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_text:
                finish();
                break;
            case R.id.idLayout:
                copyOrderId();
                break;
            case R.id.payPwdLayout:
                if (scanResult != null) {
                    // The dialog gets the getPwd value. The pin entered there goes to
                    // presenter.payXdd with the order id, and nothing happens here when scanResult
                    // is null.
                    PowerE01Dialog powerE01Dialog = PowerE01Dialog.newInstance(scanResult.getPwd());
                    powerE01Dialog.setPinListener(new PowerE01Dialog.PinListener() {
                        @Override
                        public void onPinEntered(String pin) {
                            presenter.payXdd(scanResult.getId(), pin);
                        }
                    });
                    powerE01Dialog.show(getSupportFragmentManager(), "PowerE01Dialog");
                }
                break;
            case R.id.pwdLayout:
                if (scanResult != null) {
                    // Shows the same getPwd value, with no callback.
                    PowerPwdDialog powerPwdDialog = PowerPwdDialog.newInstance(scanResult.getPwd());
                    powerPwdDialog.show(getSupportFragmentManager(), "PowerPwdDialog");
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen re-reads the intent and replaces any
        // result set by showOrderInfo in the meantime.
        loadResult();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_power_pay_success;
    }

    /**
     * The result is read back with getSerializableExtra, so it must survive serialization into the
     * intent.
     */
    public static void start(Context context, XddScanResult xddScanResult, String val) {
        Intent intent = new Intent(context, PowerPaySuccessActivity.class);
        intent.putExtra(extraInfoKey, xddScanResult);
        intent.putExtra(extraValKey, val);
        context.startActivity(intent);
    }

    // Shows the result passed in the intent; an unpaid result is dropped.
    private void loadResult() {
        scanResult = (XddScanResult) getIntent().getSerializableExtra(extraInfoKey);
        // An unpaid result is cleared and the views keep their earlier text, which makes the copy
        // and dialog actions fall back to their null cases.
        if (scanResult != null && !scanResult.isPaid()) {
            scanResult = null;
            return;
        }
        if (scanResult != null) {
            mId.setText(String.format(getString(R.string.order_id_20s), String.valueOf(scanResult.getId())));
            mTime.setText(String.format(getString(R.string.power_time), scanResult.getCreate_time()));
            // Commas become two spaces for display, so "12,34" shows as "12  34".
            mPwd.setText(scanResult.getPwd().replace(",", "  "));
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarLeftText.setVisibility(View.VISIBLE);
        toolbarLeftText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_toolbar_left, 0, 0, 0);
        toolbarTitle.setText(getResources().getText(R.string.power_pay_success_title));
        // The presenter created here is used by the pin callback of the payPwdLayout dialog.
        presenter = new PowerPaySuccessPresenter(this, this);
        presenter.attachView(this);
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

    @Override
    public Activity getRootActivity() {
        return this;
    }

    @Override
    public void showOrderInfo(XddScanResult scanResult) {
        // Replacing the held result means later copy and dialog actions use this order.
        this.scanResult = scanResult;
        mId.setText(String.format(getString(R.string.order_id_20s), String.valueOf(this.scanResult.getId())));
        mTime.setText(String.format(getString(R.string.power_time), this.scanResult.getCreate_time()));
        mPwd.setText(this.scanResult.getPwd().replace(",", "  "));
    }
}
