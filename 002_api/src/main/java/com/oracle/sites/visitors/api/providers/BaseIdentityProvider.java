/*
 * Shared base for identity providers that inherits naming and configuration handling and leaves
 * getVisitorIdentity to subclasses.
 */
package com.oracle.sites.visitors.api.providers;

public abstract class BaseIdentityProvider extends BaseProvider implements IdentityProvider {

    public BaseIdentityProvider(String providerName) {
        super(providerName);
    }

}
