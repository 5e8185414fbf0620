// Stand-in for the Facebook SDK's ShareHashtag (facebook-share), written because the project holds no
// Facebook app id, so the SDK cannot start.
package com.facebook.share.model;

public class ShareHashtag {
  private final String hashtag;

  private ShareHashtag(String hashtag) {
    this.hashtag = hashtag;
  }

  public String getHashtag() {
    return hashtag;
  }

  public static class Builder {
    private String hashtag;

    public Builder setHashtag(String hashtag) {
      this.hashtag = hashtag;
      return this;
    }

    public ShareHashtag build() {
      return new ShareHashtag(hashtag);
    }
  }
}
