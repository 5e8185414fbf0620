/*
 * Turns a QR payload, either scanned live or decoded from a picked image, into a result for the
 * scan screen. decodeQRcode reads a downsampled bitmap on an IO thread and decodes it. On the main
 * thread it either shows an error toast or passes the text to checkScanResult. checkScanResult
 * returns the text directly in select mode; otherwise it sends the text to the scan service and
 * routes the reply to the view.
 */
package com.ralleria.customer.ui.scan.presenter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.scan.QRValue;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.utils.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ScanQRAPresenter extends BasePresenter<ScanQRView> {
    private ScanQRView view;
    private Context context;

    public ScanQRAPresenter(ScanQRView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void attachView(ScanQRView view) {
        super.attachView(view);
    }


    /**
     * Decodes the image twice. The first pass reads only its bounds to choose a sample size that
     * brings the height near 400 pixels; the second pass decodes the pixels. Returns null if no
     * descriptor opens or any step throws.
     */
    private Bitmap getBitMap(Uri path) {
        Bitmap bm = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(path, "r");
            if (parcelFileDescriptor != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, options);
                // Calculate inSampleSize
                int height = options.outHeight;
                int reqHeight = 400;
                // Uses integer division. For example, an image 1800 pixels tall gives 4, and one
                // 300 pixels tall gives 0, which the next line raises to 1 so small images decode
                // at full size.
                int sampleHeight = height / reqHeight;
                options.inSampleSize = sampleHeight > 0 ? sampleHeight : 1;
                // Decode bitmap with inSampleSize set
                options.inJustDecodeBounds = false;
                bm = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, options);
                parcelFileDescriptor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bm;
    }

    /**
     * Reads the MediaStore DATA column from the first row the content resolver returns for the
     * URI.
     */
    private String getPath(Uri path){
        String[] filePath = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(path, filePath, null, null, null);
        int coIndex = cursor.getColumnIndexOrThrow(filePath[0]);
        cursor.moveToFirst();
        return cursor.getString(coIndex);
    }

    /**
     * In select mode the raw text goes back to the view with no network call. Otherwise the scan
     * service checks it and both outcomes reach the inherited mBaseView.
     */
    public void checkScanResult(String qrValue) {
        if (view.isSelectMode()) {
            view.returnResult(qrValue);
        } else {
            HttpOnNextListener<Result<QRValue>> listener = new HttpOnNextListener<Result<QRValue>>() {
                @Override
                public void onError(Throwable e) {
                    // Does nothing when no view is held, so a reply that arrives after the screen
                    // is gone is dropped.
                    if (mBaseView == null) return;
                    mBaseView.onScanFailed(e.getMessage());
                }

                @Override
                public void onNext(Result<QRValue> qrValueResult) {
                    if (mBaseView == null) return;
                    // A result code of 0 counts as success; any other code reports the server's
                    // message as a failure.
                    if (qrValueResult.getCode() == 0) {
                        mBaseView.handleQRValue(qrValueResult.getData());
                    } else {
                        mBaseView.onScanFailed(qrValueResult.getMessage());
                    }
                }
            };
            App.instance.getSessionContext().getScanService().check(new ProSub<>(listener, context, true), qrValue);
        }
    }

    /**
     * A missing bitmap, an image that fails to decode, or any thrown error all end as an empty
     * string, which shows the error toast instead of calling checkScanResult.
     */
    public void decodeQRcode(final Uri path) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                Bitmap bitmap = getBitMap(path);
                String text = null;
                if (bitmap != null) {
                    text = QRCodeDecoder.syncDecodeQRCode(bitmap);
                }
                e.onNext(text == null ? "" : text);
                e.onComplete();
            }
        }).onErrorReturn(new Function<Throwable, String>() {
            @Override
            public String apply(Throwable throwable) throws Exception {
                return "";
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String text) throws Exception {
                if (TextUtils.isEmpty(text)) {
                    ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.qr_code_error), Toast.LENGTH_SHORT);
                } else {
                    checkScanResult(text);
                }
            }
        });
    }
}
