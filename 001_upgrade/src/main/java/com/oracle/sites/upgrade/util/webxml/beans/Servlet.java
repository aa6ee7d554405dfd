/*
 * Holds one servlet entry of a web.xml descriptor and renders it as a tab-indented servlet element
 * through toString. The element contains the name, the class, each init parameter and, when set,
 * the load-on-startup value.
 */
package com.oracle.sites.upgrade.util.webxml.beans;

import java.util.List;

public class Servlet {
	
	private String servletName;
	
	private String servletClass;
	
	private List<ParamValue> initParam;
	
	private String loadOnStartUp;
	
	public String getServletName() {
		return servletName;
	}

	public void setServletName(String servletName) {
		this.servletName = servletName;
	}

	public String getServletClass() {
		return servletClass;
	}

	public void setServletClass(String servletClass) {
		this.servletClass = servletClass;
	}

	public List<ParamValue> getInitParam() {
		return initParam;
	}

	public void setInitParam(List<ParamValue> initParam) {
		this.initParam = initParam;
	}
	
	public String getLoadOnStartUp() {
		return loadOnStartUp;
	}

	public void setLoadOnStartUp(String loadOnStartUp) {
		this.loadOnStartUp = loadOnStartUp;
	}

	@Override
	public String toString() {
		StringBuilder servletString = new StringBuilder();
		servletString.append("<servlet>");
		servletString.append("\n\t<servlet-name>"+servletName+"</servlet-name>");
		servletString.append("\n\t<servlet-class>"+servletClass+"</servlet-class>");
		
		// initParam must be non-null before toString, since it is iterated directly; an empty list
		// yields no init-param blocks.
		for(ParamValue paramVal : initParam) {
			servletString.append("\n\t<init-param>");
			servletString.append("\n\t\t<param-name>"+paramVal.getKey()+"</param-name>");
			servletString.append("\n\t\t<param-value>"+paramVal.getValue()+"</param-value>");
			servletString.append("\n\t</init-param>");
		}
		
		// load-on-startup is written only when set, and after the init-params to match the element
		// order of web.xml. The value is a String, so its text is copied as given.
		if(loadOnStartUp != null) {
			servletString.append("\n\t<load-on-startup>"+loadOnStartUp+"</load-on-startup>");
		}
		
		servletString.append("\n</servlet>");
			
		return servletString.toString();
	}
}
