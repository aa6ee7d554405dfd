/*
 * Maps a filter name to its URL patterns, servlet names and dispatchers and renders them as a
 * filter-mapping element through toString. The three lists are iterated without a null check.
 */
package com.oracle.sites.upgrade.util.webxml.beans;

import java.util.List;

public class FilterMapping {
	
	private String filterName;
	
	private List<String> urlPattern;
	
	private List<String> servletName;
	
	private List<String> dispatcher;

	public String getFilterName() {
		return filterName;
	}

	public void setFilterName(String filterName) {
		this.filterName = filterName;
	}

	public List<String> getUrlPattern() {
		return urlPattern;
	}

	public void setUrlPattern(List<String> urlPattern) {
		this.urlPattern = urlPattern;
	}

	public List<String> getServletName() {
		return servletName;
	}

	public void setServletName(List<String> servletName) {
		this.servletName = servletName;
	}

	public List<String> getDispatcher() {
		return dispatcher;
	}

	public void setDispatcher(List<String> dispatcher) {
		this.dispatcher = dispatcher;
	}
	
	@Override
	public String toString() {
		StringBuilder string = new StringBuilder();
		
		string.append("<filter-mapping>");
		string.append("\n\t<filter-name>"+filterName+"</filter-name>");
		for(String url : urlPattern) {
			string.append("\n\t<url-pattern>"+url+"</url-pattern>");
		}
		for(String servlet : servletName) {
			string.append("\n\t<servlet-name>"+servlet+"</servlet-name>");
		}
		for(String dispatch : dispatcher) {
			string.append("\n\t<dispatcher>"+dispatch+"</dispatcher>");
		}
		string.append("\n</filter-mapping>");
			
		return string.toString();
	}
}
