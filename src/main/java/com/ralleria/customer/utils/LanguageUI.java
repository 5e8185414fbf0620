/*
 * Pairs each supported language code with its normal and selected flag drawables. getDrawable
 * picks one of the two by exact code match.
 */
package com.ralleria.customer.utils;

import com.ralleria.customer.R;

public enum  LanguageUI {

    English("en",R.drawable.lang_en_normal,R.drawable.lang_en_select),
    Chinese("zh",R.drawable.lang_zh_normal,R.drawable.lang_zh_select),
    ;


    private String language;
    private int normalImg;
    private int selectImg;

    LanguageUI(String language, int normalImg, int selectImg) {
        this.language = language;
        this.normalImg = normalImg;
        this.selectImg = selectImg;
    }

    /**
     * Matching uses exact, case-sensitive equals. For example, "zh" with isSelect true gives
     * lang_zh_select, while "ja", "EN" or null give icon_lang_default.
     */
    public static int getDrawable(String language,boolean isSelect){
        for (LanguageUI languageUI : LanguageUI.values()) {
            if (languageUI.language.equals(language)){
                return isSelect?languageUI.selectImg:languageUI.normalImg;
            }
        }
        return R.drawable.icon_lang_default;
    }
}
