// Stand-in for the Facebook SDK's FacebookCallback (facebook-core), written because the project holds
// no Facebook app id, so the SDK cannot start here: the outcome of a Facebook request.
package com.facebook;

public interface FacebookCallback<RESULT> {
  void onSuccess(RESULT result);

  void onCancel();

  void onError(FacebookException error);
}
