/*
 * Holds the fields of a system-chooser share; Builder collects them, and build() copies them into
 * final fields.
 */
package au.com.ralleria.component.share.intent;

import android.net.Uri;

/**
 * What is shared through the system chooser: text (with title and link) or an image stream.
 */
public class IntentShareContent {

    /**
     * Compared against ShareContentType.IMAGE by IntentSharer; any other value, including null,
     * shares plain text.
     */
    private final String type;
    /**
     * Sent as EXTRA_STREAM, with a read grant, only for image shares.
     */
    private final Uri streamUri;
    /**
     * Becomes EXTRA_TEXT after the link, if there is one, is put in front of it.
     */
    private final String text;
    private final String link;
    /**
     * Used both as the chooser's title and as EXTRA_SUBJECT.
     */
    private final String title;

    private IntentShareContent(Builder builder) {
        type = builder.type;
        streamUri = builder.streamUri;
        text = builder.text;
        link = builder.link;
        title = builder.title;
    }

    public String getType() {
        return type;
    }

    public Uri getStreamUri() {
        return streamUri;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    /**
     * All setters are optional and chainable, and fields left unset stay null; each build() call
     * takes the current values.
     */
    public static class Builder {
        private String type;
        private Uri streamUri;
        private String text;
        private String link;
        private String title;

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setStreamUri(Uri streamUri) {
            this.streamUri = streamUri;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setLink(String link) {
            this.link = link;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public IntentShareContent build() {
            return new IntentShareContent(this);
        }
    }
}
