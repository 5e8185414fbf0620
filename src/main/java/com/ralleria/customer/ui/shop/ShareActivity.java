/*
 * Shows a share sheet for a shop, or for one food in a shop. start puts the ids into the launching
 * intent, and initViews reads them back and attaches a ShareShopPresenter. onPermissionsReady then
 * asks the presenter for either the shop or the food share data, and results return through the
 * ShareShopView callbacks showShareShop and onError. bindShareShop loads the shop image and fills
 * up to four action icons, each tagged with its link. Tapping an icon opens that link and queues a
 * toast for when the screen resumes, and tapping the background goes back.
 */
package com.ralleria.customer.ui.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.image.ImageCallback;
import app.image.ImageRequest;

import au.com.ralleria.component.image.loaders.LoaderUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShareShop;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.shop.presenter.ShareShopPresenter;
import com.ralleria.customer.ui.shop.presenter.ShareShopView;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.ToastHelper;

import java.util.List;

public class ShareActivity extends BaseActivity implements ShareShopView {
    public static Bitmap shareBitmap;
    @BindView(R.id.imageView17)
    ImageView shareBg;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.action_1)
    ImageView action1;
    @BindView(R.id.action_2)
    ImageView action2;
    @BindView(R.id.action_3)
    ImageView action3;
    @BindView(R.id.action_4)
    ImageView action4;
    @BindView(R.id.divider_1)
    View divider1;
    @BindView(R.id.divider_2)
    View divider2;
    @BindView(R.id.divider_3)
    View divider3;
    @BindView(R.id.divider_4)
    View divider4;
    private ShareShopPresenter presenter;
    private int shopId;
    private int foodId;

    /**
     * Shop-only entry: a foodId of 0 makes onPermissionsReady request the shop rather than a food.
     */
    public static void start(Context context, int shopId, Bitmap shareBitmap) {
        start(context, shopId, 0, shareBitmap);
    }

    /**
     * The ids travel under the keys "shop" and "food", which initViews reads back with 0 as the
     * default.
     */
    public static void start(Context context, int shopId, int foodId, Bitmap shareBitmap) {
        ShareActivity.shareBitmap = shareBitmap;
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("shop", shopId);
        intent.putExtra("food", foodId);
        context.startActivity(intent);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter is created and attached here, and onDestroy detaches it again.
        presenter = new ShareShopPresenter();
        presenter.attachView(this);
        // A missing extra reads as 0, which onPermissionsReady treats as "no shop" (close) or "no
        // food" (share the shop).
        shopId = getIntent().getIntExtra("shop", 0);
        foodId = getIntent().getIntExtra("food", 0);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    @Override
    public void showShareShop(ShareShop shop) {
        bindShareShop(shop);
    }

    @Override
    protected void onPermissionsReady() {
        // Picks the request. Shop 12 with food 0 asks for the shop, and shop 12 with food 5 asks
        // for that food. A shopId of 0 or less closes the screen without any request.
        if (shopId > 0) {
            if (foodId > 0)
                presenter.getShareFood(shopId, foodId);
            else
                presenter.getShareShop(shopId);
        } else finish();
    }


    /**
     * Stores the action's scheme_url as the view's tag, which onClickAction casts back to String
     * to open the link. Only bound slots are made visible, so unused slots keep whatever
     * visibility the layout gives them.
     */
    private void bindShareAction(ShareShop.ShareAction shareAction, ImageView actionView) {
        ImageRequest.Builder builder = LoaderUtils.newConfigBuilder(ShareActivity.this);
        builder.setUrl(shareAction.icon);
        builder.into(actionView);
        actionView.setTag(shareAction.scheme_url);
        actionView.setVisibility(View.VISIBLE);
    }

    private void bindShareShop(ShareShop shop) {

        // A cancelable loading dialog covers the image load, and either image callback dismisses
        // it and returns false.
        showCancelableLoading(true);
        ImageRequest.Builder builder = LoaderUtils.newConfigBuilder(ShareActivity.this);
        builder.setUrl(shop.image_url);
        builder.setAnimDuration(R.drawable.placeholder_large);
        builder.setCallback(new ImageCallback() {
            @Override
            public boolean matchesUrl(String url) {
                dismissLoadingDialog();
                return false;
            }

            @Override
            public boolean matchesDrawable(Drawable drawable) {
                dismissLoadingDialog();
                return false;
            }

        });
        builder.into(photo);


        // Only the first four actions fill the slots action1 to action4 with their dividers. For
        // example, six actions show four, and the loop breaks at index 4. A null or empty list
        // binds nothing.
        List<ShareShop.ShareAction> actions = shop.scheme_url_list;
        if (actions != null && actions.size() > 0) {
            for (int i = 0; i < shop.scheme_url_list.size(); i++) {
                if (i == 0) {
                    bindShareAction(shop.scheme_url_list.get(i), action1);
                    divider1.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    bindShareAction(shop.scheme_url_list.get(i), action2);
                    divider2.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    bindShareAction(shop.scheme_url_list.get(i), action3);
                    divider3.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    bindShareAction(shop.scheme_url_list.get(i), action4);
                    divider4.setVisibility(View.VISIBLE);
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Background taps go back. Action taps open the link that bindShareAction stored in the view's
     * tag and set the flag that onResume turns into a toast.
     */
    @OnClick({R.id.background, R.id.action_1, R.id.action_2, R.id.action_3, R.id.action_4})
    public void onClickAction(View view) {
        switch (view.getId()) {
            case R.id.background:
                onBackPressed();
                break;

            case R.id.action_1:
            case R.id.action_2:
            case R.id.action_3:
            case R.id.action_4:
                DeepLinkRouter.openUrl(this, (String) view.getTag());
                pendingShareToast = true;
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the setting is already in place while the base class runs
        // its creation steps.
        setBackgroundEnabled(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews has created the presenter.
        if (presenter != null) presenter.detachView();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_share;
    }


    @Override
    protected void overrideTransition() {
        // Both entering and leaving use a fade instead of the default transition.
        overridePendingTransition(R.anim.ext_fade_in_anim, R.anim.ext_fade_out_anim);
    }

    // Set when a share action was opened; a toast is shown on return to this screen.
    private boolean pendingShareToast = false;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first, so each opened link gives one toast, not one on every later
        // resume.
        if (pendingShareToast) {
            pendingShareToast = false;
            ToastHelper.showToastRes(this, R.string.share_toast);
        }
    }

    @Override
    public void onError(String error) {
        ToastHelper.showToastIfNotEmpty(this, error, 0);
    }

    @Override
    public Activity getRootActivity() {
        return this;
    }
}
