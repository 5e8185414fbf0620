/*
 * Outcome passed to CreateResultCallback.onStatusChanged, with a numeric code and description.
 */
package com.jalretra.engine;

public enum ICreateResultEnu {
    SUCCESS(0, "SUCCESS"),
    ERROR(1, "ERROR");

    ICreateResultEnu(int code, String des) {
        this.code = code;
        this.des = des;
    }

    /**
     * Exact, case-sensitive match. Null or unknown input returns null; for example, "success"
     * gives null.
     */
    public static ICreateResultEnu getViewTypeByDes(String des) {
        if (des == null) {
            return null;
        }
        for (ICreateResultEnu ele : ICreateResultEnu.values()) {
            if (des.equals(ele.getDes())) {
                return ele;
            }
        }
        return null;
    }

    private int code;
    private String des;

    public int getCode() {
        return code;
    }


    public String getDes() {
        return des;
    }

}
