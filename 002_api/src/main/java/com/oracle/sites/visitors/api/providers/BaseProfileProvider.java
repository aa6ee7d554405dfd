/*
 * Shared base for profile providers that inherits naming and configuration handling and leaves
 * getProfile and search to subclasses.
 */
package com.oracle.sites.visitors.api.providers;

public abstract class BaseProfileProvider extends BaseProvider implements ProfileProvider {

    public BaseProfileProvider(String providerName) {
        super(providerName);
    }

}
