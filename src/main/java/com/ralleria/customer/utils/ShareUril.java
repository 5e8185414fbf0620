/*
 * Turns share requests into shares through WeChat, Facebook or the Android system chooser. The
 * three link-based entry points parse query parameters from a link and fill in defaults. They
 * resolve a WeChat app id from the link, then from the config held by ConfigHolder, then from a
 * fixed literal, and check WeChat readiness before any WeChat send. Image shares load the picture
 * with Glide and hand the bitmap to shareImage; mini-program shares may load a thumbnail and end
 * in sendMiniProgram; webpage shares build their message directly. The share methods return
 * nothing, and problems are shown to the user as toasts.
 */
package com.ralleria.customer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.ActivityHelper;
import com.ralleria.customer.control.ConfigHolder;
import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.ui.base.BaseActivity;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Holds only static helpers and no fields, so each call creates its own WeChat API object and
 * request.
 */
public class ShareUril {

    /**
     * Encodes the bitmap as PNG in memory. PNG is lossless, so the quality argument of 100 does
     * not change the bytes. Only the webpage share uses it, for its WeChat thumbnail.
     */
    private static byte[] toPngBytes(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Builds the WeChat transaction id by appending the current epoch milliseconds to the prefix.
     * For example, "img" becomes "img" followed by the millisecond count, and a null prefix gives
     * the bare number. Two calls within the same millisecond return the same id.
     */
    private static String buildUniqueId(String prefix) {
        if (prefix == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return prefix + System.currentTimeMillis();
        }
    }

    /**
     * Returns true only when WeChat is installed and reports an API level of at least the
     * threshold compared below. Installation is tested first, so a missing client shows only the
     * not-installed toast. Each failure shows its own toast, so callers just return on false.
     */
    public static boolean checkWeChatReady(Context context, IWXAPI wxApi) {
        boolean isReady = true;
        if (!wxApi.isWXAppInstalled()) {
            isReady = false;
            //用户未安装微信客户端
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.weChat_not_installed), 2);
        } else if (wxApi.getWXAppSupportAPI() < 570425345) {
            isReady = false;
            //当前版本WeChat的不支持申请
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.weChat_version_not_support), 2);
        }
        return isReady;
    }

    /**
     * Scans every package the PackageManager lists and looks for an exact match on the Facebook
     * app's package name. A null list counts as not installed.
     */
    private static boolean isFacebookInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                String pn = packageInfoList.get(i).packageName;
                if (pn.equals("com.facebook.katana")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends a loaded bitmap to one of three targets chosen by event.postcode: "1" goes to WeChat,
     * "2" to the Facebook share dialog, and any other value to the system chooser. It is only
     * called from the Glide callback in shareImageFromLink, so it runs on the main thread after
     * decoding has succeeded.
     */
    private static void shareImage(Context context, RxBus.AddressEvent event, @NonNull Bitmap resource) {
        if ("1".equals(event.postcode)) {
            // The app id fallback order matches the public methods: the event's id, then the
            // config's wx_share_id, then the fixed literal.
            String appId = event.id;
            if (TextUtils.isEmpty(appId)) {
                Config config = ConfigHolder.getInstance().getConfig();
                if (config != null && !TextUtils.isEmpty(config.wx_share_id)) {
                    appId = config.wx_share_id;
                } else {
                    appId = "YOUR_WECHAT_APP_ID";
                }
            }
            // The API is registered with the resolved id before sendReq, as in the other WeChat
            // paths.
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
            api.registerApp(appId);

            //初始化一个WXImageObject对象
            WXImageObject imageObject = new WXImageObject(resource);
            //用WXImageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage message = new WXMediaMessage();
            message.mediaObject = imageObject;

            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildUniqueId("img");
            req.message = message;
            // event.street "1" sends to a chat session; any other value posts to the timeline.
            if (event.street.equals("1")) {
                //发送到聊天界面
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                //发送到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            // sendReq returning false means the request was not handed to WeChat, so the user gets
            // the not-available toast.
            if (!api.sendReq(req)) {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_available), 0);
            }
        } else if ("2".equals(event.postcode)) {
            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(resource)
                    .build();
            SharePhotoContent.Builder contentBuilder = new SharePhotoContent.Builder();
            contentBuilder.addPhoto(photo);
            // When suburb is set it becomes the content URL; Uri.parse accepts any text without
            // validating it.
            if (!TextUtils.isEmpty(event.suburb)) {
                contentBuilder.setContentUrl(Uri.parse(event.suburb));
            }
            SharePhotoContent content = contentBuilder.build();
            // ShareDialog needs an Activity, so the current top activity is used instead of the
            // passed context. With no top activity the share is dropped with a toast.
            Activity activity = ActivityHelper.getInstance().getTopActivity();
            if (activity != null) {
                ShareDialog shareDialog = new ShareDialog(activity);
                shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
            } else {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_available), 0);
            }
        } else {
            // The bitmap is saved and exposed through a Uri for the receiving app. A null Uri
            // aborts with a toast before any intent is built.
            Uri srcUri = ImageUtil.saveBitmapAndGetUri(context, resource);
            if (srcUri == null) {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_available), 0);
                return;
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, srcUri);
            shareIntent.setType("image/*");

            // EXTRA_TEXT is always added; it is an empty string when suburb is empty.
            StringBuilder shareContent = new StringBuilder("");
            if (!TextUtils.isEmpty(event.suburb)) {
                shareContent.append(event.suburb);
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent.toString());
            // setFlags replaces every flag, leaving only the read grant so the chosen app can open
            // the image Uri.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, which this intent lacks, so the chooser is launched from
                // the main activity instead. If there is no main activity, nothing happens and no
                // toast appears.
                if (context instanceof Activity) {
                    context.startActivity(Intent.createChooser(shareIntent, null));
                } else {
                    Activity activity = ActivityHelper.getInstance().getMainActivity();
                    if (activity != null) {
                        activity.startActivity(Intent.createChooser(shareIntent, null));
                    }
                }
            } catch (Exception e) {
                // Any launch failure, such as no app handling the intent, ends in the
                // not-available toast.
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_available), 0);
            }
        }
    }

    /**
     * 分享图片
     *
     * @param link 参数: image, mode, channel, url, appid
     */
    public static void shareImageFromLink(Context context, String link) {
        // A null context, or a null or empty link, returns silently.
        if (context == null || link == null || link.isEmpty()) {
            return;
        }

        //解析link参数
        Uri uri = Uri.parse(link);
        Set<String> names = uri.getQueryParameterNames();
        String appId = uri.getQueryParameter("appid");

        // Defaults for missing parameters: no image, mode "1", channel "1" (WeChat) and no url.
        String image = "";
        String mode = "1";
        String channel = "1";
        String url = "";
        // Only the names present in the link are visited. getQueryParameter returns the first
        // value when a key repeats.
        for (String key : names) {
            if (key.equals("image")) {
                try {
                    // The value is decoded twice: getQueryParameter already decodes it once, then
                    // URLDecoder decodes again and turns '+' into a space. A value encoded twice
                    // therefore arrives as plain text.
                    image = URLDecoder.decode(uri.getQueryParameter(key), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            if (key.equals("mode")) {
                mode = uri.getQueryParameter(key);
            }
            if (key.equals("channel")) {
                channel = uri.getQueryParameter(key);
            }
            if (key.equals("url")) {
                try {
                    url = URLDecoder.decode(uri.getQueryParameter(key), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        //未指定appid时使用配置中的appid
        if (TextUtils.isEmpty(appId)) {
            Config config = ConfigHolder.getInstance().getConfig();
            if (config != null && !TextUtils.isEmpty(config.wx_share_id)) {
                appId = config.wx_share_id;
            } else {
                appId = "YOUR_WECHAT_APP_ID";
            }
        }
        // The WeChat API is created and registered for every channel, but only channel "1" uses
        // it, for the readiness check.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        // Routing by channel: "1" must pass checkWeChatReady, "2" needs the Facebook app
        // installed, and "3" (system share) goes on unchecked. Any other value shows the other-OS
        // toast and stops.
        if ("1".equals(channel)) {
            if (!checkWeChatReady(context, api)) {
                return;
            }
        } else if ("2".equals(channel)) {
            if (!isFacebookInstalled(context)) {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.facebook_not_installed), 0);
                return;
            }
        } else if ("3".equals(channel)) {
            //系统分享，无需检查
        } else {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.chat_message_share_other_os), 0);
            return;
        }
        // Bundles the parsed values for shareImage, which reads them back from the event's fields.
        // It is final so the anonymous observer can capture it.
        final RxBus.AddressEvent eventShareImage = new RxBus.AddressEvent(appId, image, mode, url, channel);

        // With an empty image nothing is shared and no message is shown, even after the checks
        // above have passed.
        if (!image.isEmpty()) {
            // Emits the single prepared event on an io thread and delivers it on the main thread,
            // where the loading indicator and the Glide load are started. The source never calls
            // onComplete or onError itself.
            Observable.create(new ObservableOnSubscribe<RxBus.AddressEvent>() {
                @Override
                public void subscribe(ObservableEmitter<RxBus.AddressEvent> emitter) throws Exception {
                    emitter.onNext(eventShareImage);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RxBus.AddressEvent>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Shows the not-available toast if an error reaches the stream.
                            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_available), 0);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onNext(RxBus.AddressEvent event) {
                            // A finishing BaseActivity stops the share before the indicator is
                            // shown, so no indicator is left on a closing screen.
                            if (context instanceof BaseActivity) {
                                if (((BaseActivity) context).isFinishing()) {
                                    return;
                                }
                                ((BaseActivity) context).showLoading();
                            }
                            // Glide is bound to the application instance, so the load is not tied
                            // to the caller's activity lifecycle. ARGB_8888 decoding is requested.
                            Glide.with(App.getInstance())
                                    .asBitmap()
                                    .load(event.name)
                                    .apply(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888))
                                    .into(new CustomTarget<Bitmap>() {
                                        // Hides the indicator and shows the toast; no share is
                                        // attempted after a failed load.
                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            if (context instanceof BaseActivity) {
                                                ((BaseActivity) context).hideLoading();
                                            }
                                            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_available), 0);
                                        }

                                        // The bitmap is not kept after delivery, so there is
                                        // nothing to release here.
                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                        }

                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            // The application instance, not the caller's context,
                                            // is passed to shareImage. The indicator is hidden
                                            // only after shareImage returns.
                                            shareImage(App.getInstance(), event, resource);
                                            if (context instanceof BaseActivity) {
                                                ((BaseActivity) context).hideLoading();
                                            }
                                        }
                                    });
                        }
                    });
        }
    }

    /**
     * 微信小程序分享
     *
     * @param webpageUrl 网页的url
     * @param originId   小程序的userName
     * @param path       小程序页面路径
     * @param title      标题
     * @param desc       描述
     * @param thumb      缩略图数据，为空时使用默认图标
     * @param mode       2:分享至微信朋友圈，其他:分享至微信好友
     * @param appId      应用appId
     */
    public static void sendMiniProgram(Context context,
                                       int miniprogramType,
                                       String webpageUrl,
                                       String originId,
                                       String path,
                                       String title,
                                       String desc,
                                       byte[] thumb,
                                       String mode,
                                       String appId) {
        // Copies the arguments into the mini program object; withShareTicket is always on.
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.miniprogramType = miniprogramType;
        miniProgram.webpageUrl = webpageUrl;
        miniProgram.userName = originId;
        miniProgram.path = path;
        miniProgram.withShareTicket = true;
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        message.description = desc;
        // A non-empty thumb array is used as given. A null or zero-length array falls back to the
        // bundled icon decoded from resources.
        if (thumb != null && thumb.length > 0) {
            message.thumbData = thumb;
        } else {
            Bitmap thumbBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.shareminiprogram_icon);
            message.setThumbImage(thumbBitmap);
        }

        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = buildUniqueId("miniProgram");
        request.message = message;
        // Only mode "2" posts to the timeline; null or any other value, such as "1" or "3", goes
        // to a chat session. The image and webpage paths use the opposite rule, so "3" reaches the
        // timeline there.
        if ("2".equals(mode)) {
            request.scene = SendMessageToWX.Req.WXSceneTimeline; //发送到朋友圈
        } else {
            request.scene = SendMessageToWX.Req.WXSceneSession;
        }
        // The app id is resolved after the request is built and is used only to create and
        // register the API. This method does not call checkWeChatReady; shareMiniProgramFromLink
        // does so before reaching it.
        if (TextUtils.isEmpty(appId)) {
            Config config = ConfigHolder.getInstance().getConfig();
            if (config != null && !TextUtils.isEmpty(config.wx_share_id)) {
                appId = config.wx_share_id;
            } else {
                appId = "YOUR_WECHAT_APP_ID";
            }
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        if (!api.sendReq(request)) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_available), 0);
        }
    }

    /**
     * @param uri 参数: userName, path, type, webpageUrl, title, text, image, mode, appid
     */
    public static void shareMiniProgramFromLink(Context context, Uri uri) {
        // A finishing BaseActivity ends the call before any parsing.
        if (context instanceof BaseActivity) {
            if (((BaseActivity) context).isFinishing()) {
                return;
            }
        }
        String appId = uri.getQueryParameter("appid");
        if (TextUtils.isEmpty(appId)) {
            Config config = ConfigHolder.getInstance().getConfig();
            if (config != null && !TextUtils.isEmpty(config.wx_share_id)) {
                appId = config.wx_share_id;
            } else {
                appId = "YOUR_WECHAT_APP_ID";
            }
        }

        // This API instance serves only the readiness check and is never registered;
        // sendMiniProgram creates and registers its own.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        if (!checkWeChatReady(context, api)) {
            return;
        }

        // Every parameter is read directly, so missing ones stay null and are passed on as null.
        String miniprogramType = uri.getQueryParameter("type");
        String userName = uri.getQueryParameter("userName");
        String path = uri.getQueryParameter("path");
        String webpageUrl = uri.getQueryParameter("webpageUrl");
        String title = uri.getQueryParameter("title");
        String text = uri.getQueryParameter("text");
        String image = uri.getQueryParameter("image");
        String mode = uri.getQueryParameter("mode");
        int type = 0;
        // type stays 0 unless the value is all digits. "2" gives 2, while "-1" or "abc" give 0. A
        // digit string beyond the int range makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(miniprogramType) && TextUtils.isDigitsOnly(miniprogramType)) {
            type = Integer.parseInt(miniprogramType);
        }
        // type and appId are reassigned above, so they are not effectively final; these copies let
        // the Glide callback capture them.
        int fType = type;
        String fAppId = appId;
        // Without an image the share goes out at once, using the default icon as its thumbnail.
        if (TextUtils.isEmpty(image)) {
            sendMiniProgram(context, fType, webpageUrl, userName, path, title, text, null, mode, appId);
        } else {
            // The finishing check is repeated right before the indicator is shown.
            if (context instanceof BaseActivity) {
                if (((BaseActivity) context).isFinishing()) {
                    return;
                }
                ((BaseActivity) context).showLoading();
            }
            // As in shareImageFromLink, the load is bound to the application instance rather than
            // the caller.
            Glide.with(App.getInstance())
                    .asBitmap()
                    .load(image)
                    .apply(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888))
                    .into(new CustomTarget<Bitmap>() {

                        // A failed thumbnail load still sends the share, and sendMiniProgram falls
                        // back to the default icon.
                        @Override
                        public void onLoadFailed(@Nullable Drawable drawable) {
                            super.onLoadFailed(drawable);
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).hideLoading();
                            }
                            sendMiniProgram(context, fType, webpageUrl, userName, path, title, text, null, mode, fAppId);
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).hideLoading();
                            }
                            // compressToSize is given 100 * 1024 = 102400 bytes as its size limit.
                            // If it throws, thumData stays null and sendMiniProgram uses the
                            // default icon.
                            byte[] thumData = null;
                            try {
                                thumData = ImageUtil.compressToSize(bitmap, 100 * 1024L);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ShareUril.sendMiniProgram(App.getInstance(), fType, webpageUrl, userName, path, title, text, thumData, mode, fAppId);
                        }

                        // No loaded bitmap is kept, so clearing needs no work.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    /**
     * 网页分享
     *
     * @param link 参数: appid, text, url, title, mode, channel, tag
     */
    public static void shareWebpageFromLink(Context context, String link) {
        // A null context, or a null or empty link, returns silently.
        if (context == null || link == null || link.isEmpty()) {
            return;
        }
        Uri uri = Uri.parse(link);
        Set<String> names = uri.getQueryParameterNames();
        HashMap<String, String> urls = new HashMap<>();
        String appId = uri.getQueryParameter("appid");
        // Defaults for missing parameters: empty text, url and title, mode "1", channel "1", and a
        // fixed hashtag word.
        String text = "";
        String url = "";
        String title = "";
        String mode = "1";
        String channel = "1";
        String tag = "EASI";
        // The same loop pattern as shareImageFromLink; only url goes through the extra URLDecoder
        // pass.
        for (String key : names) {
            if (key.equals("text")) {
                text = uri.getQueryParameter(key);
            }
            if (key.equals("url")) {
                try {
                    url = URLDecoder.decode(uri.getQueryParameter(key), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            if (key.equals("title")) {
                title = uri.getQueryParameter(key);
            }
            if (key.equals("mode")) {
                mode = uri.getQueryParameter(key);
            }
            if (key.equals("channel")) {
                channel = uri.getQueryParameter(key);
            }
            if (key.equals("tag")) {
                tag = uri.getQueryParameter(key);
            }
        }

        // The app id is resolved only for the WeChat channel, because the other channels never use
        // it.
        if ("1".equals(channel)) {
            if (TextUtils.isEmpty(appId)) {
                Config config = ConfigHolder.getInstance().getConfig();
                if (config != null && !TextUtils.isEmpty(config.wx_share_id)) {
                    appId = config.wx_share_id;
                } else {
                    appId = "YOUR_WECHAT_APP_ID";
                }
            }

            IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
            api.registerApp(appId);
            if (!checkWeChatReady(context, api)) {
                return;
            }
            //构造WXWebpageObject及WXMediaMessage
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = text;
            // The thumbnail is always the bundled link bitmap encoded as PNG; the link itself
            // supplies no picture.
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.dest_link_bitmap);
            msg.thumbData = toPngBytes(thumb);

            //构造Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildUniqueId("webpage");
            req.message = msg;

            // mode "1" sends to a chat session, and any other value posts to the timeline.
            if (mode.equals("1")) {
                //发送到聊天界面
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                //发送到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            if (!api.sendReq(req)) {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_available), 0);
            }
        } else if ("2".equals(channel)) {
            //构造ShareLinkContent
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(url))
                    .setQuote(text)
                    .setShareHashtag(new ShareHashtag.Builder().setHashtag("#" + tag).build())
                    .build();
            // The Facebook link share uses url as the content URL, text as the quote, and "#" plus
            // tag as the hashtag (tag "news" gives "#news"). Unlike the image path, this channel
            // does not check that the Facebook app is installed. ShareDialog needs the top
            // Activity.
            Activity activity = ActivityHelper.getInstance().getTopActivity();
            if (activity != null) {
                ShareDialog shareDialog = new ShareDialog(activity);
                shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
            } else {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_available), 0);
            }
        } else if ("3".equals(channel)) {
            // Builds plain text from title, text and url, putting a newline after each of the
            // first two and skipping empty parts. For example, title "A", no text and url "u" give
            // "A\nu".
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/*");
            StringBuilder shareContent = new StringBuilder("");
            if (!TextUtils.isEmpty(title)) {
                shareContent.append(title + "\n");
            }
            if (!TextUtils.isEmpty(text)) {
                shareContent.append(text + "\n");
            }
            if (!TextUtils.isEmpty(url)) {
                shareContent.append(url);
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent.toString());
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // Follows the same launch rule as shareImage: an Activity context starts the
                // chooser itself, otherwise the main activity does, and with no main activity the
                // share is dropped silently.
                if (context instanceof Activity) {
                    context.startActivity(Intent.createChooser(shareIntent, null));
                } else {
                    Activity activity = ActivityHelper.getInstance().getMainActivity();
                    if (activity != null) {
                        activity.startActivity(Intent.createChooser(shareIntent, null));
                    }
                }
            } catch (Exception e) {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.not_available), 0);
            }
        } else {
            // Unknown channels only show the other-OS toast.
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.chat_message_share_other_os), 0);
        }
    }
}
