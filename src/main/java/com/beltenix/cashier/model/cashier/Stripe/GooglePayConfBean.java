/*
 * Settings for a Google Pay request: merchant name, allowed auth methods, card networks and an
 * environment code, plus a separate taskResult flag. Each value is read and written through a
 * plain getter and setter with no checks. The setters store the given list itself, so later
 * changes a caller makes to that list show through here.
 */
package com.beltenix.cashier.model.cashier.Stripe;

import java.util.List;

public class GooglePayConfBean {

    private String merchant_name;
    private List<String> allowed_auth_methods;
    private List<String> allowed_card_networks;
    private int environment;

    //是否成功获取谷歌Task
    private boolean taskResult;

    public List<String> getAllowed_auth_methods() {
        return allowed_auth_methods;
    }

    public List<String> getAllowed_card_networks() {
        return allowed_card_networks;
    }

    /**
     * Returns 0 until setEnvironment is called.
     */
    public int getEnvironment() {
        return environment;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    /**
     * False until setTaskResult(true) is called, because boolean fields start false.
     */
    public boolean isTaskResult() {
        return taskResult;
    }

    public void setAllowed_auth_methods(List<String> allowed_auth_methods) {
        this.allowed_auth_methods = allowed_auth_methods;
    }

    public void setAllowed_card_networks(List<String> allowed_card_networks) {
        this.allowed_card_networks = allowed_card_networks;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setTaskResult(boolean taskResult) {
        this.taskResult = taskResult;
    }
}
