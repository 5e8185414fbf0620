/*
 * Builds Facebook share content from a ShareContent and shows the share dialog over the given
 * activity at once.
 */
package au.com.ralleria.component.share.facebook;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import au.com.ralleria.component.share.base.ShareContentType;
import au.com.ralleria.component.share.content.ShareContent;

import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

/**
 * Shares through the Facebook share dialog: "image" content as photos (the bitmaps, or the file
 * uri when there are none), anything else as a link.
 */
public class FacebookSharer {

    public static void share(Activity activity, ShareContent content) {
        // A null or empty hashtag becomes null, so no hashtag is attached.
        ShareHashtag hashtag = TextUtils.isEmpty(content.getHashtag()) ? null
                : new ShareHashtag.Builder().setHashtag(content.getHashtag()).build();
        if (ShareContentType.IMAGE.equals(content.getType())) {
            SharePhotoContent.Builder builder = new SharePhotoContent.Builder();
            // Every bitmap gets the same caption; for example, three bitmaps with caption "Hi"
            // give three photos, each captioned "Hi".
            if (content.getPhotos() != null && !content.getPhotos().isEmpty()) {
                for (Bitmap bitmap : content.getPhotos()) {
                    builder.addPhoto(new SharePhoto.Builder().setBitmap(bitmap).setCaption(content.getCaption()).build());
                }
            } else if (content.getFileUri() != null) {
                builder.addPhoto(new SharePhoto.Builder().setImageUrl(content.getFileUri()).setCaption(content.getCaption()).build());
            }
            ShareDialog.show(activity, builder.setContentUrl(content.getContentUrl()).setShareHashtag(hashtag).build());
        } else {
            // For links, the caption becomes the quote shown with the url.
            ShareDialog.show(activity, new ShareLinkContent.Builder().setQuote(content.getCaption())
                    .setContentUrl(content.getContentUrl()).setShareHashtag(hashtag).build());
        }
    }
}
