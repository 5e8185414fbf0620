/*
 * Drives the shop-rating screen. It uploads picked images to S3 through the AWS TransferUtility
 * and loads, posts, updates, adds or deletes a shop rating through the session's API client. Every
 * network callback first checks that a view is still attached, then reports success or failure to
 * RateShopView. Submissions report success through onRateSubmitted with a code that tells the
 * operations apart. Uploads depend on onViewAttach having created transferUtility, and each upload
 * result returns to the view through UploadListener.
 */
package com.ralleria.customer.uiwest.rate;

import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.order.RateShop;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.utils.AwsS3Clients;

import java.io.File;
import java.util.List;

/**
 * Submission success codes sent to the view: 1 post, 2 update, 3 delete, 4 add.
 */
public class RateShopPresenter extends BasePresenter<RateShopView> {

    /**
     * Created in onViewAttach from the view's activity; null until then.
     */
    private TransferUtility transferUtility;
    /**
     * Holds only the most recent upload; each new upload overwrites it.
     */
    private TransferObserver observer;
    private int uploadCount;


    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        // The transfer utility is bound to the attached activity, so an upload made before attach
        // dereferences null inside the try in upLoadImg and is reported as an error.
        transferUtility = AwsS3Clients.getTransferUtility(mBaseView.getRootActivity());
    }

    /**
     * Starts one independent upload per picked item; each one reports back through its own
     * listener, and nothing here waits for them to finish.
     */
    public void upLoadImg(List<ImagePickAdapter.PickImageItem> existsImages) {
        mBaseView.showUploadProgress(0);
        uploadCount = existsImages.size();
        for(ImagePickAdapter.PickImageItem exists : existsImages) {
            upLoadImg(exists.imagePath);
        }
    }

    /**
     * Starts one S3 upload for the file; the listener receives the path and the generated key so
     * that the view can match the result to its image.
     */
    public void upLoadImg(String filePath) {
        mBaseView.showUploadProgress(0);
        try {
            // The key keeps the file's extension from the last dot; a path with no dot makes
            // substring(-1) throw, which the catch below reports to the view as an upload error.
            int index = filePath.lastIndexOf(".");
            File file = new File(filePath);
            // Example: "/pics/a.jpg" gives index 5 and suffix ".jpg", so the key is "S3_" + millis
            // + "_" + the File hash + ".jpg"; the time and the hash keep keys for separate uploads
            // apart.
            String key = "S3_" + System.currentTimeMillis() + "_" + file.hashCode() + filePath.substring(index);
            Log.d("dirty", "upLoadImg: " + key);
            // Uploads to a fixed bucket under the generated key; the observer starts reporting
            // state changes once the listener is set.
            observer = transferUtility.upload("ordering-upload", key, file);
            observer.setTransferListener(new UploadListener(filePath, key));
        } catch (Exception e) {
            e.printStackTrace();
            mBaseView.hideUploadProgress();
            mBaseView.onError(mBaseView.getRootActivity().getString(R.string.please_try_again));
        }
    }

    /**
     * Creates a new rating from the rate's field map; the view's activity is read when this is
     * called, so a view must be attached.
     */
    public void postRate(ShopRate rate) {
        App.getInstance().getSessionContext().getLanguage2().postRateShop(new ProSub<>(new HttpOnNextListener<Result>() {

            @Override
            public void onError(Throwable exception) {
                if (mBaseView != null) {
                    mBaseView.onError(exception.getMessage());
                }
            }

            @Override
            public void onNext(com.ralleria.customer.sdk.model.base.Result result) {
                if (mBaseView == null) {
                    return;
                }
                // Code 0 marks success; any other code sends the server's message to onError.
                if (result.getCode() == 0) {
                    mBaseView.onRateSubmitted(1);
                } else {
                    mBaseView.onError(result.getMessage());
                }
            }
        }, mBaseView.getRootActivity(), true), rate.getMap());
    }

    /**
     * Same flow as postRate, sent as an update, and reports code 2 on success.
     */
    public void updateRate(ShopRate rate) {
        App.getInstance().getSessionContext().getLanguage2().putRateShop(new ProSub<>(new HttpOnNextListener<com.ralleria.customer.sdk.model.base.Result>() {

            @Override
            public void onError(Throwable exception) {
                if (mBaseView != null) {
                    mBaseView.onError(exception.getMessage());
                }
            }

            @Override
            public void onNext(com.ralleria.customer.sdk.model.base.Result result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    mBaseView.onRateSubmitted(2);
                } else {
                    mBaseView.onError(result.getMessage());
                }
            }
        }, mBaseView.getRootActivity(), true), rate.getMap());
    }

    /**
     * Same flow as postRate through the add endpoint, and reports code 4 on success.
     */
    public void addRate(ShopRate rate) {
        App.getInstance().getSessionContext().getLanguage2().addRateShop(new ProSub<>(new HttpOnNextListener<com.ralleria.customer.sdk.model.base.Result>() {

            @Override
            public void onError(Throwable exception) {
                if (mBaseView != null) {
                    mBaseView.onError(exception.getMessage());
                }
            }

            @Override
            public void onNext(com.ralleria.customer.sdk.model.base.Result result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    mBaseView.onRateSubmitted(4);
                } else {
                    mBaseView.onError(result.getMessage());
                }
            }
        }, mBaseView.getRootActivity(), true), rate.getMap());
    }

    /**
     * Deletes by rating id rather than a field map, and reports code 3 on success.
     */
    public void delRate(String rateId) {
        App.getInstance().getSessionContext().getLanguage2().delRateShop(new ProSub<>(new HttpOnNextListener<com.ralleria.customer.sdk.model.base.Result>() {

            @Override
            public void onError(Throwable exception) {
                if (mBaseView != null) {
                    mBaseView.onError(exception.getMessage());
                }
            }

            @Override
            public void onNext(com.ralleria.customer.sdk.model.base.Result result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    mBaseView.onRateSubmitted(3);
                } else {
                    mBaseView.onError(result.getMessage());
                }
            }
        }, mBaseView.getRootActivity(), true), rateId);
    }

    /**
     * Loads the existing rating for an order and rating type; failures use showError rather than
     * onError, unlike the submit calls.
     */
    public void getRate(String orderId, int rateType) {
        App.getInstance().getSessionContext().getLanguage2().getRateShop(new ProSub<>(new HttpOnNextListener<Result<RateShop>>() {

            @Override
            public void onError(Throwable exception) {
                if (mBaseView != null) {
                    // A transport failure sends an empty message, while a non-zero result code
                    // below sends the server's message.
                    mBaseView.showError("");
                }
            }

            @Override
            public void onNext(Result<RateShop> result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    mBaseView.showShopRate(result.getData());
                } else {
                    mBaseView.showError(result.getMessage());
                }
            }
        }, new HttpCancelListener() {
            @Override
            public void onCancel() {
                // Like the other callbacks, the cancel callback checks mBaseView for null.
                if (mBaseView != null) {
                    mBaseView.showError("");
                }
            }
        }, mBaseView.getRootActivity(), false), orderId, rateType);
    }

    /**
     * Reports the result of one upload to the view, once the view is still attached.
     */
    private class UploadListener implements TransferListener {

        /**
         * Holds the S3 key generated in upLoadImg, which is also used to build the public URL.
         */
        private String fileName;
        private String filePath;


        public UploadListener(String filePath, String fileName) {
            this.filePath = filePath;
            this.fileName = fileName;

        }

        @Override
        public void onStateChanged(int id, TransferState state) {
            Log.d("dirty", "onStateChanged: " + id + ", " + state);
            if (mBaseView == null) {
                return;
            }
            // Comparing ordinals matches the same enum constant, so this checks for COMPLETED;
            // states other than COMPLETED and FAILED are ignored.
            if (state.ordinal() == TransferState.COMPLETED.ordinal()) {
                // The public URL is the regional S3 endpoint plus the bucket name and the key.
                String url = "https://s3-ap-northeast-1.amazonaws.com/ordering-upload/" + fileName;
                mBaseView.onFileUploaded(filePath, fileName, url);
            } else if (state.ordinal() == TransferState.FAILED.ordinal()) {
                mBaseView.hideUploadProgress();
                mBaseView.onError(mBaseView.getRootActivity().getString(R.string.please_try_again));
            }
        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            // Progress is only logged and never passed to the view, so the progress shown stays at
            // the 0 set when the upload started.
            Log.d("dirty", String.format("onProgressChanged: %d, total: %d, current: %d", id, bytesTotal, bytesCurrent));
        }

        @Override
        public void onError(int id, Exception ex) {
            Log.d("dirty", "onError: " + ex.getMessage());
            if (mBaseView == null) {
                return;
            }
            // Here the error is shown before the progress is hidden, the reverse of the FAILED
            // branch; both end with the same view state.
            mBaseView.onError(mBaseView.getRootActivity().getString(R.string.please_try_again));
            mBaseView.hideUploadProgress();
        }
    }
}
