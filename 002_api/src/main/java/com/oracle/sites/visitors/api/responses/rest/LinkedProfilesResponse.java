/*
 * JAXB root element that wraps one LinkedProfilesImpl for a REST response; the XmlElement on the
 * getter makes it the single serialized child.
 */
package com.oracle.sites.visitors.api.responses.rest;

import com.oracle.sites.visitors.api.visitor.LinkedProfilesImpl;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class LinkedProfilesResponse {
	private LinkedProfilesImpl linkedProfiles ;

	@XmlElement
	public LinkedProfilesImpl getLinkedProfiles() {
		return linkedProfiles;
	}

	public void setLinkedProfiles(LinkedProfilesImpl linkedProfiles) {
		this.linkedProfiles = linkedProfiles;
	}
	
}
