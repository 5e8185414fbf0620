/*
 * Collects share fields through Builder and copies them into final fields, which FacebookSharer
 * reads to choose between photo and link content. The photos list is the list the builder was
 * given, not a copy, so later changes to it still show through.
 */
package au.com.ralleria.component.share.content;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.List;

/**
 * What is shared to Facebook: photos ("image") or a link ("web"), with a hashtag and caption.
 */
public class ShareContent {

    /**
     * Compared against ShareContentType.IMAGE; null or any other value makes the share a link.
     */
    private final String type;
    /**
     * When this list is non-empty, it wins over fileUri.
     */
    private final List<Bitmap> photos;
    /**
     * Used only when type is "image" and there are no photos.
     */
    private final Uri fileUri;
    /**
     * Attached to both photo content and link content.
     */
    private final Uri contentUrl;
    private final String hashtag;
    /**
     * Set on every photo as its caption, or used as the quote of a link.
     */
    private final String caption;

    /**
     * Copies references only; fields the builder never set stay null.
     */
    private ShareContent(Builder builder) {
        type = builder.type;
        photos = builder.photos;
        fileUri = builder.fileUri;
        contentUrl = builder.contentUrl;
        hashtag = builder.hashtag;
        caption = builder.caption;
    }

    public String getType() {
        return type;
    }

    public List<Bitmap> getPhotos() {
        return photos;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public String getHashtag() {
        return hashtag;
    }

    public String getCaption() {
        return caption;
    }

    /**
     * Every setter is optional and returns the builder for chaining. build can be called more than
     * once, and each result takes the field values the builder holds at that moment.
     */
    public static class Builder {
        private String type;
        private List<Bitmap> photos;
        private Uri fileUri;
        private Uri contentUrl;
        private String hashtag;
        private String caption;

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setPhotos(List<Bitmap> photos) {
            this.photos = photos;
            return this;
        }

        public Builder setFileUri(Uri fileUri) {
            this.fileUri = fileUri;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setHashtag(String hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public Builder setCaption(String caption) {
            this.caption = caption;
            return this;
        }

        public ShareContent build() {
            return new ShareContent(this);
        }
    }
}
