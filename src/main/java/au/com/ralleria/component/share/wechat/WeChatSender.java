/*
 * Turns a WeChatShareContent into a WeChat SDK SendMessageToWX request and sends it, keeping no
 * state between calls. share dispatches on the content type string to one method per kind of
 * content. Each of those methods creates and registers its own IWXAPI through createApi, and
 * returns false when that is null or isApiAvailable fails. Otherwise it builds the SDK media
 * object and message, compresses the thumbnail through BitmapCompressor, tags the request with a
 * transaction id and returns the result of sendReq.
 */
package au.com.ralleria.component.share.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import au.com.ralleria.component.share.base.ShareContentType;
import au.com.ralleria.component.share.utils.BitmapCompressor;

public class WeChatSender {


    /**
     * Appends the current epoch milliseconds to the type, so type "img" at millis 12345 gives
     * "img12345"; a null type yields only the digits. Two calls with the same type in the same
     * millisecond give equal ids.
     */
    private static String createTransactionId(String type) {
        return null == type ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Called by every share method before any message is built; if either condition fails, that
     * method returns false without sending.
     */
    private static boolean isApiAvailable(IWXAPI api) {
        // WeChat must be installed and support at least this SDK API level
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345;
    }

    /**
     * Returns null for a null context or a null or empty appId, which each caller turns into a
     * false result. A new api object is created and registered on every call, because each share
     * method calls this for itself.
     */
    public static IWXAPI createApi(Context context, String appId) {
        if (context == null || TextUtils.isEmpty(appId))
            return null;
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        return api;
    }

    /**
     * @param context share context param
     * @param content the share content
     */
    public static boolean share(Context context, WeChatShareContent content) {
        boolean result = false;
        // The isEmpty check also protects the switch below, since switching on a null String
        // throws NullPointerException.
        if (context == null || content == null || TextUtils.isEmpty(content.getContentType())) {
            return false;
        }

        // A content type that matches no case leaves result false, so unknown types are reported
        // as not shared.
        switch (content.getContentType()) {
            case ShareContentType.TEXT:
                result = shareText(context, content);
                break;
            case ShareContentType.IMAGE:
                result = shareImage(context, content);
                break;
            case ShareContentType.WEB:
                result = shareWebpage(context, content);
                break;
            case ShareContentType.VIDEO:
                result = shareVideo(context, content);
                break;
            case ShareContentType.MUSIC:
                result = shareMusic(context, content);
                break;
            case ShareContentType.APPLETS:
                result = shareMiniProgram(context, content);
                break;
        }

        return result;
    }

    /**
     * Share texts
     *
     * @param context the params context
     * @param content share content for WeChat
     */
    public static boolean shareText(Context context, WeChatShareContent content) {
        IWXAPI api = createApi(context, content.getAppId());
        if (api == null || !isApiAvailable(api))
            return false;
        //init text object
        WXTextObject textObj = new WXTextObject();
        //content to send
        textObj.text = content.getTitle();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = content.getDescription();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("text");
        req.message = msg;
        //set share scene
        //session：reply list, timeline：share circle, favorite：keep to wechat favor. default：session
        req.scene = content.getScene();

        // The boolean from sendReq becomes the result of this method and of share.
        return api.sendReq(req);
    }

    /**
     * Uses the content thumbnail both as the full image and as the source of a 150 by 150
     * thumbnail, so the thumbnail must be non-null because it is scaled without a check.
     */
    public static boolean shareImage(Context context, WeChatShareContent content) {

        IWXAPI api = createApi(context, content.getAppId());
        if (api == null || !isApiAvailable(api)) {
            return false;
        }

        Bitmap thumb = content.getThumbnail();
        WXImageObject imageObject = new WXImageObject(thumb);
        final WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;

        // The scaled copy must be made before recycle frees the original's pixels; after that
        // line, the caller's thumbnail bitmap is unusable.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        thumb.recycle();
        //Compress the thumbnail below 65536 bytes
        try {
            // compressToSize also recycles thumbBmp when it succeeds. If it throws, thumbData
            // stays unset and the request is still sent.
            mediaMessage.thumbData = BitmapCompressor.compressToSize(thumbBmp, 64 * 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //The unification request
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("img");
        req.message = mediaMessage;
        //session：reply list, timeline：share circle, favorite：keep to wechat favor. default：session
        req.scene = content.getScene();
        return api.sendReq(req);
    }

    /**
     * Share web page
     *
     * @param context the params context
     * @param content share content for WeChat
     */
    public static boolean shareWebpage(Context context, WeChatShareContent content) {

        IWXAPI api = createApi(context, content.getAppId());
        if (api == null || !isApiAvailable(api))
            return false;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = content.getWebpageUrl();

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = content.getTitle();
        msg.description = content.getDescription();

        // A null thumbnail makes compressToSize return null, leaving thumbData empty. A non-null
        // one is recycled on success, so the same content cannot be shared again with its bitmap.
        Bitmap thumb = content.getThumbnail();
        try {
            msg.thumbData = BitmapCompressor.compressToSize(thumb, 64 * 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("webpage");
        req.message = msg;
        req.scene = content.getScene();

        return api.sendReq(req);
    }

    /**
     * Follows the same steps as shareWebpage, with the video URL as the payload; title,
     * description and thumbnail are handled the same way.
     */
    public static boolean shareVideo(Context context, WeChatShareContent content) {

        IWXAPI api = createApi(context, content.getAppId());
        if (api == null || !isApiAvailable(api))
            return false;

        WXVideoObject video = new WXVideoObject();
        video.videoUrl = content.getVideoUrl();

        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = content.getTitle();
        msg.description = content.getDescription();
        Bitmap thumb = content.getThumbnail();
        try {
            msg.thumbData = BitmapCompressor.compressToSize(thumb, 64 * 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("video");
        req.message = msg;
        req.scene = content.getScene();

        return api.sendReq(req);
    }

    public static boolean shareMiniProgram(Context context, WeChatShareContent content) {
        IWXAPI api = createApi(context, content.getAppId());
        if (api == null || !isApiAvailable(api))
            return false;

        // The mini-program object takes the webpage URL, type, user name and path straight from
        // the content.
        WXMiniProgramObject mini = new WXMiniProgramObject();
        mini.webpageUrl = content.getWebpageUrl();
        mini.miniprogramType = content.getMiniProgramType();
        mini.userName = content.getUserName();
        mini.path = content.getPath();

        WXMediaMessage msg = new WXMediaMessage(mini);
        msg.title = content.getTitle();
        msg.description = content.getDescription();

        Bitmap thumb = content.getThumbnail();
        try {
            msg.thumbData = BitmapCompressor.compressToSize(thumb, 64 * 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("miniProgram");
        req.message = msg;
        // content.getScene() is not read here, so setScene has no effect on mini-program shares.
        req.scene = SendMessageToWX.Req.WXSceneSession;// always shared to a session

        return api.sendReq(req);
    }

    /**
     * @param context current context
     * @param content WeChat share content
     */
    public static boolean shareMusic(Context context, WeChatShareContent content) {
        IWXAPI api = createApi(context, content.getAppId());
        if (api == null || !isApiAvailable(api)) {
            return false;
        }

        WXMusicObject music = new WXMusicObject();
        music.musicUrl = content.getMusicUrl();

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = music;
        msg.title = content.getTitle();
        msg.description = content.getDescription();

        Bitmap thumb = content.getThumbnail();
        // Only this method checks for a null thumbnail itself; the others rely on compressToSize
        // returning null for it.
        if (thumb != null) {
            try {
                msg.thumbData = BitmapCompressor.compressToSize(thumb, 64 * 1024);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("music");
        req.message = msg;
        req.scene = content.getScene();

        return api.sendReq(req);
    }


}
