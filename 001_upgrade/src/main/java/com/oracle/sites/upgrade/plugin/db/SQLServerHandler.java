/*
 * Builds SQL Server queries and T-SQL scripts that move content from a source database into a
 * destination database during an upgrade. The constructor sets one connection, its metadata, a
 * schema name and a database name for each side. The count, column and collation helpers run at
 * once on the connection they are given. The conflict, URL, host-name and reindex builders mostly
 * return script text for a caller to run later, with GO batch lines between statements.
 * Comparisons on key columns add a case-sensitive COLLATE clause whenever isCollationNeeded
 * reports that the column has a collation.
 */
package com.oracle.sites.upgrade.plugin.db;

import COM.FutureTense.Properties.ProductConfiguration;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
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

/**
 * Scripts from this class name tables as database.schema.table, and several statements read one
 * database while writing the other, so the session that runs them must see both databases.
 */
public class SQLServerHandler implements DatabaseHandler {
	private Connection sourceConnection, destinationConnection;
	private DatabaseMetaData sourceMetadata, destinationMetadata;
	private String sourceSchemaName, destinationSchemaName, sourceDBName, destinationDBName;
	/**
	 * Tables whose assettype column handleOtherConflicts renames from SitePlan to SiteNavigation.
	 * Each name goes straight into an UPDATE, so every entry must be a destination table that has
	 * an assettype column.
	 */
	private static String[] sitePlanCleanUpTables = { "ApprovedAssetDeps", "ApprovedAssets", "AssetPublishList",
			"AssetPublication", "AssetType", "PublishedAssets" };
	/**
	 * Metadata is fetched here from both connections, so both must already be open. The stored
	 * database names are used only by getReindexingQueries, getAssetTypes and updateHostNames,
	 * because the other script builders take database names as parameters.
	 */
	public SQLServerHandler(Connection sourceConnection, Connection destinationConnection, String sourceSchemaName,
			String destinationSchemaName, String sourceDBName, String destinationDBName) throws SQLException {
		this.sourceConnection = sourceConnection;
		this.destinationConnection = destinationConnection;
		this.sourceSchemaName = sourceSchemaName;
		this.destinationSchemaName = destinationSchemaName;
		sourceMetadata = sourceConnection.getMetaData();
		destinationMetadata = destinationConnection.getMetaData();
		this.sourceDBName = sourceDBName;
		this.destinationDBName = destinationDBName;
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
	public int getRowCount(String table_name, String schema, Connection connection) throws SQLException {
		// count(*) always yields exactly one row, so a single rs.next() is enough to position the
		// cursor before reading column 1.
		String query = "SELECT count(*) FROM " + schema + "." + table_name;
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
	public int getIndexCount(String table_name, String schema, Connection connection) throws SQLException {
		// OBJECT_ID resolves schema.table within the connection's current database. If no such
		// table exists it yields NULL, the comparison matches no rows, and the method returns 0
		// instead of failing.
		String query = "select count(*) from sys.indexes where object_id=" + "OBJECT_ID('" + schema + "."
				+ table_name + "')";
		int count = 0;
		Statement stmt = connection.createStatement();
		ResultSet rs = stmt.executeQuery(query);
		rs.next();
		count = rs.getInt(1);
		rs.close();
		stmt.close();
		return count;
	}

	// return list of all column names for the table
	@Override
	public Collection<String> getColumnList(String table_name, DatabaseMetaData metaData, String schema)
			throws SQLException {
		Collection<String> columnList = new ArrayList<String>();
		// A null catalog and a null column pattern return every column of the matching table.
		// schema and table_name are pattern arguments, so % and _ in them act as wildcards. JDBC
		// orders the rows by table and then ordinal position.
		ResultSet res = metaData.getColumns(null, schema, table_name, null);
		while (res.next()) {
			columnList.add(res.getString("COLUMN_NAME"));
		}
		res.close();
		return columnList;
	}

	/**
	 * Returns the script without running it. It first deletes SitePlan and related rows from the
	 * catalog tables, then remaps roles, then merges tree tabs that appear in both maps, then
	 * purges orphaned section links, and finally rewrites stored SitePlan references to
	 * SiteNavigation. sourceDatabaseName is used only in the delivery-only TreeTabs_Sect_Sites
	 * update.
	 */
	public String handleOtherConflicts(String sourceDatabaseName, String destinationDatabaseName,
			String fwadminPreUpgradedId, String fwadminPostUpgradedId, List<String> deleteElements,
			Map<String, String> treeTabs11g, Map<String, String> treeTabs12c, String adminSiteId, boolean isDelivery) {
		StringBuilder queries = new StringBuilder();
		queries.append("DELETE FROM " + destinationDatabaseName + "." + destinationSchemaName
				+ ".SystemInfo where tblname = 'SitePlan';\n");
		queries.append("GO\n");
		queries.append("\nDELETE FROM " + destinationDatabaseName + "." + destinationSchemaName
				+ ".ElementCatalog where elementname = 'AlloyUI/Tree/loadSitePlanTree';\n");
		queries.append("GO\n");
		queries.append("DELETE FROM " + destinationDatabaseName + "." + destinationSchemaName
				+ ".ElementCatalog where elementname like '%OpenMarket/Xcelerate/AssetType/SitePlan%';\n");
		queries.append("GO\n");
		queries.append("DELETE FROM " + destinationDatabaseName + "." + destinationSchemaName
				+ ".ElementCatalog where elementname like 'OpenMarket/Flame/%';\n");
		queries.append("GO\n");
		queries.append("DELETE FROM " + destinationDatabaseName + "." + destinationSchemaName
				+ ".ElementCatalog where elementname = 'AlloyUI/Asset/Util/callAssetMaker';\n");
		queries.append("GO\n");
		// Each extra element name becomes its own DELETE and GO batch; an empty list adds nothing
		// here.
		for (String element : deleteElements) {
			queries.append("DELETE FROM " + destinationDatabaseName + "." + destinationSchemaName
					+ ".ElementCatalog where elementname = '" + element + "';\n");
			queries.append("GO\n");
		}
		queries.append("DELETE FROM " + destinationDatabaseName + "." + destinationSchemaName
				+ ".SiteCatalog where pagename = 'AlloyUI/Tree/loadSitePlanTree';\n");
		queries.append("GO\n");
		queries.append("DELETE FROM " + destinationDatabaseName + "." + destinationSchemaName
				+ ".SiteCatalog where pagename like 'OpenMarket/Flame/%';\n");
		queries.append("GO\n");
		queries.append("DELETE FROM " + destinationDatabaseName + "." + destinationSchemaName
				+ ".TreeTabs where title = 'Site Plan';\n");
		queries.append("GO\n");
		queries.append("DELETE FROM " + destinationDatabaseName + "." + destinationSchemaName
				+ ".AssetIndexSourceConfig where assettype = 'SitePlan';\n");
		queries.append("GO\n");
		queries.append("DELETE FROM " + destinationDatabaseName + "." + destinationSchemaName
				+ ".SystemSQL where qryname = 'OpenMarket/Xcelerate/AssetType/SitePlan/SelectSummary';\n");
		queries.append("GO\n");
		// Rows for the MobileSitesDeveloper role are reassigned to GeneralAdmin in both role
		// tables rather than deleted.
		queries.append("UPDATE [" + destinationDatabaseName + "].[" + destinationSchemaName
				+ "].[TreeTabs_Roles] set cs_rolename='GeneralAdmin' where cs_rolename='MobileSitesDeveloper';\n");
		queries.append("GO\n");
		queries.append("UPDATE [" + destinationDatabaseName + "].[" + destinationSchemaName
				+ "].[TreeTabs_Sect_Roles] set cs_rolename='GeneralAdmin' where cs_rolename='MobileSitesDeveloper';\n");
		queries.append("GO\n");
		// Both maps are keyed by tab title, and their values are used as ownerid. Only titles
		// present in both maps are processed. Example: a title maps to 11 in treeTabs11g and 99 in
		// treeTabs12c. On delivery, admin-site TreeTabs_Sites rows owned by 99 are repointed to
		// 11. Any 99 row still standing beside an 11 row is then deleted, and items, roles and
		// sections owned by 99 are removed.
		for (Map.Entry<String, String> treeTab : treeTabs11g.entrySet()) {
			String treeTabTitle = treeTab.getKey();
			if (treeTabs12c.containsKey(treeTabTitle)) {
				// The NOT EXISTS guard moves the row only when the admin site has no row for the
				// treeTabs11g id yet, so the repoint cannot create a second row for the same owner
				// and site.
				if (isDelivery) {
					queries.append("UPDATE [" + destinationDatabaseName + "].[" + destinationSchemaName
							+ "].[TreeTabs_Sites] SET ownerid = '" + treeTab.getValue() + "' WHERE ownerid = '"
							+ treeTabs12c.get(treeTabTitle) + "' AND pubid = '" + adminSiteId + "' \n"
							+ " AND NOT EXISTS (SELECT 1 FROM [" + destinationDatabaseName + "].["
							+ destinationSchemaName + "].[TreeTabs_Sites] WHERE ownerid = '" + treeTab.getValue()
							+ "' AND pubid = '" + adminSiteId + "');\n");
					queries.append("GO\n");
				}
				// This runs after the delivery update, so it deletes the treeTabs12c row only when
				// a row for the treeTabs11g id already exists. Without delivery, this is the only
				// step that removes the duplicate.
				queries.append("DELETE FROM " + destinationDatabaseName + "." + destinationSchemaName + ".TreeTabs_Sites" + " WHERE ownerid = '"
						+ treeTabs12c.get(treeTabTitle) + "' AND pubid = '" + adminSiteId + "' \n"
						+ " AND EXISTS (SELECT 1 FROM " + destinationDatabaseName + "." + destinationSchemaName + ".TreeTabs_Sites"
						+ " WHERE ownerid = '" + treeTab.getValue() + "' AND pubid = '" + adminSiteId + "');\n");
				queries.append("GO\n");
				// These three deletes filter only on the treeTabs12c owner id, with no pubid
				// condition, so they apply to every site.
				queries.append("DELETE FROM " + destinationDatabaseName + "." + destinationSchemaName + ".TreeTabs_Items" + " WHERE ownerid = '"
						+ treeTabs12c.get(treeTabTitle) + "';\n");
				queries.append("GO\n");
				queries.append("DELETE FROM " + destinationDatabaseName + "." + destinationSchemaName + ".TreeTabs_Roles" + " WHERE cs_ownerid = '"
						+ treeTabs12c.get(treeTabTitle) + "';\n");
				queries.append("GO\n");
				queries.append("DELETE FROM " + destinationDatabaseName + "." + destinationSchemaName + ".TreeTabs_Sect" + " WHERE ownerid = '"
						+ treeTabs12c.get(treeTabTitle) + "';\n");
				queries.append("GO\n");
			}
		}
		if (isDelivery) {
			// Delivery only. Each admin-site section link whose owner is a destination section is
			// repointed to the id of the source section with the same name. The COLLATE clause
			// makes the name comparison case-sensitive. The first EXISTS limits the update to
			// links that have such a name match, since links without a match would otherwise
			// receive the subquery's NULL; the NOT EXISTS skips links whose site already links
			// that source section.
			queries.append("UPDATE [" + destinationDatabaseName + "].[" + destinationSchemaName
					+ "].[TreeTabs_Sect_Sites]" + " SET [" + destinationDatabaseName + "].[" + destinationSchemaName
					+ "].[TreeTabs_Sect_Sites]" + ".[ownerid] = \n" + "\t"
					+ " ( SELECT [" + sourceDatabaseName + "].[" + sourceSchemaName + "].[TreeTabs_Sect].[id] FROM [" + sourceDatabaseName + "].["
					+ sourceSchemaName + "].[TreeTabs_Sect]," + "[" + destinationDatabaseName + "].[" + destinationSchemaName
					+ "].[TreeTabs_Sect]" + " as destSect \n\t WHERE [" + destinationDatabaseName + "].["
					+ destinationSchemaName + "].[TreeTabs_Sect_Sites]" + ".[ownerid] = destSect.id" + "\n\t\t AND ["
					+ sourceDatabaseName + "].[" + sourceSchemaName + "].[TreeTabs_Sect].[name] COLLATE "
					+ "SQL_Latin1_General_CP1_CS_AS = destSect.name )\n"
					+ "WHERE [" + destinationDatabaseName + "].[" + destinationSchemaName + "].[TreeTabs_Sect_Sites"
					+ "].[pubid] = '" + adminSiteId + "'\n\t AND \n"
					+ "EXISTS ( SELECT 1 FROM [" + sourceDatabaseName + "].[" + sourceSchemaName + "].[TreeTabs_Sect],"
					+ "[" + destinationDatabaseName + "].[" + destinationSchemaName + "].[TreeTabs_Sect]"
					+ " as destSect \n\t" + " WHERE [" + destinationDatabaseName + "].[" + destinationSchemaName +
					"].[TreeTabs_Sect_Sites]" + ".[ownerid] = destSect.id\n\t\t AND [" +
					sourceDatabaseName + "].[" + sourceSchemaName + "].[TreeTabs_Sect].[name] COLLATE " +
					"SQL_Latin1_General_CP1_CS_AS =  destSect.name )\n\t AND \n" +
					"NOT EXISTS ( SELECT 1 FROM " + "[" + sourceDatabaseName + "].[" + sourceSchemaName + "].[TreeTabs_Sect]," +
					"[" + destinationDatabaseName + "].[" + destinationSchemaName + "].[TreeTabs_Sect]"
					+ " as destSect, [" + destinationDatabaseName + "].[" + destinationSchemaName + "].[TreeTabs_Sect_Sites] as siteLink \n\t"
					+ " WHERE [" + destinationDatabaseName + "].[" + destinationSchemaName + "]" +
					".[TreeTabs_Sect_Sites]" + ".[ownerid] = destSect.id\n\t\t AND [" + sourceDatabaseName + "].[" +
					sourceSchemaName + "].[TreeTabs_Sect].[name] COLLATE " + "SQL_Latin1_General_CP1_CS_AS = " +
					"destSect.name\n\t\t AND siteLink.ownerid = [" + sourceDatabaseName + "].[" + sourceSchemaName
					+ "].[TreeTabs_Sect].[id] AND siteLink.pubid = '" + adminSiteId + "');\n");
			queries.append("GO\n");
		}
		//Delete the stale menu from TreeTabs_Sect_Sites where ownerid is not there in TreeTabs_Sect.
		queries.append("DELETE FROM " + destinationDatabaseName + "." + destinationSchemaName + ".TreeTabs_Sect_Sites"
				+ " WHERE ownerid NOT IN (SELECT " + destinationDatabaseName + "." + destinationSchemaName
				+ ".TreeTabs_Sect.id FROM " + destinationDatabaseName + "."
				+ destinationSchemaName + ".TreeTabs_Sect);\n");
		queries.append("GO\n");
		queries.append("DELETE FROM " + destinationDatabaseName + "." + destinationSchemaName
				+ ".TreeTabs_Sect_Roles" + " WHERE cs_ownerid NOT IN (SELECT "
				+ destinationDatabaseName + "." + destinationSchemaName + ".TreeTabs_Sect.id FROM "
				+ destinationDatabaseName + "." + destinationSchemaName + ".TreeTabs_Sect);\n");
		queries.append("GO\n");
		// From here on, every stored reference to the old type name is rewritten: the tree otype,
		// the shared asset tables, fw_uid and localkey values that embed :SitePlan:, and
		// publishing messages.
		queries.append("UPDATE [" + destinationDatabaseName + "].[" + destinationSchemaName
				+ "].[SitePlanTree] set otype='SiteNavigation' where otype='SitePlan';\n");
		queries.append("GO\n");
		for (String tableName : Arrays.asList(sitePlanCleanUpTables)) {
			queries.append("UPDATE [" + destinationDatabaseName + "].[" + destinationSchemaName + "].[" + tableName
					+ "] set assettype='SiteNavigation' where assettype='SitePlan';\n");
			queries.append("GO\n");
		}
		queries.append("UPDATE [" + destinationDatabaseName + "].[" + destinationSchemaName
				+ "].[SiteNavigation] set fw_uid = REPLACE(fw_uid, ':SitePlan:',':SiteNavigation:');\n");
		queries.append("GO\n");
		queries.append("UPDATE [" + destinationDatabaseName + "].[" + destinationSchemaName
				+ "].[PubKeyTable] set localkey = REPLACE(localkey, ':SitePlan:', ':SiteNavigation:');\n");
		queries.append("GO\n");
		// Moves publication assignments from the pre-upgrade admin id to the post-upgrade id. The
		// stored username must match the userid=...,ou=People form exactly.
		queries.append("UPDATE [" + destinationDatabaseName + "].[" + destinationSchemaName
				+ "].[UserPublication] set username = 'userid=" + fwadminPostUpgradedId
				+ ",ou=People' where username = 'userid=" + fwadminPreUpgradedId + ",ou=People';\n");
		queries.append("GO\n");
		// REPLACE rewrites text that contains SitePlan: with a colon. The next statement handles a
		// message that is exactly SitePlan, which this pattern would miss.
		queries.append("UPDATE [" + destinationDatabaseName + "].[" + destinationSchemaName
				+ "].[PubMessage] set cs_text = REPLACE(cs_text, 'SitePlan:', 'SiteNavigation:');\n");
		queries.append("GO\n");
		queries.append("UPDATE [" + destinationDatabaseName + "].[" + destinationSchemaName
				+ "].[PubMessage] set cs_text='SiteNavigation' where cs_text='SitePlan';\n");
		return queries.toString();
	}

	/*
	 * Find if a column in Primary key needs a collation to be applied
	 */
	public static boolean isCollationNeeded(String column, String table_name, String schema, Connection connection)
			throws SQLException {
		// Returns false only when the column is listed with a null COLLATION_NAME, which
		// INFORMATION_SCHEMA gives to non-character types such as int. A character column, or a
		// name not found in the table, yields true.
		String query = "SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS " + "WHERE TABLE_NAME = '" + table_name
				+ "' " + " AND TABLE_SCHEMA ='" + schema + "' " + " AND  COLLATION_NAME is null;";
		Statement stmt = connection.createStatement();

		ResultSet rs = stmt.executeQuery(query);
		while (rs.next()) {
			String columnName = rs.getString(1);
			// The names are compared without regard to case. Example: for an int id column the
			// query returns ID, which matches id, so the method closes its resources and returns
			// false early.
			if (columnName.toUpperCase().equals(column.toUpperCase())) {
				rs.close();
				stmt.close();
				return false;
			}
		}
		rs.close();
		stmt.close();
		return true;
	}

	@Override
	public String handleDataConflicts(String destinationDatabaseName, String sourceDatabaseName, String tableName,
			String[] columns, Set<String> primaryKeySet) throws SQLException {
		// Builds one UPDATE ... FROM statement that copies each listed column from source rows
		// into destination rows with the same key. commaString and andString start empty, so the
		// first item gets no separator; each then becomes ' , ' or ' AND '. Example: columns {a,b}
		// and int key {id} give SET destination.a = source.a , destination.b = source.b ... WHERE
		// source.id = destination.id. primaryKeySet must be non-empty, because WHERE is always
		// emitted.
		StringBuilder queries = new StringBuilder();
		StringBuilder andString = new StringBuilder("");
		StringBuilder commaString = new StringBuilder("");
		queries.append("UPDATE destination SET ");
		for (String column : columns) {
			queries.append(commaString).append(" destination." + column + " = source." + column + " ");
			if (commaString.toString().equals("")) {
				commaString.append(" , ");
			}
		}
		queries.append(" FROM [" + destinationDatabaseName + "].[" + destinationSchemaName + "]." + tableName
				+ " destination, ");
		queries.append(" [" + sourceDatabaseName + "].[" + sourceSchemaName + "]." + tableName + " source WHERE ");
		for (String key : primaryKeySet) {
			// Collation is looked up in the source schema over the source connection, one query
			// per key. Character keys are compared under Latin1_General_CS_AS on both sides, so
			// rows that differ only in case do not match.
			if (isCollationNeeded(key, tableName.toString(), sourceSchemaName, sourceConnection)) {
				queries.append(andString).append(" source." + key + " COLLATE Latin1_General_CS_AS = destination." + key
						+ " COLLATE Latin1_General_CS_AS ");
			} else {
				queries.append(andString).append(" source." + key + " = destination." + key + " ");
			}
			if (andString.toString().equals("")) {
				andString.append(" AND ");
			}
		}
		return queries.append("\n").toString();
	}

	@Override
	public String getDBType() {
		return "mssql";
	}

	/*
	 * Build where clause for query to insert unique records in destination database
	 */
	public String buildWhereClause(String table_name, DatabaseMetaData metadata, String schema,
			Map<String, String[]> SPECIALKEY_TABLES) throws SQLException {
		// If the upper-cased table name is a key of SPECIALKEY_TABLES, the listed columns form the
		// match with plain equality. Otherwise the metadata's primary key columns are used, with
		// the collation rule checked through sourceConnection and the given schema. The map's keys
		// must therefore be upper-case.
		StringBuilder clause = new StringBuilder("");
		if (SPECIALKEY_TABLES.containsKey(table_name.toUpperCase())) {
			String[] columns = SPECIALKEY_TABLES.get(table_name.toUpperCase());
			for (String column : columns) {
				clause.append(" source." + column + " = dest." + column + " AND ");
			}
		} else {
			Set primaryKeys = getPrimaryKeySet(table_name, metadata, schema);
			for (Object key : primaryKeys) {
				if (isCollationNeeded(key.toString(), table_name, schema, sourceConnection)) {
					clause.append(" source." + key + " COLLATE Latin1_General_CS_AS = dest." + key
							+ " COLLATE Latin1_General_CS_AS  AND ");
				} else {
					clause.append(" source." + key + " = dest." + key + " AND ");
				}

			}
		}
		// Every condition ends in ' AND ', and the substring cuts its final 'AND ' while keeping
		// one space. Example: key {id} gives ' WHERE  source.id = dest.id '. With no key columns
		// the result is empty, so the caller's query gets no filter.
		if (clause.length() > 0)
			return " WHERE " + clause.substring(0, clause.length() - 4);
		return "";
	}

	/*
	 * Get the primary key set for a particular table
	 */
	private Set<String> getPrimaryKeySet(String table_name, DatabaseMetaData metadata, String schema)
			throws SQLException {
		// TreeSet sorts column names and drops duplicates, so conditions built from this set come
		// out in a stable alphabetical order rather than in key sequence.
		SortedSet<String> pkColumnSet = new TreeSet<String>();
		ResultSet pkColumns = metadata.getPrimaryKeys(null, schema, table_name);
		while (pkColumns.next()) {
			String pkColumnName = pkColumns.getString("COLUMN_NAME");
			pkColumnSet.add(pkColumnName);
		}
		pkColumns.close();
		return pkColumnSet;
	}

	public String updateURLs(Map<String, String[]> URL_UPDATE_TABLES, String destinationDB, String sourceDB,
			String tableName) throws SQLException {
		// tableName must be present, upper-cased, as a key of URL_UPDATE_TABLES. Each column
		// assignment is followed by a comma, and only the last comma is removed below.
		String[] columns = URL_UPDATE_TABLES.get(tableName.toUpperCase());
		StringBuilder query = new StringBuilder(
				"UPDATE [" + destinationDB + "].[" + destinationSchemaName + "]." + tableName + " SET " + "\n");
		for (String column : columns) {
			query.append("[" + destinationDB + "].[" + destinationSchemaName + "]." + tableName + "." + column
					+ " = source." + column + " \n ");
			query.append(",");

		}
		// Removing only the final comma leaves one separator between each pair of assignments. The
		// inner join on id means only destination rows whose id also exists in the source are
		// changed.
		query.deleteCharAt(query.lastIndexOf(","));
		query.append("FROM [" + sourceDB + "].[" + sourceSchemaName + "]." + tableName + " source " + " INNER JOIN  ["
				+ destinationDB + "].[" + destinationSchemaName + "]." + tableName + " destination " + "\n"
				+ "ON destination.id=source.id" + "\n");
		return query.toString();
	}

	@Override
	public String getReindexingQueries() throws SQLException {
		// Asset types from both databases are merged. For each type outside indexIgnoreList, two
		// AssetQueues inserts are emitted, each followed by GO: one on the Global queue and one on
		// a queue named after the type. Each id is the current time plus a running count, so two
		// rows written in the same millisecond still get different ids.
		Set<String> assetTypes = getAssetTypes();
		String[] indexIgnoreList = { "TEMPLATE", "SITEENTRY", "CSELEMENT", "CONTROLLERS", "WEBROOT" };
		
		StringBuilder insertTableSQL = new StringBuilder("INSERT INTO [").
				append(destinationDBName).append("].[").
				append(getDestinationSchemaName()).
				append("].[AssetQueues]")
				.append("(id,name,assettype,queuetype,class,properties) VALUES").append("(");
		StringBuilder reIndexQueries = new StringBuilder("");
		int count = 0;
		for (String columnName : assetTypes) {
			// The lookup is case-insensitive because the type is upper-cased before being checked
			// against the upper-case list.
			if (!Arrays.asList(indexIgnoreList).contains(columnName.toUpperCase())) {
				StringBuilder globalSearchValues=new StringBuilder("");  
				globalSearchValues.append(System.currentTimeMillis() + count).append(" , ")
						.append("'Global'").append(" , '")
						.append(escapeLiteral(columnName)).append("'").append(" , ").append("'AssetType'").append(" , ")
					.append("'com.fatwire.queue.PersistentAssetTypeQueue'")
						.append(" , ").append("'action=Update');");
				reIndexQueries.append(insertTableSQL.toString() + globalSearchValues.toString()).append("\n" + "GO" + "\n");
				count++;
				StringBuilder assetTypeSearchValues=new StringBuilder("");
				assetTypeSearchValues.append(System.currentTimeMillis() + count).append(" , ").append("'"+escapeLiteral(columnName)+"'")
						.append(" , '").append(escapeLiteral(columnName)).append("'").append(" , ").append("'AssetType'")
						.append(" , ").append("'com.fatwire.queue.PersistentAssetTypeQueue'")
						.append(" , ").append("'action=Update');");
				reIndexQueries.append(insertTableSQL.toString() + assetTypeSearchValues.toString()).append("\n" + "GO" + "\n");
				count++;
			}
		}
		return reIndexQueries.toString();
	}

	public Set<String> getAssetTypes() throws SQLException {
		// The HashSet keeps a type present in both databases only once, and its iteration order is
		// not defined, so the order of reindex statements can vary between runs. Both queries are
		// executed before either result is read.
		Set<String> assetTypes = new HashSet<String>();
		String getDestAssetsQuery = "SELECT assettype FROM [" + destinationDBName + "].["
				+ getDestinationSchemaName() + "].[AssetType]";
		String getSourceAssetsQuery = "SELECT assettype FROM [" + sourceDBName + "].["
				+ getSourceSchemaName() + "].[AssetType]";
		Statement sourceStmt = getSourceConnection().createStatement();
		Statement destStmt = getDestinationConnection().createStatement();
		ResultSet destResultSet = destStmt.executeQuery(getDestAssetsQuery);
		ResultSet sourceResultSet = sourceStmt.executeQuery(getSourceAssetsQuery);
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
			Map<String, ProductConfiguration> props, String oldContextpath) throws SQLException {
		StringBuilder queries = new StringBuilder();
		Set<String> tableNames = HOST_NAME_UPDATE_TABLES.keySet();
		for (String tableName : tableNames) {
			String getQuery = "SELECT " + HOST_NAME_UPDATE_TABLES.get(tableName) + " FROM [" + sourceDBName + "].["
					+ getSourceSchemaName() + "].[" + tableName + "]";
			Statement destStmt = getSourceConnection().createStatement();
			ResultSet destResultSet = destStmt.executeQuery(getQuery);
			while (destResultSet.next()) {
				try {
				String url = destResultSet.getString(HOST_NAME_UPDATE_TABLES.get(tableName));
				URL originalURL = new URL(url);
				URL newURL = new URL(props.get("wcsites.app.protocol").getValue(),
						props.get("wcsites.app.host").getValue(),
						Integer.parseInt(props.get("wcsites.app.port").getValue()), originalURL.getFile());
				// The row is matched on its exact old value, and both literals pass through
				// escapeLiteral. Each statement ends with a newline only, not a GO line.
				queries.append("UPDATE [" + destinationDBName + "].[" + getDestinationSchemaName() + "].[" + tableName + "] SET "
						+ HOST_NAME_UPDATE_TABLES.get(tableName) + "='" + escapeLiteral(newURL.toString().replace(oldContextpath,props.get("wcsites.app.contextroot").getValue()))
						+ "' where " + HOST_NAME_UPDATE_TABLES.get(tableName) + "='" + escapeLiteral(url) + "'" + "\n");
				} catch(MalformedURLException e) {
					// values that are not valid URLs are skipped
				}
			}
			destStmt.close();
		}
		return queries.toString();
	}

	/**
	 * Doubles each single quote so the value can sit inside a T-SQL string literal; for example,
	 * it's becomes it''s. A null value stays null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
