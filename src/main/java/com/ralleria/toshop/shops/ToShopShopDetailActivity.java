/*
 * Shows one shop's detail screen: the shop id and an open-source label come in through the intent,
 * and the shop info, vouchers, combos and reviews are loaded through ToShopDetailViewModel. Each
 * LiveData observer fills its own part of the screen, and the request state switches the state
 * layout between loading, content, error and empty. The voucher and combo lists each show at most
 * three rows until their expand row is tapped. Exposure and view-shop tracking events are sent
 * when rows become visible or content appears. Clicks fall through a single onClick chain that
 * compares the tapped view with each bound view.
 */
package com.ralleria.toshop.shops;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.BaseBottomSheetDialog;
import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.tostore.ToStoreShopItemExposureTrackBean;
import au.com.ralleria.component.track.model.tostore.ToStoreViewShopTrackBean;
import au.com.ralleria.component.track.service.ToStoreService;
import au.com.ralleria.components.share.ui.EasiShareDialog;
import au.com.ralleria.components.share.ui.ShareImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.databinding.ActivityToShopShopDetailBinding;
import com.ralleria.customer.sdk.toshop.model.ToShopComboDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopVoucherDTO;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.MapNavigator;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.VibrationUtils;
import com.ralleria.customer.widget.tagtextview.CenteredImageSpan;
import com.ralleria.feature.baseui.api.ui.BaseActivity;
import com.ralleria.toshop.model.RequestState;
import com.ralleria.toshop.model.ToShopComboBean;
import com.ralleria.toshop.model.ToShopInfoBean;
import com.ralleria.toshop.model.ToShopPreOrderBean;
import com.ralleria.toshop.model.ToShopShareBean;
import com.ralleria.toshop.model.ToShopVoucherBean;
import com.ralleria.toshop.review.ToShopReviewActivity;
import com.ralleria.toshop.review.ToShopReviewDetailActivity;
import com.ralleria.toshop.review.ToShopUserReviewActivity;
import com.ralleria.toshop.review.viewmodel.ToShopDetailReviewBean;
import com.ralleria.toshop.shops.adapter.ToShopComboListAdapter;
import com.ralleria.toshop.shops.adapter.ToShopInfoPhotoAdapter;
import com.ralleria.toshop.shops.adapter.ToShopOpenTimeAdapter;
import com.ralleria.toshop.shops.adapter.ToShopReviewListAdapter;
import com.ralleria.toshop.shops.adapter.ToShopVoucherListAdapter;
import com.ralleria.toshop.shops.goods.ToShopGoodsDetailActivity;
import com.ralleria.toshop.shops.viewmodel.ToShopDetailViewModel;
import com.ralleria.toshop.util.ItemVisibilityTracker;
import com.ralleria.toshop.widget.decoration.SpaceDecoration;
import com.ralleria.toshop.widget.decoration.ToShopReviewPaddingDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

/**
 * 店铺详情
 */
public class ToShopShopDetailActivity extends BaseActivity<ActivityToShopShopDetailBinding> {


    /**
     * Intent extra key for the shop id, shared by start, initView and onNewIntent.
     */
    private static final String KEY_DATA = "Shop_id";
    /**
     * Intent extra key for where the screen was opened from; it is sent with the view-shop
     * tracking event.
     */
    private static final String KEY_SOURCE = "key_source";
    private ToShopDetailViewModel viewModel;
    private int mShopId;
    /**
     * Latest shop info from bindShopInfo; it stays null until the first result, so click handlers
     * check it first.
     */
    private ToShopInfoBean mInfoBean;
    private String mOpenSource;
    /**
     * Full voucher list kept so the expand row can show every item after only the first three were
     * bound.
     */
    private List<ToShopVoucherBean> mVoucherBean;
    /**
     * Full combo list kept for the combo expand row, in the same way as mVoucherBean.
     */
    private List<ToShopComboBean> mComboBean;
    private ToShopVoucherListAdapter voucherListAdapter;
    private ToShopComboListAdapter comboListAdapter;
    private ToShopInfoPhotoAdapter infoPhotoAdapter;
    private ToShopReviewListAdapter shopReviewAdapter;
    /**
     * Built lazily on the first showOpenTimeList call and reused after that.
     */
    private BottomSheetDialog openTimeDialog;
    /**
     * Cached share data, so later share taps open the dialog without loading again.
     */
    private ToShopShareBean shopShareBean;
    private ItemVisibilityTracker voucherExposure;
    private ItemVisibilityTracker comboExposure;

