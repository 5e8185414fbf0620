/*
 * Checked exception thrown by WechatEnvChecker.checkAvailable; its message comes from the
 * cashier's string resources.
 */
package com.beltenix.cashier.payment.wechat;

/**
 * Thrown when WeChat cannot take a payment on this device; the message is the text to show.
 */
public class WechatDefaultException extends Exception {
    public WechatDefaultException(String message) {
        super(message);
    }
}
