/*
 * Looks up a required provider property, failing with RuntimeException instead of ever returning
 * null or an empty value.
 */
package com.oracle.sites.visitors.api.providers;

import java.util.Properties;

public final class ProviderPropertiesHelper {

    private ProviderPropertiesHelper() {

    }

    public static String getValue(Properties properties, String key, String source) {

        // The source argument is used only in error text, e.g. "Properties for X were not
        // processed".
        if (null == properties) {
            throw new RuntimeException("Properties for " + source + " were not processed");
        }

        String propertyValue = properties.getProperty(key);

        // An empty value counts as missing, but a whitespace-only value is returned as is because
        // it is not trimmed.
        if (null == propertyValue || propertyValue.isEmpty()) {
            throw new RuntimeException(key + " property not configured in " + source);
        }

        return propertyValue;
    }


}