    /**
     * Returning false sets the starting status bar style; the scroll listener and showInit change
     * it later through setAndroidNativeLightStatusBar.
     */
    @Override
    protected boolean isLightStatusBar() {
        return false;
    }

    /**
     * Puts a location icon on the last character of the text with a CenteredImageSpan. The caller
     * makes sure that character is a '#' placeholder. When lineCount is positive, the text is cut
     * to length minus lineCount minus 5 and "...#" is added. For example, 40 characters with
     * lineCount 2 keep 33 characters plus "...#", which gives 37, and the icon replaces the final
     * '#'.
     */
    private void addressEllipsis(CharSequence address, int lineCount){
        Drawable drawable = getDrawable(R.drawable.ic_shop_location);
        drawable.setTint(Color.parseColor("#A2A2A3"));
        drawable.setBounds(0, 0, DimenUtils.dpToPx(this,12), DimenUtils.dpToPx(this,12));
        // A lineCount of zero leaves the text whole, which is how bindShopInfo sets the first
        // address.
        CharSequence text = lineCount > 0 ?
                address.subSequence(0, address.length() - lineCount - 5) + "...#" : address;
        SpannableString spannableString = new SpannableString(text);
        // The span covers only the last character, so the '#' placeholder is drawn as the tinted
        // 12dp icon.
        spannableString.setSpan(new CenteredImageSpan(drawable), spannableString.length() - 1,
                spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewBinding.descriptionText.setText(spannableString);
    }

    /**
     * Shows the bottom bar and the light status bar until shop info arrives, then starts four
     * independent loads; each result reaches the screen through the observers registered in
     * initView.
     */
    @Override
    public void initData() {
        showInit(true);
        viewModel.loadShopInfo(mShopId);
        viewModel.loadCombos(mShopId);
        viewModel.loadVouchers(mShopId);
        viewModel.loadReviews(mShopId);
    }


    @Override
    public void initView() {

        // On retry, the layout is first put back into the loading state by sending state 0 through
        // onStateChange, then DetailInitRunnable is posted after 1500 ms.
        mViewBinding.stateLayout.setErrorAction(v -> {
            onStateChange(new RequestState(0, null));
            mViewBinding.stateLayout.postDelayed(new DetailInitRunnable(this), 1500);
        });

        // Defaults to 0 when the extra is missing.
        mShopId = getIntent().getIntExtra(KEY_DATA, 0);
        mOpenSource = getIntent().getStringExtra(KEY_SOURCE);
        // The two share icons stay invisible until bindShopInfo decides from is_share whether to
        // show them.
        mViewBinding.favoriteImage.setVisibility(View.INVISIBLE);
        mViewBinding.callImage.setVisibility(View.INVISIBLE);
        addClickViews(mViewBinding.favoriteImage);
        addClickViews(mViewBinding.callImage);
        addClickViews(mViewBinding.coverImage);
        addClickViews(mViewBinding.logoImage);
        addClickViews(mViewBinding.descriptionText);

        // Observers are registered against this activity, so they deliver only while it is active
        // and are removed when it is destroyed.
        viewModel = new ViewModelProvider(this).get(ToShopDetailViewModel.class);

        viewModel.getShopInfo2().observe(this, this::bindShopInfo);
        viewModel.getVouchers().observe(this, this::bindShopVoucher);
        viewModel.getCombos().observe(this, this::bindCombo);
        viewModel.getReviews().observe(this, this::bindReview);
        viewModel.getRequestState().observe(this, this::onStateChange);
        viewModel.getPreOrder().observe(this , this::onPreOrder);
        viewModel.getShare().observe(this , this::onShareBean);

        infoPhotoAdapter = new ToShopInfoPhotoAdapter();
        mViewBinding.photoList.setAdapter(infoPhotoAdapter);
        mViewBinding.photoList.addItemDecoration(new SpaceDecoration(6 , 3));
        infoPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The casts require getPhotos and getDesc to return ArrayList instances, or a
                // ClassCastException is thrown. Viewing starts at the tapped position, with the
                // photo list as the image container.
                PhotoViewer.INSTANCE.setData((ArrayList<String>) mInfoBean.getPhotos())
                        .setCurrentPage(position)
                        .setImgContainer(mViewBinding.photoList)
                        .setTitle(getString(R.string.all_photos))
                        .setDataDesc((ArrayList<String>) mInfoBean.getDesc())
                        .setIndicatorType("INDICATOR_TYPE_TEXT")
                        .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                            @Override
                            public void show(@NotNull ImageView view, @NotNull String url) {
                                // Adds the current language as a "tl" query parameter, then asks
                                // for a resized copy at 300 before loading it into the view.
                                ImageLoader.loadCircleImage(view.getContext(), ImageLoader.getResizedImageUrl(
                                        url + "?tl=" + App.getInstance().getLocalProvider().getLanguage() , 300) , 0 ,view , true);

                            }
                        })
                        .start(ToShopShopDetailActivity.this);
            }
        });

        voucherListAdapter = new ToShopVoucherListAdapter();
        mViewBinding.menuList.setAdapter(voucherListAdapter);
        mViewBinding.menuList.addItemDecoration(new SpaceDecoration(8 , 4));
        voucherListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                voucherListAdapter.getItem(position);
                // The true flag opens the goods page for a voucher; the combo list below passes
                // false with a combo id.
                ToShopGoodsDetailActivity.startActivity(view.getContext() , mShopId ,
                        true , voucherListAdapter.getItem(position).voucher_id , "shop_menu_page");
            }
        });
        voucherListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child-view tap submits a pre-order for this voucher; the result returns
                // through the preOrder observer, which calls onPreOrder.
                viewModel.submitPreOrder(true , voucherListAdapter.getItem(position).voucher_id , 1);
            }
        });

        comboListAdapter = new ToShopComboListAdapter();
        mViewBinding.categoryList.setAdapter(comboListAdapter);
        comboListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                comboListAdapter.getItem(position);
                ToShopGoodsDetailActivity.startActivity(view.getContext() , mShopId ,
                        false , comboListAdapter.getItem(position).combo_id ,"shop_menu_page");
            }
        });
        comboListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same as the voucher child click but with the combo flag set to false.
                viewModel.submitPreOrder(false, comboListAdapter.getItem(position).combo_id , 1);
            }
        });

        // The scroll listener relies on voucherExposure and comboExposure, which are only assigned
        // at the end of initView.
        mViewBinding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the bottom layout in over a distance equal to its own height. For example,
                // with a height of 200, scrollY 100 gives alpha 0.5 and keeps the dark status bar
                // icons (0.5 is not above 0.5), while scrollY 150 gives 0.75 and switches to
                // light. At scrollY 0 the layout is hidden.
                int measuredHeight = mViewBinding.bottomLayout.getHeight();
                mViewBinding.bottomLayout.setVisibility(scrollY ==0 ? View.GONE:View.VISIBLE);
                // Past the full height, alpha is fixed at 1 and the status bar style is left as
                // the fade branch last set it.
                if (scrollY > measuredHeight) {
                    mViewBinding.bottomLayout.setAlpha(1);
                } else {
                    float a = (float)scrollY /measuredHeight;
                    mViewBinding.bottomLayout.setAlpha(a);
                    setAndroidNativeLightStatusBar(a > 0.5);
                }
                // Each scroll asks both trackers to check which rows are now on screen.
                voucherExposure.checkVisibleItems();
                comboExposure.checkVisibleItems();
            }
        });

        // Pulling starts disabled; bindShopInfo enables it only when the shop has more than five
        // images.
        mViewBinding.pullLayout.setPullEnable(false);
        mViewBinding.pullLayout.setOnTriggerListener(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer pullTrigger) {
                // Trigger value 2 stops the pull and opens the photo screen for this shop; other
                // values are ignored.
                switch (pullTrigger) {
                    case 2:
                        mViewBinding.pullLayout.stop();
                        ToShopPhotoActivity.start(ToShopShopDetailActivity.this , mShopId);
                        break;
                }
                return null;
            }
        });

        mViewBinding.pullLayout.setOnPullListener(new Function3<Integer, Float, Boolean, Unit>() {
            @Override
            public Unit invoke(Integer pullState, Float pullProgress, Boolean fromTouch) {
                switch (pullState) {
                    case 2:
                        // Vibrates only when a touch pull in state 2 reaches full progress of 1.
                        if (fromTouch && pullProgress == 1) {
                            VibrationUtils.vibrate(ToShopShopDetailActivity.this);
                        }
                        break;
                }
                return null;
            }
        });

        // Shop reviews use a single adapter bound once here. User reviews get a new adapter on
        // each bindReview call.
        shopReviewAdapter = new ToShopReviewListAdapter(3,2);
        shopReviewAdapter.bindToRecyclerView(mViewBinding.couponList);
        shopReviewAdapter.setEmptyView(R.layout.to_shop_item_original_review_empty);
        shopReviewAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                // Any failure while opening the review detail, such as a position outside the
                // data, is caught and printed instead of crashing the screen.
                ToShopReviewDetailActivity.start(this,shopReviewAdapter.getData().get(position).review_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Shows the count text as "0" until review data arrives.
        setReviewMoreText(mViewBinding.distanceText,0);
        mViewBinding.reviewList.addItemDecoration(new ToShopReviewPaddingDecoration(DimenUtils.dpToPx(this,12),DimenUtils.dpToPx(this,0.5f)));
        mViewBinding.couponList.addItemDecoration(new ToShopReviewPaddingDecoration(DimenUtils.dpToPx(this,12),DimenUtils.dpToPx(this,0.5f)));
        addClickViews(mViewBinding.minOrderText);
        addClickViews(mViewBinding.shareImage);
        addClickViews(mViewBinding.loadingLayout , mViewBinding.containerLayout);
        addClickViews(mViewBinding.addressText , mViewBinding.ratingText);
        addClickViews(mViewBinding.distanceText , mViewBinding.couponHintText);


        // Sends one exposure event for each voucher row reported visible, with the shop's name and
        // type from mInfoBean and the item's price fields. Exceptions are caught, such as when
        // mInfoBean is still null.
        voucherExposure = new ItemVisibilityTracker(mViewBinding.menuList){

            @Override
            public void onItemBecameVisible(int position) {
                ToShopVoucherDTO item = voucherListAdapter.getItem(position);
                // getItem can return null for a position outside the data, so such rows send
                // nothing.
                if (item != null) {
                    try {
                        CommonTrackAPI.getTrackInstance().getToStoreService()
                                .ToStoreShopItemExposure(new ToStoreShopItemExposureTrackBean(mShopId+"" ,
                                        mInfoBean.name_title , mInfoBean.buried_point.shop_type , item.voucher_id
                                        ,item.name ,"voucher" ,
                                        position ,item.buried_point.original_price,
                                        item.buried_point.discount_price ,
                                        item.buried_point.discount_value ,
                                        item.buried_point.monetary_unit));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // Same exposure tracking as vouchers, but for combo rows, tagged "combo" and using
        // combo_id.
        comboExposure = new ItemVisibilityTracker(mViewBinding.categoryList){

            @Override
            public void onItemBecameVisible(int position) {
                ToShopComboDTO item = comboListAdapter.getItem(position);
                if (item != null) {
                    try {
                        CommonTrackAPI.getTrackInstance().getToStoreService()
                                .ToStoreShopItemExposure(new ToStoreShopItemExposureTrackBean(mShopId+"" ,
                                        mInfoBean.name_title , mInfoBean.buried_point.shop_type ,item.combo_id  ,
                                        item.name , "combo" , position , item.buried_point.original_price,
                                        item.buried_point.discount_price , item.buried_point.discount_value ,
                                        item.buried_point.monetary_unit));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Each branch matches one registered view, so the first identity match decides the action
        // and later branches are skipped.
        if (mViewBinding.minOrderText == v) {
            showOpenTimeList();
        } else if (mViewBinding.shareImage == v) {
            // Opens the dialer with the shop's phone number; nothing happens when the number is
            // empty or the info has not loaded.
            if (mInfoBean != null && !TextUtils.isEmpty(mInfoBean.mobile_phone_number)) {
                try {
                    startActivity(new Intent(Intent.ACTION_DIAL , Uri.parse("tel:" + mInfoBean.mobile_phone_number )));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (mViewBinding.coverImage == v || mViewBinding.logoImage == v) {
            // The cover and logo views act as the back button.
            onBackPressed();
        } else if (mViewBinding.descriptionText == v && mInfoBean != null) {
            // location is expected as "lat,long". When it is missing or does not split into
            // exactly two parts, navigation falls back to "0","0" and passes the address text.
            String[] latLongArr = null;
            if (!TextUtils.isEmpty(mInfoBean.location)) {
                latLongArr = mInfoBean.location.split(",");
            }
            if (latLongArr != null && latLongArr.length == 2) {
                MapNavigator.navigateWithMaps(this, latLongArr[0], latLongArr[1], mInfoBean.addr);
            } else {
                MapNavigator.navigateWithMaps(this, "0", "0", mInfoBean.addr);
            }
        } else if (mViewBinding.loadingLayout == v) {
            // Expands the voucher list from the first three rows to the full list and hides the
            // expand row. The visibility check is posted so it runs after the new rows are laid
            // out.
            if (mVoucherBean != null) {
                voucherListAdapter.setNewData(mVoucherBean);
                mViewBinding.loadingLayout.setVisibility(View.GONE);
                mViewBinding.bottomDivider.setVisibility(View.VISIBLE);
                mViewBinding.getRoot().post(() -> {
                    voucherExposure.checkVisibleItems();
                });
            }
        } else if (mViewBinding.containerLayout == v) {
            // Same expansion for combos, using the saved full combo list.
            if (mComboBean != null) {
                comboListAdapter.setNewData(mComboBean);
                mViewBinding.containerLayout.setVisibility(View.GONE);
                mViewBinding.placeholderView.setVisibility(View.VISIBLE);
                mViewBinding.getRoot().post(() -> {
                    comboExposure.checkVisibleItems();
                });
            }
        }else if (mViewBinding.addressText == v){
            ToShopUserReviewActivity.start(this, mShopId);
        }else if (mViewBinding.ratingText == v){
            ToShopUserReviewActivity.start(this,mShopId);
        }else if (mViewBinding.distanceText == v){
            ToShopReviewActivity.start(this, mShopId);
        }else if (mViewBinding.couponHintText == v){
            ToShopReviewActivity.start(this,mShopId);
        } else if (mViewBinding.favoriteImage == v || mViewBinding.callImage == v) {
            // The first tap loads share data through the view model, whose observer calls
            // onShareBean; later taps reuse the cached bean directly.
            if (shopShareBean == null) {
                viewModel.loadShare(mShopId);
            } else {
                onShareBean(shopShareBean);
            }
        }
    }

    /**
     * User reviews and shop reviews are bound separately. tagLayout is shown only when user review
     * info exists, and a null section leaves its views as they were.
     */
    private void bindReview(ToShopDetailReviewBean bean){
        if(bean != null){
            mViewBinding.tagLayout.setVisibility(bean.user_review_info == null?View.GONE:View.VISIBLE);
            if(bean.user_review_info != null){
                setReviewMoreText(mViewBinding.addressText,bean.user_review_info.review_count);
                // The "see more" text gets a count only when there are more than three reviews;
                // passing 0 clears it. For example, 3 reviews give empty text and 4 give "4".
                setReviewSeeMoreText(mViewBinding.ratingText,bean.user_review_info.review_count > 3?bean.user_review_info.review_count:0);
                // A new adapter is bound to reviewList on every call, replacing the previous one.
                ToShopReviewListAdapter adapter = new ToShopReviewListAdapter(3 , 2);
                adapter.setNewData(bean.user_review_info.review_list);
                adapter.bindToRecyclerView(mViewBinding.reviewList);
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    try {
                        ToShopReviewDetailActivity.start(ToShopShopDetailActivity.this,adapter.getData().get(position).review_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
            if(bean.shop_review_info != null){
                setReviewMoreText(mViewBinding.distanceText,bean.shop_review_info.review_count);
                setReviewSeeMoreText(mViewBinding.couponHintText,bean.shop_review_info.review_count > 3?bean.shop_review_info.review_count:0);
                // Shop reviews reuse the adapter from initView, whose empty layout shows when the
                // list is empty.
                shopReviewAdapter.setNewData(bean.shop_review_info.review_list);
            }
        }
    }

    /**
     * Caps the displayed count: 1500 shows "999+", 42 shows "42", and zero or negative shows "0".
     * The result is formatted into the review-more string.
     */
    private void setReviewMoreText(TextView textView , int count) {
        String res = null;
        if(count > 999){
            res = "999+";
        }else if(count > 0){
            res = count + "";
        }else {
            res = "0";
        }
        textView.setText(getString(R.string.to_shop_review_more , res));
    }

    /**
     * Like setReviewMoreText, but zero or negative counts give empty text instead of "0".
     */
    private void setReviewSeeMoreText(TextView textView , int count){
        String res = "";
        if(count > 999){
            res = "999+";
        }else if(count > 0){
            res = count + "";
        }
        if(TextUtils.isEmpty(res)){
            textView.setText("");
        }else{
            textView.setText(getString(R.string.to_shop_review_see_more ,res));
        }
    }

    /**
     * Passes the pre-order result and a fixed source label to the submit-order page opened through
     * SimpleBackNavigator.
     */
    private void onPreOrder(ToShopPreOrderBean preOrderBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BundleKeys.toShopGoods, preOrderBean);
        bundle.putString(BundleKeys.toShopSource , "shop_detail_page");
        SimpleBackNavigator.startSimpleBackWithArgs(this, SimpleBackPage.UI_TO_SHOP_SUBMIT_ORDER, bundle);
    }


    /**
     * Opens the share dialog only when the bean and its scheme_url_list are present, and caches
     * the bean for later taps. The list is copied into a new ArrayList for the menu.
     */
    private void onShareBean(ToShopShareBean toShopShareBean) {
        if (toShopShareBean != null && toShopShareBean.scheme_url_list != null) {
            this.shopShareBean = toShopShareBean;
            EasiShareDialog easiShareDialog = new EasiShareDialog.Builder<>(this)
                    .setTitle("")
                    .setShareMenu(new ArrayList<>(shopShareBean.scheme_url_list))
                    .bindImageLoader(new ShareImageLoader() {
                        @Override
                        public void loadImage(Context context, String url, ImageView targetView) {
                            ImageLoader.loadImageTo(context, url, targetView);
                        }
                    })
                    .create();
            easiShareDialog.show();
        }
    }

    /**
     * The same shop id keeps the current screen. A different id replaces the intent and recreates
     * the activity, so initView and initData run again with the new extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int shopId = intent.getIntExtra(KEY_DATA, 0);
        if (mShopId != shopId) {
            setIntent(intent);
            recreate();
        }
    }

    /**
     * Maps the state code to a view: 0 loading, 2 content, 1 plain error, 3 empty with message, 4
     * error with message. Other codes change nothing.
     */
    public void onStateChange(RequestState requestState) {
        switch (requestState.state) {
            case 0:
                mViewBinding.stateLayout.showLoading();
                break;
            case 2:
                mViewBinding.stateLayout.showContent();

                // On content, the view-shop event records whether vouchers and combos have
                // arrived, based on whether their lists are non-null. Any exception while building
                // it, such as from a null mInfoBean, is caught.
                try {
                    ToStoreService service = CommonTrackAPI.getTrackInstance().getToStoreService();
                    ToStoreViewShopTrackBean viewShopTrackBean = new ToStoreViewShopTrackBean(mOpenSource,
                            mShopId+"" , mInfoBean.name_title , mInfoBean.buried_point.shop_type , mVoucherBean != null,
                            mComboBean != null);
                    service.ToStoreViewShop(viewShopTrackBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted so the visibility checks run after the content has been laid out.
                mViewBinding.getRoot().post(() -> {
                    voucherExposure.checkVisibleItems();
                    comboExposure.checkVisibleItems();
                });
                break;
            case 1:
                mViewBinding.stateLayout.showError();
                break;
            case 3:
                mViewBinding.stateLayout.showEmpty(requestState.msg);
                break;
            case 4:
                mViewBinding.stateLayout.showError(requestState.msg);
                break;
        }

    }

    /**
     * Called with true while loading and false once shop info arrives. It sets both the bottom
     * layout visibility and the status bar style.
     */
    private void showInit(boolean visible) {
        mViewBinding.bottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        setAndroidNativeLightStatusBar(visible);
    }

    /**
     * Fills the header from the shop info and keeps the bean for click handlers and tracking. The
     * same shop_score drives the rating bar, the one-decimal text and whether contentGroup is
     * shown, which needs a score above zero.
     */
    private void bindShopInfo(ToShopInfoBean bean) {
        showInit(false);
        this.mInfoBean = bean;
        // Both share icons follow is_share and are removed from layout when sharing is off.
        mViewBinding.callImage.setVisibility(bean.is_share ? View.VISIBLE : View.GONE);
        mViewBinding.favoriteImage.setVisibility(bean.is_share ? View.VISIBLE : View.GONE);
        // When the address text reports ellipsis, the shown text is rebuilt by addressEllipsis
        // with the reported lineCount so the icon stays visible at the end.
        mViewBinding.descriptionText.setOnEllipsisListener((isEllipsis, lineCount) -> {
            if (isEllipsis) {
                addressEllipsis(mViewBinding.descriptionText.getText(), lineCount);
            }
        });
        mViewBinding.priceText.setText(bean.name_title);
        mViewBinding.titleText.setText(bean.name_title);
        mViewBinding.deliveryFeeText.setText(bean.name_title_en);
        mViewBinding.announcementText.setText(bean.main_business);
        mViewBinding.minOrderText.setText(bean.today_opening_hours);
        mViewBinding.ratingBar.setRating(bean.shop_score);
        mViewBinding.phoneText.setText(TextFormatUtils.formatOneDecimal(bean.shop_score));
        mViewBinding.nameText.setText(bean.shop_per_cost);
        mViewBinding.openingHoursText.setText(bean.shop_score_text);
        mViewBinding.contentGroup.setVisibility(bean.shop_score > 0 ? View.VISIBLE : View.GONE);
        // The '#' appended here is the placeholder that addressEllipsis turns into the location
        // icon.
        addressEllipsis(bean.addr + "#", 0);
        ImageLoader.loadImageWithListener(this, bean.shop_background_image, R.drawable.to_shop_default_icon, mViewBinding.cartImage, null);
        infoPhotoAdapter.setNewData(bean.shop_image_list);
        // The pull layout is shown only when images exist, and pulling is enabled only when there
        // are more than five.
        if (bean.shop_image_list != null && !bean.shop_image_list.isEmpty()) {
            mViewBinding.pullLayout.setVisibility(View.VISIBLE);
            mViewBinding.pullLayout.setPullEnable(bean.shop_image_list.size() > 5);
        }
    }

    /**
     * A null or empty list leaves the section and mVoucherBean unchanged. With more than three
     * vouchers only the first three are bound and the expand row is shown. For example, 5 vouchers
     * show 3 plus the expand row, and 2 vouchers show both with the divider.
     */
    private void bindShopVoucher(List<ToShopVoucherBean> bean) {
        if (bean != null && !bean.isEmpty()) {
            this.mVoucherBean = bean;
            mViewBinding.tabLayout.setVisibility(View.VISIBLE);
            mViewBinding.loadingLayout.setVisibility(bean.size() > 3 ? View.VISIBLE : View.GONE);
            mViewBinding.bottomDivider.setVisibility(bean.size() > 3 ? View.GONE : View.VISIBLE);
            if (bean.size() > 3) {
                // subList is a view of the full list that is still kept in mVoucherBean for
                // expansion.
                voucherListAdapter.setNewData(bean.subList(0, 3));
            } else {
                voucherListAdapter.setNewData(bean);
            }
        }
    }

    /**
     * Combo counterpart of bindShopVoucher, using infoLayout, containerLayout as the expand row,
     * and placeholderView.
     */
    private void bindCombo(List<ToShopComboBean> bean) {
        if (bean != null && !bean.isEmpty()) {
            this.mComboBean = bean;
            mViewBinding.infoLayout.setVisibility(View.VISIBLE);
            mViewBinding.containerLayout.setVisibility(bean.size() > 3 ? View.VISIBLE : View.GONE);
            mViewBinding.placeholderView.setVisibility(bean.size() > 3 ? View.GONE : View.VISIBLE);
            if (bean.size() > 3) {
                comboListAdapter.setNewData(bean.subList(0, 3));
            } else {
                comboListAdapter.setNewData(bean);
            }
        }
    }

    /**
     * Does nothing until opening hours have loaded. The dialog and its adapter are built only on
     * the first call, so the rows come from the hours present at that time.
     */
    private void showOpenTimeList() {
        if (mInfoBean != null && mInfoBean.shop_opening_hours != null) {
            if (openTimeDialog == null) {
                openTimeDialog = new BaseBottomSheetDialog(this);
                openTimeDialog.setContentView(R.layout.sheet_shop_open_time);
                ToShopOpenTimeAdapter warningAdapter = new ToShopOpenTimeAdapter(mInfoBean.shop_opening_hours);
                // The list is looked up through the dialog's delegate after setContentView has
                // inflated the sheet layout.
                RecyclerView openTimeList = openTimeDialog.getDelegate().findViewById(R.id.openTimeList);
                warningAdapter.bindToRecyclerView(openTimeList);
                openTimeList.addItemDecoration(new SpaceDecoration(16, 4));
                warningAdapter.reLayout();
            }
            openTimeDialog.show();
        }
    }

    /**
     * A null or empty openSource is recorded as "web".
     */
    public static void start(Context context, int shopId, String openSource) {
        Intent intent = new Intent(context, ToShopShopDetailActivity.class);
        intent.putExtra(KEY_DATA, shopId);
        intent.putExtra(KEY_SOURCE, TextUtils.isEmpty(openSource) ? "web" : openSource);
        context.startActivity(intent);
    }

    @Override
    @NonNull
    protected ActivityToShopShopDetailBinding initBinding() {
        return ActivityToShopShopDetailBinding.inflate(getLayoutInflater());
    }
}
