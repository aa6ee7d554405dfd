/*
 * An enum with no constants that holds null-tolerant copy helpers: each overload returns null for
 * null input and otherwise the object's clone(), a shallow copy, so callers do not share the
 * mutable original.
 */
package com.oracle.sites.visitors.api.utils;

import java.util.Date;

public enum Clones {
	;
	
	public static String[] clone(String[] stringArray) {
	      return stringArray == null ? null : stringArray.clone();
	}
	
	public static byte[] clone(byte[] byteArray) {
	      return byteArray == null ? null : byteArray.clone();
	}
	
	public static int[] clone(int[] intArray) {
	      return intArray == null ? null : intArray.clone();
	}

	public static Long[] clone(Long[] longArray) {
	      return longArray == null ? null : longArray.clone();
	}
	
	public static Date clone(Date date) {
	      return date == null ? null : (Date) date.clone();
	}
}
