/*
 * Shows the audit status of an image uploaded for an order and lets the user replace it. A tap on
 * the upload text or button checks camera and storage permissions, generates a file name and opens
 * a picker; the picked file is uploaded to S3 through TransferUtility, and when the transfer
 * completes the presenter is given uploadFileName. The view callbacks showOfflineDiscount,
 * onUploadSuccess and showError drive the status views and dismiss the loading dialog.
 * transferObserver is the state shared across the lifecycle: its listener is detached in onPause
 * and reattached in onResume.
 */
package com.ralleria.customer.ui.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import au.com.ralleria.component.image.loaders.ImageLoader;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.ralleria.component.selector.boxing.BoxingHelper;
import com.ralleria.component.selector.boxing.model.entity.BaseMedia;
import com.ralleria.customer.R;
import com.ralleria.customer.config.ParamKeys;
import com.ralleria.customer.model.order.WechatStatus;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.order.presenter.UploadWechatPresenter;
import com.ralleria.customer.ui.order.presenter.UploadWechatView;
import com.ralleria.customer.uiwest.photo.PhotoManagerActivity;
import com.ralleria.customer.utils.AwsS3Clients;
import com.ralleria.customer.utils.DateUtils;
import com.ralleria.customer.utils.ToastHelper;

import app.image.ImageCallback;
import app.image.ImageRequest;

