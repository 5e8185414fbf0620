/*
 * Collects the per-provider setup objects that a payment credential can carry: Stripe, POLi,
 * UnionPay, WeChat, Alipay variants, Braintree, PayPal, Google Pay and Adyen. Each provider sits
 * in its own field with a getter and a setter, and providers not supplied stay null.
 * PaySessionResult holds one as its credential.
 */
package com.ralleria.customer.sdk.model.pay;

public class Payment {

    private StripePay stripe;
    private PoliPay poli;
    private UnionPay upacp;
    /**
     * wx and wechat_paylinx hold distinct classes, WXCPay and LinxWXCPay, that have identical
     * field lists.
     */
    private WXCPay wx;
    private AlipaySetup alipay;
    /**
     * The Linx fields use accessor names that differ from the field names: setLinxAlipay and
     * getLinxAlipay reach alipay_paylinx, and setWechatPaylinx and getWechatPaylinx reach
     * wechat_paylinx.
     */
    private LinxAlipay alipay_paylinx;
    private AlipayStripePay alipay_stripe;
    private LinxWXCPay wechat_paylinx;
    private WechatStripePay wechat_stripe;
    /**
     * WechatAdyen has the same fields as AdyenDropInPayment but is a separate type.
     */
    private WechatAdyen wechat_adyen;
    /**
     * braintree and paypal share the BraintreeSetup type, so one class describes both entries.
     */
    private BraintreeSetup braintree;
    private BraintreeSetup paypal;
    /**
     * Google Pay data arrives as the GooglePay class under the name googlepay_stripe.
     */
    private GooglePay googlepay_stripe;
    private AdyenSetup adyen;
    public AdyenSetup getAdyen() {
        return adyen;
    }

    public void setAdyen(AdyenSetup adyen) {
        this.adyen = adyen;
    }

    public GooglePay getGooglepay_stripe() {
        return googlepay_stripe;
    }

    public void setGooglepay_stripe(GooglePay googlepay_stripe) {
        this.googlepay_stripe = googlepay_stripe;
    }

    public void setLinxAlipay(LinxAlipay alipay_paylinx) {
        this.alipay_paylinx = alipay_paylinx;
    }

    public void setWechatPaylinx(LinxWXCPay wechat_paylinx) {
        this.wechat_paylinx = wechat_paylinx;
    }

    public void setWechat_stripe(WechatStripePay wechat_stripe) {
        this.wechat_stripe = wechat_stripe;
    }

    public LinxAlipay getLinxAlipay() {
        return alipay_paylinx;
    }

    public LinxWXCPay getWechatPaylinx() {
        return wechat_paylinx;
    }

    public WechatStripePay getWechat_stripe() {
        return wechat_stripe;
    }

    public void setAlipay_stripe(AlipayStripePay alipay_stripe) {
        this.alipay_stripe = alipay_stripe;
    }

    public AlipayStripePay getAlipay_stripe() {
        return alipay_stripe;
    }

    public BraintreeSetup getPaypal() {
        return paypal;
    }

    public void setPaypal(BraintreeSetup paypal) {
        this.paypal = paypal;
    }

    public BraintreeSetup getBraintree() {
        return braintree;
    }

    public void setBraintree(BraintreeSetup braintree) {
        this.braintree = braintree;
    }

    public AlipaySetup getAlipay() {
        return alipay;
    }

    public void setAlipay(AlipaySetup alipay) {
        this.alipay = alipay;
    }

    public StripePay getStripe() {
        return stripe;
    }

    public void setStripe(StripePay stripe) {
        this.stripe = stripe;
    }

    public PoliPay getPoli() {
        return poli;
    }

    public void setPoli(PoliPay poli) {
        this.poli = poli;
    }

    public UnionPay getUpacp() {
        return upacp;
    }

    public void setUpacp(UnionPay upacp) {
        this.upacp = upacp;
    }

    public WXCPay getWx() {
        return wx;
    }

    public void setWx(WXCPay wx) {
        this.wx = wx;
    }

    public WechatAdyen getWechat_adyen() {
        return wechat_adyen;
    }

    public void setWechat_adyen(WechatAdyen wechat_adyen) {
        this.wechat_adyen = wechat_adyen;
    }
}
