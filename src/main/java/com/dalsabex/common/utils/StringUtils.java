/*
 * Two string checks: emptiness, with null counted as empty, and dotted-decimal IPv4 validation.
 */
package com.dalsabex.common.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 是否为点分十进制的IPv4地址；SDK无IP时答的0.0.0.0不算
     */
    public static boolean isIP(String str) {
        // Each octet alternative allows 0 to 255 with no leading zero, so an octet such as 256 or
        // 01 fails the match.
        return str != null && !"0.0.0.0".equals(str) && str.matches("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    }
}
