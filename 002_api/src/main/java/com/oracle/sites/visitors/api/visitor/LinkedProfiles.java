/*
 * A named group with a String id that holds StoredProfile entries, which are added through
 * addProfile.
 */
package com.oracle.sites.visitors.api.visitor;

import java.util.List;

public interface LinkedProfiles {
		
		String getId();
		void setId(String id);
		
		String getName();
		void setName(String name);
		
		List<StoredProfile> getProfiles();
		void addProfile(StoredProfile profile);
}
