/*
 * Static null and emptiness checks: the required methods throw a RuntimeException naming the
 * field, while isEmpty only reports.
 */
package com.oracle.sites.visitors.api.utils;

import java.util.List;

/**
 * The Class Validator.
 */
public final class Validator {

	/**
	 * Instantiates a new validator.
	 */
	private Validator() {
	}

	/**
	 * Required.
	 * 
	 * @param value
	 *            the value
	 * @param fieldName
	 *            the field name
	 */
	public static void required(String value, String fieldName) {
		// Whitespace-only strings such as " " pass, because only null and zero length are
		// rejected.
		if (null != value && !value.isEmpty()) {
			return;
		}
		throw new RuntimeException("Value required for:" + fieldName);
	}

	/**
	 * Required.
	 * 
	 * @param <T>
	 *            the type
	 * @param t
	 *            the t
	 * @param fieldName
	 *            the field name
	 */
	public static <T> void required(T t, String fieldName) {
		if (null == t) {
			throw new RuntimeException("Value required for:" + fieldName);
		}
	}

	/**
	 * Checks if is empty.
	 * 
	 * @param object
	 *            the object
	 * @return true, if is empty
	 */
	public static boolean isEmpty(Object object) {
		// Only null counts as empty here; an empty String, or a List passed as Object, resolves to
		// this overload and returns false.
		return null == object;
	}
	
	/**
	 * Checks if is empty.
	 * 
	 * @param list
	 *            the list
	 * @return true, if is empty
	 */
	public static boolean isEmpty(List<?> list) {
		return null == list || list.isEmpty();
	}
	
}
