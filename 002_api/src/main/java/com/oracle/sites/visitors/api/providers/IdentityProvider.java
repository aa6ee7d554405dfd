/*
 * Contract for resolving an Identity from an HTTP request; implementations receive their
 * properties through setProviderConfig, which BaseProvider stores for later lookups.
 */
package com.oracle.sites.visitors.api.providers;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

public interface IdentityProvider {

    String getProviderName();

    void setProviderConfig(Properties properties);

    /**
     * Returns the visitor identity based on the request.
     * @param request
     * @return
     */
    Identity getVisitorIdentity(HttpServletRequest request );
}
