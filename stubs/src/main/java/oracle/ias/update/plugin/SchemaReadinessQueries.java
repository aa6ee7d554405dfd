/*
 * Stand-in for the upgrade host's readiness checks on a component's schema: the database answers,
 * the named tables exist in the schema, and the DBA can select from them.
 */
package oracle.ias.update.plugin;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.ias.update.exception.UpgradeException;

public class SchemaReadinessQueries {

	public enum SchemaTests { TEST_DATABASE_VERSION, TEST_REQUIRED_TABLES, TEST_DBA_TABLE_GRANTS }

	private final UpgradePlugin plugin;

	SchemaReadinessQueries(UpgradePlugin plugin) {
		this.plugin = plugin;
	}

	public UpgradePlugin.TestResult runTest(SchemaTests test, String componentId, String[] args)
			throws UpgradeException, SQLException {
		String schema = plugin.getSchemaName(componentId);
		switch (test) {
		case TEST_DATABASE_VERSION:
			return result(plugin.getDBAConnection(componentId).isValid(10));
		case TEST_REQUIRED_TABLES:
			Connection connection = plugin.getSchemaConnection(componentId);
			for (String table : args) {
				try (ResultSet tables = connection.getMetaData().getTables(null, schema, table, null)) {
					if (!tables.next()) {
						return UpgradePlugin.TestResult.FAIL;
					}
				}
			}
			return UpgradePlugin.TestResult.PASS;
		default:
			try (Statement statement = plugin.getDBAConnection(componentId).createStatement()) {
				for (String table : args) {
					statement.executeQuery("SELECT count(*) FROM " + schema + "." + table).close();
				}
				return UpgradePlugin.TestResult.PASS;
			} catch (SQLException e) {
				return UpgradePlugin.TestResult.FAIL;
			}
		}
	}

	private static UpgradePlugin.TestResult result(boolean pass) {
		return pass ? UpgradePlugin.TestResult.PASS : UpgradePlugin.TestResult.FAIL;
	}
}
