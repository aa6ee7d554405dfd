/*
 * Stand-in for the upgrade host's plug-in base class. Every service answers from the plan held by
 * the PlanStep (keys in README, "Plan file"): inputs, folders, schemas and their connections.
 * Connections are opened through DriverManager with the plan's connect strings, cached per schema
 * id and reopened when closed. A schema id without a value of its own falls back to WCSITES's.
 */
package oracle.ias.update.plugin;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.ias.update.LoggingManager;
import oracle.ias.update.UpgradeLogger;
import oracle.ias.update.exception.UpgradeException;
import oracle.ias.update.plan.PlanStep;
import oracle.sysman.assistants.common.dbutil.SQLErrorHandler;

/**
 * Subclasses supply the five abstract phases and checks, while each plan lookup here is a
 * PlanStep.get call on a key built from a prefix and an id (file., choice., string.,
 * table.<T>.<row>, schema.<id>.<field>). Only schema fields throw UpgradeException when neither
 * the id nor WCSITES has a value. Table rows are split on commas with trailing empty cells kept,
 * and a column past a row's end reads as "". DBA and schema connections are cached in separate
 * maps, whereas executeJDBCEngineScript opens its own connection and closes it once the script has
 * run.
 */
public abstract class UpgradePlugin {

	public enum PluginStatus { SUCCESS, FAILURE, ALREADY_UPGRADED }

	public enum TestResult { PASS, FAIL }

	public enum DbTypeEnum { ORACLE, SQLSERVER, DB2 }

	/** The domain of the target install: its datasources. */
	public static class DomainConfig {
		private final List<DataSource> datasources = new ArrayList<DataSource>();

		public List<DataSource> getDatasourceList() {
			return datasources;
		}
	}

	protected UpgradeLogger m_logger;

	private final PlanStep step;
	private final ResourceBundle bundle;
	private final ReadinessMessageWriter messageWriter = new ReadinessMessageWriter();
	private final Map<String, Connection> dbaConnections = new HashMap<String, Connection>();
	private final Map<String, Connection> schemaConnections = new HashMap<String, Connection>();

	public UpgradePlugin(PlanStep step) {
		this.step = step;
		m_logger = LoggingManager.create(getClass().getName(), step.get("bundle"));
		bundle = UpgradeLogger.load(step.get("bundle"), getClass().getClassLoader());
	}

	public abstract PluginStatus examine();

	public abstract PluginStatus readiness();

	public abstract PluginStatus upgrade();

	public abstract void validate(String tag) throws UpgradeException;

	public abstract boolean isOptionalInputRequired(String tag) throws UpgradeException;

	public int getTableRowCount(String table) throws UpgradeException {
		return 0;
	}

	public String getInitialValue(String table, String column, int row) throws UpgradeException {
		return "";
	}

	public boolean isUpgradeRequired() throws UpgradeException {
		return true;
	}

	public DataSource getDataSourceInfo(String name, int instanceId) {
		return null;
	}

	public UpgradeLogger getLogger() {
		return m_logger;
	}

	public ReadinessMessageWriter getMessageWriter() {
		return messageWriter;
	}

	public String getPluginsString(String key, Object... args) {
		return UpgradeLogger.resolve(bundle, key, args);
	}

	public String getFile(String inputId) throws UpgradeException {
		return step.get("file." + inputId);
	}

	public String getCustomChoice(String inputId) throws UpgradeException {
		return step.get("choice." + inputId);
	}

	public String getCustomString(String inputId) throws UpgradeException {
		return step.get("string." + inputId);
	}

	public String getTableValue(String table, int row, int column) throws UpgradeException {
		String line = step.get("table." + table + "." + row);
		String[] cells = line == null ? new String[0] : line.split(",", -1);
		return column < cells.length ? cells[column].trim() : "";
	}

	public String getComponentOracleHome() throws UpgradeException {
		return step.get("oracleHome");
	}

	public String getLogDirectory() throws UpgradeException {
		return step.get("logDir");
	}

	public String getTempDirectory() throws UpgradeException {
		return step.get("tempDir");
	}

