/*
 * A name and value pair of a web.xml descriptor: a context-param, or an init-param of a servlet or
 * filter. toString renders only the two inner lines; the caller wraps them in their element.
 */
package com.oracle.sites.upgrade.util.webxml.beans;

public class ParamValue {
	
	private String key;
	
	private String value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
	/**
	 * True when both the name and the value are the same; an init-param may lack either child, so
	 * two missing names or values count as the same.
	 */
	public boolean compareTo(ParamValue other) {
		return other != null && (key == null ? other.key == null : key.equals(other.key))
				&& (value == null ? other.value == null : value.equals(other.value));
	}
	
	@Override
	public String toString() {
		StringBuilder string = new StringBuilder();
		
		string.append("\t<param-name>"+key+"</param-name>");
		string.append("\n\t<param-value>"+value+"</param-value>");
			
		return string.toString();
	}
}
