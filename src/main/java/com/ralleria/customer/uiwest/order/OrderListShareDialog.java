/*
 * Bottom-sheet dialog that shows one LastArticle: a title, a cover image, three text blocks and
 * two buttons. The constructor inflates the layout, looks up the views and fills them from the
 * article. The action button opens the article's action URL and closes the dialog; the next button
 * only closes it. Any dismiss while an article is set first sends the article's report URL to the
 * order API.
 */
package com.ralleria.customer.uiwest.order;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.order.LastArticle;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.ImageLoader;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OrderListShareDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * The article is assigned before initView, because bindArticle reads it. A null article leaves
     * every view with its layout defaults.
     */
    public OrderListShareDialog(@NonNull Context context, LastArticle article) {
        super(context);
        this.article = article;
        initView();
    }

    private void initView() {
        setContentView(getLayoutView());
        // Gets the Material bottom-sheet container and clears its background to transparent, so
        // only the inflated layout's own drawing shows.
        View layout = findViewById(com.ralleria.customer.R.id.design_bottom_sheet);
        BottomSheetBehavior.from(layout);
        if (layout != null) layout.setBackgroundColor(Color.TRANSPARENT);
        titleText = findViewById(R.id.title);
        actionButton = findViewById(R.id.action);
        nextButton = findViewById(R.id.next);
        coverImage = findViewById(R.id.cover_image);
        contentTitleText = findViewById(R.id.content_title_text);
        contentMsgText = findViewById(R.id.content_msg_text);
        contentDescText = findViewById(R.id.content_desc_text);
        // Both buttons share this onClick, which tells them apart by view id.
        actionButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        bindArticle();
    }

    private void bindArticle() {
        if (article == null) {
            return;
        }
        titleText.setText(article.title);
        actionButton.setText(article.action);
        nextButton.setText(article.next);
        contentTitleText.setText(article.content_title);
        contentMsgText.setText(article.content_msg);
        contentDescText.setText(article.content_desc);
        ImageLoader.loadImageWithListener(getContext(), article.image, R.drawable.default_ads, coverImage, null);
    }

    /**
     * A subclass may return another layout, but it must still contain every id that initView looks
     * up.
     */
    protected int getLayoutView() {
        return R.layout.dialog_confirm_shop_share;
    }

    private TextView titleText;
    private TextView actionButton;
    private TextView nextButton;
    private ImageView coverImage;
    private TextView contentTitleText;
    private TextView contentMsgText;
    private TextView contentDescText;
    private LastArticle article;

    /**
     * Every close path runs through here, including the action button's, so each dismiss call with
     * an article sends one report request before the dialog closes.
     */
    @Override
    public void dismiss() {
        if (article != null) {
            App.getApp().getApiManager().getOrderApi().postOrderLastArticle(new BaseProgressSubscriber(null), article.report_url);
        }
        super.dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action:
                if (article != null) {
                    DeepLinkRouter.openUrl(getContext(), article.action_url);
                    dismiss();
                }
                break;
            case R.id.next:
                dismiss();
                break;
        }
        // Click tracking runs after the switch for every view, whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
