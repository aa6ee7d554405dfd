/*
 * Holds a provider's derived name and its configuration properties and gives subclasses checked
 * lookup of single values. The configuration starts null and must be set through setProviderConfig
 * before getConfigProperty is called.
 */
package com.oracle.sites.visitors.api.providers;

import com.oracle.sites.visitors.api.utils.Utilities;

import java.util.Properties;

public abstract class BaseProvider {

    private final String providerName;

    private Properties providerConfig;

    public BaseProvider(String providerBundleId) {

        // The stored name is whatever Utilities.getProviderName returns for the given identifier,
        // not necessarily the argument itself.
        this.providerName = Utilities.getProviderName(providerBundleId);
    }

    public final String getProviderName() {
        return providerName;
    }

    public Properties getProviderConfig() {
        return providerConfig;
    }

    public String getConfigProperty(String key) {
        // Throws RuntimeException when no configuration was set or the key is missing or empty.
        return ProviderPropertiesHelper.getValue(getProviderConfig(), key, getProviderName());
    }

    public void setProviderConfig(Properties providerConfig) {
        this.providerConfig = providerConfig;
    }
}
