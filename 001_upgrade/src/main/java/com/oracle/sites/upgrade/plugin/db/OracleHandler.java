/*
 * Reads table, index, column and asset-type facts from an Oracle source schema and a destination
 * schema, and builds upgrade SQL as text that the caller runs later. The constructor stores both
 * connections and reads their metadata once; the getters hand these to callers through the
 * DatabaseHandler interface. The query-building methods only read data and never write to either
 * schema. In the generated SQL the source schema name is always double-quoted, keeping its exact
 * case, while the destination name is left unquoted.
 */
package com.oracle.sites.upgrade.plugin.db;

import COM.FutureTense.Properties.ProductConfiguration;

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
import java.util.Map;
import java.util.Set;

public class OracleHandler implements DatabaseHandler
{
    /**
     * The source connection supplies the data to copy; the generated UPDATE and INSERT statements
     * target the destination schema.
     */
    private Connection sourceConnection;
    private Connection destinationConnection;
    private Connection dbaConnection;
    private DatabaseMetaData sourceMetadata, destinationMetadata;
    private String sourceSchemaName, destinationSchemaName;

    /**
     * Both getMetaData calls run here, so both connections must already be open; a failure throws
     * SQLException and no handler is created.
     */
    public OracleHandler(Connection sourceConnection, Connection destinationConnection, String sourceSchemaName,
            String destinationSchemaName, Connection dbaConnection) throws SQLException
    {
        this.sourceConnection = sourceConnection;
        this.destinationConnection = destinationConnection;
        this.sourceSchemaName = sourceSchemaName;
        this.destinationSchemaName = destinationSchemaName;
        this.sourceMetadata = sourceConnection.getMetaData();
        this.destinationMetadata = destinationConnection.getMetaData();
        this.dbaConnection = dbaConnection;

    }

    @Override
    public Connection getDestinationConnection()
    {
        return destinationConnection;
    }

    @Override
    public DatabaseMetaData getDestinationMetadata()
    {
        return destinationMetadata;
    }

    @Override
    public Connection getSourceConnection()
    {

        return sourceConnection;
    }

    @Override
    public DatabaseMetaData getSourceMetadata()
    {
        return sourceMetadata;
    }

    @Override
    public String getSourceSchemaName()
    {
        return sourceSchemaName;
    }

    @Override
    public String getDestinationSchemaName()
    {
        return destinationSchemaName;
    }

    @Override
    public int getRowCount(String table_name, String schema, Connection connection) throws SQLException
    {
        // The names are concatenated without quotes, so Oracle folds them to upper case; count(*)
        // always returns exactly one row, so a single next() is enough.
        String query = "SELECT count(*) FROM " + schema + "." + table_name;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        int count = 0;
        stmt = connection.prepareStatement(query);
        rs = stmt.executeQuery();
        rs.next();
        count = rs.getInt(1);
        close(rs);
        close(stmt);
        return count;
    }

    @Override
    public int getIndexCount(String table_name, String schema, Connection connection) throws SQLException
    {
        // The names are bound as plain values and compared exactly with the dictionary, which
        // holds unquoted names in upper case, so callers must pass them in that case.
        String query = "SELECT count(*) from SYS.ALL_INDEXES WHERE TABLE_OWNER = ? AND TABLE_NAME = ?";
        PreparedStatement stmt = null;
        ResultSet rs = null;
        int count = 0;
        stmt = connection.prepareStatement(query);
        stmt.setString(1, schema);
        stmt.setString(2, table_name);
        rs = stmt.executeQuery();
        rs.next();
        count = rs.getInt(1);
        close(rs);
        close(stmt);
        return count;
    }

    @Override
    public Collection<String> getColumnList(String table_name, DatabaseMetaData metaData, String schema) throws SQLException
    {
        Collection<String> columnList = new ArrayList<String>();
        ResultSet res = null;
        // JDBC treats the schema and table arguments as patterns in which _ and % act as
        // wildcards; the null column pattern returns every column.
        res = metaData.getColumns(null, schema, table_name, null);
        while (res.next())
        {
            columnList.add(res.getString("COLUMN_NAME"));
        }
        res.close();
        close(res);
        return columnList;
    }

    /**
     * This helper and the PreparedStatement overload do nothing on null, so callers can pass
     * references that were never assigned.
     */
    public static void close(ResultSet rs) throws SQLException
    {
        if (rs != null)
        {
            rs.close();
        }
    }

    public static void close(PreparedStatement stmt) throws SQLException
    {
        if (stmt != null)
        {
            stmt.close();
        }
    }

