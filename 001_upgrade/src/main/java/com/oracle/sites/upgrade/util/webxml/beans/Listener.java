/*
 * Holds the class of one listener of a web.xml descriptor and renders it as a listener element
 * through toString.
 */
package com.oracle.sites.upgrade.util.webxml.beans;

public class Listener {
	
	private String listenerClass;

	public String getListenerClass() {
		return listenerClass;
	}

	public void setListenerClass(String listenerClass) {
		this.listenerClass = listenerClass;
	}
	
	@Override
	public String toString() {
		StringBuilder string = new StringBuilder();
		
		string.append("<listener>");
		string.append("\n\t<listener-class>"+listenerClass+"</listener-class>");
		string.append("\n</listener>");
			
		return string.toString();
	}
}
