/*
 * Null-tolerant size checks for lists, so callers need no separate null test.
 */
package cn.com.dornezo.purifier.common.util;

import java.util.List;

/**
 * List相关操作
 */
public class ListUtils {

    /**
     * Null has size 0.
     */
    public static int getSize(List<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * True for a null list as well as an empty one.
     */
    public static boolean isEmpty(List<?> list) {
        return getSize(list) == 0;
    }
}
