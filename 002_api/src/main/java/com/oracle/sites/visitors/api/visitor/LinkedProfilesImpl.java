/*
 * The LinkedProfiles held by a LinkedProfilesResponse. id and name bind through their getter and
 * setter pairs; the profiles are StoredProfile interfaces, which JAXB cannot bind as elements, so
 * they are written as any element and marshal only when their class is known to the context.
 */
package com.oracle.sites.visitors.api.visitor;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;

public class LinkedProfilesImpl implements LinkedProfiles {

	private String id;

	private String name;

	private List<StoredProfile> profiles = new ArrayList<StoredProfile>();

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	@XmlAnyElement(lax = true)
	public List<StoredProfile> getProfiles() {
		return profiles;
	}

	@Override
	public void addProfile(StoredProfile profile) {
		profiles.add(profile);
	}
}
