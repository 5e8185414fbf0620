/*
 * Maps an integer status code to the string, colors and icon used to show that status: WAIT is 1,
 * FAILED 2 and PASS 3. The static lookups scan values() for the first constant whose code matches,
 * and return a fixed fallback resource for any other code. The constants carry setters. Because
 * each enum constant exists once per process, a change made through them is seen by every later
 * lookup.
 */
package com.ralleria.customer.model.order;

import com.ralleria.customer.R;

public enum WechatStatus {
    FAILED(R.string.wechat_status_failed, 2, R.color.white, R.color.color_wechat_failed, R.drawable.ic_upload_waring),
    PASS(R.string.wechat_status_pass, 3, R.color.white, R.color.color_wechat_pass, 0),
    WAIT(R.string.wechat_status_wait, 1, R.color.text_first, R.color.color_wechat_wait, 0),;

    /**
     * All resource ids except statue, which is the status code. drawableLeft is 0 for PASS and
     * WAIT.
     */
    int description, statue, textColor, bgColor, drawableLeft;

    WechatStatus(int description, int statue, int textColor, int bgColor, int drawableLeft) {
        this.description = description;
        this.statue = statue;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.drawableLeft = drawableLeft;
    }

    /**
     * An unknown code, for example 0 or 4, gets the WAIT background color.
     */
    public static int getBgColor(int status) {
        for (WechatStatus value : WechatStatus.values()) {
            if (value.getStatue() == status)
                return value.getBgColor();
        }
        return R.color.color_wechat_wait;
    }

    /**
     * Unknown codes get 0, the same value PASS and WAIT hold.
     */
    public static int getDrawableLeft(int status) {
        for (WechatStatus value : WechatStatus.values()) {
            if (value.getStatue() == status)
                return value.getDrawableLeft();
        }
        return 0;
    }

    public static int getStatueDes(int status) {
        for (WechatStatus value : WechatStatus.values()) {
            if (value.getStatue() == status)
                return value.getDescription();
        }
        return R.string.wechat_status_none;
    }

    public static int getTextColor(int status) {
        for (WechatStatus value : WechatStatus.values()) {
            if (value.getStatue() == status)
                return value.getTextColor();
        }
        return R.color.text_first;
    }


    public int getDescription() {
        return description;
    }

    public int getStatue() {
        return statue;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setDescription(int description) {
        this.description = description;
    }

    public void setDrawableLeft(int drawableLeft) {
        this.drawableLeft = drawableLeft;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getDrawableLeft() {
        return drawableLeft;
    }

    public int getTextColor() {
        return textColor;
    }
}
