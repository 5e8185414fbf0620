/*
 * Shows a centered, untitled dialog with a coupon's name, its shop name and a QR code for a given
 * string. onCreate sizes the window, binds the views through initView and fills in the texts. It
 * then calls loadImage, which encodes the string as a QR bitmap on an io thread and sets it on the
 * image view from the main thread. The close button dismisses the dialog.
 */
package com.ralleria.toshop.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ralleria.customer.R;
import com.ralleria.customer.utils.DimenUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public class CouponQRDialog extends AlertDialog {
    private ImageView ivQR;
    private TextView tvCouponName, tvCouponShop;
    private String name, shopName, imgUrl;

    /**
     * Keeps the three strings until onCreate runs; imgUrl is used as the QR content and is not
     * fetched as an image.
     */
    public CouponQRDialog(@NonNull @NotNull Context context, String name, String shopName, String imgUrl) {
        super(context);
        this.name = name;
        this.shopName = shopName;
        this.imgUrl = imgUrl;
    }

    private void initView() {
        tvCouponName = findViewById(R.id.tv_voucher_name);
        tvCouponShop = findViewById(R.id.tv_coupon_shop);
        ivQR = findViewById(R.id.iv_coupon_qr);
        findViewById(R.id.close_button).setOnClickListener(v -> dismiss());
    }

    /**
     * size is the side length in pixels; only the encoding runs on io, and delivery moves to the
     * main thread because views may only be touched there.
     */
    private void loadImage(String content, int size, ImageView ivQR) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<Bitmap> emitter) throws Exception {
                // encodes the content as a QR code bitmap of the given size
                emitter.onNext(cn.bingoogolapple.qrcode.zxing.QRCodeEncoder.syncEncodeQRCode(content, size));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull Bitmap bitmap) {
                        ivQR.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, since Android rejects window feature
        // requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_qr);
        // A transparent window background replaces the default dialog background, so only the
        // layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Width is 311/375 of the screen width; multiplying first keeps integer precision, e.g. a
        // 1080 px screen gives 311*1080/375 = 895 px.
        layoutParams.width = 311 * display.getWidth() / 375;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        initView();
        tvCouponName.setText(name);
        tvCouponShop.setText(shopName);
        // 170 dp is converted to pixels so the QR bitmap matches the screen density.
        loadImage(imgUrl, DimenUtils.dpToPx(getContext(), 170.0F), ivQR);
    }

    /**
     * These constructors set none of name, shopName or imgUrl.
     */
    public CouponQRDialog(@NonNull @NotNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CouponQRDialog(@NonNull @NotNull Context context, boolean cancelable, @Nullable @org.jetbrains.annotations.Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

}
