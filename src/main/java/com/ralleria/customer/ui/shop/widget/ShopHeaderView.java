/*
 * Shows a shop's header (blurred cover, logo, name, rating, distance, labels, coupons, a rotating
 * task banner, a scrolling barrage and an EASIPlus banner) and opens bottom-sheet dialogs when
 * parts of it are tapped. The host first calls bindShop with the shop, the activity and the user's
 * order count. That call stores the activity every dialog is built on and fills the views, and
 * bindBanner and setBarrages fill the rest. Taps reach onClick, which forwards more, action and
 * card taps to the host's listener and handles coupon and banner taps itself. Several dialogs are
 * cached in fields and rebuilt only when their input changes, and the banner's open type and the
 * bottom URL from the open dialog's response are kept between calls.
 */
package com.ralleria.customer.ui.shop.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.BaseButton;
import au.com.ralleria.component.design.widget.CommonBottomSheetDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.image.MyDrawableCrossFadeFactory;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.shop.Shop;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.ShopHeadDisplayBean;
import com.ralleria.customer.sdk.model.user.EASIPlusBanner;
import com.ralleria.customer.sdk.model.user.EASIPlusBonusInfo;
import com.ralleria.customer.sdk.model.user.EASIPlusOpen;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.danmu.BarrageView;
import com.ralleria.customer.ui.danmu.BarrageViewBean;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.shop.adapter.ShopBannerAdapter;
import com.ralleria.customer.ui.shop.view.TaskProgressDialog;
import com.ralleria.customer.uiwest.shop.CouponListDialog;
import com.ralleria.customer.uiwest.shop.EASIPlusOpenDialog;
import com.ralleria.customer.uiwest.shop.EASIPlusPointDialog;
import com.ralleria.customer.uiwest.shop.TagFlowAdapter;
import com.ralleria.customer.utils.BlurTransformation;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.CateFilterDecorationHome;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.ralleria.customer.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates its own layout into itself, and initView wires the more icon, card, coupon row, action
 * button and banner text to the one onClick, which tells them apart by view id.
 */
public class ShopHeaderView extends FrameLayout implements View.OnClickListener {
    TextView businessText;
    TextView nameText;
    TextView reviewsCountText;
    private TextView pointsText;
    TextView distanceText;

    TextView couponText;
    TextView bannerMessageText;

    View bannerView;
    View couponView;
    View couponDivider;

    private ImageView headerImage;
    private ImageView shopImage;
    private ImageView logoImage;

    RecyclerView labelRecycler;
    private RatingBar ratingBar;
    View friendsOrderView;
    View friendsOrderBadge;
    BaseButton actionButton;
    Banner<ShopHeadDisplayBean.Tasks, ShopBannerAdapter> taskBanner;
    private BarrageView barrageView;
    private CardView cardView;

    private BaseActivity activity;
    private OnShopHeaderViewClickListener listener;
    /**
     * Order count from the last bindShop; while it is above zero, the friends-order entry and the
     * action button stay hidden.
     */
    private int orderCount = 0;

    /**
     * Set to true by bindShop when labels, coupons or an open friends order were bound, and only
     * ever set to true in this class; bindBanner(null) keeps the friends-order row visible while
     * it holds.
     */
    private boolean hasExtras = false;
    /**
     * Set once a coupon is bound, so that bindBanner(null) leaves the coupon divider showing.
     */
    private boolean hasCoupon = false;

    private EASIPlusOpenDialog openDialog;
    private EASIPlusPointDialog pointDialog;
    /**
     * Open type from the last non-null banner, read by handleBannerType; while it is the initial
     * empty string, banner taps do nothing.
     */
    private String bannerType = "";
    /**
     * Bottom URL from the last successful open-info response; bindBanner opens it on a click
     * request for non-VIP users, and does nothing while it is empty.
     */
    private String bottomUrl = "";

