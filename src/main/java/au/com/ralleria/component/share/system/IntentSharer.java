/*
 * Builds one ACTION_SEND intent from the content, wraps it in a chooser and starts it when some
 * app can handle the intent.
 */
package au.com.ralleria.component.share.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import au.com.ralleria.component.share.base.ShareContentType;
import au.com.ralleria.component.share.intent.IntentShareContent;

/**
 * Shares through the system chooser; false when no app can take the share.
 */
public class IntentSharer {

    public static boolean shareContent(Context context, IntentShareContent content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (ShareContentType.IMAGE.equals(content.getType())) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, content.getStreamUri());
            // The read grant lets the receiving app open a content uri that it could not read
            // otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        String text = content.getText();
        if (!TextUtils.isEmpty(content.getLink())) {
            // The link goes before the text; for example, link L with text T gives "L\nT", and
            // with empty text gives just L.
            text = TextUtils.isEmpty(text) ? content.getLink() : content.getLink() + "\n" + text;
        }
        // With no text and no link, EXTRA_TEXT is left out rather than set to null.
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (content.getTitle() != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
        }
        Intent chooser = Intent.createChooser(intent, content.getTitle());
        if (!(context instanceof Activity)) {
            // A context that is not an Activity has no task to start the chooser in, so the
            // chooser needs NEW_TASK.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The inner intent is checked rather than the chooser, since the chooser itself always
        // resolves; when nothing resolves, no activity is started.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(chooser);
        return true;
    }
}
