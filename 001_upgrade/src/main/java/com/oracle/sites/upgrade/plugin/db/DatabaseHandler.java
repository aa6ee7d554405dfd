/*
 * Defines the operations shared by the database handlers: a source and a destination, each with a
 * connection, its metadata and a schema name. The count and column-list helpers take the schema
 * and connection as arguments, so one handler can query either side. handleDataConflicts and
 * getReindexingQueries return SQL text instead of running it, and getDBType identifies the
 * dialect.
 */
package com.oracle.sites.upgrade.plugin.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Set;

public interface DatabaseHandler {

	Connection getDestinationConnection();

	DatabaseMetaData getDestinationMetadata();

	Connection getSourceConnection();

	DatabaseMetaData getSourceMetadata();

	String getSourceSchemaName();

	String getDestinationSchemaName();

	int getRowCount(String table_name, String schema,
			Connection connection) throws SQLException;

	int getIndexCount(String table_name, String schema,
			Connection connection) throws SQLException;

	Collection<String> getColumnList(String table_name,
			DatabaseMetaData metaData, String schema) throws SQLException;

	String handleDataConflicts(String destinationSchemaName,
			String sourceSchemaName, String tableName, String[] columns,
			Set<String> primaryKeys) throws SQLException;

	public String getDBType();

	public String getReindexingQueries() throws SQLException;

}
