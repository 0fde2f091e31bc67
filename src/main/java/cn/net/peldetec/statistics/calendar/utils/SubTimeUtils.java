/*
 * Trims a midnight time part off date-time strings so that they show as plain dates.
 */
package cn.net.peldetec.statistics.calendar.utils;

import com.blankj.utilcode.util.StringUtils;

public class SubTimeUtils {
    /**
     * Returns null, empty and space-free input unchanged; otherwise it removes every " 00:00:00",
     * and any other time of day stays as it is.
     */
    public static String subTimeToDate(String time) {
        if (StringUtils.isEmpty(time)) {
            return time;
        } else {
            if (!time.contains(" ")) {
                return time;
            } else {
                if (time.contains(" 00:00:00")) {
                    return time.replace(" 00:00:00","");
                }
            }
        }
        return time;
    }
}
