/*
 * Holds the settings of one rule (a name, a description, an enabled flag, a matcher and a mapper)
 * as plain strings, with no parsing or validation. Each getter returns what its setter last
 * stored, or null before that. toString prints all five fields.
 */
package com.oracle.sites.upgrade.plugin.beans;

public class RuleBean {

	String rulename;
	String ruledesc;
	/**
	 * Kept as a string, and nothing in this class reads it as a boolean, so callers decide how its
	 * text is interpreted.
	 */
	String ruleenabled;
	String rulematcher;
	String rulemapper;

	public String getRulename() {
		return rulename;
	}

	public void setRulename(String rulename) {
		this.rulename = rulename;
	}

	public String getRuledesc() {
		return ruledesc;
	}

	public void setRuledesc(String ruledesc) {
		this.ruledesc = ruledesc;
	}

	public String getRuleenabled() {
		return ruleenabled;
	}

	public void setRuleenabled(String ruleenabled) {
		this.ruleenabled = ruleenabled;
	}

	public String getRulematcher() {
		return rulematcher;
	}

	public void setRulematcher(String rulematcher) {
		this.rulematcher = rulematcher;
	}

	public String getRulemapper() {
		return rulemapper;
	}

	public void setRulemapper(String rulemapper) {
		this.rulemapper = rulemapper;
	}

	@Override
	public String toString() {
		return "RuleBean [rulename=" + rulename
				+ ", ruledesc=" + ruledesc
				+ ", ruleenabled=" + ruleenabled
				+ ", rulematcher=" + rulematcher
				+ ", rulemapper=" + rulemapper
				+ "]";
	}

}
