// Stand-in for the AWS Android SDK (com.amazonaws, not served) S3 client: holds the credentials
// provider and region the app sets; uploads go through TransferUtility.
package com.amazonaws.services.s3;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;

public class AmazonS3Client {
  final CognitoCachingCredentialsProvider credentialsProvider;
  private Region region;

  public AmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  public void setRegion(Region region) {
    this.region = region;
  }

  public Region getRegion() {
    return region;
  }
}
