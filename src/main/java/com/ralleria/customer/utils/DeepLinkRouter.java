/*
 * Routes a link string to a screen inside the app or to an external app. openUrl trims the string
 * and hands it to dispatchUrl. dispatchUrl URL-decodes it, picks the raw or decoded form, applies
 * the login=1 and action_view overrides, saves impactClickId, and then switches on the scheme. The
 * app's own scheme goes to handleAppUri, which switches on host and then on path. Many branches
 * send the full link to LoginActivity when the user is logged out. Every unmatched scheme, host or
 * path ends in the not_support_link toast.
 */
package com.ralleria.customer.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.config.ContactTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackUtil;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.config.ParamKeys;
import com.ralleria.customer.config.ServerConfig;
import com.ralleria.customer.control.ActivityHelper;
import com.ralleria.customer.control.ConfigHolder;
import com.ralleria.customer.model.OwnSerializableMap;
import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.search.SearchActivity;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.login.RegisterActivity;
import com.ralleria.customer.ui.main.MainActivityV2;
import com.ralleria.customer.ui.me.ContactServiceActivity;
import com.ralleria.customer.ui.scan.view.ScanQRActivity;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.uiwest.order.OrderDetailActivity;
import com.ralleria.customer.uiwest.rate.RateActivity;
import com.ralleria.customer.web.InviteWebActivity;
import com.ralleria.customer.web.PrivateDeliveryActivity;
import com.ralleria.customer.web.UploadWechatWebActivity;
import com.ralleria.customer.web.WebActivity;
import com.ralleria.feature.baseui.api.ui.FatherActivity;
import com.ralleria.toshop.util.UrlRouter;
import com.beltenix.cashier.http.CashierHelper;
import com.beltenix.cashier.model.CashierConfig;
import com.beltenix.cashier.ui.cashier.EasiCashierActivity;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Has no fields; every method is static, and each call depends only on its arguments and the App,
 * ConfigHolder and ActivityHelper singletons.
 */
public class DeepLinkRouter {

