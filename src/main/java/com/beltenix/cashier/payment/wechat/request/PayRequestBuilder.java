package com.beltenix.cashier.payment.wechat.request;

import com.beltenix.cashier.payment.wechat.WechatPayRequest;

/**
 * The builder of {@link WechatPayRequest} under the name some callers import.
 */
public class PayRequestBuilder extends WechatPayRequest.PayRequestBuilder {
}
