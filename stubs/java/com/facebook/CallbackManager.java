// Stand-in for the Facebook SDK's CallbackManager (facebook-core), written because the project holds no
// Facebook app id, so the SDK cannot start here. No Facebook screen is ever opened, so no activity
// result belongs to Facebook: onActivityResult handles nothing.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
  boolean onActivityResult(int requestCode, int resultCode, Intent data);

  class Factory {
    public static CallbackManager create() {
      // Handles nothing; the SDK's manager dispatches registered Facebook results.
      return (requestCode, resultCode, data) -> false;
    }
  }
}