    @Override
    public String handleDataConflicts(String destinationSchemaName, String sourceSchemaName, String tableName, String[] columns,
            Set<String> primaryKeys)
    {
        StringBuilder queries = new StringBuilder();

        StringBuilder columnString = new StringBuilder();
        // Reassigning the parameter quotes only the source name inside this method's SQL; the
        // destination name stays unquoted.
        sourceSchemaName = "\"" + sourceSchemaName + "\"";
        queries.append("UPDATE " + destinationSchemaName + "." + tableName + " destin SET (");
        for (String column : columns)
        {
            columnString.append(column + " , ");
        }
        // For columns {A, B} the builder holds "A , B , " and removing the last comma leaves "A ,
        // B  ", which serves as both the SET list and the SELECT list.
        columnString.deleteCharAt(columnString.lastIndexOf(","));
        queries.append(columnString.toString() + " ) = (SELECT " + columnString.toString() + " FROM " + sourceSchemaName + "."
                + tableName);
        queries.append(" WHERE ");
        // Each primary key adds a match between the source row and the destin row, so every
        // destination row takes its values from the source row with the same key.
        primaryKeys.forEach((key) -> {
            queries.append(key + " = destin." + key + " AND ");
        });
        if (!primaryKeys.isEmpty())
        {
            // Dropping the last four characters removes "AND " from the trailing " AND ", so keys
            // {ID} end as "WHERE ID = destin.ID )". The same match in an outer EXISTS leaves
            // destination rows with no source row out, so their columns are not set to null.
            String match = queries.substring(queries.lastIndexOf(" WHERE "), queries.length() - 4);
            return queries.substring(0, (queries.length() - 4)) + ") WHERE EXISTS (SELECT 1 FROM " + sourceSchemaName + "."
                    + tableName + match + ");\n";

        }
        else
        {
            return "";
        }

    }

    @Override
    public String getDBType()
    {
        return "oracle";
    }

    public String updateURLs(Map<String, String []> URL_UPDATE_TABLES, String tableName)
    {
        // The map is looked up by the upper-cased table name; a table without an entry gives null
        // and the loop below throws NullPointerException.
        String[] columns = URL_UPDATE_TABLES.get(tableName.toUpperCase());
        StringBuilder columnList = new StringBuilder("");

        StringBuilder query = new StringBuilder("UPDATE " + destinationSchemaName + "." + tableName + "  dest SET (\n");

        for (String column : columns)
        {
            columnList.append(column);
            columnList.append(",");
        }
        // For columns {URL, NAME} the list becomes "URL,NAME", used both in SET and in the
        // correlated SELECT.
        columnList.deleteCharAt(columnList.lastIndexOf(","));
        query.append(columnList).append(" )=( ");
        // A correlated subquery that finds no row would set the columns to null, so the outer
        // WHERE limits the update to ids that also exist in the source table.
        query.append(" SELECT ").append(columnList)
        .append(" FROM \""+sourceSchemaName+"\"." + tableName + " source WHERE source.id=dest.id) WHERE dest.id IN (SELECT id FROM \""+sourceSchemaName+"\"." + tableName + ");\n");

        return query.toString();

    }

    @Override
    public String getReindexingQueries() throws SQLException
    {

        // Asset types from both schemas are merged, so each type is queued once even when both
        // schemas define it.
        Set<String> assetTypes = getAssetTypes();
        // Types are upper-cased before this lookup, so "Template" and "TEMPLATE" are both skipped.
        String[] indexIgnoreList = { "TEMPLATE", "SITEENTRY", "CSELEMENT", "CONTROLLERS", "WEBROOT" };
        // The prefix ends with "(" and each values string ends with ");", so every line is one
        // complete INSERT.
        StringBuilder insertTableSQL = new StringBuilder("INSERT INTO ").append(destinationSchemaName).append(".AssetQueues")
                .append("(id,name,assettype,queuetype,class,properties) VALUES").append("(");

        StringBuilder reIndexQueries = new StringBuilder("");
        int count = 0;
        for (String columnName : assetTypes)
        {
            // Ignore the asset types mentioned in the indexIgnoreList above.
            if (!Arrays.asList(indexIgnoreList).contains(columnName.toUpperCase()))
            {
                // Update Global Search
                StringBuilder globalSearchValues = new StringBuilder("");
                // The id is the clock in milliseconds plus a counter that grows with every row; at
                // 1000 ms the first two ids are 1000 and at least 1001, so ids rise while the
                // clock does not go back.
                globalSearchValues.append(System.currentTimeMillis() + count).append(" , ").append("\'Global\'").append(" , ")
                        .append("\'").append(columnName).append("\'").append(" , ").append("\'AssetType\'").append(" , ")
                        .append("\'com.fatwire.queue.PersistentAssetTypeQueue\'").append(" , ")
                        .append("\'action=Update\');");

                reIndexQueries.append(insertTableSQL.toString()).append(globalSearchValues.toString()).append("\n");

                count++;

                StringBuilder assetTypeSearchValues = new StringBuilder("");
                // Each type gets a second queue row named after the type itself, next to the
                // 'Global' row above.
                assetTypeSearchValues.append(System.currentTimeMillis() + count).append(" , ").append("\'" + columnName + "\'")
                        .append(" , ").append("\'").append(columnName).append("\'").append(" , ").append("\'AssetType\'")
                        .append(" , ").append("\'com.fatwire.queue.PersistentAssetTypeQueue\'").append(" , ")
                        .append("\'action=Update\');");

                reIndexQueries.append(insertTableSQL.toString()).append(assetTypeSearchValues.toString()).append("\n");

                count++;
            }
        }

        return reIndexQueries.toString();
    }

