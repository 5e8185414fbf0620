/*
 * Wraps a verification reply: a message plus a nested TradeBean whose only field is an integer
 * trade status.
 */
package com.ralleria.customer.sdk.model.pay;

public class AdyenVerify {

    private String message;
    private TradeBean trade;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public TradeBean getTrade() {
        return trade;
    }

    public void setTrade(TradeBean trade) {
        this.trade = trade;
    }

    /**
     * An unset trade leaves getTrade returning null; an unset status reads 0.
     */
    public static class TradeBean {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
