/*
 * Holds the web resource collections of one security-constraint element of a web.xml descriptor
 * and renders them as that element through toString. The list is iterated without a null check.
 */
package com.oracle.sites.upgrade.util.webxml.beans;

import java.util.List;

public class SecurityConstraint {
	
	private List<WebResourceCollection> webResourceCollection;

	public List<WebResourceCollection> getWebResourceCollection() {
		return webResourceCollection;
	}

	public void setWebResourceCollection(List<WebResourceCollection> webResourceCollection) {
		this.webResourceCollection = webResourceCollection;
	}
	
	@Override
	public String toString() {
		StringBuilder string = new StringBuilder();
		
		string.append("<security-constraint>");
		for(WebResourceCollection collection : webResourceCollection) {
			string.append("\n"+collection);
		}
		string.append("\n</security-constraint>");
			
		return string.toString();
	}
}
