// Stand-in for Google Pay (play-services-wallet Wallet), which is not served here: hands out a
// PaymentsClient that never pays (see PaymentsClient).
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
  private Wallet() {
  }

  public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
    // Ignores the activity and the options; the real client is bound to Google Play services for
    // the chosen environment.
    return new PaymentsClient();
  }

  public static final class WalletOptions {
    final int environment;

    WalletOptions(int environment) {
      this.environment = environment;
    }

    public static final class Builder {
      private int environment;

      public Builder setEnvironment(int environment) {
        this.environment = environment;
        return this;
      }

      public WalletOptions build() {
        return new WalletOptions(environment);
      }
    }
  }
}
