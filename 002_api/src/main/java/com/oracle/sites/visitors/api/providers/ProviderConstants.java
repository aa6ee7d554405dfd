/*
 * Shared provider identifiers and the key naming extended attributes; the private constructor
 * keeps this class a holder of constants with no instances.
 */
package com.oracle.sites.visitors.api.providers;

public final class ProviderConstants {

    /**
     * Provider ID reserved for internal provider.
     */
    public final static String INTERNAL_PROVIDER_ID = "internal";

    /**
     * Default provider ID.
     */
    public final static String DEFAULT_PROVIDER_ID = "def";

    /**
     * Key for extended attributes.
     */
    public final static String EXTENDED_ATTRIBUTES = "extended";

    //No instances
    private ProviderConstants() {
    }
}
