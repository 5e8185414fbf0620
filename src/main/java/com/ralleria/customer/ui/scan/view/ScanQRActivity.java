/*
 * Runs a camera QR scanner and an album picker, and sends each result to ScanQRAPresenter. The
 * activity asks for camera permission in onStart and stops the camera in onStop. A live scan
 * vibrates and pauses spotting. It then either returns the raw text to the caller in select mode
 * or stores it and asks the presenter to check it. A checked value of type url or native is
 * returned to the caller. A value flagged request_again opens login instead, and a cart-clear
 * event on RxBus re-checks the last stored scan.
 */
package com.ralleria.customer.ui.scan.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.sdk.model.scan.QRValue;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.scan.presenter.ScanQRAPresenter;
import com.ralleria.customer.ui.scan.presenter.ScanQRView;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.ToastHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ScanQRActivity extends BaseActivity implements ScanQRView, EasyPermissions.PermissionCallbacks, QRCodeView.Delegate {
    @BindView(R.id.zxingView)
    ZXingView mScanView;
    @BindView(R.id.toolbar_left_text)
    TextView toolbarLeftText;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.open_photo)
    AppCompatButton openPhoto;

    ScanQRAPresenter presenter;
    /**
     * Last live scan sent for checking, kept so a cart-clear event can check it again; starts as
     * an empty string.
     */
    private String lastScanResult = "";
    Disposable subscription;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter null check covers events that arrive before loadData has created the
        // presenter.
        subscription = RxBus.getInstance().observe(RxBus.CartClearEvent.class).subscribe(
                new Consumer<RxBus.CartClearEvent>() {
                    @Override
                    public void accept(RxBus.CartClearEvent cartClearEvent) throws Exception {
                        if (presenter != null) {
                            presenter.checkScanResult(lastScanResult);
                        }
                    }
                });
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        toolbarTitle.setText(getResources().getText(R.string.qr_scan_title));
        presenter = new ScanQRAPresenter(this, this);
        presenter.attachView(this);
        mScanView.setDelegate(this);
        toolbarLeftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanQRActivity.this.finish();
            }
        });
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        setLightStatusBar(false);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_qr_scan_layout;
    }

    @Override
    public boolean isSelectMode() {
        // Select mode is read from the boolean extra under BundleKeys.customerEmailAlias and
        // defaults to false.
        return getIntent().getBooleanExtra(BundleKeys.customerEmailAlias, false);
    }

    /**
     * Hands the text back to the calling screen under the extra key "data" with RESULT_OK, then
     * closes.
     */
    @Override
    public void returnResult(String str) {
        Intent data = new Intent();
        data.putExtra("data", str);
        setResult(RESULT_OK, data);
        finishPage();
    }

    @Override
    protected void onPermissionsReady() {
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    public void finishPage() {
        this.finish();
    }

    public Context getContext() {
        return this;
    }

    @Override
    public Activity getRootActivity() {
        return this;
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastHelper.showToastIfNotEmpty(getContext(), getString(R.string.error_try_again), Toast.LENGTH_SHORT);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @OnClick(R.id.open_photo)
    public void onActionClick(View view) {
        try {
            Intent albumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            albumIntent.setType("image/*");
            // Request code 110 is the one onActivityResult matches when it takes the picked image.
            startActivityForResult(albumIntent, 110);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the album request is decoded; the chosen image's URI goes to
        // the presenter.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            presenter.decodeQRcode(data.getData());
        }

    }

    @Override
    protected void onDestroy() {
        // Disposes the RxBus subscription so no cart-clear event reaches the presenter after the
        // activity is gone. The presenter is detached before super.onDestroy.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        if (mScanView != null)
            mScanView.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * EasyPermissions calls this method again after request code 1 is granted, so the camera
     * starts once the user allows it.
     */
    @AfterPermissionGranted(1)
    private void requestCodeQRCodePermissions() {
        String[] perms = { Manifest.permission.CAMERA};

        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_qr), 1, perms);
            return;
        }

        // Shows the scan frame, starts spotting and starts the camera. This runs on every onStart
        // because onStop stops the camera.
        mScanView.showScanRect();
        mScanView.startSpot();
        mScanView.startCamera();
    }

    @Override
    protected void onStart() {
        super.onStart();
        requestCodeQRCodePermissions();
    }

    @Override
    protected void onStop() {
        if (mScanView != null) {
            mScanView.stopCamera();
        }

        super.onStop();
    }

    @Override
    public void handleQRValue(QRValue qrValue) {
        // request_again sends the user to login first; cart-clear events then re-check the stored
        // scan. Types other than url or native are ignored and the screen stays open.
        if (qrValue.request_again) {
            LoginActivity.startForScanQr(this);
        } else {
            if ("url".equals(qrValue.type) || "native".equals(qrValue.type)) {
                returnResult(qrValue.url);
            }
        }
    }

    @Override
    public void onScanQRCodeSuccess(String qrResult) {
        vibrate2();
        // Spotting stays paused until the check result arrives; onScanFailed restarts it.
        mScanView.stopSpot();
        // Reads the same extra as isSelectMode.
        if (getIntent().getBooleanExtra(BundleKeys.customerEmailAlias, false)) {
            Intent data = new Intent();
            data.putExtra("data", qrResult);
            setResult(RESULT_OK, data);
            finishPage();
        } else {
            lastScanResult = qrResult;
            presenter.checkScanResult(qrResult);
        }
    }

    private void vibrate2() {  //自定义震动效果
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanFailed(String msg) {
        mScanView.startSpot();
    }
}
