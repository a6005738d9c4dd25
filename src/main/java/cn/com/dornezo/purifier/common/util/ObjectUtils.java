/*
 * Null-aware equality: two nulls are equal, and otherwise a.equals(b) decides.
 */
package cn.com.dornezo.purifier.common.util;

public class ObjectUtils {
	public static boolean equal(Object a, Object b) {
		return (a == b) || (a == null ? b == null : a.equals(b));
	}
}
