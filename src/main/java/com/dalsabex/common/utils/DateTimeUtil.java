/*
 * Converts a time string to epoch milliseconds with a strict SimpleDateFormat, and reports input
 * it cannot parse as -1 instead of throwing.
 */
package com.dalsabex.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateTimeUtil {
    /**
     * 日志文件名中 .txt 之前的时间格式
     */
    public static final String dateFormatYMDHMSSSS_Simple = "yyyyMMddHHmmssSSS";

    /**
     * 按格式把时间字符串转为毫秒值，无法解析时返回 -1
     */
    public static long str2ts(String time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Strict mode rejects out-of-range fields, such as month 13, instead of rolling them into
        // the next year.
        format.setLenient(false);
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
