package com.ralleria.customer.model.order;

import com.ralleria.customer.R;

/**
 * Each constant maps a numeric status to resource ids for its text, text color, background and
 * left icon.
 */
public enum WechatStatus {
    FAILED(2131887790, 2, R.color.white, 2131099853, 2131231352),
    PASS(2131887791, 3, R.color.white, 2131099854, 0),
    WAIT(2131887792, 1, 2131100631, 2131099855, 0),;

    int description, statue, textColor, bgColor, drawableLeft;

    WechatStatus(int description, int statue, int textColor, int bgColor, int drawableLeft) {
        this.description = description;
        this.statue = statue;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.drawableLeft = drawableLeft;
    }

    /**
     * The first constant whose statue matches wins; an unknown status falls back to WAIT's
     * background id.
     */
    public static int getBgColor(int status) {
        for (WechatStatus value : WechatStatus.values()) {
            if (value.getStatue() == status)
                return value.getBgColor();
        }
        // This equals WAIT's bgColor, so unknown statuses look like WAIT.
        return 2131099855;
    }

    /**
     * Only FAILED has a drawable; 0 means no icon, and unknown statuses get none.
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
        // The fallback description id belongs to none of the constants.
        return 2131886600;
    }

    public static int getTextColor(int status) {
        for (WechatStatus value : WechatStatus.values()) {
            if (value.getStatue() == status)
                return value.getTextColor();
        }
        // The fallback equals WAIT's text color.
        return 2131100631;
    }


    public int getDescription() {
        return description;
    }

    public int getStatue() {
        return statue;
    }

    /**
     * These setters change the shared enum constant for every caller, which affects the lookups
     * above.
     */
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