    /**
     * 交给系统打开传入的 uri
     *
     * @param context Context
     * @param uri     Uri
     */
    private static void openUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Any failure to start, such as no app handling a tel or sms link, becomes the
        // not_support_link toast instead of an exception.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
        }
    }


    /**
     * Opens the dialer with the number filled in; it does not place the call. An empty phone falls
     * back to the configured consumer_hotline. When neither exists, it shows app_not_support and
     * returns before anything is tracked.
     */
    private static void dialHotline(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            final Config config = ConfigHolder.getInstance().getConfig();
            if (config == null || TextUtils.isEmpty(config.consumer_hotline)) {
                ToastHelper.showToastRes(null, R.string.app_not_support);
                return;
            }
            phone = config.consumer_hotline;
        }
        // Tracking runs before startActivity, so the hot_line contact is recorded even if the
        // dialer then fails to start.
        CommonTrackAPI.getTrackInstance().getConfigService().contact(new ContactTrackBean("hot_line"));
        try {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always wraps the link in a system chooser with an empty title; exceptions from startActivity
     * are not caught here and reach the caller.
     */
    private static void openChooser(Context context, String uri) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setData(Uri.parse(uri));
        context.startActivity(Intent.createChooser(viewIntent, ""));
    }

    /**
     * Accepts only host cashier, whether reached from the cashier scheme or from the app scheme's
     * cashier host. The url argument is forwarded to the cashier as received: the app-scheme route
     * passes the link itself, while the cashier-scheme route passes dispatchUrl's url, which is
     * null when coming from openUrl.
     */
    private static void openCashier(@NonNull Context context, @NonNull Uri parseUri, @NonNull String url) {
        String host = parseUri.getHost();
        String path = parseUri.getPath();
        String authority = parseUri.getAuthority();
        switch (host) {
            case "cashier":
                // Logged-out users get LoginActivity with the full link, and nothing else happens
                // here.
                if (!App.getInstance().isLoggedIn()) {
                    LoginActivity.startWithExtras(context, parseUri.toString(), null, true);
                    return;
                }
                // getBooleanQueryParameter is false when the parameter is absent or its value is
                // false or 0. So txn_no=A1 continues, while txn_no=0 shows the not_support_link
                // toast.
                if (parseUri.getBooleanQueryParameter("txn_no", false)) {
                    if (TextUtils.isEmpty(path)) {
                        String txnNo = parseUri.getQueryParameter("txn_no");
                        // return_url goes through the same boolean check, so it stays an empty
                        // string when absent or given as 0 or false.
                        String returnUrl="";
                        if (parseUri.getBooleanQueryParameter("return_url", false)) {
                            returnUrl = parseUri.getQueryParameter("return_url");
                        }
                        // The config is rebuilt on every call from the current access token, user
                        // agent, language, preview flag and MasterCard sonic setting. It is
                        // installed in CashierHelper before the activity starts.
                        CashierConfig cashierConfig = new CashierConfig(App.getInstance().getOAuthContext().load().getAccessToken());
                        cashierConfig.setAppUA(App.getInstance().getSessionContext().getUserAgent());
                        cashierConfig.setLanguage(App.getInstance().getLocalProvider().getLanguage());
                        cashierConfig.setDebug(ServerConfig.isPreviewMode());
                        cashierConfig.setPlayMasterCardSonic(CashierUtil.isPlayMasterCardSonic(context));
                        CashierHelper.initCashierConfig(cashierConfig);
                        EasiCashierActivity.startCashier(context, txnNo, returnUrl,url);
                    } else if ("/easiOrder".equals(path)) {
                        String txnNo = parseUri.getQueryParameter("txn_no");
                        String toShopOrderId = parseUri.getQueryParameter(CashierUtil.orderIdKey);
                        CashierConfig cashierConfig = new CashierConfig(App.getInstance().getOAuthContext().load().getAccessToken());
                        cashierConfig.setAppUA(App.getInstance().getSessionContext().getUserAgent());
                        cashierConfig.setLanguage(App.getInstance().getLocalProvider().getLanguage());
                        cashierConfig.setDebug(ServerConfig.isPreviewMode());
                        cashierConfig.setPlayMasterCardSonic(CashierUtil.isPlayMasterCardSonic(context));
                        CashierHelper.initCashierConfig(cashierConfig);
                        EasiCashierActivity.startCashierForEasiOrder(context, txnNo, toShopOrderId, url);
                    } else {
                        ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
                    }

                } else {
                    ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
                }
                break;
            default:
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
                break;
        }
    }

    /**
     * Hands the whole to_store link to UrlRouter unchanged.
     */
    private static void openToShop(@NonNull Context context, @NonNull Uri parseUri, @NonNull String url) {
        UrlRouter.route(context, parseUri, url);
    }


    /**
     * play.google.com links go to openPlayStore. Only browser=2, compared exactly, tries an
     * external app and falls back to the in-app WebActivity if none starts. Every other web link
     * opens in WebActivity.
     */
    private static void openWebUri(@NonNull Context context, @NonNull Uri parseUri, String url) {
        if ("play.google.com".equalsIgnoreCase(parseUri.getHost())) {
            openPlayStore(context, parseUri, url);
        } else if (TextUtils.equals("2", parseUri.getQueryParameter("browser"))) {
            try {
                Intent shopIntent = new Intent(Intent.ACTION_VIEW);
                shopIntent.setData(parseUri);
                context.startActivity(shopIntent);
            } catch (Exception e) {
                WebActivity.start(context, parseUri.toString());
            }
        } else
            WebActivity.start(context, parseUri.toString());
    }

    /**
     * Shows a chooser for market links and play.google.com links. If starting fails, the same URI
     * is loaded in WebActivity instead.
     */
    private static void openPlayStore(@NonNull Context context, @NonNull Uri uri, String url) {
        Intent shopIntent = new Intent(Intent.ACTION_VIEW);
        shopIntent.setData(uri);
        try {
            context.startActivity(Intent.createChooser(shopIntent, ""));
        } catch (Exception e) {
            e.printStackTrace();
            WebActivity.start(context, uri.toString());
        }
    }

    /**
     * Handles the app scheme's native host by exact path; any other path shows the
     * not_support_link toast.
     */
    private static void handleNative(Context context, Uri uri) {
        String path = uri.getPath();
        if ("/privateDelivery".equals(path)) {
            context.startActivity(new Intent(context, PrivateDeliveryActivity.class));
        } else if ("/scanQRCode".equals(path)) {
            // Only a FatherActivity context starts the scanner for result with request code 9001,
            // so that activity can receive the scan result. Other contexts start it plainly.
            Intent intent = new Intent(context, ScanQRActivity.class);
            if (context instanceof FatherActivity) {
                ((FatherActivity) context).startActivityForResult(intent, 9001);
            } else
                context.startActivity(intent);
        } else if ("/contactService".equals(path)) {
            // Defaults for missing parameters. mode 0 sends the contact screen branch the empty
            // strings.
            String tag = "";
            String phone = "";
            String zopim = "";
            String mode = "0";
            String group_id = "";
            String agent_id = "";
            // Each present parameter overwrites its default. A name given without a value, as in
            // tag=, yields an empty string.
            for (String key : uri.getQueryParameterNames()) {
                if (key.equals("tag"))
                    tag = uri.getQueryParameter(key);
                if (key.equals("phone"))
                    phone = uri.getQueryParameter(key);
                if (key.equals("zopim"))
                    zopim = uri.getQueryParameter(key);
                if (key.equals("mode"))
                    mode = uri.getQueryParameter("mode");
                if (key.equals("group_id"))
                    group_id = uri.getQueryParameter("group_id");
                if (key.equals("agent_id")) {
                    agent_id = uri.getQueryParameter("agent_id");
                }
            }
            // For example, mode=1&phone=123 calls dialHotline with 123. mode=2 opens chat only for
            // a logged-in user when ChatHelper reports it available. Any other mode, including the
            // default 0, opens ContactServiceActivity with every value gathered.
            if ("1".equals(mode)) {
                dialHotline(context, phone);
            } else if ("2".equals(mode)) {
                if (App.getInstance().isLoggedIn()) {
                    if (ChatHelper.isChatAvailable()) {
                        ChatHelper.updateCustomerProfile(context, tag, agent_id, group_id);
                    } else {
                        ToastHelper.showToastRes(context, R.string.app_not_support);
                    }
                } else
                    LoginActivity.start(context, uri.toString(), "");
            } else {
                ContactServiceActivity.start(context, tag, phone, zopim, agent_id, group_id);
            }
        } else {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
        }
    }

    /**
     * A link with no host is dropped silently without a toast. A missing path becomes an empty
     * string, so the equals and split calls below never see null.
     */
    private static void handleAppUri(@NonNull Context context, @NonNull Uri parseUri, String url) {
        String host = parseUri.getHost();
        String path = parseUri.getPath();
        String authority = parseUri.getAuthority();

        if (TextUtils.isEmpty(host)) {
            return;
        }

        if (TextUtils.isEmpty(path)) {
            path = "";
        }

        switch (host) {
            case "to_store":
                openToShop(context, parseUri, url);
                break;
            case "cashier":
                // Passes the link itself as the cashier url, unlike the cashier-scheme route in
                // dispatchUrl.
                openCashier(context, parseUri, parseUri.toString());
                break;
            case "search":
                openSearch(context, parseUri);
                break;
            case "tabbar":
                // tab must be present and not 0 or false. That makes tabName non-null below.
                if (parseUri.getBooleanQueryParameter("tab", false)) {
                    final String tabName = parseUri.getQueryParameter("tab");
                    // When MainActivityV2 is on top, the tab change is posted on RxBus as
                    // QuantityEvent 0 for home, 1 for orders or 2 for me. Otherwise MainActivityV2
                    // is started with the link as data.
                    if (tabName.equals("home")) {
                        if (isMainActivityVisible()) {
                            RxBus.getInstance().post(new RxBus.QuantityEvent(0));
                        } else {
                            openMainActivity(context, parseUri);
                        }
                    } else if (tabName.equals("orders")) {
                        // The orders tab checks login before anything else, so a logged-out user
                        // goes to LoginActivity even when the main screen is visible.
                        if (!App.getInstance().isLoggedIn()) {
                            LoginActivity.start(context, parseUri.toString(), url);
                        } else if (isMainActivityVisible()) {
                            final String type = parseUri.getQueryParameter("type");
                            final String work = parseUri.getQueryParameter("work");
                            // With work=toStore, type picks the second event value: unpaid gives
                            // 11, complete 12 and after_sales 13, while underway, empty or unknown
                            // gives 10. For example, type=complete posts QuantityEvent(1, 12).
                            if (TextUtils.equals(work, "toStore")) {
                                if (TextUtils.isEmpty(type)) {
                                    RxBus.getInstance().post(new RxBus.QuantityEvent(1, 10));
                                } else if (type.equals("unpaid")) {
                                    RxBus.getInstance().post(new RxBus.QuantityEvent(1, 11));
                                } else if (type.equals("underway")) {
                                    RxBus.getInstance().post(new RxBus.QuantityEvent(1, 10));
                                } else if (type.equals("complete")) {
                                    RxBus.getInstance().post(new RxBus.QuantityEvent(1, 12));
                                } else if (type.equals("after_sales")) {
                                    RxBus.getInstance().post(new RxBus.QuantityEvent(1, 13));
                                } else {
                                    RxBus.getInstance().post(new RxBus.QuantityEvent(1, 10));
                                }
                            } else {
                                // Without work=toStore, only type=history differs: it sets offset
                                // 1 on the orders event.
                                if (TextUtils.isEmpty(type)) {
                                    RxBus.getInstance().post(new RxBus.QuantityEvent(1));
                                } else if (type.equals("history")) {
                                    RxBus.QuantityEvent quantityEvent = new RxBus.QuantityEvent(1);
                                    quantityEvent.offset = 1;
                                    RxBus.getInstance().post(quantityEvent);
                                } else {
                                    RxBus.getInstance().post(new RxBus.QuantityEvent(1));
                                }

                            }
                        } else {
                            openMainActivity(context, parseUri);
                        }
                    } else if (tabName.equals("me")) {
                        if (isMainActivityVisible()) {
                            RxBus.getInstance().post(new RxBus.QuantityEvent(2));
                        } else {
                            openMainActivity(context, parseUri);
                        }

                    } else {
                        ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
                }
                break;
            case "shops":
                // /discount opens without a login check, /favourite requires login, and any other
                // path opens the shop list.
                if ("/discount".equals(path)) {
                    SimpleBackNavigator.startSimpleBack(context, SimpleBackPage.DISCOUNT_SHOP);
                } else if ("/favourite".equals(path)) {
                    openPage(context, parseUri, SimpleBackPage.COLLECTION_LIST, true);
                } else
                    openShopList(context, url, parseUri);
                break;
            case "shop":
                openShop(context, parseUri);
                break;
            case "profile":
                if ("/email".equals(path)) {
                    openPage(context, parseUri, SimpleBackPage.BIND_EMAIL, true);
                } else {
                    openPage(context, parseUri, SimpleBackPage.CUSTOMER_INFO, true);
                }
                break;
            case "addresses":
                // addresses requires login; language below does not.
                openPage(context, parseUri, SimpleBackPage.ADDRESS_MNG, true);
                break;
            case "language":
                openPage(context, parseUri, SimpleBackPage.LANGUAGE, false);
                break;
            case "orders":
                // Only /invoice is handled; any other orders path does nothing and shows no toast.
                if ("/invoice".equalsIgnoreCase(path)) {
                    openPage(context, parseUri, SimpleBackPage.INVOICE_LIST, true);
                }
                break;
            case "finish":
                // Clears the activity stack held by ActivityHelper.
                ActivityHelper.getInstance().clearStack();
                break;
            case "payment":
                // payment links always end in the not_support_link toast.
                showUnsupported(context, parseUri);
                break;
            case "order":
                // A leading slash leaves an empty first element. So /123 splits to "", "123" and
                // /share/45 splits to "", "share", "45", making split[1] the first segment.
                String[] split = path.split("/");
                if ("/invoice".equalsIgnoreCase(path)) {
                    openPage(context, parseUri, SimpleBackPage.INVOICE_LIST, true);
                    break;
                }
                if (split.length > 1) {
                    final String orderId = split[1];
                    // share and upload need a third segment that parses as an int. Otherwise the
                    // first segment is treated as an order id if it is all digits.
                    if ("share".equalsIgnoreCase(orderId) && split.length > 2 && isIntId(split[2])) {
                        openWechatUpload(split[2], context);
                    } else if ("upload".equalsIgnoreCase(orderId) && split.length > 2 && isIntId(split[2])) {
                        openUploadPage(split[2], context);
                    } else if (isNumeric(orderId)) {
                        // 跳转订单详情
                        openOrderDetail(orderId, context);
                    } else {
                        ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
                }
                break;
            case "weixin":
                openWeChat(context);
                break;
            case "login":
                // An already logged-in user gets nothing: no screen and no toast.
                if (!App.getInstance().isLoggedIn()) {
                    LoginActivity.start(context, parseUri.toString(), url);
                }
                break;

            case "register":
                if (!App.getInstance().isLoggedIn()) {
                    RegisterActivity.start(context);
                }
                break;
            case "wechat":
                if ("/miniProgram".equals(path)) {
                    WeChatMiniProgramLauncher.launchMiniProgram(context, parseUri.toString());
                } else {
                    ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
                }
                break;
            case "invite":
                // Logged-out users go to LoginActivity with the link instead of the invite page.
                if (!App.getInstance().isLoggedIn())
                    LoginActivity.start(context, parseUri.toString(), url);
                else InviteWebActivity.start(context);
                break;
            case "native":
                handleNative(context, parseUri);
                break;
            case "web":
                openRedirect(context, parseUri);
                break;
            case "share":
                // share paths are compared ignoring case, while save paths below must match
                // exactly.
                if ("/image".equalsIgnoreCase(path)) {
                    ShareUriV2.shareImageFromUri(context, parseUri.toString());
                } else if ("/text".equalsIgnoreCase(path)) {
                    ShareUriV2.shareLinkWithImage(context, parseUri.toString());
                } else if ("/miniProgram".equalsIgnoreCase(path)) {
                    ShareUriV2.shareFromUri(context, parseUri);
                } else {
                    ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
                }

                break;
            case "save":
                if ("/image".equals(path)) {
                    ImageSaver.saveImageFromUrl(context, parseUri.getQueryParameter("image"));
                } else if ("/text".equals(path)) {
                    // url must be present and not 0 or false; otherwise nothing is copied and no
                    // toast appears.
                    if (parseUri.getBooleanQueryParameter("url", false)) {
                        TextFormatUtils.copyToClipboard(context, parseUri.getQueryParameter("url"));
                    }
                } else {
                    ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
                }
                break;
            case "activity":
                // activity, shopItem, fooddetail and app hosts are accepted and do nothing, which
                // keeps them out of the unsupported toast.
                break;
            case "coupons":
                openPage(context, parseUri, SimpleBackPage.UI_PROMOTION_LIST, true);
                break;
            case "cart":
                SimpleBackNavigator.startSimpleBack(context, SimpleBackPage.UI_GLOBAL_CART);
                break;
            case "shopItem":
                break;
            case "deliveryfee":
                if ("/discount".equals(path)) {
                    // Only this page receives the link's query parameters, through
                    // openPageWithQuery.
                    openPageWithQuery(context, parseUri, SimpleBackPage.UI_DELIVERY_DISCOUNT, true);
                } else {
                    ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
                }
                break;
            case "fooddetail":
                break;
            case "app":
                break;
            case "rate":
                // The rating screen opens only for an order_id that parses as an int; anything
                // else does nothing. has_courier is true only for courier=1.
                String orderId = parseUri.getQueryParameter("order_id");
                String hasCourier = parseUri.getQueryParameter("courier");
                if (!TextUtils.isEmpty(orderId) && isIntId(orderId)) {
                    Intent rate_intent = new Intent(context, RateActivity.class);
                    rate_intent.putExtra("id", Integer.parseInt(orderId));
                    rate_intent.putExtra("has_courier", !TextUtils.isEmpty(hasCourier) && "1".equals(hasCourier));
                    context.startActivity(rate_intent);
                }
                break;
            default:
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
                break;

        }
    }


    /**
     * keyword uses the boolean check, so keyword=0 or keyword=false leaves the keyword empty,
     * although the raw value still goes into extras with every other parameter.
     */
    private static void openSearch(Context context, Uri uri) {
        String keyword = "";
        if (uri != null && uri.getBooleanQueryParameter("keyword", false)) {
            keyword = uri.getQueryParameter("keyword");
        }
        HashMap<String, String> extras = new HashMap<>();
        if (uri != null) {
            for (String key : uri.getQueryParameterNames()) {
                extras.put(key, uri.getQueryParameter(key));
            }
        }
        SearchActivity.launchWithExtras(context, extras, "", keyword, SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND);
    }

    /**
     * Uses the last path segment as a digits check only. For example, path /88 splits to "", "88",
     * so 88 passes, and the whole link rather than the id goes to ShopNavigator.
     */
    private static void openShop(Context context, Uri uri) {
        String path = uri.getPath();
        String[] split = path.split("/");
        int length = split.length;
        if (length > 1) {
            String shopId = split[length - 1];
            if (isNumeric(shopId)) {
                ShopNavigator.openShopById(context, null, uri.toString());
                return;
            }
        }

        ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
    }

    private static void openShopList(Context context, String url, Uri parseUri) {
        String activity = parseUri.getQueryParameter("activity");
        String title = parseUri.getQueryParameter("title");
        // Falls back to the url argument when the link has no title; that argument is null when
        // routing started from openUrl.
        if (TextUtils.isEmpty(title)) title = url;
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", parseUri.toString());
        bundle.putSerializable("BUNDLE_REDIRECT_TITLE", title);
        SimpleBackNavigator.startFoodsActivity(context, bundle);

    }

    /**
     * Only /redirect with a url parameter that is present and not 0 or false opens WebActivity on
     * that target. /redirect without one does nothing, while any other path shows the toast.
     */
    private static void openRedirect(Context context, Uri parseUri) {
        String path = parseUri.getPath();
        if ("/redirect".equals(path)) {
            if (parseUri.getBooleanQueryParameter("url", false)) {
                WebActivity.start(context, parseUri.getQueryParameter("url"));
            }
        } else {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
        }
    }

    /**
     * True only when ActivityHelper's top activity is a MainActivityV2. This decides whether a tab
     * link posts an RxBus event or starts the main screen.
     */
    private static boolean isMainActivityVisible() {
        Activity topActivity = ActivityHelper.getInstance().getTopActivity();
        if (topActivity == null) {
            return false;
        }
        if (topActivity instanceof MainActivityV2) {
            return true;
        }
        return false;
    }

    /**
     * Accepts exactly what Integer.parseInt accepts: -5 and +5 pass, while 5.0, values beyond int
     * range and null fail with NumberFormatException.
     */
    private static boolean isIntId(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Checks each char with Character.isDigit. A sign fails, but an empty string returns true
     * because the loop never runs, and digit runs beyond int range also pass.
     */
    public static boolean isNumeric(String str) {
        for (int i = 0; i < str.length(); i++) {
            final char charAt = str.charAt(i);
            if (!Character.isDigit(charAt)) {
                return false;
            }

        }
        return true;
    }

    /**
     * Uses the package's launch intent only for its component, then starts a fresh MAIN and
     * LAUNCHER intent in a new task. Returns true only when that start succeeds. A missing package
     * or ActivityNotFoundException shows wechat_not_installed; other exceptions are only logged.
     */
    private static boolean openWeChat(Context context) {
        try {
            final PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
            if (intent != null) {
                final Intent wechatIntent = new Intent(Intent.ACTION_MAIN);
                wechatIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                wechatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                wechatIntent.setComponent(intent.getComponent());
                context.startActivity(wechatIntent);
                return true;
            } else {
                ToastHelper.showToastRes(context, R.string.wechat_not_installed);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastHelper.showToastRes(context, R.string.wechat_not_installed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * orderId has passed isNumeric, but a digit string beyond int range still makes
     * Integer.valueOf throw NumberFormatException.
     */
    private static void openOrderDetail(String orderId, Context context) {
        int id = Integer.valueOf(orderId);
        OrderDetailActivity.launchOrderDetail(context, id);
    }

    /**
     * orderId has already passed isIntId in handleAppUri, so this conversion cannot fail on that
     * route.
     */
    private static void openWechatUpload(String orderId, Context context) {
        int id = Integer.valueOf(orderId);
        UploadWechatWebActivity.startWithOrderId(context, id);
    }

    private static void openUploadPage(String orderId, Context context) {
        int id = Integer.valueOf(orderId);
        Bundle bundle = new Bundle();
        bundle.putInt(ParamKeys.orderIdKey, id);
        SimpleBackNavigator.startSimpleBackWithArgs(context, SimpleBackPage.UPLOAD_WECHAT, bundle);
    }

    /**
     * Ignores the uri and shows the same toast as every other unsupported branch.
     */
    private static void showUnsupported(Context context, Uri uri) {
        ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
    }

    /**
     * Applies the same login gate as openPage, but also passes the query and the full link to the
     * page. getQueryParameterNames gives each name once, so toMap sees no duplicate keys, and a
     * repeated parameter keeps its first value.
     */
    private static void openPageWithQuery(Context context, Uri uri, SimpleBackPage page, boolean needLogin) {
        if (needLogin && !App.getInstance().isLoggedIn()) {
            LoginActivity.start(context, uri.toString(), null);
        } else {
            Map<String, String> queryMap = uri.getQueryParameterNames().stream().collect(Collectors.toMap(key -> key, uri::getQueryParameter));
            Bundle args = new Bundle();
            args.putSerializable("BUNDLE_COMMON_QUERY_MAP", new OwnSerializableMap<>(queryMap));
            args.putString("BUNDLE_COMMON_URI", uri.toString());
            SimpleBackNavigator.startSimpleBackWithArgs(context, page, args);
        }
    }

    /**
     * Logged-out users with needLogin set go to LoginActivity with the link; otherwise the page
     * opens with no arguments from the link.
     */
    private static void openPage(Context context, Uri uri, SimpleBackPage page, boolean needLogin) {
        if (needLogin && !App.getInstance().isLoggedIn()) {
            LoginActivity.start(context, uri.toString(), null);
        } else {
            SimpleBackNavigator.startSimpleBack(context, page);
        }
    }

    /**
     * Public entry point: empty input is ignored, the text is trimmed, and no url is passed on, so
     * handlers receive null for it.
     */
    public static void openUrl(@NonNull Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        dispatchUrl(context, url.trim(), null);
    }

    /**
     * rawUrl is the link that gets routed; url is only forwarded to handlers and LoginActivity and
     * is never parsed here.
     */
    public static void dispatchUrl(Context context, @NonNull String rawUrl, String url) {
        if (TextUtils.isEmpty(rawUrl)) {
            return;
        }
        String decodeUrl;
        int decodeSchemeIndex;
        int urlSchemeIndex;
        try {
            // A decode failure, such as a stray % not followed by two hex digits, shows URLInvalid
            // instead of the unsupported toast.
            decodeUrl = URLDecoder.decode(rawUrl, "UTF-8");
            decodeSchemeIndex = decodeUrl.indexOf("://");
            // A link whose decoded form has no :// is rejected here.
            if (decodeSchemeIndex == -1) {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
                return;
            }
            urlSchemeIndex = rawUrl.indexOf("://");
        } catch (Exception exception) {
            exception.printStackTrace();
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.URLInvalid), Toast.LENGTH_SHORT);
            return;
        }
        // the decoded form is only used when decoding moved the scheme separator
        String finalUrl = decodeSchemeIndex == urlSchemeIndex ? rawUrl : decodeUrl;
        // For example, a fully percent-encoded link has no :// in its raw form (index -1) but does
        // in its decoded form, so the decoded form is parsed. A normal link keeps its first :// at
        // the same index and is parsed raw, which leaves its query encoding for Uri to undo.
        final Uri parseUri = Uri.parse(finalUrl.trim());
        // login=1 overrides every other route: a logged-out user is sent to LoginActivity with the
        // chosen link before the scheme is looked at.
        if ("1".equals(parseUri.getQueryParameter("login")) && !App.getInstance().isLoggedIn()) {
            LoginActivity.start(context, finalUrl, url);
            return;
        }
        // Any non-empty action_view value sends the link to the system chooser, whatever its
        // scheme.
        if (!TextUtils.isEmpty(parseUri.getQueryParameter("action_view"))) {
            openChooser(context, finalUrl);
            return;
        }
        final String scheme = parseUri.getScheme();
        // A link can pass the :// check and still parse with no scheme, so this guard stays.
        if (scheme == null) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
            return;
        }

        // The click id is saved for every scheme, before routing, including links that end in the
        // unsupported toast.
        if (!TextUtils.isEmpty(parseUri.getQueryParameter("impactClickId"))) {
            App.getInstance().getImpactManager().saveClickId(parseUri.getQueryParameter("impactClickId"));
        }
        // The match is case-sensitive, so HTTPS or a capitalised app scheme falls to the default
        // toast.
        switch (scheme) {
            case "http":
            case "https":
                openWebUri(context, parseUri, url);
                break;
            case "market":
                openPlayStore(context, parseUri, url);
                break;
            case "au.com.ralleria.customer":
                handleAppUri(context, parseUri, url);
                break;
            case "au.com.ralleria.cashier":
                openCashier(context, parseUri, url);
                break;
            case "tel":
            case "sms":
                openUri(context, parseUri);
                break;
            default:
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_support_link), Toast.LENGTH_SHORT);
                break;
        }
    }

    /**
     * A null context returns without doing anything.
     */
    private static void openMainActivity(Context context, Uri uri) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MainActivityV2.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivityV2 lower in the stack is brought
        // forward with the activities above it removed. It then receives this intent with its
        // custom action and link, rather than a second instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction("au.com.ralleria.customer.ACTION_VIEW");
        intent.setData(uri);
        context.startActivity(intent);
    }
}
