/*
 * Holds two lists of payment methods, stored ones and all others, both starting empty.
 */
package com.adyen.checkout.dropin.ui.paymentmethods

import com.adyen.checkout.base.model.paymentmethods.PaymentMethod

internal class PaymentMethodsModel {
    var storedPaymentMethods: List<PaymentMethod> = ArrayList()
    var paymentMethods: List<PaymentMethod> = ArrayList()
}
