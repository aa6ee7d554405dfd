/*
 * Pairs a file extension with its mime type and renders both as a mime-mapping element through
 * toString, whose text the comparison uses, so a changed mime type shows.
 */
package com.oracle.sites.upgrade.util.webxml.beans;

public class MimeMapping {
	
	private String extension;
	
	private String mimeType;

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}
	
	@Override
	public String toString() {
		StringBuilder string = new StringBuilder();
		
		string.append("<mime-mapping>");
		string.append("\n\t<extension>"+extension+"</extension>");
		string.append("\n\t<mime-type>"+mimeType+"</mime-type>");
		string.append("\n</mime-mapping>");
			
		return string.toString();
	}
}
