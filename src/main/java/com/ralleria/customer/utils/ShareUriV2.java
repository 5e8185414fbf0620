/*
 * Turns share URLs into shares on WeChat, Facebook or the system share sheet through the
 * ShareDispatcher component. Each public entry point reads query parameters such as appid,
 * channel, mode, image and text, resolves the WeChat app id from the URL, then the config's
 * wx_share_id, then a fixed literal, and checks that the target app is installed. When an image is
 * named it is loaded asynchronously through ImageLoaders while a calling FatherActivity shows a
 * loading indicator, and the share is made from the load callbacks; failures surface as toasts
 * rather than exceptions.
 */
package com.ralleria.customer.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ImageRequest;

import au.com.ralleria.component.image.loaders.ImageLoaders;
import au.com.ralleria.component.share.content.ShareContent;
import au.com.ralleria.component.share.dispatch.ShareAppChecker;
import au.com.ralleria.component.share.utils.ShareDispatcher;
import au.com.ralleria.component.share.intent.IntentShareContent;
import au.com.ralleria.component.share.wechat.WeChatShareContent;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.ActivityHelper;
import com.ralleria.customer.control.ConfigHolder;
import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.feature.baseui.api.ui.FatherActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// WECHAT mode:  1->session, 2->timeline
public class ShareUriV2 {
    /**
     * Shows the wechat_not_installed toast before returning false, so callers can simply return
     * when this fails.
     */
    private static boolean checkAppInstalled(Context context, String appId) {
        boolean installStatus = ShareAppChecker.isWeChatInstalled(context, appId);
        if (!installStatus) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.wechat_not_installed), 2);
            return installStatus;
        }
        return true;
    }

    /**
     * Checks for the Facebook app by its package name; unlike checkAppInstalled it shows no toast,
     * so the caller does that.
     */
    private static boolean isFacebookInstalled(Context context) {
        return ShareAppChecker.isAppInstalled(context, "com.facebook.katana");
    }

    /**
     * Same routing as ImageShare.shareImage, keyed on the event's postcode, but each route builds
     * a component content object and hands it to ShareDispatcher: "1" to WeChat as an image, "2"
     * to shareBySystem on the top activity, anything else to shareByFacebook after saving the
     * bitmap to a URI.
     */
    private static void shareImage(Context context, RxBus.AddressEvent eventShare, @NonNull Bitmap imageBitmap) {
        // 微信 1
        if ("1".equals(eventShare.postcode)) {
            String appID = eventShare.id;
            if (TextUtils.isEmpty(appID)) {
                Config config = ConfigHolder.getInstance().getConfig();
                if (config != null && !TextUtils.isEmpty(config.wx_share_id)) {
                    appID = config.wx_share_id;
                } else {
                    appID = "YOUR_WECHAT_APP_ID";
                }
            }

            // The bitmap is passed as the thumbnail with content type image; scene is 0 when the
            // event's street is "1" and 1 otherwise, matching the session and timeline modes noted
            // on the class.
            WeChatShareContent weChatShareContent = new WeChatShareContent.Builder()
                    .setContentType("image")
                    .setAppId(appID)
                    .setThumbnail(imageBitmap)
                    .setScene(eventShare.street.equals("1") ? 0 : 1)
                    .build();

            ShareDispatcher.shareByWeChat(context, weChatShareContent);
        } else if ("2".equals(eventShare.postcode)) {
            List<Bitmap> photos = new ArrayList<>();
            photos.add(imageBitmap);
            ShareContent.Builder builder = new ShareContent.Builder()
                    .setPhotos(photos)
                    .setType("image");
            // The same suburb value is set both as the file URI and as the content URL; an empty
            // one leaves both unset.
            if (!TextUtils.isEmpty(eventShare.suburb)) {
                builder.setFileUri(Uri.parse(eventShare.suburb));
            }

            if (!TextUtils.isEmpty(eventShare.suburb)) {
                builder.setContentUrl(Uri.parse(eventShare.suburb));
            }

            final Activity activity = ActivityHelper.getInstance().getTopActivity();
            if (activity != null) {
                ShareDispatcher.shareBySystem(activity, builder.build());
            } else {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.share_image_error), Toast.LENGTH_SHORT);
            }
        } else {
            // This route shares a stream URI rather than a bitmap, so a saved copy is needed;
            // without one the share stops with a toast.
            Uri savedImageURI = ImageSaver.saveBitmapAndGetUri(context, imageBitmap);
            if (savedImageURI == null) {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.share_image_error), Toast.LENGTH_SHORT);
                return;
            }

            IntentShareContent.Builder builder = new IntentShareContent.Builder()
                    .setType("image")
                    .setStreamUri(savedImageURI);
            if (!TextUtils.isEmpty(eventShare.suburb)) {
                builder.setText(eventShare.suburb);
            }
            try {
                // A non-Activity context is replaced by the main activity; if none exists, nothing
                // is shared and no toast is shown.
                if (context instanceof Activity) {
                    ShareDispatcher.shareByFacebook(context, builder.build());
                } else {
                    Activity mainActivity = ActivityHelper.getInstance().getMainActivity();
                    if (mainActivity != null) {
                        ShareDispatcher.shareByFacebook(mainActivity, builder.build());
                    }
                }
            } catch (Exception e) {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.share_image_error), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Entry point for image share URLs. Defaults are mode "1", channel "1" and empty image and
     * url, so for example "?image=x&channel=3" shares x through the intent route with mode "1". A
     * null context or empty url returns at once, and a missing image parameter ends the call
     * quietly after the channel check.
     */
    public static void shareImageFromUri(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        Uri intentData = Uri.parse(url);

        Set<String> params = intentData.getQueryParameterNames();
        String APPID = intentData.getQueryParameter("appid");
        String mode = "1";//share session
        String imageUrl = "";
        String channel = "1";
        String redirectUrl = "";
        // Only the four known keys are read here; other parameters are ignored, and appid was
        // already read directly above.
        for (String key : params) {
            if (key.equals("image")) {
                imageUrl = intentData.getQueryParameter(key);
            }
            if (key.equals("mode")) {
                mode = intentData.getQueryParameter(key);
            }
            if (key.equals("channel")) {
                channel = intentData.getQueryParameter(key);
            }
            if (key.equals("url")) {
                redirectUrl = intentData.getQueryParameter(key);
            }
        }

        if (TextUtils.isEmpty(APPID)) {
            Config config = ConfigHolder.getInstance().getConfig();
            if (config != null && !TextUtils.isEmpty(config.wx_share_id)) {
                APPID = config.wx_share_id;
            } else {
                APPID = "YOUR_WECHAT_APP_ID";
            }
        }

        // Channel "1" requires WeChat and "2" requires Facebook, each stopping with a toast when
        // the app is missing; "3" needs no app, and any other value is rejected with
        // not_supported.
        switch (channel) {
            case "1": //wx
                if (!checkAppInstalled(context, APPID)) {
                    return;
                }
                break;
            case "2": //fb
                if (!isFacebookInstalled(context)) {
                    ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.facebook_not_installed), Toast.LENGTH_SHORT);
                    return;
                }
                break;
            case "3": //more
                break;
            default:
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_supported), Toast.LENGTH_SHORT);
                return;
        }
        final String tempAppId = APPID;
        // The resolved values are packed into one AddressEvent so the asynchronous callback and
        // shareImage receive them together.
        final RxBus.AddressEvent eventShareImage = new RxBus.AddressEvent(tempAppId,
                imageUrl, mode, redirectUrl, channel);
        if (!TextUtils.isEmpty(imageUrl)) {
            // The event is emitted on an io thread and observed on the main thread, so the loading
            // indicator and image request start from the main thread.
            Observable.create(new ObservableOnSubscribe<RxBus.AddressEvent>() {
                @Override
                public void subscribe(ObservableEmitter<RxBus.AddressEvent> emitter) {
                    emitter.onNext(eventShareImage);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RxBus.AddressEvent>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(RxBus.AddressEvent eventShare) {
                            // A finishing FatherActivity skips the share entirely; otherwise its
                            // loading indicator is shown and is dismissed by one of the image
                            // callbacks below.
                            if (context instanceof FatherActivity) {
                                if (((FatherActivity) context).isFinishing()) {
                                    return;
                                }
                                ((FatherActivity) context).showLoading();
                            }
                            // The image request uses the application context, so it is not tied to
                            // the calling activity, and its URL comes from the event's name field.
                            ImageRequest.Builder builder = ImageLoaders.with(App.getInstance());
                            builder.setUrl(eventShare.name).intoListener(new ImageRequest.ImageListener() {
                                // onStart hides the loading indicator and shows the
                                // share_image_error toast; no share is made from this callback.
                                @Override
                                public void onStart() {
                                    if (context instanceof FatherActivity) {
                                        ((FatherActivity) context).dismissLoading();
                                    }
                                    ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.share_image_error), Toast.LENGTH_SHORT);
                                }

                                // With the bitmap loaded, shareImage runs with the application
                                // context rather than the caller, and the indicator is hidden
                                // afterwards.
                                @Override
                                public void onLoaded(Bitmap bitmap) {
                                    shareImage(App.getInstance(), eventShare, bitmap);
                                    if (context instanceof FatherActivity) {
                                        ((FatherActivity) context).dismissLoading();
                                    }
                                }
                            });
                        }

                        // Errors from the reactive chain are reported with the same
                        // share_image_error toast.
                        @Override
                        public void onError(Throwable e) {
                            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.share_image_error), Toast.LENGTH_SHORT);

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Shares a WeChat mini program card. The app logo resource is decoded as the thumbnail when
     * thumb is null, and a false return from shareByWeChat is shown as share_image_error. No
     * install check is made here; shareFromUri does that before calling.
     */
    public static void shareMiniProgram(Context context, int miniProgramType, String redirectUrl, String userName, String path, String title, String suburb, Bitmap thumb, String APPID) {
        WeChatShareContent weChatShareContent = new WeChatShareContent.Builder()
                .setAppId(APPID)
                .setWebpageUrl(redirectUrl)
                .setMiniProgramType(miniProgramType)
                .setUserName(userName)
                .setPath(path)
                .setTitle(title)
                .setContentType("miniProgram")
                .setDescription(suburb)
                .setThumbnail(thumb != null ? thumb : BitmapFactory.decodeResource(context.getResources(), R.drawable.logo))
                .build();
        boolean isSuccess = ShareDispatcher.shareByWeChat(context, weChatShareContent);
        if (!isSuccess) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.share_image_error), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Entry point for mini program URIs. It stops early for a finishing BaseActivity or when
     * WeChat is missing, then reads type, userName, path, webpageUrl, title, text and image; the
     * share is made either at once when there is no image, or from the image callbacks.
     */
    public static void shareFromUri(final Context context, Uri data) {
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        String appid = data.getQueryParameter("appid");
        if (TextUtils.isEmpty(appid)) {
            Config config = ConfigHolder.getInstance().getConfig();
            if (config != null && !TextUtils.isEmpty(config.wx_share_id)) {
                appid = config.wx_share_id;
            } else {
                appid = "YOUR_WECHAT_APP_ID";
            }
        }
        final String APPID = appid;
        if (!checkAppInstalled(context, APPID)) {
            return;
        }

        String type = data.getQueryParameter("type");
        final String userName = data.getQueryParameter("userName");
        final String path = data.getQueryParameter("path");
        final String redirectUrl = data.getQueryParameter("webpageUrl");
        final String title = data.getQueryParameter("title");
        final String suburb = data.getQueryParameter("text");
        final String imageUrl = data.getQueryParameter("image");
        data.getQueryParameter("mode");
        // Only an all-digit type is parsed: "2" gives 2, while "abc", an empty or a missing type
        // gives 0.
        final int miniProgramType = (!TextUtils.isEmpty(type) && TextUtils.isDigitsOnly(type)) ? Integer.parseInt(type) : 0;
        if (TextUtils.isEmpty(imageUrl)) {
            shareMiniProgram(context, miniProgramType, redirectUrl, userName, path, title, suburb, null, APPID);
        } else {
            // The loading indicator shown here is hidden in both listener callbacks before the
            // share is made.
            if (context instanceof FatherActivity) {
                if (((FatherActivity) context).isFinishing()) {
                    return;
                }
                ((FatherActivity) context).showLoading();
            }

            ImageRequest.Builder builder = ImageLoaders.with(App.getInstance());
            builder.setUrl(imageUrl).intoListener(new ImageRequest.ImageListener() {
                // onStart shares at once without a thumbnail, so shareMiniProgram falls back to
                // the logo.
                @Override
                public void onStart() {
                    if (context instanceof FatherActivity) {
                        ((FatherActivity) context).dismissLoading();
                    }
                    shareMiniProgram(context, miniProgramType, redirectUrl, userName, path, title, suburb, null, APPID);
                }

                // The loaded bitmap becomes the thumbnail, and the application context is used for
                // the share.
                @Override
                public void onLoaded(Bitmap bitmap) {
                    if (context instanceof FatherActivity) {
                        ((FatherActivity) context).dismissLoading();
                    }

                    shareMiniProgram(App.getInstance(), miniProgramType, redirectUrl, userName, path, title, suburb, bitmap, APPID);
                }
            });
        }
    }

    /**
     * Shares the link described by url, first fetching its image parameter as a 100 by 100
     * thumbnail when present; with no image, or from onStart, shareWebLink gets a null thumb and
     * uses its default drawable.
     */
    public static void shareLinkWithImage(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Uri intentData = Uri.parse(url);
        String imageUri = intentData.getQueryParameter("image");
        if (TextUtils.isEmpty(imageUri)) {
            shareWebLink(context, url, null);
            return;
        }
        // The loading indicator is shown only after the early return for a missing image, and both
        // callbacks hide it again.
        if (context instanceof FatherActivity) {
            if (((FatherActivity) context).isFinishing()) {
                return;
            }
            ((FatherActivity) context).showLoading();
        }

        ImageRequest.Builder builder = ImageLoaders.with(App.getInstance());
        builder.setUrl(imageUri)
                .setSize(100, 100)
                .intoListener(new ImageRequest.ImageListener() {
                    @Override
                    public void onStart() {
                        if (context instanceof FatherActivity) {
                            ((FatherActivity) context).dismissLoading();
                        }
                        shareWebLink(context, url, null);
                    }

                    @Override
                    public void onLoaded(Bitmap bitmap) {
                        if (context instanceof FatherActivity) {
                            ((FatherActivity) context).dismissLoading();
                        }

                        shareWebLink(context, url, bitmap);
                    }
                });
    }

    /**
     * Reads text, url, title, mode, channel and tag from the URL, with channel and mode defaulting
     * to "1" and the hashtag to ShopApp, then shares on the chosen channel: "1" a WeChat web page,
     * "2" a system share with a hashtag, "3" an intent text share; any other channel gets the
     * not_supported toast.
     */
    public static void shareWebLink(Context context, String url, @Nullable Bitmap thumb) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Uri intentData = Uri.parse(url);
        String appid = "", title = "", suburb = "", redirectUrl = "";
        String channel = "1";
        String mode = "1";
        Set<String> params = intentData.getQueryParameterNames();
        String hashTag = "ShopApp";
        // getQueryParameter returns the first value for a name, so a repeated parameter keeps its
        // first occurrence.
        for (String key : params) {
            if (key.equals("text")) {
                suburb = intentData.getQueryParameter(key);
            } else if (key.equals("url")) {
                redirectUrl = intentData.getQueryParameter(key);
            } else if (key.equals("title")) {
                title = intentData.getQueryParameter(key);
            } else if (key.equals("mode")) {
                mode = intentData.getQueryParameter(key);
            } else if (key.equals("channel")) {
                channel = intentData.getQueryParameter(key);
            } else if (key.equals("tag")) {
                hashTag = intentData.getQueryParameter(key);
            }
        }
        // Only the WeChat channel resolves an app id and checks that WeChat is installed; the
        // other channels leave appid empty.
        if ("1".equals(channel)) {
            appid = intentData.getQueryParameter("appid");
            if (TextUtils.isEmpty(appid)) {
                Config config = ConfigHolder.getInstance().getConfig();
                if (config != null && !TextUtils.isEmpty(config.wx_share_id)) {
                    appid = config.wx_share_id;
                } else {
                    appid = "YOUR_WECHAT_APP_ID";
                }
            }
            final String tempAppId = appid;
            if (!checkAppInstalled(context, tempAppId)) {
                return;
            }

            // Scene is 0 when mode is "1" and 1 otherwise, and a null thumb is replaced by the
            // share_link_default_thumb drawable.
            WeChatShareContent weChatShareContent = new WeChatShareContent.Builder()
                    .setAppId(tempAppId)
                    .setContentType("web")
                    .setTitle(title)
                    .setDescription(suburb)
                    .setScene(TextUtils.equals("1", mode) ? 0 : 1)
                    .setWebpageUrl(redirectUrl)
                    .setThumbnail(thumb == null ? BitmapFactory.decodeResource(context.getResources(), R.drawable.share_link_default_thumb) : thumb)
                    .build();
            boolean isSuccess = ShareDispatcher.shareByWeChat(context, weChatShareContent);
            if (!isSuccess) {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.share_image_error), Toast.LENGTH_SHORT);
            }
        } else if ("2".equals(channel)) {
            // The tag gets a leading #, so tag=Sale becomes #Sale and the default becomes
            // #ShopApp; the text parameter is the caption and url the content link.
            ShareContent.Builder builder = new ShareContent.Builder()
                    .setType("web")
                    .setContentUrl(Uri.parse(redirectUrl))
                    .setHashtag("#" + hashTag)
                    .setCaption(suburb);
            // shareBySystem is given the top activity, not the passed context; with no activity
            // the error toast is shown instead.
            final Activity activity = ActivityHelper.getInstance().getTopActivity();
            if (activity != null) {
                ShareDispatcher.shareBySystem(activity, builder.build());
            } else {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.share_image_error), Toast.LENGTH_SHORT);
            }
        } else if ("3".equals(channel)) {
            // The text parameter goes into setLink and the url parameter into setText.
            IntentShareContent.Builder builder = new IntentShareContent.Builder()
                    .setType("text")
                    .setLink(suburb)
                    .setTitle(title)
                    .setText(redirectUrl);
            // As in the image routes, a non-Activity context falls back to the main activity, and
            // any exception thrown while dispatching becomes a toast.
            try {
                if (context instanceof Activity) {
                    ShareDispatcher.shareByFacebook(context, builder.build());
                } else {
                    Activity activity = ActivityHelper.getInstance().getMainActivity();
                    if (activity != null) {
                        ShareDispatcher.shareByFacebook(activity, builder.build());
                    }
                }
            } catch (Exception e) {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.share_image_error), Toast.LENGTH_SHORT);
            }

        } else {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_supported), Toast.LENGTH_SHORT);
        }
    }
}
