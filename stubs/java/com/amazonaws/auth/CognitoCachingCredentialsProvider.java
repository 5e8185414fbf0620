// Stand-in for the AWS Android SDK (com.amazonaws, not served) Cognito credentials provider: keeps
// the identity pool and region; no AWS credentials are fetched here.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {
  final String identityPoolId;
  final Regions region;

  public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
    this.identityPoolId = identityPoolId;
    this.region = region;
  }
}
