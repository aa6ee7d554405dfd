/*
 * A name-value pair of strings identified by a Long id.
 */
package com.oracle.sites.visitors.api.visitor;

public interface ExtendedAttribute {

	String getName();

	String getValue();

	void setName(String sname);

	void setValue(String svalue);

	Long getId();

	void setId(Long id);

}
