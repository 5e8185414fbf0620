/*
 * Google Pay settings delivered inside PaymentConf: allowed authentication methods and card
 * networks, a task-result flag and an integer environment, each tied to a JSON key by
 * @SerializedName.
 */
package com.ralleria.customer.sdk.model.pay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GooglePayStripeRequest {

    @SerializedName("allowed_auth_methods")
    private List<String> allowedAuthMethods;
    @SerializedName("allowed_card_networks")
    private List<String> allowedCardNetworks;
    /**
     * Starts true. Gson builds the object through the implicit no-arg constructor, so a reply
     * without task_result keeps the value true.
     */
    @SerializedName("task_result")
    private boolean taskResult = true;
    /**
     * The Java name environment reads the JSON key env; unset, it is 0.
     */
    @SerializedName("env")
    private int environment;

    public List<String> getAllowedAuthMethods() {
        return allowedAuthMethods;
    }

    public List<String> getAllowedCardNetworks() {
        return allowedCardNetworks;
    }

    public int getEnvironment() {
        return environment;
    }

    public boolean isTaskResult() {
        return taskResult;
    }

    public void setAllowedAuthMethods(List<String> allowedAuthMethods) {
        this.allowedAuthMethods = allowedAuthMethods;
    }

    public void setAllowedCardNetworks(List<String> allowedCardNetworks) {
        this.allowedCardNetworks = allowedCardNetworks;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public void setTaskResult(boolean taskResult) {
        this.taskResult = taskResult;
    }
}
