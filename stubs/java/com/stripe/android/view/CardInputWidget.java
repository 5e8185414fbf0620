// Stand-in for the Stripe Android SDK (not served) CardInputWidget: a plain view that holds the
// card entered through setCardNumber / setExpiryDate / setCvcCode and hands it out once complete.
package com.stripe.android.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

public class CardInputWidget extends LinearLayout {
  private String cardNumber;
  private int expiryMonth;
  private int expiryYear;
  private String cvc;
  private boolean postalCodeEnabled = true;

  public CardInputWidget(Context context) {
    super(context);
  }

  public CardInputWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setPostalCodeEnabled(boolean enabled) {
    postalCodeEnabled = enabled;
  }

  public void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public void setExpiryDate(int month, int year) {
    expiryMonth = month;
    expiryYear = year;
  }

  public void setCvcCode(String cvc) {
    this.cvc = cvc;
  }

  /** The entered card, or null while number, expiry or CVC is missing. */
  public PaymentMethodCreateParams.Card getPaymentMethodCard() {
    // Only emptiness and the month range are checked here; the SDK widget also returns null for a
    // card number, expiry or CVC it finds invalid.
    if (TextUtils.isEmpty(cardNumber) || expiryMonth < 1 || expiryMonth > 12 || TextUtils.isEmpty(cvc)) {
      return null;
    }
    return new PaymentMethodCreateParams.Card(cardNumber, expiryMonth, expiryYear, cvc);
  }
}
