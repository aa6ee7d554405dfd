/*
 * Builds and splits provider identifiers of the form type.name.
 */
package com.oracle.sites.visitors.api.utils;

import com.oracle.sites.visitors.api.StringUtils;

public final class Utilities {

	public static final char TYPE_NAME_SEPARATOR = '.';

	private Utilities() {
	}

	public static String getUniqeIdentiferOfProvider(String type, String name) {
		return type + TYPE_NAME_SEPARATOR + name;
	}

	public static String getProviderName(String uniqueIdentifierOfProvider) {
		// Input that StringUtils judges empty is returned as is.
		if (!StringUtils.isEmpty(uniqueIdentifierOfProvider)) {
			int separatorIndex = uniqueIdentifierOfProvider
					.indexOf(TYPE_NAME_SEPARATOR);
			// Splits at the first separator, so "access.a.b" yields "a.b"; an identifier without a
			// dot is returned unchanged.
			if (separatorIndex != -1) {
				return uniqueIdentifierOfProvider.substring(separatorIndex + 1);
			}
		}
		return uniqueIdentifierOfProvider;
	}

}