import java.io.File;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class UploadWechatFragment extends BaseFragment implements UploadWechatView {

    /**
     * Created and attached in initPresenter; used by initData and by the transfer listener once an
     * upload completes.
     */
    UploadWechatPresenter presenter;

    @BindView(R.id.upload_wechat_status_layout)
    RelativeLayout mUploadWechatStatusLayout;
    @BindView(R.id.upload_status)
    TextView mUploadStatus;
    @BindView(R.id.upload_img)
    ImageView mImg;
    @BindView(R.id.upload_text)
    TextView mUploadText;
    @BindView(R.id.upload_button)
    Button mUploadButton;
    @BindView(R.id.reject_reason)
    TextView mRejectReason;
    /**
     * Observer of the latest upload, set by startUpload and cleared only by showError, so onResume
     * reattaches a listener to any transfer still held here, finished or not.
     */
    private TransferObserver transferObserver;
    private TransferUtility transferUtility;
    /**
     * Key of the image already on the server, set in showOfflineDiscount and reset to empty when a
     * new pick starts.
     */
    private String uploadKey;
    /**
     * Read from the fragment arguments, 0 when the key is absent.
     */
    private int orderId;
    /**
     * Generated for each pick and used both as the S3 object key and as the name passed to
     * presenter.uploadWechat, so it must not change between startUpload and transfer completion.
     */
    String uploadFileName;
    /**
     * Path of the picked file, kept so onUploadSuccess can show the local image instead of
     * downloading it.
     */
    private String localFilePath;

    @Override
    protected BasePresenter initPresenter() {
        presenter = new UploadWechatPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initView() {
        transferUtility = AwsS3Clients.getTransferUtility(getContext());
        // getArguments() must not be null here, or this throws NullPointerException.
        orderId = getArguments().getInt(ParamKeys.orderIdKey, 0);
    }


    @Override
    protected void initData() {
        presenter.getOrderInfo(orderId);
    }


    @Override
    public void showError(String errorMsg) {
        // Also detaches and drops the transfer observer, so a failed upload is not given a new
        // listener in onResume.
        dismissDialog();
        if (transferObserver != null) {
            transferObserver.cleanTransferListener();
            transferObserver = null;
        }
        ToastHelper.showToastIfNotEmpty(getContext(), errorMsg, 0);
    }


    @OnClick({R.id.upload_text, R.id.upload_button})
    void onClick(View view) {
        // The upload text and the button start the same permission-then-pick flow.
        requestCodeQRCodePermissions();
    }

    /**
     * EasyPermissions invokes this method again once request 10003 is fully granted, which resumes
     * the flow after the early return below.
     */
    @AfterPermissionGranted(10003)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.photo_permission), 10003, perms);
            return;
        }

        uploadKey = "";
        // Object key of the upload: c_<timestamp>_<orderId>.png
        uploadFileName = "c_" + DateUtils.formatDate(new Date(), "yyyyMMddHHmmss") + "_" + orderId + ".png";
        Intent intent = new Intent(getContext(), PhotoManagerActivity.class);
        intent.putExtra("isCrop", false);
        intent.putExtra("open_camare", false);
        intent.putExtra(ParamKeys.imageNameKey, uploadFileName);
        // The picked file comes back in onActivityResult under request code 11003.
        startActivityForResult(intent, 11003);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result code is ignored, so nothing is uploaded.
        if (requestCode == 11003 && resultCode == 10) {
            List<BaseMedia> medias = BoxingHelper.getResult(data);
            // Only the first picked item is uploaded; a null or empty list leaves all state
            // unchanged.
            if (medias != null && medias.size() > 0) {
                String imageFile = medias.get(0).getPath();
                startUpload(imageFile);
                localFilePath = imageFile;
            }
        }
    }

    @Override
    public void onUploadSuccess() {
        dismissDialog();
        mUploadText.setVisibility(View.GONE);
        mImg.setImageURI(Uri.fromFile(new File(localFilePath)));
        mUploadButton.setVisibility(View.VISIBLE);
        mUploadStatus.setText(getString(WechatStatus.getStatueDes(1)));
        mUploadStatus.setTextColor(getResources().getColor(WechatStatus.getTextColor(1)));
        mUploadStatus.setCompoundDrawablesWithIntrinsicBounds(WechatStatus.getDrawableLeft(1), 0, 0, 0);
        mUploadWechatStatusLayout.setBackgroundColor(getResources().getColor(WechatStatus.getBgColor(1)));
        mUploadWechatStatusLayout.setVisibility(View.VISIBLE);
        mUploadText.setVisibility(View.GONE);
    }

    /**
     * Status text, color and icon always follow auditStatus, but the image, background and
     * visibility changes happen only when the server returned a non-empty uploadKey.
     */
    @Override
    public void showOfflineDiscount(int auditStatus, String uploadKey, String failReason) {

        this.uploadKey = uploadKey;
        mUploadStatus.setText(getString(WechatStatus.getStatueDes(auditStatus)));
        mUploadStatus.setTextColor(getResources().getColor(WechatStatus.getTextColor(auditStatus)));
        mUploadStatus.setCompoundDrawablesWithIntrinsicBounds(WechatStatus.getDrawableLeft(auditStatus), 0, 0, 0);
        if (!"".equals(this.uploadKey) && this.uploadKey != null) {
            mUploadWechatStatusLayout.setBackgroundColor(getResources().getColor(WechatStatus.getBgColor(auditStatus)));
            mUploadWechatStatusLayout.setVisibility(View.VISIBLE);
            mUploadText.setVisibility(View.GONE);
            // For a passed audit the button keeps its current visibility rather than being shown.
            if (auditStatus != WechatStatus.PASS.getStatue()) {
                mUploadButton.setVisibility(View.VISIBLE);
            }
            // This dialog is dismissed by the image callback set up in loadImage.
            showDialog();
            // The URL is the bucket's public base URL with the key appended, so a key such as
            // c_x_5.png becomes the last path segment.
            loadImage("https://s3-ap-northeast-1.amazonaws.com/ordering-upload/" + this.uploadKey);
        }
        // The reject reason is shown only for a failed audit and hidden for every other status.
        if (auditStatus == WechatStatus.FAILED.getStatue()){
            mRejectReason.setText(failReason);
            mRejectReason.setVisibility(View.VISIBLE);
        } else {
            mRejectReason.setVisibility(View.GONE);
        }
    }

    /**
     * Routes transfer events: completion registers uploadFileName with the presenter, an error
     * goes through showError, and progress is ignored.
     */
    private class UploadTransferListener implements TransferListener {
        @Override
        public void onStateChanged(int id, TransferState state) {
            // Comparing ordinals here is the same as comparing the enum constants.
            if (state.ordinal() == TransferState.COMPLETED.ordinal()) {
                presenter.uploadWechat(orderId, uploadFileName);
            }
        }

        @Override
        public void onError(int id, Exception ex) {
            showError(getString(R.string.unknow_error));
        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener keeps transfer callbacks from reaching this fragment while it is
        // paused.
        if (transferObserver != null) {
            transferObserver.cleanTransferListener();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (transferObserver != null) {
            // A new listener is attached on each resume because onPause removed the previous one.
            transferObserver.setTransferListener(new UploadTransferListener());
        }
    }

    public void startUpload(String filePath) {
        // A null path shows a toast and returns before the dialog or any upload starts.
        if (filePath == null) {
            ToastHelper.showToast("Could not find the filepath of the selected file");
            return;
        }
        // The dialog stays up until onUploadSuccess or showError dismisses it.
        showDialog();
        File file = new File(filePath);
        // Uploads to the ordering-upload bucket under uploadFileName, which must already be set by
        // requestCodeQRCodePermissions.
        transferObserver = transferUtility.upload("ordering-upload", uploadFileName, file);
        transferObserver.setTransferListener(new UploadTransferListener());
    }

    /**
     * Loads url into mImg with the 320x480 placeholder resource; the callback closes the dialog
     * that showOfflineDiscount opened.
     */
    public void loadImage(String url) {
        ImageRequest.Builder builder = ImageLoader.with(getContext());
        builder.setUrl(url);
        builder.setPriority(R.drawable.place_holder_320X480);
        // Both callbacks only hide the loading dialog
        builder.setCallback(new ImageCallback() {
            @Override
            public boolean matchesUrl(String url) {
                dismissDialog();
                return false;
            }

            @Override
            public boolean matchesDrawable(Drawable drawable) {
                dismissDialog();
                return false;
            }
        });
        builder.into(mImg);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_upload_wechat;
    }

    @Override
    public Activity getRootActivity() {
        return getLifecycleActivity();
    }

}
