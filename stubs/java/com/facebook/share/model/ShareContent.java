// Stand-in for the Facebook SDK's ShareContent (facebook-share), written because the project holds no
// Facebook app id, so the SDK cannot start: what every Facebook share carries (link, hashtag).
package com.facebook.share.model;

import android.net.Uri;

public abstract class ShareContent {
  private final Uri contentUrl;
  private final ShareHashtag shareHashtag;

  ShareContent(Uri contentUrl, ShareHashtag shareHashtag) {
    this.contentUrl = contentUrl;
    this.shareHashtag = shareHashtag;
  }

  public Uri getContentUrl() {
    return contentUrl;
  }

  public ShareHashtag getShareHashtag() {
    return shareHashtag;
  }
}
