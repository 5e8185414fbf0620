// Stand-in for the Facebook SDK's SharePhoto (facebook-share), written because the project holds no
// Facebook app id, so the SDK cannot start: one photo (a bitmap or an image uri) with its caption.
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;

public class SharePhoto {
  private final Bitmap bitmap;
  private final Uri imageUrl;
  private final String caption;

  private SharePhoto(Builder builder) {
    bitmap = builder.bitmap;
    imageUrl = builder.imageUrl;
    caption = builder.caption;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public Uri getImageUrl() {
    return imageUrl;
  }

  public String getCaption() {
    return caption;
  }

  public static class Builder {
    private Bitmap bitmap;
    private Uri imageUrl;
    private String caption;

    public Builder setBitmap(Bitmap bitmap) {
      this.bitmap = bitmap;
      return this;
    }

    public Builder setImageUrl(Uri imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    public Builder setCaption(String caption) {
      this.caption = caption;
      return this;
    }

    public SharePhoto build() {
      return new SharePhoto(this);
    }
  }
}
