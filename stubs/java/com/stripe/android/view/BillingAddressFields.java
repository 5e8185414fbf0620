// Stand-in for the Stripe Android SDK (not served): which billing address fields to collect.
package com.stripe.android.view;

public enum BillingAddressFields {
  None, PostalCode, Full
}
