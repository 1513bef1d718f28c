/*
 * Treats a null list and a list with no elements alike as empty.
 */
package com.dalsabex.common.utils;

import java.util.List;

public class ListUtil {
    public static boolean isEmpty(List<?> objects) {
        return objects == null || objects.size() == 0;
    }
}
