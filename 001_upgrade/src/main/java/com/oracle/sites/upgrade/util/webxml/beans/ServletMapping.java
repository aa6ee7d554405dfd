/*
 * Maps a servlet name to a URL pattern and renders both as a servlet-mapping element through
 * toString.
 */
package com.oracle.sites.upgrade.util.webxml.beans;

public class ServletMapping {
	
	private String servletName;
	
	private String urlPattern;

	public String getServletName() {
		return servletName;
	}

	public void setServletName(String servletName) {
		this.servletName = servletName;
	}

	public String getUrlPattern() {
		return urlPattern;
	}

	public void setUrlPattern(String urlPattern) {
		this.urlPattern = urlPattern;
	}
	
	@Override
	public String toString() {
		StringBuilder string = new StringBuilder();
		
		string.append("<servlet-mapping>");
		string.append("\n\t<servlet-name>"+servletName+"</servlet-name>");
		string.append("\n\t<url-pattern>"+urlPattern+"</url-pattern>");
		string.append("\n</servlet-mapping>");
			
		return string.toString();
	}
}
