/*
 * A yes-or-no check that a provider applies to a servlet request.
 */
package com.oracle.sites.visitors.api.providers.access;

import javax.servlet.http.HttpServletRequest;

public interface AccessProvider {
	public boolean check(HttpServletRequest req);
}
