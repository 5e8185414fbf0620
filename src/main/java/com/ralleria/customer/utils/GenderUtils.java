/*
 * Maps numeric gender or title codes to display data. Constants 2 to 6 carry a literal title and a
 * radio button id, while codes -1, 0 and 1 carry a string resource id. Each static lookup scans
 * values() in declaration order and returns the first constant whose genderType matches.
 */
package com.ralleria.customer.utils;

import com.ralleria.customer.R;

public enum GenderUtils {
    GENDER_FEMALE_MISS("Miss.",R.id.radio_miss,2),
    GENDER_FEMALE_MS("Ms.",R.id.radio_ms,3),
    GENDER_FEMALE_MRS("Mrs.",R.id.radio_mrs,4),
    GENDER_FEMALE_MR("Mr.",R.id.radio_mr,5),
    GENDER_FEMALE_DR("Dr.",R.id.radio_dr,6),
    /**
     * Constants built with this constructor keep text as "" and radioButtionId as -1, so
     * getText(0) returns "" and getButtonId(0) returns -1.
     */
    GENDER_UNKNOWN(R.string.label_unknown,-1 ),
    GENDER_FEMALE(R.string.label_female,0 ),
    GENDER_MALE(R.string.label_male,1 );

    public int text_id;
    public String text = "";
    public int radioButtionId=-1;
    public int genderType;


    GenderUtils(int text_id, int genderType) {
        this.text_id = text_id;
        this.genderType = genderType;
    }

    GenderUtils(String text, int radioButtionId, int genderType) {
        this.text = text;
        this.radioButtionId = radioButtionId;
        this.genderType = genderType;
    }



    /**
     * An unknown code returns -1, the same value returned by the resource-based constants, so -1
     * does not tell the caller whether the code matched.
     */
    public static int getButtonId(int type) {
        for (GenderUtils value : GenderUtils.values()) {
            if (value.genderType == type) {
                return value.radioButtionId;
            }
        }
        return -1;
    }

    public static String getText(int type) {
        for (GenderUtils value : GenderUtils.values()) {
            if (value.genderType == type) {
                return value.text;
            }
        }
        return "";
    }

    /**
     * Title constants never set text_id, so getTextId(3) returns 0. Only codes with no matching
     * constant fall back to label_unknown.
     */
    public static int getTextId(int type) {
        for (GenderUtils value : GenderUtils.values()) {
            if (value.genderType == type) {
                return value.text_id;
            }
        }
        return R.string.label_unknown;
    }
}
