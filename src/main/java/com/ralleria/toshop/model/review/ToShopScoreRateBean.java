/*
 * Holds the share for each of five score levels as floats, which default to 0.
 */
package com.ralleria.toshop.model.review;

import com.ralleria.toshop.model.BaseEntry;

public class ToShopScoreRateBean implements BaseEntry {
    //五个等级的评分
    public float score1_rate;
    public float score2_rate;
    public float score3_rate;
    public float score4_rate;
    public float score5_rate;
}
