/*
 * Builds DB2 SQL for moving content from a source schema to a destination schema. Most methods
 * return script text: row copies that skip rows already present by primary key, column overwrites,
 * URL and host-name rewrites, and AssetQueues inserts for reindexing. The constructor captures
 * both connections, their metadata and the upper-cased schema names once, and every method reads
 * those fields. Only the count, metadata, asset-type and host-name lookups run queries. Most
 * generated statements end in '@', but handleColumns and handleDataConflicts end theirs with ';'.
 */
package com.oracle.sites.upgrade.plugin.db;

import COM.FutureTense.Properties.ProductConfiguration;

import com.oracle.sites.upgrade.plugin.DataConflictHandler;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class DB2Handler implements DatabaseHandler {

	private Connection sourceConnection;
	private Connection destinationConnection;

	private DatabaseMetaData sourceMetadata;
	private DatabaseMetaData destinationMetadata;

	private String sourceSchemaName;
	private String destinationSchemaName;

	public DB2Handler(Connection sourceConnection,
			Connection destinationConnection, String sourceSchemaName,
			String destinationSchemaName) throws SQLException {

		this.sourceConnection = sourceConnection;
		this.destinationConnection = destinationConnection;

		this.sourceMetadata = sourceConnection.getMetaData();
		this.destinationMetadata = destinationConnection.getMetaData();

		// The schema names are upper-cased because DB2 stores unquoted identifiers in upper case,
		// and the metadata and catalog lookups compare against that form. A null name throws
		// NullPointerException.
		this.sourceSchemaName = sourceSchemaName.toUpperCase();
		this.destinationSchemaName = destinationSchemaName.toUpperCase();
	}

	@Override
	public Connection getDestinationConnection() {
		return destinationConnection;
	}

	@Override
	public DatabaseMetaData getDestinationMetadata() {
		return destinationMetadata;
	}

	@Override
	public Connection getSourceConnection() {
		return sourceConnection;
	}

	@Override
	public DatabaseMetaData getSourceMetadata() {
		return sourceMetadata;
	}

	@Override
	public String getSourceSchemaName() {
		return sourceSchemaName;
	}

	@Override
	public String getDestinationSchemaName() {
		return destinationSchemaName;
	}

	@Override
	public int getRowCount(String table_name, String schema,
			Connection connection) throws SQLException {
		// COUNT(*) always returns exactly one row, so a single rs.next() is enough. The schema and
		// table are spliced into the SQL text because identifiers cannot be bound as parameters.
		String query = "SELECT count(*) FROM " + schema.toUpperCase() + "."
				+ table_name.toUpperCase();
		Statement stmt = null;
		int count = 0;
		stmt = connection.createStatement();
		ResultSet rs = stmt.executeQuery(query);
		rs.next();
		count = rs.getInt(1);
		rs.close();
		stmt.close();
		return count;
	}

	@Override
	public int getIndexCount(String table_name, String schema,
			Connection connection) throws SQLException {
		// Counts every index on the table from the syscat.indexes catalog, binding upper-cased
		// names to match how unquoted names are stored there.
		String query = "SELECT count(*) FROM syscat.indexes where TABNAME=? and TABSCHEMA=?";
		int count = 0;
		PreparedStatement stmt = connection.prepareStatement(query);
		stmt.setString(1, table_name.toUpperCase());
		stmt.setString(2, schema.toUpperCase());
		ResultSet rs = stmt.executeQuery();
		rs.next();
		count = rs.getInt(1);
		rs.close();
		stmt.close();
		return count;

	}

	@Override
	public Collection<String> getColumnList(String table_name,
			DatabaseMetaData metaData, String schema) throws SQLException {

		Collection<String> columnList = new ArrayList<String>();
		// JDBC returns these rows in ordinal order, which lets handleColumns pair this list with
		// SELECT *. Note that '_' and '%' in the names act as pattern wildcards.
		ResultSet res = metaData.getColumns(null, schema.toUpperCase(),
				table_name.toUpperCase(), null);

		while (res.next()) {
			columnList.add(res.getString("COLUMN_NAME"));
		}

		res.close();
		return columnList;
	}

	public String handleColumns(String oldTableName, String newTableName)
			throws SQLException {

		// The target columns are named in the source's ordinal order, so each value from the
		// source's SELECT * lands in the destination column of the same name; for example, columns
		// ID and NAME give '( ID,NAME)'.
		String columns = "( "
				+ getColumnList(oldTableName, ",", sourceMetadata,
						sourceSchemaName) + ")";

		// NOT EXISTS, correlated on the primary key, copies only source rows whose key is missing
		// from the destination. A table with no key gets no WHERE, so its rows are copied only
		// when the destination table is empty.
		return "INSERT INTO " + destinationSchemaName + "." + newTableName
				+ columns + " SELECT * FROM " + sourceSchemaName + "."
				+ oldTableName + " source WHERE NOT EXISTS (SELECT * FROM "
				+ destinationSchemaName + "." + newTableName + " dest" + " "
				+ buildWhereClause(oldTableName, sourceMetadata, sourceSchemaName) + ");";
	}

	private String getColumnList(String table_name, String delimiter,
			DatabaseMetaData metaData, String schema) throws SQLException {
		StringBuilder columnQuery = new StringBuilder("");

		Collection<String> columnList = getColumnList(table_name, metaData,
				schema);
		for (String column : columnList) {
			columnQuery.append(column + delimiter);
		}

		// Cuts at the last delimiter: ID and NAME first build 'ID,NAME,' and then return
		// 'ID,NAME'. With no columns, lastIndexOf gives -1 and substring throws.
		return columnQuery.substring(0, columnQuery.lastIndexOf(delimiter));
	}

	/**
	 * Returns a where clause matching the primary keys of the table, or an
	 * empty string if the table has no primary key.
	 */
	private String buildWhereClause(String table_name,
			DatabaseMetaData metadata, String schema) throws SQLException {
		StringBuilder clause = new StringBuilder("");
		Set primaryKeys = getPrimaryKeySet(table_name, metadata, schema);
		// Keys ID and SITE give ' source.ID = dest.ID AND  source.SITE = dest.SITE AND '. Dropping
		// the last four characters removes the final 'AND ' and leaves a trailing space.
		primaryKeys.forEach(key -> clause.append(" source." + key + " = dest."
				+ key + " AND "));
		if (clause.length() > 0)
			return " WHERE " + clause.substring(0, clause.length() - 4);
		else
			return "";
	}

	/**
	 * It returns primary key stored in sorted set for specific table
	 */
	private Set<String> getPrimaryKeySet(String table_name,
			DatabaseMetaData metadata, String schema) throws SQLException {
		// The TreeSet sorts the key columns, so the generated clauses list keys in the same order
		// on every run.
		SortedSet<String> pkColumnSet = new TreeSet<String>();
		ResultSet pkColumns = metadata.getPrimaryKeys(null, schema, table_name.toUpperCase());
		while (pkColumns.next()) {
			String pkColumnName = pkColumns.getString("COLUMN_NAME");
			pkColumnSet.add(pkColumnName);
		}

		pkColumns.close();
		return pkColumnSet;

	}

	public String handleOtherConflicts(String fwadminPreUpgradedId,
			String fwadminPostUpgradedId, List<String> deleteElements,
			Map<String, String> treeTabs11g, Map<String, String> treeTabs12c,
			String adminSiteId, boolean isDelivery) {
		DataConflictHandler db2Handle = new DataConflictHandler();
		String queries = db2Handle.handleOtherConflictsOracle(sourceSchemaName,
				destinationSchemaName, fwadminPreUpgradedId,
				fwadminPostUpgradedId, deleteElements, treeTabs11g, treeTabs12c,
				adminSiteId, isDelivery);
		// The shared conflict script uses ';' terminators, and each one is turned into '@' to
		// match the other scripts built here.
		queries = queries.replace(";", "@");
		return queries;
	}

	@Override
	public String handleDataConflicts(String destinationSchemaName,
			String sourceSchemaName, String tableName, String[] columns,
			Set<String> primaryKeys) {

		StringBuilder queries = new StringBuilder();
		StringBuilder columnString = new StringBuilder();

		// Quote the source schema name
		sourceSchemaName = "\"" + sourceSchemaName + "\"";

		// The schema-name parameters hide the fields of the same name. The source name is quoted,
		// so DB2 matches its case exactly.
		queries.append("UPDATE " + destinationSchemaName + "." + tableName
				+ " destin SET (");
		for (String column : columns) {
			columnString.append(column + " , ");
		}
		// Only the comma of the trailing ' , ' is deleted, so columns A and B become 'A , B  '.
		// That same text forms both the SET tuple and the SELECT list.
		columnString.deleteCharAt(columnString.lastIndexOf(","));
		queries.append(columnString.toString() + " ) = (SELECT "
				+ columnString.toString() + " FROM " + sourceSchemaName + "."
				+ tableName);
		queries.append(" WHERE ");
		primaryKeys.forEach(key -> queries.append(key + " = destin." + key
				+ " AND "));

		if (!primaryKeys.isEmpty()) {
			// Unqualified key names resolve to the source table, and destin.K ties each key to the
			// row being updated. Trimming four characters drops the trailing 'AND ': keys ID and
			// SITE end in 'SITE = destin.SITE )'. The same match in an outer EXISTS leaves
			// destination rows with no source row out, so their columns are not set to null.
			String match = queries.substring(queries.lastIndexOf(" WHERE "), queries.length() - 4);
			return queries.substring(0, queries.length() - 4) + ") WHERE EXISTS (SELECT 1 FROM "
					+ sourceSchemaName + "." + tableName + match + ");\n";
		} else {
			return "";
		}

	}

	@Override
	public String getDBType() {
		return "db2";
	}

	public String updateURLs(Map<String, String[]> URL_UPDATE_TABLES,
			String tableName) {

		// The columns are looked up by the upper-cased table name, so the map's keys must be upper
		// case.
		String[] columns = URL_UPDATE_TABLES.get(tableName.toUpperCase());
		StringBuilder columnList = new StringBuilder("");
		StringBuilder query = new StringBuilder("UPDATE "
				+ destinationSchemaName + "." + tableName + "  dest SET ");

		for (String column : columns) {
			columnList.append(column);
			columnList.append(",");
		}
		columnList.deleteCharAt(columnList.lastIndexOf(","));

		query.append("(").append(columnList).append(") = (");
		// Rows are matched on id. The outer WHERE limits the update to ids that exist in the
		// source, so destination rows with no source counterpart keep their values instead of
		// taking nulls from an empty subquery.
		query.append(" SELECT ").append(columnList)
				.append(" FROM \""+sourceSchemaName+"\"."+tableName+" source WHERE source.id = dest.id) WHERE dest.id IN (SELECT id FROM \""+sourceSchemaName+"\"."+tableName+")@\n");

		return query.toString();
	}

	@Override
	public String getReindexingQueries() throws SQLException {
		// Uses the asset types of both schemas and skips the ignore list without regard to case.
		// Every other type yields two inserts, one for the 'Global' queue and one for a queue
		// named after the type, in HashSet order.
		Set<String> assetTypes = getAssetTypes();
		String[] indexIgnoreList = { "TEMPLATE", "SITEENTRY", "CSELEMENT",
				"CONTROLLERS", "WEBROOT" };
		StringBuilder insertTableSQL = new StringBuilder("INSERT INTO ")
				.append(destinationSchemaName).append(".AssetQueues")
				.append("(id,name,assettype,queuetype,class,properties) VALUES")
				.append("(");
		StringBuilder reIndexQueries = new StringBuilder("");
		int count = 0;
		for (String columnName : assetTypes) {
			if (!Arrays.asList(indexIgnoreList).contains(columnName.toUpperCase())) {

				// Global search index needs to be updated
				StringBuilder globalSearchValues = new StringBuilder("");
				// Each id is the current time plus a counter that rises after every insert, so ids
				// strictly increase within one run; two types produce four inserts with counter
				// values 0 to 3.
				globalSearchValues.append(System.currentTimeMillis() + count)
						.append(" , ").append("'Global'").append(" , '")
						.append(columnName).append("'").append(" , ")
						.append("'AssetType'").append(" , ")
						.append("'com.fatwire.queue.PersistentAssetTypeQueue'")
						.append(" , ").append("'action=Update')@");
				reIndexQueries.append(insertTableSQL.toString())
						.append(globalSearchValues.toString()).append("\n");
				count++;

				// Asset type need to be indexed
				StringBuilder assetTypeSearchValues = new StringBuilder("");
				assetTypeSearchValues.append(System.currentTimeMillis() + count)
						.append(" , ").append("'" + columnName + "'")
						.append(" , '").append(columnName).append("'")
						.append(" , ").append("'AssetType'").append(" , ")
						.append("'com.fatwire.queue.PersistentAssetTypeQueue'")
						.append(" , ").append("'action=Update')@");
				reIndexQueries.append(insertTableSQL.toString())
						.append(assetTypeSearchValues.toString()).append("\n");
				count++;

			}

		}

		return reIndexQueries.toString();

	}

	public Set<String> getAssetTypes() throws SQLException {

		// The HashSet merges the two lists, so a type found in both schemas appears only once.
		Set<String> assetTypes = new HashSet<String>();
		String getDestAssetsQuery = "SELECT assettype FROM "
				+ getDestinationSchemaName() + ".AssetType";
		String getSourceAssetsQuery = "SELECT assettype FROM "
				+ getSourceSchemaName() + ".AssetType";

		Statement sourceStmt = getSourceConnection().createStatement();
		Statement destStmt = getDestinationConnection().createStatement();

		ResultSet destResultSet = destStmt.executeQuery(getDestAssetsQuery);
		ResultSet sourceResultSet = sourceStmt
				.executeQuery(getSourceAssetsQuery);

		while (destResultSet.next()) {
			assetTypes.add(destResultSet.getString("assettype"));
		}

		while (sourceResultSet.next()) {
			assetTypes.add(sourceResultSet.getString("assettype"));
		}

		destStmt.close();
		sourceStmt.close();
		return assetTypes;
	}

	public String updateHostNames(Map<String, String> HOST_NAME_UPDATE_TABLES,
			Map<String, ProductConfiguration> props, String oldContextpath)
			throws SQLException {

		StringBuilder queries = new StringBuilder();
		Set<String> tableNames = HOST_NAME_UPDATE_TABLES.keySet();
		for (String tableName : tableNames) {

			// Each map value names one URL column of its table. Values are read from the source,
			// and each UPDATE targets the destination rows that hold the identical old value.
			String getQuery = "SELECT " + HOST_NAME_UPDATE_TABLES.get(tableName)
					+ " FROM " + getSourceSchemaName() + "." + tableName + "";

			Statement destStmt = getSourceConnection().createStatement();
			ResultSet destResultSet = destStmt.executeQuery(getQuery);

			while (destResultSet.next()) {

				// A value that does not parse as a URL raises MalformedURLException, which is
				// swallowed, so that row adds no statement.
				try {
					String url = destResultSet.getString(HOST_NAME_UPDATE_TABLES.get(tableName));
					URL originalURL = new URL(url);
					// The protocol, host and port come from the wcsites.app.* properties, and the
					// path and query come from getFile(). A non-numeric port throws
					// NumberFormatException, which the catch does not handle.
					URL newURL =new URL(
									props.get("wcsites.app.protocol").getValue(),
									props.get("wcsites.app.host").getValue(),
									Integer.parseInt(props
											.get("wcsites.app.port").getValue()),
									originalURL.getFile());

					// Single quotes are doubled to keep the SQL literals intact
					queries.append("UPDATE " + getDestinationSchemaName()
							+ "." + tableName + " SET "
							+ HOST_NAME_UPDATE_TABLES.get(tableName) + "='"
							+ newURL.toString()
									.replace(oldContextpath, props.get("wcsites.app.contextroot").getValue())
									.replace("'", "''")
							+ "' where "
							+ HOST_NAME_UPDATE_TABLES.get(tableName) + "='"
							+ url.replace("'", "''") + "'@\n");

				} catch (MalformedURLException e) {
				}
			}
			destStmt.close();
		}

		return queries.toString();

	}
}
