/*
 * A serializable profile record kept for a visitor. It holds a provider id, a dn, an update date
 * and a link id, with attributes given both as one string and as a set of ExtendedAttribute.
 */
package com.oracle.sites.visitors.api.visitor;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;

public interface StoredProfile extends Serializable {

	public Long getId();

	public String getProviderId();

	public void setProviderId(String pid);

	public String getDn();

	public void setDn(String dn);

	/**
	 * The update date is the only getter in this interface that carries XmlElement.
	 */
	@XmlElement
	public Date getUpdateDate();

	public void setUpdateDate(Date date);

	public String getAttributes();

	public void setAttributes(String attributes);

	public String getVisitorId();

	public void setVisitorId(String id);

	public String getLinkId();

	public void setLinkId(String id);

	Set<ExtendedAttribute> getExtAttributes();

	String getExternalAttributes();

	void setExtAttributes(Set<ExtendedAttribute> set);
	
}
