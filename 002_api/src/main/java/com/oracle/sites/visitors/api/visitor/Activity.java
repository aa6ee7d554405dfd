/*
 * Accessors for an activity record tied to a visitor: its id, type, rating, timestamp and
 * free-form data, plus incRating.
 */
package com.oracle.sites.visitors.api.visitor;

public interface Activity {
	String getType();
	void setType(String type);
	String getVisitorId();
	void setRating(Long rating);
	Long getRating();
	void setTimestamp(Long timestamp);
	Long getTimestamp();
	void setData(String data);
	String getData();
	void setVisitorId(String visitorId);
	Long getId();
	void setId(Long id);
	Long incRating();
}