	/** Progress is not shown by this stand-in. */
	public void setProgressPercent(int percent) {
	}

	public void setProgressText(String text) {
	}

	public void updateOptionalInputPage(String pageId, boolean enabled) throws UpgradeException {
		System.out.println("[host] page " + pageId + (enabled ? " shown" : " hidden"));
	}

	public void updateOptionalCustomInput(String inputId, boolean enabled) throws UpgradeException {
		System.out.println("[host] input " + inputId + (enabled ? " enabled" : " disabled"));
	}

	private String schemaValue(String schemaId, String field) throws UpgradeException {
		String value = step.get("schema." + schemaId + "." + field);
		if (value == null && !"WCSITES".equals(schemaId)) {
			value = step.get("schema.WCSITES." + field);
		}
		if (value == null) {
			throw new UpgradeException("The plan gives no schema." + schemaId + "." + field);
		}
		return value;
	}

	public String getSchemaName(String id) throws UpgradeException {
		return schemaValue(id, "name");
	}

	public String getSchemaPassword(String schemaId) throws UpgradeException {
		return schemaValue(schemaId, "password");
	}

	public String getConnectionString(String schemaId) throws UpgradeException {
		return schemaValue(schemaId, "connectString");
	}

	public String getDatabaseType(String schemaId) throws UpgradeException {
		return schemaValue(schemaId, "dbType");
	}

	public DbTypeEnum getDatabaseTypeEnum(String schemaId) throws UpgradeException {
		String type = getDatabaseType(schemaId);
		return "Oracle".equals(type) ? DbTypeEnum.ORACLE : "DB2".equals(type) ? DbTypeEnum.DB2 : DbTypeEnum.SQLSERVER;
	}

	public String getNewVersion(String schemaId) throws UpgradeException {
		return schemaValue(schemaId, "newVersion");
	}

	public Connection getDBAConnection(String schemaId) throws UpgradeException {
		return connection(dbaConnections, schemaId, schemaValue(schemaId, "dbaUser"), schemaValue(schemaId, "dbaPassword"));
	}

	public Connection getSchemaConnection(String schemaId) throws UpgradeException {
		return connection(schemaConnections, schemaId, getSchemaName(schemaId), getSchemaPassword(schemaId));
	}

	private Connection connection(Map<String, Connection> cache, String schemaId, String user, String password)
			throws UpgradeException {
		try {
			Connection connection = cache.get(schemaId);
			if (connection == null || connection.isClosed()) {
				connection = DriverManager.getConnection(getConnectionString(schemaId), user, password);
				cache.put(schemaId, connection);
			}
			return connection;
		} catch (SQLException e) {
			throw new UpgradeException("Cannot connect to " + schemaId + " as " + user + ": " + e.getMessage());
		}
	}

	public boolean executeJDBCEngineScript(DbTypeEnum dbType, String connectString, String user, String password,
			String scriptPath, SQLErrorHandler handler) throws UpgradeException {
		try (Connection connection = DriverManager.getConnection(connectString, user, password)) {
			return ScriptRunner.run(connection, dbType, scriptPath, handler, m_logger);
		} catch (SQLException e) {
			throw new UpgradeException("Cannot connect as " + user + ": " + e.getMessage());
		}
	}

	public boolean executeJDBCEngineScriptAsDBA(String schemaId, String scriptPath, SQLErrorHandler handler)
			throws UpgradeException {
		return executeJDBCEngineScript(getDatabaseTypeEnum(schemaId), getConnectionString(schemaId),
				schemaValue(schemaId, "dbaUser"), schemaValue(schemaId, "dbaPassword"), scriptPath, handler);
	}

	public DomainConfig getDomainConfig() throws UpgradeException {
		DomainConfig domain = new DomainConfig();
		String names = step.get("datasources");
		for (String name : names == null ? new String[0] : names.split(",")) {
			if (!name.trim().isEmpty()) {
				domain.getDatasourceList().add(new DataSource(name.trim()));
			}
		}
		return domain;
	}

	public Object getSharedContext() {
		return null;
	}

	public SchemaReadinessQueries getSchemaQueries() {
		return new SchemaReadinessQueries(this);
	}
}
