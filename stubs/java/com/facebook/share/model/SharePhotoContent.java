// Stand-in for the Facebook SDK's SharePhotoContent (facebook-share), written because the project holds
// no Facebook app id, so the SDK cannot start: the photos of one share.
package com.facebook.share.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SharePhotoContent extends ShareContent {
  private final List<SharePhoto> photos;

  private SharePhotoContent(Builder builder) {
    super(builder.contentUrl, builder.shareHashtag);
    photos = Collections.unmodifiableList(new ArrayList<>(builder.photos));
  }

  public List<SharePhoto> getPhotos() {
    return photos;
  }

  public static class Builder {
    private final List<SharePhoto> photos = new ArrayList<>();
    private Uri contentUrl;
    private ShareHashtag shareHashtag;

    public Builder addPhoto(SharePhoto photo) {
      if (photo != null) {
        photos.add(photo);
      }
      return this;
    }

    public Builder setContentUrl(Uri contentUrl) {
      this.contentUrl = contentUrl;
      return this;
    }

    public Builder setShareHashtag(ShareHashtag shareHashtag) {
      this.shareHashtag = shareHashtag;
      return this;
    }

    public SharePhotoContent build() {
      return new SharePhotoContent(this);
    }
  }
}
