/*
 * Pairs a tag library URI with its location and renders both as a three-line taglib element
 * through toString. An unset field is written as the text null because string concatenation
 * converts it.
 */
package com.oracle.sites.upgrade.util.webxml.beans;

public class TagLib {
	
	private String tagLibUri;
	
	private String tagLibLocation;

	public String getTagLibUri() {
		return tagLibUri;
	}

	public void setTagLibUri(String tagLibUri) {
		this.tagLibUri = tagLibUri;
	}

	public String getTagLibLocation() {
		return tagLibLocation;
	}

	public void setTagLibLocation(String tagLibLocation) {
		this.tagLibLocation = tagLibLocation;
	}
	
	@Override
	public String toString() {
		StringBuilder string = new StringBuilder();
		
		string.append("<taglib>");
		string.append("\n\t<taglib-uri>"+tagLibUri+"</taglib-uri>");
		string.append("\n\t<taglib-location>"+tagLibLocation+"</taglib-location>");
		string.append("\n</taglib>");
			
		return string.toString();
	}
}