    public Set<String> getAssetTypes() throws SQLException
    {
        // The set is case-sensitive and has no fixed iteration order, so the INSERT lines may come
        // out in any order.
        Set<String> assetTypes = new HashSet<String>();
        String getDestAssetsQuery = "SELECT assettype FROM " + getDestinationSchemaName() + ".AssetType";
        String getSourceAssetsQuery = "SELECT assettype FROM \""+getSourceSchemaName()+"\".AssetType";
        Statement sourceStmt = getSourceConnection().createStatement();
        Statement destStmt = getDestinationConnection().createStatement();
        ResultSet destResultSet = destStmt.executeQuery(getDestAssetsQuery);
        ResultSet sourceResultSet = sourceStmt.executeQuery(getSourceAssetsQuery);
        while (destResultSet.next())
        {
            assetTypes.add(destResultSet.getString("assettype"));

        }
        while (sourceResultSet.next())
        {
            assetTypes.add(sourceResultSet.getString("assettype"));

        }
        destStmt.close();
        sourceStmt.close();
        return assetTypes;
    }
    /**
     * Reads every URL-valued column named in the map from the source schema and emits one
     * destination UPDATE per row, keyed on the old value; duplicate source values give repeated
     * identical statements.
     */
    public String updateHostNames( Map <String,String> HOST_NAME_UPDATE_TABLES, Map<String, ProductConfiguration> props, String oldContextpath) throws SQLException{
        StringBuilder queries=new StringBuilder();
        Set<String> tableNames=HOST_NAME_UPDATE_TABLES.keySet();
        for(String tableName : tableNames){
            // Each map entry pairs a table name with one column name, which is both selected here
            // and used in the SET and WHERE clauses below.
            String getQuery = "SELECT "+HOST_NAME_UPDATE_TABLES.get(tableName)+" FROM \""+ getSourceSchemaName()+"\"." + tableName+"";
            Statement destStmt = getSourceConnection().createStatement();
            ResultSet destResultSet = destStmt.executeQuery(getQuery);
            while(destResultSet.next()){
                try{
                    //Getting URL to be updated
                    String url=destResultSet.getString(HOST_NAME_UPDATE_TABLES.get(tableName));
                    // A value that does not parse as a URL throws MalformedURLException, caught
                    // below, so that row is skipped.
                    URL originalURL=new URL(url);
                    //Generating the new URL from the configured protocol, host and port
                    URL newURL = new URL(props.get("wcsites.app.protocol").getValue(),props.get("wcsites.app.host").getValue(),Integer.parseInt(props.get("wcsites.app.port").getValue()),originalURL.getFile());
                    // Single quotes are doubled so the values stay valid SQL string literals
                    queries.append("UPDATE "+getDestinationSchemaName()+"."+tableName+" SET "+HOST_NAME_UPDATE_TABLES.get(tableName)+"=\'"+newURL.toString().replace(oldContextpath,props.get("wcsites.app.contextroot").getValue()).replace("'", "''")+"\' where "+HOST_NAME_UPDATE_TABLES.get(tableName)+"=\'"+url.replace("'", "''")+"\';\n");
                }
                catch(MalformedURLException e){
                    //If the Column name does not contain any URLs we ignore them.
                }
            }
            destStmt.close();
        }
        return queries.toString();
        
    }
}
