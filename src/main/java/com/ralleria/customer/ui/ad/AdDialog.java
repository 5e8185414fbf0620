/*
 * Shows one advertisement as a pop-up dialog four-fifths of the screen wide. newInstance stores
 * the Adv in the fragment arguments and onCreate reads it back. onCreateView sizes the window,
 * inflates the layout, reports a banner exposure and wires the views through initViews. Tapping
 * the image dismisses the dialog, reports a banner click and opens the ad's URL when one is set;
 * the close button only dismisses. An optional AdListener hears about dismissal and image
 * callbacks, and several lifecycle overrides forward events to the Sensors analytics helper.
 */
package com.ralleria.customer.ui.ad;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.image.ImageCallback;
import app.image.ImageRequest;
import au.com.ralleria.component.image.loaders.ImageLoaders;
import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.source.BannerClickTrackBean;
import au.com.ralleria.component.track.model.source.BannerExposureTrackBean;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.adv.Adv;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.ScreenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AdDialog extends DialogFragment {

    /**
     * Filled in onCreate from the "ADV" argument; stays null if the fragment was created without
     * arguments.
     */
    private Adv adData;

    ImageView adImage;

    ImageView closeButton;

    /**
     * Set through setListener; every use is null-checked, so the dialog runs without one.
     */
    AdListener listener;


    private void initViews() {

        if (adData != null) {
            // Image loading is skipped when adData is null, leaving adImage as inflated.
            ImageRequest.Builder builder = ImageLoaders.with(getActivity());
            builder.setUrl(adData.getImage());
            builder.setCallback(new ImageCallback() {
                @Override
                public boolean matchesUrl(String url) {
                    // Calls listener.error() every time this callback is invoked and returns false
                    // for any URL; matchesDrawable also returns false.
                    if (listener != null) {
                        listener.error();
                    }
                    return false;
                }

                @Override
                public boolean matchesDrawable(Drawable drawable) {
                    return false;
                }
            });
            builder.into(adImage);
        }

        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Dismissal comes first, so the dialog closes before tracking and navigation run.
                dismissAllowingStateLoss();
                //sensor
                BannerClickTrackBean trackBean = new BannerClickTrackBean("home","AD","png",adData.name,
                        String.valueOf(adData.id),adData.url,-1,"");
                CommonTrackAPI.getTrackInstance().getSourceService().bannerClick(trackBean);
                // An ad without a URL still sends the click event but opens nothing.
                if (!TextUtils.isEmpty(adData.getUrl())) {
                    ItemRouter.openItem(getActivity(), adData.getUrl());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Passing the ad through a Bundle rather than a field lets onCreate read it back when the
     * framework recreates the fragment; Adv must be Serializable for putSerializable.
     */
    public static AdDialog newInstance(@NonNull Adv adv) {
        AdDialog fragment = new AdDialog();
        Bundle args = new Bundle();
        args.putSerializable("ADV", adv);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(AdListener adListener) {
        this.listener = adListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            adData = (Adv) getArguments().getSerializable("ADV");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the dialog's content view is set, which DialogFragment does after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();

        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置宽高
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Multiplying before dividing limits integer truncation: a 1080-pixel-wide screen gives
        // 1080 * 4 / 5 = 864.
        layoutParams.width = ScreenUtils.getScreenSize(getContext()).x * 4 / 5;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.main_push_ad;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());
        View view = inflater.inflate(R.layout.main_pop_dialog, container, false);


        adImage = view.findViewById(R.id.item_ad_image);
        closeButton = view.findViewById(R.id.ad_close);

        // Exposure is reported each time the view is created with ad data, so a recreated view
        // reports it again.
        if (adData != null) {
            BannerExposureTrackBean trackBean = new BannerExposureTrackBean("home", "AD", "png", adData.name,
                    String.valueOf(adData.id), adData.url,-1,"");
            CommonTrackAPI.getTrackInstance().getSourceService().bannerExposure(trackBean);
        }
        initViews();
        //透明背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal path, including the image tap and the close button.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Reapplies the same width, four-fifths of the current screen, with wrap-content height on
        // every resume.
        getDialog().getWindow().setLayout(ScreenUtils.getScreenSize(getContext()).x * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Implemented by the host: onDismiss follows each dismissal, and error comes from the image
     * load callback.
     */
    public interface AdListener {
        void onDismiss();

        void error();
    }
}