    /**
     * Cached task dialog, paired with taskDialogList, which holds the list it was built from and
     * is compared by reference in showTaskList.
     */
    private CommonBottomSheetDialog taskDialog;
    private List<ShopHeadDisplayBean.Tasks.ActDescBean> taskDialogList;
    /**
     * Cached progress dialog, paired with the details and symbol it was built from;
     * showTaskProgress rebuilds it when either of them changes.
     */
    private TaskProgressDialog taskProgressDialog;
    private ShopHeadDisplayBean.Tasks.ActDetailsBean taskProgressDetails;
    private String taskProgressSymbol;
    /**
     * Built in bindShop only when the shop has coupon items and null until then, so
     * showCouponDialog does nothing before a coupon is bound.
     */
    private CouponListDialog couponDialog;

    public ShopHeaderView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ShopHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShopHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout, adds it as a child and then looks up views by id. findViewById searches
     * the added layout, so the lookups must come after addView.
     */
    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.view_shop_header, null);
        addView(rootView);

        headerImage = findViewById(R.id.imgHeader);
        barrageView = findViewById(R.id.barrage_view);
        cardView = findViewById(R.id.card_view);
        cardView.setOnClickListener(this::onClick);
        shopImage = findViewById(R.id.imgShop);
        logoImage = findViewById(R.id.imgLogo);
        findViewById(R.id.imgMore).setOnClickListener(this::onClick);
        ratingBar = findViewById(R.id.ratingBar);
        pointsText = findViewById(R.id.txPoints);
        reviewsCountText = findViewById(R.id.txReviewsCount);
        nameText = findViewById(R.id.txName);
        TextView minOrderAmountText = findViewById(R.id.txMinOrderAmount);
        distanceText = findViewById(R.id.txDelivery);
        friendsOrderView = findViewById(R.id.friendsOrderView);
        friendsOrderBadge = findViewById(R.id.txFriendsOrderBadge);
        couponText = findViewById(R.id.txCoupon);
        TextView couponBadge = findViewById(R.id.txCouponBadge);
        couponView = findViewById(R.id.btnCoupon);
        couponView.setOnClickListener(this::onClick);
        actionButton = findViewById(R.id.btnAction);
        actionButton.setOnClickListener(this::onClick);
        labelRecycler = findViewById(R.id.recyclerLabel);
        businessText = findViewById(R.id.txBusinessText);
        taskBanner = findViewById(R.id.bannerImg);

        bannerView = findViewById(R.id.bannerText);
        bannerMessageText = findViewById(R.id.bannerMessageText);
        bannerView.setOnClickListener(this::onClick);

        couponDivider = findViewById(R.id.divider);
    }

    private boolean hasOrders() {
        return orderCount > 0;
    }


    // Marks the shop notice as read; the response is ignored.
    private void readShopNotice2(int shopId) {
        HttpOnNextListener<Result> nextListener = new HttpOnNextListener<Result>() {
            @Override
            public void onNext(Result result) { }

            @Override
            public void onError(Throwable ex) { }
        };

        ProSub net = new ProSub(nextListener, null, false);

        App.getInstance().getHttpManager().getShopService().readShopNotice(net, shopId);
    }


    /**
     * The first argument becomes the dialog's content and the second its title, so callers pass
     * the notice text first and a heading such as the store hours text second. An empty notice
     * shows nothing. The activity stored by bindShop is needed to build the dialog.
     */
    private void showNoticeDialog(String title, String desc ) {
        if (TextUtils.isEmpty(title)) {
            return;
        }

        String confirm = getResources().getString(R.string.dialog_confirm);

       CommonBottomSheetDialog dialog =
                new CommonBottomSheetDialog
                        .Build<>(activity)
                        .setTitle(desc)
                        .setContent(title)
                        .setPositiveText(confirm)
                        .create();

        dialog.setOwnerActivity(activity);
        dialog.setDismissWithAnimation(true);
        dialog.show();
    }

    /**
     * The dialog is created once per view and reused, and each call fetches fresh open info into
     * it before showing it. On code 0 the response's bottom_url is also stored for bindBanner's
     * click path. Any other code, or a network error, shows the server or exception message as a
     * toast.
     */
    private void showOpenDialog() {
        if (openDialog == null) {
            openDialog = new EASIPlusOpenDialog(activity);
            openDialog.setOwnerActivity(activity);
        }
        ProSub net = new ProSub(new HttpOnNextListener<Result<EASIPlusOpen>>() {
            @Override
            public void onNext(Result<EASIPlusOpen> easiPlusOpenResult) {
                if (easiPlusOpenResult.getCode() == 0) {
                    openDialog.bindOpenInfo(easiPlusOpenResult.getData());
                    bottomUrl = easiPlusOpenResult.getData().bottom_url;
                    // Any exception thrown by show is printed and dropped, so the network callback
                    // does not crash.
                    try {
                        openDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastHelper.showToastIfNotEmpty(activity, easiPlusOpenResult.getMessage(), 5);
                }
            }

            @Override
            public void onError(Throwable ex) {
                ToastHelper.showToastIfNotEmpty(activity ,ex.getMessage(), 5);
            }
        }, activity, true, false);
        App.getInstance().getHttpManager().getUserService().getEASIPlusOpenInfo(net);
    }

    /**
     * A user who is not logged in is sent to the login screen and nothing is fetched. Otherwise it
     * works like showOpenDialog, but fetches the bonus list and stores no URL.
     */
    private void showPointDialog() {
        if (!App.getInstance().isLogin()) {
            LoginActivity.start(activity);
            return;
        }
        if (pointDialog == null) {
            pointDialog = new EASIPlusPointDialog(activity);
            pointDialog.setOwnerActivity(activity);
        }
        ProSub net = new ProSub(new HttpOnNextListener<Result<EASIPlusBonusInfo>>() {
            @Override
            public void onNext(Result<EASIPlusBonusInfo> easiPlusBonusInfoResult) {
                if (easiPlusBonusInfoResult.getCode() == 0) {
                    pointDialog.bindBonusInfo(easiPlusBonusInfoResult.getData());
                    try {
                        pointDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastHelper.showToastIfNotEmpty(activity, easiPlusBonusInfoResult.getMessage(), 5);
                }
            }

            @Override
            public void onError(Throwable ex) {
                ToastHelper.showToastIfNotEmpty(activity, ex.getMessage(), 5);
            }
        }, activity, true, false);
        App.getInstance().getHttpManager().getUserService().getEASIPlusBonusList(net);
    }

    /**
     * A "vip" open type opens the open dialog and a "bonus" type opens the point dialog. Any other
     * value, including the initial empty string, does nothing.
     */
    private void handleBannerType(){
        if(TextUtils.equals(bannerType, "vip")){
            showOpenDialog();
        } else if (TextUtils.equals(bannerType, "bonus")) {
            showPointDialog();
        }
    }

    /**
     * The button shows only when the user has no orders and the shop has friends orders open. For
     * example, orderCount 0 with open_friends_order true gives VISIBLE, and orderCount 2 gives
     * GONE whatever the flag is.
     */
    private void updateActionButton(boolean hasFriendsOrder, int lastFriendsOrderId) {
        if (hasOrders()) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(hasFriendsOrder ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A null label, or one without an event description, shows nothing; otherwise the event name
     * becomes the title and the description the body.
     */
    private void showLabelDialog(Shop.ShopLabel label) {
        if (label == null) {
            return;
        }
        if (TextUtils.isEmpty(label.event_desc)) {
            return;
        }
        String confirm = getResources().getString(R.string.ok_button_text);

        CommonBottomSheetDialog dialog =
                new CommonBottomSheetDialog
                        .Build<>(activity)
                        .setTitle(label.event_name)
                        .setContent(label.event_desc)
                        .setPositiveText(confirm)
                        .create();

        dialog.setOwnerActivity(activity);
        dialog.setDismissWithAnimation(true);
        dialog.show();
    }

    /**
     * Opened from the task banner for tasks the user has not taken. A null or empty list returns
     * before the cache is touched.
     */
    private void showTaskList(List<ShopHeadDisplayBean.Tasks.ActDescBean> desList){
        if (desList == null || desList.size() == 0) {
            return;
        }

        // Built again whenever desList differs from the list the dialog was last built with.
        if(taskDialog == null || taskDialogList != desList){
            taskDialogList = desList;
            String title = getResources().getString(R.string.enjoy_more);
            String confirm = getResources().getString(R.string.dialog_confirm);

            taskDialog =
                    new CommonBottomSheetDialog
                            .Build<ShopHeadDisplayBean.Tasks.ActDescBean>(activity)
                            .setTitle(title)
                            .setPositiveText(confirm)
                            .setContentList(desList)
                            .create();

            taskDialog.setOwnerActivity(activity);
            taskDialog.setDismissWithAnimation(true);
        }

        taskDialog.show();
    }

    /**
     * Opened from the task banner for tasks the user has taken; the symbol is the shop's currency
     * symbol passed in from bindShop, and null details show nothing.
     */
    private void showTaskProgress(ShopHeadDisplayBean.Tasks.ActDetailsBean actDetails, String symbol){
        if(actDetails == null){
            return;
        }
        // Built again whenever the details or symbol differ from those of the last build.
        if(taskProgressDialog == null || taskProgressDetails != actDetails
                || !TextUtils.equals(taskProgressSymbol, symbol)){
            taskProgressDetails = actDetails;
            taskProgressSymbol = symbol;
            taskProgressDialog = new TaskProgressDialog(activity ,actDetails ,symbol);
            taskProgressDialog.setOwnerActivity(activity);
            taskProgressDialog.setDismissWithAnimation(true);
        }
        taskProgressDialog.show();
    }

    /**
     * Wraps each string in a BarrageViewBean with empty second and third fields, hands the list to
     * the barrage view and starts it scrolling. Null or empty input leaves the barrage view
     * untouched.
     */
    public void setBarrages(List<String> barrageList){
        if(barrageList == null || barrageList.size() == 0){
            return;
        }
        List<BarrageViewBean> barrages = new ArrayList<>();
        for (String text: barrageList){
            BarrageViewBean bean = new BarrageViewBean(text,"","");
            barrages.add(bean);
        }
        barrageView.setData(barrages);
        barrageView.startBarrage();
    }

    /**
     * Returns at once if the shop or activity is null, so the activity stays unset and onClick
     * keeps ignoring taps. Otherwise it stores the activity and order count first, because the
     * dialogs and hasOrders read them, then fills each section and finishes with the action
     * button.
     */
    public void bindShop(ShopEn shop, BaseActivity activity, int orderCount) {
        if (shop == null || activity == null) {
            return;
        }
        this.activity = activity;
        int shopId = shop.getId();
        this.orderCount = orderCount;

        // The shop image loads through a resized URL (100) with an empty placeholder, and the logo
        // loads from its URL as given.
        ImageLoader.loadImageWithOptions(this.activity, ImageLoader.getResizedImageUrl(shop.getImage(), 100), R.drawable.empty_place, shopImage, 5);
        ImageLoader.loadImageTo(this.activity, shop.shop_logo_box, logoImage);

        // The cover uses a resized URL (300). It is center-cropped and blurred, shows a solid
        // placeholder color while loading, and cross-fades in over 500 ms.
        Glide.with(this)
                .load(ImageLoader.getResizedImageUrl(shop.image_main, 300))
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(16)))
                .placeholder(new ColorDrawable(getContext().getColor(R.color.shop_header_placeholder)))
                .transition(DrawableTransitionOptions.with(new MyDrawableCrossFadeFactory(500, false)))
                .into(headerImage);
        nameText.setText(shop.getName());
        ratingBar.setRating(shop.getPoints());
        pointsText.setText(shop.getPointsText());
        // An empty points text hides the view with INVISIBLE rather than GONE, so it still takes
        // up its space in the row.
        if (TextUtils.isEmpty(shop.getPointsText())) {
            pointsText.setVisibility(View.INVISIBLE);
        }
        // For example, 12 reviews shows "(12)", and a count of zero hides the view.
        reviewsCountText.setText("("+shop.reviews_count+")");
        reviewsCountText.setVisibility(shop.reviews_count > 0 ? View.VISIBLE : View.GONE);

        distanceText.setText(shop.getDistance_text());
        distanceText.setVisibility(TextUtils.isEmpty(shop.getDistance_text()) ? View.GONE : View.VISIBLE);
        // When head_info_display is present, getTasks() must be non-null, because entries are
        // appended to it and its size is read below.
        if (shop.getHead_info_display() != null) {
            //增加营业时间
            if (!TextUtils.isEmpty(shop.getHead_info_display().getShop_notice())) {
                // The notice and the busy message are appended as extra tasks to the shop's own
                // task list. They then rotate in the banner next to the real tasks, and the click
                // handler tells them apart by task_type "notice" or "busy".
                ShopHeadDisplayBean.Tasks shopNotice = new ShopHeadDisplayBean.Tasks();
                shopNotice.setShop_notice(shop.getHead_info_display().getShop_notice());
                shopNotice.setTask_type("notice");
                shop.getHead_info_display().getTasks().add(shopNotice);
            }
            //增加繁忙提示
            if (!TextUtils.isEmpty(shop.getHead_info_display().getBusy_message())) {
                ShopHeadDisplayBean.Tasks shopNotice = new ShopHeadDisplayBean.Tasks();
                shopNotice.setShop_notice(shop.getHead_info_display().getBusy_message());
                shopNotice.setTask_type("busy");
                shop.getHead_info_display().getTasks().add(shopNotice);
            }


            // When the server flags the notice for display, the dialog opens at once and the shop
            // is marked as read.
            if (shop.getHead_info_display().isShow_shop_notice()) {
                showNoticeDialog(shop.getHead_info_display().getShop_notice(), getResources().getString(R.string.store_hours));
                readShopNotice2(shop.getId());
            }

            // Loops on its own with a 1000 ms scroll and 4000 ms between pages, and the lifecycle
            // observer ties the loop to the activity.
            if (shop.getHead_info_display().getTasks().size() > 0) {
                taskBanner.setVisibility(View.VISIBLE);
                taskBanner.isAutoLoop(true)
                        .setAdapter(new ShopBannerAdapter(shop.getHead_info_display().getTasks()))
                        .addBannerLifecycleObserver(activity)
                        .setIndicator(new RectangleIndicator(getContext()))
                        .setScrollTime(1000)
                        .setLoopTime(4000)
                        .start();
                // Routes a tapped page. A page with notice text opens a notice dialog, titled with
                // the busy tip for type "busy" and with store hours otherwise. A page without
                // notice text opens its scheme URL for type "image", the progress dialog when the
                // task is taken, and the description list in any other case.
                taskBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        ShopHeadDisplayBean.Tasks bean = (ShopHeadDisplayBean.Tasks) data;
                        if (bean == null) return;

                        if (!TextUtils.isEmpty(bean.getShop_notice())) {
                            if (TextUtils.equals(bean.getTask_type(), "busy")) {
                                showNoticeDialog(bean.getShop_notice(),  getResources().getString(R.string.busy_tip));
                                return;
                            }

                            showNoticeDialog(bean.getShop_notice(), getResources().getString(R.string.store_hours));
                        } else {
                            if (TextUtils.equals(bean.getTask_type(), "image")) {
                                ItemRouter.openItemWithParam(getContext(), bean.getScheme_url(), "");
                            } else if (bean.isIs_take_act()) {
                                showTaskProgress(bean.getAct_details(), shop.currencySymbol);
                            } else {
                                showTaskList(bean.getAct_desc());
                            }
                        }
                    }
                });
            }
        } else {
            taskBanner.setVisibility(View.GONE);
        }

        // Labels show as a horizontal list, and tapping one opens its event dialog. A position
        // outside the adapter's data is caught and printed.
        List<Shop.ShopLabel> labels = shop.label_click_events;
        if (labels != null && labels.size() > 0) {
            hasExtras = true;
            labelRecycler.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            labelRecycler.setLayoutManager(layoutManager);
            labelRecycler.addItemDecoration(new CateFilterDecorationHome(getContext()));
            TagFlowAdapter adapter = new TagFlowAdapter(shop.label_click_events);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    try {
                        Shop.ShopLabel label = (Shop.ShopLabel) adapter.getData().get(position);
                        showLabelDialog(label);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            });
            labelRecycler.setAdapter(adapter);
        } else {
            labelRecycler.setVisibility(View.GONE);
        }

        // Coupons count only when the item list is non-empty. The row shows total_fee_text, and a
        // new dialog is built with the shop id and name as its source.
        if (shop.getMerchantCoupon() != null && shop.getMerchantCoupon().items != null
                && shop.getMerchantCoupon().items.size() > 0) {
            hasExtras = true;
            couponView.setVisibility(View.VISIBLE);
            couponText.setText(shop.getMerchantCoupon().total_fee_text);
            couponDialog = new CouponListDialog(activity, shop.getMerchantCoupon().items);
            couponDialog.setSourceId(shop.getId());
            couponDialog.setSourcePage(shop.getName());
            couponDialog.setOwnerActivity(activity);
            hasCoupon = true;
            couponDivider.setVisibility(View.VISIBLE);
        } else {
            couponView.setVisibility(View.GONE);
        }

        // The friends-order row shows when the user has no orders and friends orders are open, and
        // also when hasExtras was set above by labels or coupons.
        if (!hasOrders() && shop.open_friends_order) {
            hasExtras = true;
            friendsOrderView.setVisibility(View.VISIBLE);
            friendsOrderBadge.setVisibility(View.VISIBLE);
        }
        if(hasExtras){
            friendsOrderView.setVisibility(View.VISIBLE);
            friendsOrderBadge.setVisibility(VISIBLE);
        }
        // Without business info, the label keeps its color and visibility from before. An empty
        // color keeps the current background.
        if (shop.getBusinessInfo() != null) {
            if (!TextUtils.isEmpty(shop.getBusinessInfo().color)) {
                businessText.setBackgroundColor(ColorUtils.parseColor(shop.getBusinessInfo().color));
            }

            if (!TextUtils.isEmpty(shop.getBusinessInfo().business_text)) {
                businessText.setVisibility(VISIBLE);
                businessText.setText(shop.getBusinessInfo().business_text);
            } else {
                businessText.setVisibility(GONE);
            }
        }


        updateActionButton(shop.open_friends_order, shop.last_friends_order_id);
    }

    /**
     * With null, it hides the banner, and hides the friends-order row and the coupon divider only
     * when no extras or coupon were bound. Otherwise it shows the HTML message, the row and the
     * divider, and stores the open type for later taps.
     */
    public void bindBanner(EASIPlusBanner bannerBean, boolean isClick){
        if (bannerBean == null) {
            bannerView.setVisibility(View.GONE);
            if(!hasExtras){
                friendsOrderView.setVisibility(View.GONE);
                friendsOrderBadge.setVisibility(GONE);
            }
            if(!hasCoupon){
                couponDivider.setVisibility(GONE);
            }
            return;
        }
        bannerMessageText.setText(HtmlUtils.fromHtml(bannerBean.show_message));
        bannerView.setVisibility(View.VISIBLE);
        friendsOrderView.setVisibility(View.VISIBLE);

        couponDivider.setVisibility(View.VISIBLE);
        friendsOrderBadge.setVisibility(VISIBLE);

        bannerType = bannerBean.open_type;

        // On a click request, VIP users get the point dialog. Others get a ToggleEvent(true) on
        // the RxBus and the bottom URL opened as a deep link, but only once showOpenDialog has
        // stored a non-empty URL.
        if(isClick){
            if(bannerBean.is_vip){
                showPointDialog();
            }else if(!TextUtils.isEmpty(bottomUrl)){
                RxBus.getInstance().post(new RxBus.ToggleEvent(true));
                DeepLinkRouter.openUrl(activity, bottomUrl);
            }
        }
    }

    public void setOnShopHeaderViewClickListener(OnShopHeaderViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Until bindShop has stored an activity and a listener is set, taps are only tracked, not
     * handled. Every tap, handled or not, is reported to the analytics helper before returning.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (activity == null || listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.imgMore:
                listener.onMoreClick();
                break;
            case R.id.btnAction:
                listener.onActionClick();
                break;
            case R.id.btnCoupon:
                showCouponDialog();
                break;
            case R.id.bannerText:
                handleBannerType();
                break;
            case R.id.card_view:
                listener.onCardClick();
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shows the dialog and then binds its data. It does nothing until bindShop has seen a shop
     * with coupon items, and being public it can also be opened by the host outside a tap.
     */
    public void showCouponDialog() {
        if (couponDialog == null) {
            return;
        }
        couponDialog.show();
        couponDialog.bindData();
    }

    /**
     * Host callbacks for the taps this view does not handle itself; none of them fires until both
     * bindShop and setOnShopHeaderViewClickListener have run.
     */
    public interface OnShopHeaderViewClickListener {
        void onMoreClick();
        void onCardClick();
        void onActionClick();
    }
}
