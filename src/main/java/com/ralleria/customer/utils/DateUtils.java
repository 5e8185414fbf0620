package com.ralleria.customer.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * 将日期按照指定格式格式化
     *
     * @param date   日期
     * @param format 格式
     * @return 格式化后的时间字符串
     */
    public static String formatDate(Date date, String format) {
        if (date == null) {
            return "";
        }
        // A new formatter per call avoids SimpleDateFormat's thread-safety problems; it uses the
        // default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        String result = "";

        try {
            result = simpleDateFormat.format(date);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 返回当前时间字符串（yyyy-MM-dd HH:mm:ss）
     */
    public static String now() {
        return formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 时间戳格式化
     */
    public static String formatTimestamp(long timestamp, String pattern) {
        SimpleDateFormat formater = new SimpleDateFormat(pattern);
        // 13位按毫秒处理，否则按秒处理
        String strTimestamp = String.valueOf(timestamp);
        // Only 13-digit values are taken as milliseconds; e.g. 1700000000 (10 digits) is
        // multiplied by 1000.
        if (strTimestamp.length() == 13) {
            return formater.format(new Date(timestamp));
        } else {
            return formater.format(new Date(timestamp * 1000));
        }
    }

    /**
     * How long from startTime until endTime, in the unit of the arguments; negative once endTime
     * has passed.
     */
    public static long getTimeDiff(long startTime, long endTime) {
        return endTime - startTime;
    }
}
