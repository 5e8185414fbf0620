/*
 * Maps tag labels, in either their Chinese or English form, to the text colour and background
 * drawable used to show them. Each lookup scans all three constants and compares the input with
 * both text and textEn; unknown or null input falls back to label_bg_1 and white, the same values
 * as TAG_HOME.
 */
package com.ralleria.customer.utils;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.ralleria.customer.R;

public enum TagUtils {

    TAG_HOME("家", "Home", R.color.white, R.drawable.label_bg_1),
    TAG_COMPANY("公司", "Work", R.color.green_12, R.drawable.label_bg_2),
    TAG_SCHOOL("学校", "School", R.color.tag_school_text, R.drawable.label_bg_3);


    public String text;
    public String textEn;
    public @ColorRes int textColor;
    public @DrawableRes int bgColor;

    private TagUtils(String text, String textEn, int textColor, int bgColor) {
        this.text = text;
        this.textEn = textEn;
        this.textColor = textColor;
        this.bgColor = bgColor;
    }

    public static @DrawableRes int getBgColor(String text) {
        for (TagUtils tagUtils : TagUtils.values()) {
            // Matching is exact and case-sensitive, so "home" matches nothing and gets the
            // fallback.
            if (tagUtils.text.equals(text) || tagUtils.textEn.equals(text)) {
                return tagUtils.bgColor;
            }
        }
        return R.drawable.label_bg_1;
    }

    public static @ColorRes int getTextColor(String text) {
        for (TagUtils tagUtils : TagUtils.values()) {
            if (tagUtils.text.equals(text) || tagUtils.textEn.equals(text)) {
                return tagUtils.textColor;
            }
        }
        return R.color.white;
    }

}
