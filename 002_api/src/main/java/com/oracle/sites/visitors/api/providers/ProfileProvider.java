/*
 * Contract for loading a RawProfile by dn or listing profiles whose attribute matches a value,
 * configured through setProviderConfig.
 */
package com.oracle.sites.visitors.api.providers;

import java.util.List;
import java.util.Properties;

public interface ProfileProvider {

    String getProviderName();

    RawProfile getProfile(String dn);

    List<RawProfile> search(String attribute, String value);

    void setProviderConfig(Properties properties);
}
