/*
 * Holds the parameters of a signed payment request: a partner id, app id, prepay id, timestamp,
 * nonce string and signature. All are strings, set and read through plain accessors with no
 * checks.
 */
package com.ralleria.customer.sdk.model.scan;

public class WXPayInfo
{
    private String partnerid;

    private String appid;

    private String prepay_id;

    /**
     * time_stamp is a String, so its digits are kept exactly as received and are never parsed
     * here.
     */
    private String time_stamp;

    private String nonce_str;

    private String sign;

    public String getAppid()
    {
        return this.appid;
    }

    public String getNonce_str()
    {
        return this.nonce_str;
    }

    public String getPartnerid()
    {
        return this.partnerid;
    }

    public String getPrepay_id()
    {
        return this.prepay_id;
    }

    public String getSign()
    {
        return this.sign;
    }

    public String getTime_stamp()
    {
        return this.time_stamp;
    }

    public void setAppid(String appid)
    {
        this.appid = appid;
    }

    public void setNonce_str(String nonce_str)
    {
        this.nonce_str = nonce_str;
    }

    public void setPartnerid(String partnerid)
    {
        this.partnerid = partnerid;
    }

    public void setPrepay_id(String prepay_id)
    {
        this.prepay_id = prepay_id;
    }

    public void setSign(String sign)
    {
        this.sign = sign;
    }

    public void setTime_stamp(String time_stamp)
    {
        this.time_stamp = time_stamp;
    }

    /**
     * Prints every field, the signature included, and time_stamp is the one value shown without
     * quotes, e.g. time_stamp=123 next to appid='x'.
     */
    public String toString()
    {
        return "WXPayInfo{partnerid='" + this.partnerid + '\'' + ", appid='" + this.appid + '\'' + ", prepay_id='" + this.prepay_id + '\'' + ", time_stamp=" + this.time_stamp + ", nonce_str='" + this.nonce_str + '\'' + ", sign='" + this.sign + '\'' + '}';
    }
}
