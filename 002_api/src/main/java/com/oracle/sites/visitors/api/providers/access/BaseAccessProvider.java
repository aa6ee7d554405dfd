/*
 * Abstract access provider that passes its name to BaseProvider and leaves the request check to
 * subclasses.
 */
package com.oracle.sites.visitors.api.providers.access;

import com.oracle.sites.visitors.api.providers.BaseProvider;

public abstract class BaseAccessProvider extends BaseProvider implements AccessProvider{
	public BaseAccessProvider(String providerName) {
		super(providerName);
	}
}
