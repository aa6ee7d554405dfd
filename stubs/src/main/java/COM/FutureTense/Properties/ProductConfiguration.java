/*
 * Stand-in for the property store's record: one property of wcs_properties.json, a JSON list of
 * these records read and written by Jackson.
 */
package COM.FutureTense.Properties;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProductConfiguration {

	private String key;
	private String value;
	private String defaultValue;
	private String category;
	private String subcategory;
	private String description;
	private String valid_values;
	private boolean global;
	private boolean hide;
	private boolean readonly;
	private boolean restart_required;
	private boolean deprecated;
	private Map<String, String> localServerValues = new LinkedHashMap<String, String>();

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

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getSubcategory() {
		return subcategory;
	}

	public void setSubcategory(String subcategory) {
		this.subcategory = subcategory;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getValid_values() {
		return valid_values;
	}

	public void setValid_values(String valid_values) {
		this.valid_values = valid_values;
	}

	public boolean isGlobal() {
		return global;
	}

	public void setGlobal(boolean global) {
		this.global = global;
	}

	public boolean isHide() {
		return hide;
	}

	public void setHide(boolean hide) {
		this.hide = hide;
	}

	public boolean isReadonly() {
		return readonly;
	}

	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}

	public boolean isRestart_required() {
		return restart_required;
	}

	public void setRestart_required(boolean restart_required) {
		this.restart_required = restart_required;
	}

	public boolean isDeprecated() {
		return deprecated;
	}

	public void setDeprecated(boolean deprecated) {
		this.deprecated = deprecated;
	}

	public Map<String, String> getLocalServerValues() {
		return localServerValues;
	}

	public void setLocalServerValues(Map<String, String> localServerValues) {
		this.localServerValues = localServerValues;
	}
}
