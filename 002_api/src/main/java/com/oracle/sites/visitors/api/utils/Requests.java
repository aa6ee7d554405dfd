/*
 * Converts a request to a string and back, given the original request.
 */
package com.oracle.sites.visitors.api.utils;

import javax.servlet.http.HttpServletRequest;

public interface Requests {
	public String serialize(HttpServletRequest req) ;
	public HttpServletRequest deserialize(HttpServletRequest original,String serialized); 
}
