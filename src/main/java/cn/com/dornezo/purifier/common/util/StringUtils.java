/*
 * Null-tolerant string helpers: null counts as empty and has length 0, and equals delegates to
 * ObjectUtils.equal.
 */
package cn.com.dornezo.purifier.common.util;

/**
 * 字符串相关操作
 */
public class StringUtils {
	public static boolean isEmpty(CharSequence str) {
		return str == null || str.length() == 0;
	}

	public static boolean equals(String str1, String str2) {
		return ObjectUtils.equal(str1, str2);
	}

	public static int length(CharSequence cs) {
		return cs == null ? 0 : cs.length();
	}
}
