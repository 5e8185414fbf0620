/*
 * Shares one bitmap through one of three routes picked by the event's postcode: "1" sends it to
 * WeChat through its open SDK, "2" opens the Facebook share dialog on the top activity, and any
 * other value saves the image and launches the system chooser with an ACTION_SEND intent. Each
 * route shows the share_image_error toast when it cannot go on, and the event's suburb, when
 * present, is attached as the link or text.
 */
package com.ralleria.customer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ralleria.customer.R;
import com.ralleria.customer.control.ActivityHelper;
import com.ralleria.customer.control.ConfigHolder;
import com.ralleria.customer.sdk.model.config.Config;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ImageShare {
    /**
     * Builds a per-request transaction string from the current time in milliseconds, e.g. prefix
     * "img" at time 1234 gives "img1234"; a null prefix yields just the digits.
     */
    private static String createTransactionId(final String prefix) {
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }

    static void shareImage(Context context, RxBus.AddressEvent eventShare, @NonNull Bitmap imageBitmap) {
        // 微信跳转 1
        if ("1".equals(eventShare.postcode)) {
            // The app id falls back from the event's id to the config's wx_share_id and then to a
            // fixed literal, so registerApp always gets a non-empty id.
            String APPID = eventShare.id;
            if (TextUtils.isEmpty(APPID)) {
                Config config = ConfigHolder.getInstance().getConfig();
                if (config != null && !TextUtils.isEmpty(config.wx_share_id)) {
                    APPID = config.wx_share_id;
                } else {
                    APPID = "YOUR_WECHAT_APP_ID";
                }
            }
            IWXAPI api = WXAPIFactory.createWXAPI(context, APPID, true);
            api.registerApp(APPID);

            WXMediaMessage msg = new WXMediaMessage();
            WXImageObject imageObject = new WXImageObject(imageBitmap);
            msg.mediaObject = imageObject;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransactionId("img");
            req.message = msg;
            // A street of "1" targets a WeChat chat session; any other value posts to the
            // timeline.
            if (eventShare.street.equals("1")) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            // sendReq returns false when the request could not be handed to WeChat, which is
            // reported with a toast.
            boolean isSuccess = api.sendReq(req);
            if (!isSuccess) {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.share_image_error), Toast.LENGTH_SHORT);
            }
        } else if ("2".equals(eventShare.postcode)) {
            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(imageBitmap)
                    .build();
            SharePhotoContent.Builder builder = new SharePhotoContent.Builder();
            builder.addPhoto(photo);

            if (!TextUtils.isEmpty(eventShare.suburb)) {
                builder.setContentUrl(Uri.parse(eventShare.suburb));
            }

            SharePhotoContent content = builder.build();
            // ShareDialog needs an Activity, so the current top one is used whatever context was
            // passed.
            final Activity activity = ActivityHelper.getInstance().getTopActivity();
            if (activity != null) {
                ShareDialog shareDialog = new ShareDialog(activity);
                shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
            } else {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.share_image_error), Toast.LENGTH_SHORT);
            }
        } else {
            // The chooser shares a stream URI, so the bitmap is first written out by ImageSaver; a
            // null URI stops the share.
            Uri savedImageURI = ImageSaver.saveBitmapAndGetUri(context, imageBitmap);
            if (savedImageURI == null) {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.share_image_error), Toast.LENGTH_SHORT);
                return;
            }

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, savedImageURI);
            shareIntent.setType("image/*");
            StringBuilder shareMessage = new StringBuilder();
            shareMessage.append("");
            if (!TextUtils.isEmpty(eventShare.suburb)) {
                shareMessage.append(eventShare.suburb);
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage.toString());
            // Lets the receiving app read the saved image through the URI.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // Starting an activity from a non-Activity context without a new-task flag throws,
                // so the main activity starts the chooser instead; if there is none the share is
                // skipped without a toast, and any launch exception becomes a toast.
                if (context instanceof Activity) {
                    context.startActivity(Intent.createChooser(shareIntent, null));
                } else {
                    Activity mainActivity = ActivityHelper.getInstance().getMainActivity();
                    if (mainActivity != null) {
                        mainActivity.startActivity(Intent.createChooser(shareIntent, null));
                    }
                }
            } catch (Exception e) {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.share_image_error), Toast.LENGTH_SHORT);
            }
        }
    }
}
