/*
 * Holds the values for one WeChat share; the nested Builder fills it and WeChatSender reads it,
 * choosing fields by contentType. Text uses title and description. Image uses only the thumbnail.
 * Web page, video and music add their URL to title, description and thumbnail. Mini program adds
 * webpageUrl, miniProgramType, userName and path. There are no setters, so the values are fixed
 * once build runs.
 */
package au.com.ralleria.component.share.wechat;

import android.graphics.Bitmap;

import au.com.ralleria.component.share.base.ShareContentType;

public class WeChatShareContent {

    /**
     * Application identifier
     * This parameter cannot pass empty values or incorrect values
     */
    private String appId;

    /**
     * For TEXT shares the title is sent as the message text itself.
     */
    private String title;

    private String description;

    /**
     * Holds the caller's bitmap reference. WeChatSender recycles it during a share, so a built
     * instance can carry its thumbnail through only one share.
     */
    private Bitmap thumbnail;

    /**
     * Must hold one of the ShareContentType strings for WeChatSender.share to send anything; null
     * or empty makes it return false. The annotation is source-only and adds no runtime check.
     */
    private
    @ShareContentType
    String contentType;

    /**
     * @see WeChatScene
     * scene :
     * session : wechat User friend : 0
     * timeline : WeChat Friend lines : 1
     * favorite : WeChat personal favorites : 2
     * <p>
     * default : 0
     */
    private
    @WeChatScene
    int scene;

    /**
     * Read by both web page and mini-program shares.
     */
    private String webpageUrl;

    /**
     * video object
     */
    private String videoUrl;

    /**
     * The music object
     */
    private String musicUrl;

    /**
     * The program object
     */
    private String userName;
    private String path;
    /**
     * Stays at the int default of 0 unless setMiniProgramType is called.
     */
    private int miniProgramType;


    /**
     * Copies each builder field once, so builder calls made later do not change an instance that
     * is already built.
     */
    private WeChatShareContent(Builder builder) {
        this.appId = builder.appId;
        this.scene = builder.scene;
        this.contentType = builder.contentType;
        this.title = builder.title;
        this.thumbnail = builder.thumbnail;
        this.musicUrl = builder.musicUrl;
        this.description = builder.description;
        this.videoUrl = builder.videoUrl;
        this.webpageUrl = builder.webpageUrl;
        this.userName = builder.userName;
        this.path = builder.path;
        this.miniProgramType = builder.miniProgramType;
    }

    public String getAppId() {
        return appId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDescription() {
        return description;
    }


    public int getMiniProgramType() {
        return miniProgramType;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public int getScene() {
        return scene;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }


    /**
     * Setters return the builder for chaining and do no validation. build may be called
     * repeatedly, and each result shares the same Bitmap reference.
     */
    public static class Builder {
        private String appId;

        private String title;

        private String description;

        private Bitmap thumbnail;

        /**
         * @see WeChatScene
         */
        private int scene = WeChatScene.SESSION;

        private String webpageUrl;

        private String contentType;

        /**
         * music object
         */
        private String musicUrl;

        /**
         * video object
         */
        private String videoUrl;

        /**
         * ID of small program
         */
        private String userName;

        /**
         * The path of small program
         */
        private String path;

        private int miniProgramType;


        public Builder() {

        }

        public WeChatShareContent build() {

            return new WeChatShareContent(this);
        }

        /**
         * provided by WeChat
         *
         * @param appId appid
         * @return Builder this
         */
        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }


        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * default 0
         */
        public Builder setMiniProgramType(int miniProgramType) {
            this.miniProgramType = miniProgramType;
            return this;
        }

        public Builder setThumbnail(Bitmap thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * Default: SESSION
         *
         * @param scene @see WeChatScene
         */
        public Builder setScene(int scene) {
            // Any int is accepted; values outside the WeChatScene constants reach the SDK request
            // unchanged.
            this.scene = scene;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setWebpageUrl(String webpageUrl) {
            this.webpageUrl = webpageUrl;
            return this;
        }

        public Builder setMusicUrl(String musicUrl) {
            this.musicUrl = musicUrl;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

    }
}
