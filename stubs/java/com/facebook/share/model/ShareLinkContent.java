// Stand-in for the Facebook SDK's ShareLinkContent (facebook-share), written because the project holds
// no Facebook app id, so the SDK cannot start: a link with a quote.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent extends ShareContent {
  private final String quote;

  private ShareLinkContent(Builder builder) {
    super(builder.contentUrl, builder.shareHashtag);
    quote = builder.quote;
  }

  public String getQuote() {
    return quote;
  }

  public static class Builder {
    private Uri contentUrl;
    private ShareHashtag shareHashtag;
    private String quote;

    public Builder setContentUrl(Uri contentUrl) {
      this.contentUrl = contentUrl;
      return this;
    }

    public Builder setShareHashtag(ShareHashtag shareHashtag) {
      this.shareHashtag = shareHashtag;
      return this;
    }

    public Builder setQuote(String quote) {
      this.quote = quote;
      return this;
    }

    public ShareLinkContent build() {
      return new ShareLinkContent(this);
    }
  }
}
