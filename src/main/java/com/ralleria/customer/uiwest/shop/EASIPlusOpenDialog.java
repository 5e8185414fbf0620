/*
 * Bottom sheet that shows a promotion with HTML top text, an image and a tappable bottom text.
 * bindOpenInfo fills these views and stores the action URL, and a null item closes the sheet
 * instead. When a logged-in user taps the bottom text, a toggle event is posted on RxBus and the
 * URL is opened, provided one is set. A user who is not logged in is sent to login for a result.
 * Either way, the tap then dismisses the sheet.
 */
package com.ralleria.customer.uiwest.shop;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import au.com.ralleria.component.design.widget.BaseBottomSheetDialog;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.user.EASIPlusOpen;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.RxBus;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import au.com.ralleria.component.design.widget.DebouncedClickListener;
import com.ralleria.customer.utils.HtmlUtils;

public class EASIPlusOpenDialog extends BaseBottomSheetDialog {
    private TextView topTextView;
    private TextView bottomTextView;
    /**
     * Stays empty until bindOpenInfo sets it. An empty or null value makes a logged-in tap only
     * close the sheet.
     */
    private String bottomUrl = "";
    private ImageView imageView;

    public EASIPlusOpenDialog(@NonNull Context context) {
        super(context);
        initView();
    }


    private void initView() {
        setContentView(getLayoutView());
        View sheetView = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheetView != null) {
            sheetView.setBackgroundColor(Color.TRANSPARENT);
        }

        topTextView = findViewById(R.id.tv_top_text);
        imageView = findViewById(R.id.image_view);
        bottomTextView = findViewById(R.id.tv_bottom_text);
        // The debounced wrapper keeps a quick double tap from opening the link or login twice.
        bottomTextView.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (App.getInstance().isLoggedIn()) {
                    if (!TextUtils.isEmpty(bottomUrl)) {
                        // The toggle event is posted only on the path that really opens a URL.
                        RxBus.getInstance().post(new RxBus.ToggleEvent(true));
                        DeepLinkRouter.openUrl(getOwnerActivity(), bottomUrl);
                    }
                } else {
                    LoginActivity.startForResult(getOwnerActivity(), 1001);
                }
                // The sheet is dismissed after every tap, whichever branch ran.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }));
    }

    public void bindOpenInfo(EASIPlusOpen item) {
        if (item == null) {
            dismiss();
            return;
        }
        topTextView.setText(HtmlUtils.fromHtml(item.top_text));
        bottomTextView.setText(item.bottom_text);
        bottomUrl = item.bottom_url;

        // The image is requested resized to 150, with the default picture as placeholder and no
        // load listener.
        ImageLoader.loadImageWithListener(App.getInstance(),
                ImageLoader.getResizedImageUrl(item.image_url, 150),
                R.drawable.ic_pic_default,
                imageView, null);
    }

    protected int getLayoutView() {
        return R.layout.customer_view_easi_open;
    }


}
