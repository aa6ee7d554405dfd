/*
 * The request that RequestsUtilImpl.deserialize rebuilds: cookies, headers and parameters come
 * from the decoded maps, everything else from the live request it wraps. Header names are looked
 * up lower-cased, as serialize stored them; a map that decoded to null counts as empty.
 */
package com.oracle.sites.visitors.api.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

public class ProxiedHttpServletRequest extends HttpServletRequestWrapper {

	private final Cookie[] cookies;
	private final Map<String, String> header;
	private final Map<String, String[]> headers;
	private final Map<String, String[]> parameters;

	public ProxiedHttpServletRequest(HttpServletRequest original, Cookie[] cookies, Map<String, String> header,
			Map<String, String[]> headers, Map<String, String[]> parameters) {
		super(original);
		this.cookies = cookies;
		this.header = header == null ? Collections.<String, String>emptyMap() : header;
		this.headers = headers == null ? Collections.<String, String[]>emptyMap() : headers;
		this.parameters = parameters == null ? Collections.<String, String[]>emptyMap() : parameters;
	}

	@Override
	public Cookie[] getCookies() {
		return cookies;
	}

	@Override
	public String getHeader(String name) {
		return header.get(name.toLowerCase());
	}

	@Override
	public Enumeration<String> getHeaders(String name) {
		String[] values = headers.get(name.toLowerCase());
		return values == null ? Collections.<String>emptyEnumeration() : Collections.enumeration(Arrays.asList(values));
	}

	@Override
	public Enumeration<String> getHeaderNames() {
		return Collections.enumeration(headers.keySet());
	}

	@Override
	public String getParameter(String name) {
		String[] values = parameters.get(name);
		return values == null || values.length == 0 ? null : values[0];
	}

	@Override
	public String[] getParameterValues(String name) {
		return Clones.clone(parameters.get(name));
	}

	@Override
	public Map<String, String[]> getParameterMap() {
		return Collections.unmodifiableMap(parameters);
	}

	@Override
	public Enumeration<String> getParameterNames() {
		return Collections.enumeration(parameters.keySet());
	}
}
