/*
 * Stand-in for the schema version registry, kept in the table SCHEMA_VERSION_REGISTRY that the
 * DBA connection sees (created by the schema creation tool before an upgrade; README gives its
 * DDL): one row a component and schema owner, under a namespace, with its version, status and
 * upgraded flag.
 */
package oracle.ias.version;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Queries and updates run as PreparedStatements on the DBA connection, with the given values bound
 * in order; the version and upgraded lookups and the status updates also add an AND NAMESPACE
 * condition, bound last, once setMRCNamespace has given a non-null namespace. Lookups return the
 * first row's first column, or null when no row matches.
 */
public class SchemaVersion {

	private final Connection connection;
	private String namespace;

	public SchemaVersion(Connection dbaConnection) throws SQLException {
		this.connection = dbaConnection;
	}

	/** The namespace that owns the schema; null when it has none or there is no registry. */
	public String getMRCNamespaceForSchema(String schemaUpper) throws SQLException {
		if (!registryTableExists()) {
			return null;
		}
		return first("SELECT NAMESPACE FROM SCHEMA_VERSION_REGISTRY WHERE OWNER = ?", schemaUpper);
	}

	public void setMRCNamespace(String namespace) throws SQLException {
		this.namespace = namespace;
	}

	public boolean registryTableExists() throws SQLException {
		try (PreparedStatement query = connection.prepareStatement("SELECT 1 FROM SCHEMA_VERSION_REGISTRY WHERE 1 = 0")) {
			query.executeQuery().close();
			return true;
		} catch (SQLException e) {
			return false;
		}
	}

	public String getVersionFromRegistry(String componentId) throws SQLException {
		return first("SELECT VERSION FROM SCHEMA_VERSION_REGISTRY WHERE COMP_ID = ?" + inNamespace(), componentId);
	}

	public boolean schemaHasBeenUpgraded(String componentId, String schemaUpper) throws SQLException {
		return "Y".equals(first("SELECT UPGRADED FROM SCHEMA_VERSION_REGISTRY WHERE COMP_ID = ? AND OWNER = ?"
				+ inNamespace(), componentId, schemaUpper));
	}

	public void setComponentUpgrading(String componentId, String schemaUpper) throws SQLException {
		update("UPDATE SCHEMA_VERSION_REGISTRY SET STATUS = 'UPGRADING' WHERE COMP_ID = ? AND OWNER = ?"
				+ inNamespace(), componentId, schemaUpper);
	}

	public void setComponentUpgraded(String componentId, String newVersion) throws SQLException {
		update("UPDATE SCHEMA_VERSION_REGISTRY SET VERSION = ?, UPGRADED = 'Y' WHERE COMP_ID = ?" + inNamespace(),
				newVersion, componentId);
	}

	public void setComponentValid(String componentId) throws SQLException {
		update("UPDATE SCHEMA_VERSION_REGISTRY SET STATUS = 'VALID' WHERE COMP_ID = ?" + inNamespace(), componentId);
	}

	public void setComponentInvalid(String componentId) throws SQLException {
		update("UPDATE SCHEMA_VERSION_REGISTRY SET STATUS = 'INVALID' WHERE COMP_ID = ?" + inNamespace(), componentId);
	}

	private String inNamespace() {
		return namespace == null ? "" : " AND NAMESPACE = ?";
	}

	private PreparedStatement prepare(String sql, String... values) throws SQLException {
		PreparedStatement statement = connection.prepareStatement(sql);
		int i = 0;
		for (String value : values) {
			statement.setString(++i, value);
		}
		if (namespace != null && sql.endsWith("NAMESPACE = ?")) {
			statement.setString(++i, namespace);
		}
		return statement;
	}

	private String first(String sql, String... values) throws SQLException {
		try (PreparedStatement query = prepare(sql, values); ResultSet rows = query.executeQuery()) {
			return rows.next() ? rows.getString(1) : null;
		}
	}

	private void update(String sql, String... values) throws SQLException {
		try (PreparedStatement statement = prepare(sql, values)) {
			statement.executeUpdate();
		}
	}
}
