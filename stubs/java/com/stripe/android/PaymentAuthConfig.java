// Stand-in for the Stripe Android SDK (not served) PaymentAuthConfig: the 3DS2 settings the app
// configures (kept; no 3DS2 challenge runs here).
package com.stripe.android;

public final class PaymentAuthConfig {
  private static PaymentAuthConfig instance;

  Stripe3ds2Config stripe3ds2Config;

  public static void init(PaymentAuthConfig config) {
    instance = config;
  }

  public static final class Builder {
    /**
     * build() returns this same object, so setters called afterwards still change it; Stripe's
     * builders make a new config on each build.
     */
    private final PaymentAuthConfig built = new PaymentAuthConfig();

    public Builder set3ds2Config(Stripe3ds2Config config) {
      built.stripe3ds2Config = config;
      return this;
    }

    public PaymentAuthConfig build() {
      return built;
    }
  }

  public static final class Stripe3ds2Config {
    int timeout;
    Stripe3ds2UiCustomization uiCustomization;

    public static final class Builder {
      private final Stripe3ds2Config built = new Stripe3ds2Config();

      /**
       * Any value is stored; Stripe accepts only 5 to 99 minutes.
       */
      public Builder setTimeout(int timeout) {
        built.timeout = timeout;
        return this;
      }

      public Builder setUiCustomization(Stripe3ds2UiCustomization uiCustomization) {
        built.uiCustomization = uiCustomization;
        return this;
      }

      public Stripe3ds2Config build() {
        return built;
      }
    }
  }

  public static final class Stripe3ds2UiCustomization {
    Stripe3ds2LabelCustomization labelCustomization;

    public static final class Builder {
      private final Stripe3ds2UiCustomization built = new Stripe3ds2UiCustomization();

      public Builder setLabelCustomization(Stripe3ds2LabelCustomization labelCustomization) {
        built.labelCustomization = labelCustomization;
        return this;
      }

      public Stripe3ds2UiCustomization build() {
        return built;
      }
    }
  }

  public static final class Stripe3ds2LabelCustomization {
    int textFontSize;

    public static final class Builder {
      private final Stripe3ds2LabelCustomization built = new Stripe3ds2LabelCustomization();

      public Builder setTextFontSize(int textFontSize) {
        built.textFontSize = textFontSize;
        return this;
      }

      public Stripe3ds2LabelCustomization build() {
        return built;
      }
    }
  }
}
