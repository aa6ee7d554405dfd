/*
 * Generates SQL text that reconciles a destination schema with a source schema. It returns the
 * statements as text and does not run them; the only reads are the queries that find differences.
 * The SiteCatalog path queries both tables through the source connection and finds pages whose
 * resargs1 or resargs2 differ. It merges the two argument strings as key=value pairs through
 * updateArgList, getUpdatedArg and getKeyValuePairsofArgs, and emits one UPDATE per changed page.
 * handleOtherConflictsOracle needs no connection and builds a script that renames or removes
 * SitePlan data, reconciles tree tab owners and deletes orphan section rows.
 */
package com.oracle.sites.upgrade.plugin;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class DataConflictHandler {
	/**
	 * Public, mutable and static, so all callers share one map keyed by table name; the static
	 * initializer adds one entry when the class loads.
	 */
	public static Map<String, String []> dataConflictTables = new HashMap<String, String[]>();
	
	static {
		dataConflictTables.put("PUBTARGET", new String[]{"dest", "factors"});
	}	
	
	public List<String> handleSiteCatalogDataConflict(Connection sourceConn, String databaseType,  String sDB, String sSchema, String dDB, String dSchema) throws SQLException{
		List<String> list = new ArrayList<String>();
		// A null databaseType throws NullPointerException from the string switch, and an
		// unrecognised one returns the empty list.
		switch(databaseType){
		
		case "mssql" :  list = sqlServerSiteCatalogUpdateQueries(sourceConn, sDB, sSchema,  dDB , dSchema, "SiteCatalog");
						break;
		case "oracle" :
						list = oracleSiteCatalogUpdateQueries(sourceConn, sSchema, dSchema, "SiteCatalog");
						// Put first so that SQL*Plus does not read the & separators inside resargs
						// values as substitution variables.
						list.add(0,"set define off;\n");
						break;
		case "db2" :	
						// DB2 reuses the Oracle generator, with its double-quoted source schema
						// and ';'-terminated statements, but without the SQL*Plus prefix.
						list = oracleSiteCatalogUpdateQueries(sourceConn, sSchema, dSchema, "SiteCatalog");
						break;
		default:break;
		}
		return list;
	}
	
	private List<String> oracleSiteCatalogUpdateQueries(Connection sourceConn, String sSchema, String dSchema, String tableName) throws SQLException{
		List<String> updateQueries = new ArrayList<String>();
		
		// The source schema is double-quoted and so is a case-sensitive identifier; the
		// destination schema is not quoted. As on SQL Server, explicit null checks also pick rows
		// whose destination argument is missing.
		String query = "Select source.pagename, source.resargs1 sourceArgs1, source.resargs2 sourceArgs2, dest.resargs1 destArgs1, dest.resargs2 destArgs2 FROM \""+sSchema+"\"."+tableName +" source , "+dSchema+"."+tableName+" dest WHERE source.pagename = dest.pagename AND (source.resargs1 != dest.resargs1 OR source.resargs2 != dest.resargs2"
				+ " OR (dest.resargs1 is null and source.resargs1 is not null) OR (dest.resargs2 is null and source.resargs2 is not null))";	
		
		Statement stmt = sourceConn.createStatement();
		ResultSet rs = stmt.executeQuery(query);
		
		while(rs.next()){
			boolean updateQuery = false;
			Map<String, String> updatedArgs = updateArgList(rs.getString("sourceArgs1"), rs.getString("destArgs1"), rs.getString("sourceArgs2"), rs.getString("destArgs2"));
			StringBuilder st = new StringBuilder("UPDATE "+dSchema+"."+tableName+" SET ");
		
			// A missing destination value takes the source string verbatim. Otherwise the merged
			// value is written only when it differs from the destination text, and a null source
			// argument has no merged key, so that column is left alone.
			if(rs.getString("destArgs1") == null && rs.getString("sourceArgs1") != null){
				updateQuery = true;
				st.append("resargs1=");
				st.append("'"+escapeSqlLiteral(rs.getString("sourceArgs1"))+"'");
			}			
			else if(updatedArgs.containsKey("arg1") && !rs.getString("destArgs1").equals(updatedArgs.get("arg1"))){
				updateQuery = true;
				st.append("resargs1=");
				st.append("'"+escapeSqlLiteral(updatedArgs.get("arg1"))+"'");
			}
			
			if(rs.getString("destArgs2") == null && rs.getString("sourceArgs2") != null){
				// The comma goes in only if resargs1 was already set, so the SET list is valid
				// with either one or two assignments.
				if(updateQuery)
					st.append(", ");
				updateQuery = true;
				st.append("resargs2=");
				st.append("'"+escapeSqlLiteral(rs.getString("sourceArgs2"))+"'");
			}				
			else if(updatedArgs.containsKey("arg2") && !rs.getString("destArgs2").equals(updatedArgs.get("arg2"))){
				if(updateQuery)
					st.append(", ");
				updateQuery = true;
				st.append("resargs2=");
				st.append("'"+escapeSqlLiteral(updatedArgs.get("arg2"))+"'");
			}
			
			// Pages whose merged values already equal the destination produce no statement; each
			// emitted statement ends with ';' and a newline.
			if(updateQuery){
				updateQueries.add(st.toString()+" WHERE pagename='"+escapeSqlLiteral(rs.getString("pagename"))+"';\n");
			}
		}
		rs.close();
		stmt.close();
		return updateQueries;
	}
	
	private List<String> sqlServerSiteCatalogUpdateQueries(Connection sourceConn, String sDB, String sSchema, String dDB, String dSchema, String tableName) throws SQLException{
		List<String> updateQueries = new ArrayList<String>();
		// Database names are bracketed in three-part names so one connection can read both
		// databases. The case-sensitive collation makes case-only differences count, and explicit
		// null checks also pick rows whose destination argument is missing.
		String query = "SELECT source.pagename, source.resargs1 as sourceArgs1, dest.resargs1 as destArgs1,source.resargs2 as sourceArgs2, dest.resargs2 as destArgs2 FROM ["+dDB+"]." + dSchema +"."+tableName+" dest "
				+ " inner join ["+sDB+"]." +sSchema+"."+tableName+" source ON "
				+ " ( source.resargs1 collate Latin1_General_CS_AS !=dest.resargs1 collate Latin1_General_CS_AS OR  "
				+ "source.resargs2 collate Latin1_General_CS_AS !=dest.resargs2 collate Latin1_General_CS_AS OR  "
				+ "(dest.resargs1 is null and source.resargs1 is not null) OR  "
				+ "(dest.resargs2 is null and source.resargs2 is not null) "
				+ ") AND source.pagename collate Latin1_General_CS_AS =dest.pagename collate Latin1_General_CS_AS";
		
		Statement stmt = sourceConn.createStatement();
		ResultSet rs = stmt.executeQuery(query);
		
		while(rs.next()){
			boolean updateQuery = false;
			Map<String, String> updatedArgs = updateArgList(rs.getString("sourceArgs1"), rs.getString("destArgs1"), rs.getString("sourceArgs2"), rs.getString("destArgs2"));
			StringBuilder st = new StringBuilder("UPDATE ["+dDB+"]."+dSchema+"."+tableName+" set ");
			
			if(rs.getString("destArgs1") == null && rs.getString("sourceArgs1") != null){
				updateQuery = true;
				st.append("resargs1=");
				st.append("'"+escapeSqlLiteral(rs.getString("sourceArgs1"))+"'");
			}			
			else if(updatedArgs.containsKey("arg1") && !rs.getString("destArgs1").equals(updatedArgs.get("arg1"))){
				updateQuery = true;
				st.append("resargs1=");
				st.append("'"+escapeSqlLiteral(updatedArgs.get("arg1"))+"'");
			}
			
			if(rs.getString("destArgs2") == null && rs.getString("sourceArgs2") != null){
				if(updateQuery)
					st.append(" , ");

				updateQuery = true;
				st.append("resargs2=");
				st.append("'"+escapeSqlLiteral(rs.getString("sourceArgs2"))+"'");
			}				
			else if(updatedArgs.containsKey("arg2") && !rs.getString("destArgs2").equals(updatedArgs.get("arg2"))){
				if(updateQuery)
					st.append(" , ");
				
				updateQuery = true;
				st.append("resargs2=");
				st.append("'"+escapeSqlLiteral(updatedArgs.get("arg2"))+"'");
			}
			
			if(updateQuery){
				// Unlike the Oracle form, these statements have no ';' terminator, only a trailing
				// newline.
				updateQueries.add(st.toString()+" where pagename='"+escapeSqlLiteral(rs.getString("pagename"))+"'\n");
			}
					
		}
		rs.close();
		stmt.close();
		return updateQueries;
	}
	
	/*
	 * Doubles single quotes so the value can be placed inside a quoted SQL literal.
	 */
	private String escapeSqlLiteral(String value){
		// null passes through unchanged; it's becomes it''s.
		if(value == null)
			return null;
		return value.replace("'", "''");
	}
	
	/**
	 * A key is present only when its source argument is non-null, because getUpdatedArg returns ""
	 * otherwise; callers use the missing key to skip that column.
	 */
	private Map<String, String> updateArgList(String sArg1, String dArg1, String sArg2, String dArg2){
		HashMap<String, String> listofArgsUpdated = new HashMap<String, String>();
		
		String arg1 = getUpdatedArg(sArg1, dArg1);
		if(!"".equals(arg1))
			listofArgsUpdated.put("arg1", arg1);

		String arg2 = getUpdatedArg(sArg2, dArg2);
		if(!"".equals(arg2))
			listofArgsUpdated.put("arg2", arg2);
		
		return listofArgsUpdated;
	}
	
	private String getUpdatedArg(String sourcearg, String destArg){
		Map<String,String> sourceArgMap = new HashMap<String, String>();
		Map<String,String> destArgMap = new HashMap<String, String>();
		
		// Destination values win for shared keys, and only keys missing from the destination are
		// copied from the source. Source a=1&b=2 and destination a=9 give {a=9, b=2}, rebuilt as
		// a=9&b=2 in HashMap iteration order.
		if(sourcearg != null ){
			sourceArgMap = getKeyValuePairsofArgs(sourcearg);
			destArgMap = getKeyValuePairsofArgs(destArg);
			for (Object key : sourceArgMap.keySet().toArray() ){
				if(! destArgMap.containsKey(key)){
					destArgMap.put(key.toString(), sourceArgMap.get(key));
				}
			}
			StringBuilder sb = new StringBuilder("");
			for(Object key : destArgMap.keySet().toArray()){
				sb.append(key).append("=").append(destArgMap.get(key)).append("&");
				}
			// Removes the trailing '&'; an empty or blank source with no destination pairs gives "".
			return sb.length() == 0 ? "" : sb.substring(0, sb.length()-1);
			
		}
			
		return "";
		
	}
	
	private Map<String,String> getKeyValuePairsofArgs(String str){
		Map<String, String> argMap = new HashMap<String, String>();
		if(str != null){
			// All whitespace is removed, inside values too, and StringTokenizer skips the empty
			// tokens between repeated '&'.
			str = str.replaceAll("\\s","");
			StringTokenizer ampTokenizer = new StringTokenizer(str, "&");
			while(ampTokenizer.hasMoreTokens()){
			  String tok = ampTokenizer.nextToken();		  
			  StringTokenizer equalTokenizer = new StringTokenizer(tok, "=");
			  // The key is the text before the first '=' and the value is everything after it, so
			  // x=a=b maps x to a=b. A token without '=' maps to itself, because indexOf gives -1.
			  // A later duplicate key overwrites an earlier one.
			  String key = equalTokenizer.nextToken();
			  String value = tok.substring(tok.indexOf("=")+1, tok.length());
			  argMap.put(key, value);
		  }		
		}
		return argMap;
	}
	
	public String handleOtherConflictsOracle(String sSchema, String dSchema, String fwadminPreUpgradedId, String fwadminPostUpgradedId, List<String> elements, Map<String, String> treeTabs11g, Map<String, String> treeTabs12c, String adminSiteId, boolean isDelivery){
	    StringBuilder queries = new StringBuilder();
	    // Every statement ends with ';' and a newline so the result runs as one script. This first
	    // block removes SitePlan system, element, page, tab, index and query rows and reassigns
	    // two role names.
	    queries.append("DELETE FROM "+dSchema+".SystemInfo where tblname = 'SitePlan';\n");
	    queries.append("DELETE FROM "+dSchema+".ElementCatalog where elementname = 'AlloyUI/Tree/loadSitePlanTree';\n");
	    queries.append("DELETE FROM "+dSchema+".ElementCatalog where elementname like '%OpenMarket/Xcelerate/AssetType/SitePlan%';\n");
	    queries.append("DELETE FROM "+dSchema+".ElementCatalog where elementname like 'OpenMarket/Flame/%';\n");
	    queries.append("DELETE FROM "+dSchema+".ElementCatalog where elementname = 'AlloyUI/Asset/Util/callAssetMaker';\n");
	    for(String element : elements){
	        queries.append("DELETE FROM "+dSchema+".ElementCatalog where elementname = '"+escapeSqlLiteral(element)+"';\n");
	    }
	    queries.append("DELETE FROM "+dSchema+".SiteCatalog where pagename = 'AlloyUI/Tree/loadSitePlanTree';\n");
	    queries.append("DELETE FROM "+dSchema+".SiteCatalog where pagename like 'OpenMarket/Flame/%';\n");
	    queries.append("DELETE FROM "+dSchema+".TreeTabs where title = 'Site Plan';\n");
	    queries.append("DELETE FROM "+dSchema+".AssetIndexSourceConfig where assettype = 'SitePlan';\n");
	    queries.append("DELETE FROM "+dSchema+".SystemSQL where qryname = 'OpenMarket/Xcelerate/AssetType/SitePlan/SelectSummary';\n");
	    queries.append("UPDATE "+dSchema+".TreeTabs_Roles set cs_rolename='GeneralAdmin' where cs_rolename='MobileSitesDeveloper';\n");
	    queries.append("UPDATE "+dSchema+".TreeTabs_Sect_Roles set cs_rolename='GeneralAdmin' where cs_rolename='MobileSitesDeveloper';\n");
	    queries.append("UPDATE "+dSchema+".SitePlanTree set otype='SiteNavigation' where otype='SitePlan';\n");
	    
	    //Handle Title changes
        for (Map.Entry<String, String> treeTab : treeTabs11g.entrySet()) {
            String treeTabTitle = treeTab.getKey();
            // Only titles found in both maps are handled; the 11g value is the source owner id and
            // the 12c value is the destination owner id.
            if(treeTabs12c.containsKey(treeTabTitle)){
                String sourceOwnerId = escapeSqlLiteral(treeTab.getValue());
                String destOwnerId = escapeSqlLiteral(treeTabs12c.get(treeTabTitle));
                String siteId = escapeSqlLiteral(adminSiteId);
                // In delivery mode the admin site's tab link moves to the source owner unless one
                // already exists. The following delete then removes the destination link that
                // stayed because a source link was present.
                if(isDelivery){
                    queries.append("UPDATE "+dSchema+".TreeTabs_Sites SET ownerid = '"+sourceOwnerId+"' WHERE ownerid = '"+ destOwnerId+"' AND pubid = '"+siteId+"' \n AND NOT EXISTS (SELECT 1 FROM "+dSchema+".TreeTabs_Sites WHERE ownerid = '"+sourceOwnerId+"' AND pubid = '"+siteId+"');\n");
                }
                queries.append("DELETE FROM "+dSchema+".TreeTabs_Sites WHERE ownerid = '"+destOwnerId+"' AND pubid = '"+siteId+"' \n AND EXISTS (SELECT 1 FROM "+dSchema+".TreeTabs_Sites WHERE ownerid = '"+sourceOwnerId+"' AND pubid = '"+siteId+"');\n");
                // Items, roles and sections owned by the destination tab id are deleted outright.
                queries.append("DELETE FROM "+dSchema+".TreeTabs_Items WHERE ownerid = '"+ destOwnerId+"';\n");
                queries.append("DELETE FROM "+dSchema+".TreeTabs_Roles WHERE cs_ownerid = '"+ destOwnerId+"';\n");
                queries.append("DELETE FROM "+dSchema+".TreeTabs_Sect WHERE ownerid = '"+destOwnerId+"';\n");
            }
        }
	    
	    //UPDATE ownerID in TreeTabs_Sect_Sites
	    if(isDelivery){
	        // The scalar subquery picks the source section whose name equals the linked
	        // destination section's name; the EXISTS clause restricts the update to rows that have
	        // such a match, so unmatched rows are not set to null, and the NOT EXISTS clause skips
	        // rows whose site already links that source section.
	        queries.append("UPDATE "+dSchema+".TreeTabs_Sect_Sites SET "+dSchema+".TreeTabs_Sect_Sites.ownerid = \n"
	                + "\t ( SELECT "+sSchema+".TreeTabs_Sect.id FROM "+sSchema+".TreeTabs_Sect,"+dSchema+".TreeTabs_Sect \n"
	                + "\t WHERE "+dSchema+".TreeTabs_Sect_Sites.ownerid = "+dSchema+".TreeTabs_Sect.id\n"
	                + "\t\t AND "+sSchema+".TreeTabs_Sect.name = "+dSchema+".TreeTabs_Sect.name )\n"
	                + "WHERE "+dSchema+".TreeTabs_Sect_Sites.pubid = '"+escapeSqlLiteral(adminSiteId)+"'\n"
	                + "\t AND \nEXISTS ( SELECT 1 FROM "+sSchema+".TreeTabs_Sect,"+dSchema+".TreeTabs_Sect \n"
	                + "\t WHERE "+dSchema+".TreeTabs_Sect_Sites.ownerid = "+dSchema+".TreeTabs_Sect.id\n"
	                + "\t\t AND "+sSchema+".TreeTabs_Sect.name = "+dSchema+".TreeTabs_Sect.name )\n"
	                + "AND NOT EXISTS ( SELECT 1 FROM "+sSchema+".TreeTabs_Sect,"+dSchema+".TreeTabs_Sect,"+dSchema+".TreeTabs_Sect_Sites siteLink \n"
	                + "\t WHERE "+dSchema+".TreeTabs_Sect_Sites.ownerid = "+dSchema+".TreeTabs_Sect.id\n"
	                + "\t\t AND "+sSchema+".TreeTabs_Sect.name = "+dSchema+".TreeTabs_Sect.name\n"
	                + "\t\t AND siteLink.ownerid = "+sSchema+".TreeTabs_Sect.id AND siteLink.pubid = '"+escapeSqlLiteral(adminSiteId)+"');\n");
	    }
	    
	    //Remove TreeTabs_Sect_Sites ownerId not present in TreeTabs_Sect
	    queries.append("DELETE FROM "+dSchema+".TreeTabs_Sect_Sites WHERE ownerid NOT IN (SELECT "+dSchema+".TreeTabs_Sect.id FROM "+dSchema+".TreeTabs_Sect);\n");
	    // These orphan deletes run after the section deletes above, so they also clear links and
	    // roles of sections removed for duplicate titles.
	    queries.append("DELETE FROM "+dSchema+".TreeTabs_Sect_Roles WHERE cs_ownerid NOT IN (SELECT "+dSchema+".TreeTabs_Sect.id FROM "+dSchema+".TreeTabs_Sect);\n");
	    
	    for(String tableName : Arrays.asList(sitePlanCleanUpTables)) {
	        queries.append("UPDATE "+dSchema+"."+tableName+" set assettype='SiteNavigation' where assettype='SitePlan';\n");
	    }
	    // REPLACE changes only the ':SitePlan:' segment inside composite keys.
	    queries.append("UPDATE "+dSchema+".SiteNavigation set fw_uid = REPLACE(fw_uid, ':SitePlan:', ':SiteNavigation:');\n");
	    queries.append("UPDATE "+dSchema+".PubKeyTable set localkey = REPLACE(localkey, ':SitePlan:', ':SiteNavigation:');\n");
	    // Moves the pre-upgrade admin user's publication rows to the post-upgrade id, with both
	    // ids set inside a fixed userid=...,ou=People form.
	    queries.append("UPDATE "+dSchema+".UserPublication set username = 'userid="+escapeSqlLiteral(fwadminPostUpgradedId)+",ou=People' where username = 'userid="+escapeSqlLiteral(fwadminPreUpgradedId)+",ou=People';\n");
	    // A message that is exactly SitePlan has no colon, so it needs the exact-match update that
	    // follows.
	    queries.append("UPDATE "+dSchema+".PubMessage set cs_text = REPLACE(cs_text, 'SitePlan:', 'SiteNavigation:');\n");
	    queries.append("UPDATE "+dSchema+".PubMessage set cs_text='SiteNavigation' where cs_text='SitePlan';\n");
	    
	    return queries.toString();
	}
	
	/**
	 * As a static field it is initialised when the class loads, before handleOtherConflictsOracle
	 * can read it, even though it is declared below that method.
	 */
	private static String[] sitePlanCleanUpTables = {"ApprovedAssetDeps", "ApprovedAssets", "AssetPublishList", "AssetPublication", "AssetType", "PublishedAssets"};
}
