/*
 * Holds one filter entry of a web.xml descriptor and renders it as a tab-indented filter element
 * through toString. The id field is stored but never written out.
 */
package com.oracle.sites.upgrade.util.webxml.beans;

import java.util.List;

public class Filter {
	
	private String id;
	
	private String filterName;
	
	private String filterClass;
	
	private List<ParamValue> initParam;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public String getFilterName() {
		return filterName;
	}

	public void setFilterName(String filterName) {
		this.filterName = filterName;
	}

	public String getFilterClass() {
		return filterClass;
	}

	public void setFilterClass(String filterClass) {
		this.filterClass = filterClass;
	}

	public List<ParamValue> getInitParam() {
		return initParam;
	}

	public void setInitParam(List<ParamValue> initParam) {
		this.initParam = initParam;
	}
	
	@Override
	public String toString() {
		StringBuilder string = new StringBuilder();
		
		string.append("<filter>");
		string.append("\n\t<filter-name>"+filterName+"</filter-name>");
		string.append("\n\t<filter-class>"+filterClass+"</filter-class>");
		
		// initParam must be set before toString runs, because it is iterated without a null check;
		// an empty list is fine. Each entry becomes one init-param block, in list order.
		for(ParamValue paramVal : initParam) {
			string.append("\n\t<init-param>");
			string.append("\n\t\t<param-name>"+paramVal.getKey()+"</param-name>");
			string.append("\n\t\t<param-value>"+paramVal.getValue()+"</param-value>");
			string.append("\n\t</init-param>");
		}
		
		string.append("\n</filter>");
			
		return string.toString();
	}
}
