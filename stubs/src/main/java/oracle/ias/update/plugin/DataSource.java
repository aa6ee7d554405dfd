/*
 * Stand-in for a datasource of the upgrade host's domain, known by its name.
 */
package oracle.ias.update.plugin;

public class DataSource {

	private final String name;

	public DataSource(String name) {
		this.name = name;
	}

	public String getDatasourceName() {
		return name;
	}
}
