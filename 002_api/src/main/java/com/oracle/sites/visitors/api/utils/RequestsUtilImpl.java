/*
 * Captures a request's cookies, headers and parameters as nested JSON and later rebuilds a request
 * from that JSON over a live one. serialize stores each part as its own JSON string under a fixed
 * key of an outer string map. deserialize reverses this with the same keys and Type tokens, so
 * both methods must change together.
 */
package com.oracle.sites.visitors.api.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oracle.sites.visitors.api.exception.APIException;
import com.oracle.sites.visitors.api.exception.APIExceptionCodes;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

public class RequestsUtilImpl implements Requests { 
	private final static Gson GSON = new Gson();	
	/**
	 * Type tokens let Gson keep the generic value types; the String[] form holds multi-valued
	 * headers and parameters.
	 */
	private static Type mapStringType = new TypeToken<HashMap<String, String>>() {}.getType();
	private static Type mapArrayType = new TypeToken<HashMap<String, String[]>>() {}.getType();
		
	@Override
	public String serialize(HttpServletRequest req) {
		Map<String,String> header = new HashMap<String,String>();
		Map<String,String[]> headers = new HashMap<String,String[]>();
		
		Enumeration<String> en = req.getHeaderNames();
		while ( en.hasMoreElements() ) {
			// Lowercased so that headers differing only in case share one map key; servlet header
			// lookup ignores case, so the lowercased name still finds the values.
			String headerName =  en.nextElement().toLowerCase();
			header.put(headerName, req.getHeader(headerName));
			
			ArrayList<String> list = Collections.list(req.getHeaders(headerName));
			headers.put(headerName, list.toArray(new String[list.size()]));			
		}	
		
		Map<String, Object> all = new HashMap<String,Object>();
		
		// Each part becomes a JSON string itself, so the outer map is String to String and must be
		// decoded in two steps.
		all.put("cookies", GSON.toJson(req.getCookies(), Cookie[].class));
		all.put("header", GSON.toJson(header, mapStringType));
		all.put("headers", GSON.toJson(headers, mapArrayType));
		all.put("parameters", GSON.toJson(req.getParameterMap(), mapArrayType));  //returns unmodifiable map
		
		return GSON.toJson(all, mapStringType);
	}

	@Override
	public HttpServletRequest deserialize(HttpServletRequest original,String serialized) {
		if ( null == serialized) {
			return null;
		}
		
		Cookie[] cookies;
		Map<String,String> header;
		Map<String,String[]> headers;
		Map<String,String[]> parameters;
		try {
			Map<String, String> all = GSON.fromJson(serialized, mapStringType);
			
			cookies = GSON.fromJson(all.get("cookies"), Cookie[].class);
			header = GSON.fromJson(all.get("header"), mapStringType);
			headers = GSON.fromJson(all.get("headers"), mapArrayType);	
			parameters = GSON.fromJson(all.get("parameters"), mapArrayType);		
		}
		catch (Throwable e) {
			// Any failure in the two-step decode, such as malformed JSON or a value of the wrong
			// shape, becomes INCORRECT_REQUEST_FORMAT.
			throw new APIException(APIExceptionCodes.INCORRECT_REQUEST_FORMAT);
		}		
		
		return new ProxiedHttpServletRequest(original, cookies, header, headers, parameters);  //here we really got new request
	} 

}
