/*
 * Holds five float rates, one per field from score1 to score5, and no code here checks their range
 * or whether they add up.
 */
package com.ralleria.customer.sdk.toshop.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ToShopScoreRateDTO implements Serializable {
    public float score1_rate;
    public float score2_rate;
    public float score3_rate;
    public float score4_rate;
    public float score5_rate;
}
