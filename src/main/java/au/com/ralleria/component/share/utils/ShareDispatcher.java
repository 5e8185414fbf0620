/*
 * Static pass-throughs with no state of their own. shareBySystem hands an Activity and
 * ShareContent to FacebookSharer.share. shareByFacebook hands an IntentShareContent to
 * IntentSharer.shareContent. shareByWeChat hands a WeChatShareContent to WeChatSender.share. The
 * last two return the callee's boolean unchanged.
 */
package au.com.ralleria.component.share.utils;

import android.app.Activity;
import android.content.Context;

import au.com.ralleria.component.share.content.ShareContent;
import au.com.ralleria.component.share.facebook.FacebookSharer;
import au.com.ralleria.component.share.intent.IntentShareContent;
import au.com.ralleria.component.share.system.IntentSharer;
import au.com.ralleria.component.share.wechat.WeChatSender;
import au.com.ralleria.component.share.wechat.WeChatShareContent;

public class ShareDispatcher {

    public static void shareBySystem(Activity activity, ShareContent content){
        FacebookSharer.share(activity, content);
    }

    public static boolean shareByFacebook(Context context, IntentShareContent content){
        return IntentSharer.shareContent(context, content);
    }

    public static boolean shareByWeChat(Context context, WeChatShareContent content){
        return WeChatSender.share(context, content);
    }

}
