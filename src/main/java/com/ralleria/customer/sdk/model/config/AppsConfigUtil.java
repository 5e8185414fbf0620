/*
 * Enumerates app entries, each tying a display name and an Android package name to a numeric id,
 * and offers a lookup from id to package. The declared ids run from 1 to 18, each used once,
 * though the constants are not declared in id order.
 */
package com.ralleria.customer.sdk.model.config;

public enum AppsConfigUtil {
    PANDA_APP("熊猫外卖", "com.hungrypanda.waimai", 1),
    PANDA_COURIER("熊猫外卖配送员", "com.hungrypanda.waimai.staffnew", 2),
    HARKHARK_APP("HarkHark", "com.harkhark.harkhark", 3),
    HARKHARK_COURIER("HarkHark 配送员", "com.harkhark.harkdelivery", 4),
    HANDS_AU_APP("掌上澳洲", "au.com.buyathome.android", 5),
    HANDS_AU_COURIER("掌上澳洲配送员", "au.com.buyathome.driver", 6),
    UBER_EATS("Uber Eats", "com.ubercab.eats", 7),
    UBER_EATS_COURIER("Uber Driver", "com.ubercab.driver", 8),
    MEL_MARKET("墨尔本超市", "com.xilu.daao", 15),
    MEL_MARKET_COURIER("墨尔本超市配送员", "", 16),
    GOMART_APP("Gomart", "com.ggcy.obsessive.gomart", 17),
    GOMART_COURIER("Gomart司机端", "com.ggcy.obsessive.gomart", 18),
    DELIVEROO_APP("Deliveroo", "com.deliveroo.orderapp", 9),
    DELIVEROO_COURIER("Deliveroo Rider", "com.deliveroo.driverapp", 10),
    MENULOG_APP("Menulog", "com.menulog.m", 13),
    MENULOG_COURIER("Menulog Courier", "com.menulog.courier", 14),
    DOORDASH_APP("DoorDash", "com.dd.doordash", 11),
    DOORDASH_COURIER("DoorDash Driver", "com.doordash.driverapp", 12);


    private String appName;
    private String appPackage;
    private int id;

    AppsConfigUtil(String appName, String appPackage, int id) {
        this.appName = appName;
        this.appPackage = appPackage;
        this.id = id;
    }

    /**
     * Scans values() in declaration order and returns the package of the first constant whose id
     * matches; an id with no constant, such as 0 or 19, yields an empty string rather than null.
     */
    public static String getAppPackage(int id) {
        for (AppsConfigUtil item : values()) {
            if (item.getId() == id) {
                return item.getAppPackage();
            }
        }
        return "";
    }

    public String getAppName() {
        return appName;
    }

    public int getId() {
        return id;
    }

    /**
     * Enum constants are single shared instances, so these setters change the entry for every
     * caller in the process, and getAppPackage(int) sees the new values.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
