/*
 * One web-resource-collection of a security constraint: its name, description, URL patterns and
 * HTTP methods, rendered as a tab-indented element through toString. The lists are iterated
 * without a null check.
 */
package com.oracle.sites.upgrade.util.webxml.beans;

import java.util.List;

/**
 * SecurityConstraint.toString puts a newline before each collection, so the leading tab here nests
 * this element one level inside security-constraint and its children two levels.
 */
public class WebResourceCollection {
	
	private String webResourceName;
	
	private String description;
	
	private List<String> urlPattern;
	
	private List<String> httpMethod;

	public String getWebResourceName() {
		return webResourceName;
	}

	public void setWebResourceName(String webResourceName) {
		this.webResourceName = webResourceName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<String> getUrlPattern() {
		return urlPattern;
	}

	public void setUrlPattern(List<String> urlPattern) {
		this.urlPattern = urlPattern;
	}

	public List<String> getHttpMethod() {
		return httpMethod;
	}

	public void setHttpMethod(List<String> httpMethod) {
		this.httpMethod = httpMethod;
	}
	
	@Override
	public String toString() {
		StringBuilder string = new StringBuilder();
		
		string.append("\t<web-resource-collection>");
		// A null name is not skipped: string concatenation prints it as the text null.
		string.append("\n\t\t<web-resource-name>"+webResourceName+"</web-resource-name>");
		// Only the description is optional; when it is null its line is left out, unlike the name
		// above.
		if(description != null) {
			string.append("\n\t\t<description>"+description+"</description>");
		}
		// Both lists must be set, even if empty: an empty list adds no lines, and each element
		// adds one child line in list order, URL patterns before methods.
		for(String url : urlPattern) {
			string.append("\n\t\t<url-pattern>"+url+"</url-pattern>");
		}
		for(String method : httpMethod) {
			string.append("\n\t\t<http-method>"+method+"</http-method>");
		}
		string.append("\n\t</web-resource-collection>");
			
		return string.toString();
	}
}
