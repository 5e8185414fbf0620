/*
 * Shows a bottom-anchored chooser with camera, gallery and cancel buttons, launches the picker
 * screen for the chosen source, and hands the picked media back to its caller. onCreate reads the
 * launch extras, sizes the window and registers the Glide loader and uCrop processor in the picker
 * singletons, so they are in place before a button can start the picker. Each button starts the
 * picker with a request code. onActivityResult accepts any of the three codes and, when media came
 * back, returns the whole result Intent with result code 10 and closes. cropMode, read from the
 * Intent, decides whether the buttons start a square crop flow or a plain pick.
 */
package com.ralleria.customer.uiwest.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralleria.component.selector.boximpl.ui.BoxingActivity;
import com.ralleria.component.selector.boxing.BoxingHelper;
import com.ralleria.component.selector.boxing.BoxingLoaderConfig;
import com.ralleria.component.selector.boxing.BoxingManager;
import com.ralleria.component.selector.boxing.model.config.BoxingConfig;
import com.ralleria.component.selector.boxing.model.config.BoxingCropOption;
import com.ralleria.component.selector.boxing.utils.PathUtils;
import com.ralleria.customer.R;
import com.ralleria.customer.utils.LanguageUtil;
import com.ralleria.customer.utils.ToastHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Locale;

public class PhotoManagerActivity extends Activity {

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.open_camare)
    TextView openCamare;
    @BindView(R.id.open_photos)
    TextView openPhotos;
    @BindView(R.id.cancle)
    TextView cancle;


    /**
     * Set in onCreate from the isCrop extra, which defaults to true when absent, so cropping is
     * off only when the caller passes false.
     */
    boolean cropMode = false;

    /**
     * Camera path without cropping: opens the multi-image picker with a camera tile, GIFs allowed
     * and at most count items (the camera button passes 1), under request code 11004.
     */
    private void openMultiPicker(int count) {
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG);
        config.needCamera(R.drawable.bx_ic_cancel);
        config.needGif();
        config.withMaxCount(count);
        BoxingHelper helper = BoxingHelper.of(config);
        helper.withIntent(PhotoManagerActivity.this, BoxingActivity.class);
        helper.start(PhotoManagerActivity.this, 11004);
    }

    /**
     * Crop flow for the camera button. It needs a cache directory for the crop output, so an empty
     * path shows an error toast and starts nothing.
     */
    private void openCropCapture() {
        String filePath = PathUtils.getCacheDir(this);
        if(TextUtils.isEmpty(filePath)){
            ToastHelper.showToastResIdNoCenterOff(getApplicationContext(), R.string.profile_open_sdcard_error);
            return;
        }
        // The destination is <cache dir>/<current millis>.png, so crops made in different
        // milliseconds write separate files.
        Uri destUri = new Uri.Builder()
                .scheme("file")
                .appendPath(filePath)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();

        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
        BoxingCropOption cropOption = new BoxingCropOption(destUri);
        // A 1:1 ratio makes the crop square; BoxingUcropProcessor passes this ratio on to uCrop.
        cropOption.aspectRatio(1.0f, 1.0f);
        config.withCropOption(cropOption);
        config.withMediaPlaceHolderRes(R.drawable.default_avatar);
        config.needCamera(R.drawable.bx_ic_cancel);

        BoxingHelper helper = BoxingHelper.of(config);
        helper.withIntent(PhotoManagerActivity.this, BoxingActivity.class);
        helper.start(PhotoManagerActivity.this, 11005);

    }
    /**
     * Plain gallery pick of one image under request code 11003, with no camera tile and no crop.
     */
    private void openSinglePicker() {
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
        config.withMediaPlaceHolderRes(R.drawable.default_avatar);
        BoxingHelper helper = BoxingHelper.of(config);
        helper.withIntent(PhotoManagerActivity.this, BoxingActivity.class);
        helper.start(PhotoManagerActivity.this, 11003);
    }

    /**
     * Same as openCropCapture but without the camera tile, so the user picks from the gallery;
     * both flows share request code 11005.
     */
    private void openCropPicker() {
        String filePath = PathUtils.getCacheDir(this);
        if(TextUtils.isEmpty(filePath)){
            ToastHelper.showToastResIdNoCenterOff(getApplicationContext(), R.string.profile_open_sdcard_error);
            return;
        }
        Uri destUri = new Uri.Builder()
                .scheme("file")
                .appendPath(filePath)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();

        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
        BoxingCropOption cropOption = new BoxingCropOption(destUri);
        cropOption.aspectRatio(1.0f, 1.0f);
        config.withCropOption(cropOption);
        config.withMediaPlaceHolderRes(R.drawable.default_avatar);

        BoxingHelper helper = BoxingHelper.of(config);
        helper.withIntent(PhotoManagerActivity.this, BoxingActivity.class);
        helper.start(PhotoManagerActivity.this, 11005);
    }


    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Applies the app language to every override configuration before the framework takes it.
        LanguageUtil.applyLanguage(overrideConfiguration);
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // On API 17 and later the language is applied to the base configuration and pushed as an
        // override. The base context is wrapped by LanguageUtil on every version.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Configuration overrideConfig = newBase.getResources().getConfiguration();
            LanguageUtil.applyLanguage(overrideConfig);
            applyOverrideConfiguration(overrideConfig);
        }
        super.attachBaseContext(LanguageUtil.wrapContext(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored, and the chooser stays open.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11003:
                case 11004:
                case 11005:
                {
                    // Only checks that the result holds at least one item; the original Intent,
                    // not the list, is what goes back to the caller.
                    final List<?> medias = BoxingHelper.getResult(data);
                    if (medias != null && medias.size() > 0) {
                        setResult(10, data);
                        finish();
                    } else {
                        ToastHelper.showToastRes(PhotoManagerActivity.this, R.string.boxing_unknow_error);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.open_camare, R.id.open_photos})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_camare:
                if(cropMode) {
                    openCropCapture();
                } else {
                    openMultiPicker(1);
                }
                break;

            case R.id.open_photos:
                if(cropMode) {
                    openCropPicker();
                } else {
                    openSinglePicker();
                }
                break;


            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_manager);
        ButterKnife.bind(this);
        boolean only_select = getIntent().getBooleanExtra("pay_photo",false);
        String imageName = getIntent().getStringExtra("image_name");
        cropMode = getIntent().getBooleanExtra("isCrop", true);
        // Stretch the window across the bottom of the screen
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Display windowDisplay = window.getWindowManager().getDefaultDisplay();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Touching outside the window finishes the activity, the same as the cancel button.
        PhotoManagerActivity.this.setFinishOnTouchOutside(true);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                // The click is reported to the analytics tracker after finish() has been
                // requested.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // Registered on every onCreate, before any click can start the picker.
        BoxingLoaderConfig.getInstance().init(new BoxingGlideLoader());
        BoxingManager.getInstance().init(new BoxingUcropProcessor());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Only ever makes the camera button visible, when the open_camare extra is true or absent;
        // whether it starts hidden depends on the layout.
        if (getIntent().getBooleanExtra("open_camare", true))
            openCamare.setVisibility(View.VISIBLE);
    }
}
