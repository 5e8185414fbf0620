/*
 * Each constant stores its wallet's Android package name in appPackage, which is package-private,
 * so only this package reads it, as WalletAppChecker.isInstalled does.
 */
package com.dalsatix.payment.constant;

/**
 * Wallet methods a checkout can be paid with, each with the package of its wallet app.
 */
public enum Method {
    WECHATPAY_MY("com.tencent.mm"),
    ALIPAY_CN("com.eg.android.AlipayGphone"),
    BOOST_MY("my.com.myboost"),
    TNG_MY("my.com.tngdigital.ewallet"),
    GRABPAY_MY("com.grabtaxi.passenger");

    final String appPackage;

    Method(String appPackage) {
        this.appPackage = appPackage;
    }
}
