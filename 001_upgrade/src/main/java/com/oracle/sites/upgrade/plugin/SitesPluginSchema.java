/*
 * Upgrades a WebCenter Sites database schema in one of two modes picked by the
 * UPGRADE_VERSION_CHOICE input. The 12c mode runs bundled table and data scripts once per version
 * step. The 11g mode writes a database-specific SQL file that copies and reconciles rows from the
 * old schema into the new one, then runs that file as DBA. examine and upgrade compare against the
 * static UPGRADED_VERSION, which only validate assigns for the UPGRADE_PATH tag, so that
 * validation must run before them. The 11g helpers share the databaseHandler field and the static
 * tableInfo list, so the handler must be built before they run.
 */
package com.oracle.sites.upgrade.plugin;

import COM.FutureTense.Properties.ProductConfiguration;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.oracle.sites.upgrade.plugin.beans.RuleBean;
import com.oracle.sites.upgrade.plugin.db.DB2Handler;
import com.oracle.sites.upgrade.plugin.db.DatabaseHandler;
import com.oracle.sites.upgrade.plugin.db.OracleHandler;
import com.oracle.sites.upgrade.plugin.db.SQLServerHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeSet;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.ias.update.exception.UpgradeException;
import oracle.ias.update.plan.PlanStep;
import oracle.ias.update.plugin.DataSource;
import oracle.ias.update.plugin.ReadinessMessageWriter;
import oracle.ias.update.plugin.SchemaReadinessQueries;
import oracle.ias.update.plugin.UpgradePlugin;
import oracle.ias.version.SchemaVersion;
import oracle.sysman.assistants.common.dbutil.SQLErrorHandler;

import org.apache.commons.configuration2.ex.ConfigurationException;

/**
 * 
 * <p>
 * Execute WC Sites Schema upgrade.
 * </p>
 * 
 */
public class SitesPluginSchema extends UpgradePlugin {

    /**
     * Order matters, because a version's index is used as a step number. STEPS is the index of
     * UPGRADED_VERSION, and upgrade() runs one script set for each index from the registry version
     * up to STEPS minus one. For example, going from 12.2.1.2.0 (index 2) to 12.2.1.4.0 (index 4)
     * runs the scripts stored under 12.2.1.2.0 and then 12.2.1.3.0. Adding a release at the end
     * keeps the existing indices unchanged.
     */
    private static final String[] VALID_SCHEMA_VERSIONS ={"12.2.1.0.0","12.2.1.1.0","12.2.1.2.0","12.2.1.3.0","12.2.1.4.0"};
    /**
     * Shared by examine, upgrade and executeScripts: it holds the index of UPGRADED_VERSION in
     * VALID_SCHEMA_VERSIONS, or -1 if absent. executeScripts divides by it when computing
     * progress. It is at least 1 there, because the step loop only runs while the index is below
     * STEPS.
     */
    private static int STEPS;
    /**
     * Display names accepted from getDatabaseType by isDBTypeValid; the same strings are the keys
     * of DB_MAP.
     */
    private static final String[] VALID_DB_TYPES = { "Microsoft SQL Server",
	    "Oracle", "DB2" };

    /**
     * Folder, relative to the log directory, for the generated 11g migration scripts. The
     * timestamp follows "schema" with no separator. It is computed once when the class loads, so
     * every 11g run in the same JVM writes into the same folder.
     */
    private static final String DATA_SCRIPT_LOCATION_11G = new StringBuffer(
	    "wcsites_upgrade").append(File.separator).append("schema")
	    .append(SitesPluginUtil.getCurrentTimeStamp()).toString();

    /**
     * Relative to the component Oracle home. executeScripts and the handle*Upgrade helpers append
     * the DB_MAP key, the source version and a file name, giving for example
     * upgrade/sql/wcsites/Schema/oracle/12.2.1.2.0/upgrade_sites_tables.sql.
     */
    private static final String SCHEMA_SCRIPT_LOCATION_12C = new StringBuffer(
	    "upgrade").append(File.separator).append("sql")
	    .append(File.separator).append("wcsites").append(File.separator)
	    .append("Schema").toString();
    /**
     * Data counterpart of SCHEMA_SCRIPT_LOCATION_12C; every *_data.sql file is resolved under it
     * in the same way, by database key and then source version.
     */
    private static final String DATA_SCRIPT_LOCATION_12C = new StringBuffer(
	    "upgrade").append(File.separator).append("sql")
	    .append(File.separator).append("wcsites").append(File.separator)
	    .append("Data").toString();

    /**
     * Target version, assigned only in validate for the UPGRADE_PATH tag. It comes from
     * getNewVersion of WCSITES for 12c, or of WCSITES_OLD for 11g. examine, upgrade, readiness and
     * isUpgraded all compare against it, and it is also what the registry is set to after a
     * successful upgrade.
     */
    private static String UPGRADED_VERSION;
    private static String REGISTRY_VERSION;

    /**
     * WCSITES is also the value of PLUGIN_ID_DB12. WCSITES_OLD is also the value of
     * COMPONENT_ID_OLD, PLUGIN_ID_DB11 and PLUGIN_ID_WCSITES_OLD. The code therefore uses these
     * names interchangeably for the new-schema and old-schema inputs.
     */
    private static final String COMPONENT_ID = "WCSITES";
    private static final String COMPONENT_ID_OLD = "WCSITES_OLD";

    /**
     * The 11g path writes one generated script per run into the ddl folder. DB2 gets its own file
     * name because its statements end with '@' instead of ';'.
     */
    private static final String MIGRATE_SCHEMA_FILE_NAME = "migrate_sites_tables.sql";
    private static final String DB2_MIGRATE_SCHEMA_FILE_NAME = "migrate_sites_tables.db2";
    private static final String UPGRADE_SCHEMA_TABLES_FILE_NAME = "upgrade_sites_tables.sql";
    private static final String UPGRADE_SCHEMA_DATA_FILE_NAME = "upgrade_sites_data.sql";

    private static final String UPGRADE_SCHEMA_AVISPORTS_DATA_FILE_NAME = "upgrade_avisports_data.sql";
    private static final String UPGRADE_SCHEMA_AVISPORTS_TABLES_FILE_NAME = "upgrade_avisports_tables.sql";
    private static final String UPGRADE_SCHEMA_SAMPLES_DATA_FILE_NAME = "upgrade_samples_data.sql";
    private static final String UPGRADE_SCHEMA_SAMPLES_TABLES_FILE_NAME = "upgrade_samples_tables.sql";
    private static final String UPGRADE_SCHEMA_FSII_DATA_FILE_NAME = "upgrade_fsii_data.sql";
    private static final String UPGRADE_SCHEMA_FSII_TABLES_FILE_NAME = "upgrade_fsii_tables.sql";

    /**
     * Used by handlePatch1Upgrade only during the 12.2.1.0.0 step, and only when isPatch1Needed
     * finds the WCS_ABTest externaltestid column absent.
     */
    private static final String UPGRADE_SCHEMA_PATCH1_DATA_FILE_NAME = "upgrade_sites_data_patch1.sql";
    private static final String UPGRADE_SCHEMA_PATCH1_TABLES_FILE_NAME = "upgrade_sites_tables_patch1.sql";

    private static final String PLUGIN_ID_EXISTING_INSTALL_DIR = "SOURCE_INSTALL_DIR_NAME";
    private static final String PLUGIN_ID_EXISTING_SHARED_DIR = "SOURCE_SHARED_DIR_NAME";
    /**
     * Catalog snapshot of every destination table plus the tables found only in the source.
     * getCatalogInfo builds it before the migration script runs. updateCatalogInfo adds
     * after-migration row counts, and writeSummary reads it for the report.
     */
    private static List<CSTable> tableInfo;
    /**
     * Destination tables that appear only after the 11g script has run, found by comparing the
     * table sets before and after. writeSummary lists them under NEW TABLES ADDED.
     */
    private static List<String> addedTables = new ArrayList<String>();
    /**
     * Checked in the target by the readiness table and grant tests. The mixed case suits SQL
     * Server. On other databases readiness replaces these arrays with upper-case copies, and doing
     * that again on a later call gives the same result.
     */
    private static String[] REQUIRED_TABLES_12_2_1_0_0 = new String[] {
	    "SystemInfo", "AssetType", "DeviceRepository", "Publication",
	    "SiteNavigation" };
    private static String[] REQUIRED_TABLES_11_1_1_8_0 = new String[] {
	    "SystemInfo", "AssetType", "DeviceRepository", "Publication" };
    /**
     * Upper-case names of tables whose 11g rows are copied with an explicit column list read from
     * the source table. The insert therefore names only the source's columns, and destination
     * columns outside that list are not written by it.
     */
    private static String[] extraColumnTablesFrom_11_1_1_8_0 = new String[] {
	    "ASSETTYPE", "PUBLICATION", "SITEENTRY", "TEMPLATE", "SITEPLAN",
	    "VMHISTORYATTRIBUTEFIELDDEF", "VMSCALARATTRIBUTEFIELDDEF",
	    "VMSCALARATTRIBUTEDEF", "SEGMENTS" };

    /**
     * Values of the UPGRADE_VERSION_CHOICE radio input; is11GUpgrade, is12CUpgrade and validate
     * compare against them ignoring case.
     */
    private static final String PLUGIN_ID_11G_RADIO = "WC_11G";
    private static final String PLUGIN_ID_12C_RADIO = "WC_12C";
    private static final String PLUGIN_ID_DB12 = "WCSITES";
    private static final String PLUGIN_ID_DB11 = "WCSITES_OLD";

    private static final String PLUGIN_ID_VERSION_CHOICE = "UPGRADE_VERSION_CHOICE";
    private static final String PLUGIN_ID_UPGRADE_PATH = "UPGRADE_PATH";
    private static final String PLUGIN_ID_SQL_PREFIX = "SQL_PREFIX";
    private static final String PLUGIN_ID_SQL_PREFIX_INPUT = "SQL_PREFIX_INPUT";
    private static final String PLUGIN_ID_WCSITES_OLD = "WCSITES_OLD";
    /**
     * Name of the optional input page holding the old-to-new details; validate shows it only for
     * the 11g choice.
     */
    private static final String WCSITES_OLD_NEW_DETAILS = "WCSITES_SOURCE_TARGET_DETAILS";
    private static final String PLUGIN_ID_JSON_FILE = "JSON_FILE_LOC";
    /**
     * Maps a getDatabaseType display name to the short key used by every switch in this class, by
     * the script subfolder names and by the handler type checks. The keys must match the display
     * names exactly, since the lookup is a plain HashMap get.
     */
    private static final Map<String, String> DB_MAP = new HashMap<String, String>();
    /**
     * Maps upper-case 11g table names to the names the same tables have in 12c. getNewName
     * upper-cases its argument before the lookup, so SitePlan and SITEPLAN both become
     * SiteNavigation in generated SQL.
     */
    private static final Map<String, String> RENAMED_TABLES = new HashMap<String, String>();

    /**
     * Maps an upper-case table name to the columns that identify the same logical row in both
     * schemas without using the id. For these tables the generated script first sets each
     * destination row's id to the id of the source row whose listed columns all match. The SQL
     * Server version also treats NULL as matching NULL; the Oracle and DB2 version uses plain
     * equality.
     */
    private static final Map<String, String[]> TABLES_TO_UPDATE = new HashMap<String, String[]>();
    /**
     * Tables whose listed columns are handed to the handler's updateURLs; the generated statements
     * are written after that table's row copy.
     */
    private static final Map<String, String[]> URL_UPDATE_TABLES = new HashMap<String, String[]>();
    /**
     * Tables matched on the listed column instead of their primary key. buildWhereClause and the
     * SQL Server where clause use it in the NOT EXISTS check. The SQL Server single-key script
     * uses its first entry as the key column.
     */
    private static final Map<String, String[]> SPECIALKEY_TABLES = new HashMap<String, String[]>();
    /**
     * Set once per database type in execute11GScripts. handleColumns, buildUpdateQuery,
     * buildIndexQuery, setIndexes, getCatalogInfo, updateCatalogInfo and
     * handleSpecialCasesSQLServer all dereference it, so it must be assigned before any of them is
     * called.
     */
    private DatabaseHandler databaseHandler = null;
    /**
     * Maps a table to the column that updateHostNames rewrites, using the new JSON properties and
     * the old ft.cgipath.
     */
    private static Map<String, String> HOST_NAME_UPDATE_TABLES = new HashMap<String, String>();

    /**
     * If any of these tables already exists in the target schema, the 11g examine and readiness
     * checks reject the destination with an UpgradeException.
     */
    private static final List<String> SAMPLES_TABLES_NAMES = Arrays
	    .asList("AVIArticle", "AVIImage", "FSIIVisitor", "FSIIVisitorAttr");

    /**
     * ElementCatalog entry paths passed to handleOtherConflicts or handleOtherConflictsOracle near
     * the end of each generated 11g script.
     */
    private static List<String> deleteInElementCatalog = new ArrayList<String>();
    static {
	// The keys are upper case because getNewName upper-cases before the lookup. The values are
	// written into generated SQL exactly as they appear here.
	RENAMED_TABLES.put("SITEPLAN", "SiteNavigation");
	RENAMED_TABLES.put("SITEPLAN_DIM", "SiteNavigation_Dim");
	RENAMED_TABLES.put("SITEPLAN_DIMP", "SiteNavigation_DimP");

	// The values also name the script subfolder, for example Schema/mssql/<version>/, so renaming
	// one means renaming that folder too.
	DB_MAP.put("Microsoft SQL Server", "mssql");
	DB_MAP.put("Oracle", "oracle");
	DB_MAP.put("DB2", "db2");

	// Tables to Update with new id
	TABLES_TO_UPDATE.put("ADVCOLS_EXTENSION", new String[] { "ownerid" });
	TABLES_TO_UPDATE.put("ARTICLECATEGORY_ROOT", new String[] { "rootid" });
	TABLES_TO_UPDATE.put("ASSETINDEXSOURCECONFIG", new String[] {
		"assettype", "name" });
	TABLES_TO_UPDATE.put("ASSETTYPE", new String[] { "assettype" });
	TABLES_TO_UPDATE.put("ASSOCNAMED", new String[] { "name", "assettype" });
	TABLES_TO_UPDATE.put("ASSOCNAMED_SUBTYPES", new String[] { "ownerid",
		"subtype" });
	TABLES_TO_UPDATE.put("COMPLEXASSETS", new String[] { "assettypename" });
	TABLES_TO_UPDATE.put("CSEVENTS", new String[] { "cs_classname" });
	TABLES_TO_UPDATE.put("FLEXASSETTYPES", new String[] { "assettype" });
	TABLES_TO_UPDATE.put("FLEXGROUPTYPES", new String[] { "assettype" });
	TABLES_TO_UPDATE.put("INDEXSOURCEMETADATACONFIG",
		new String[] { "name" });
	TABLES_TO_UPDATE.put("STARTMENU", new String[] { "cs_name",
		"cs_itemtype" });
	TABLES_TO_UPDATE.put("SYSTEMUSERS", new String[] { "username" });
	TABLES_TO_UPDATE.put("TREETABS", new String[] { "title" });

	TABLES_TO_UPDATE.put("ASSETPUBLICATION", new String[] { "pubid",
		"assetid" });
	TABLES_TO_UPDATE.put("ASSETSUBTYPES", new String[] { "assettype",
		"subtype", "pubid" });
	TABLES_TO_UPDATE.put("CONTENTATTRIBUTE_EXTENSION",
		new String[] { "ownerid" });
	TABLES_TO_UPDATE
		.put("IMAGECATEGORY_ROOT", new String[] { "rootid" });
	TABLES_TO_UPDATE.put("PAGEATTRIBUTE_EXTENSION",
		new String[] { "ownerid" });
	TABLES_TO_UPDATE.put("PUBTARGET", new String[] { "name" });
	TABLES_TO_UPDATE.put("RULESETDEF", new String[] { "name" });
	TABLES_TO_UPDATE.put("SCALARVALS_EXTENSION",
		new String[] { "ownerid" });
	TABLES_TO_UPDATE.put("SEGMENTS_EXTENSION", new String[] { "ownerid" });
	TABLES_TO_UPDATE.put("TEMPLATE_ARG", new String[] { "ownerid",
		"argument" });
	TABLES_TO_UPDATE.put("TEMPLATE_SUBTYPES", new String[] { "ownerid",
		"subtype" });
	TABLES_TO_UPDATE.put("TEMPLATE_THUMB", new String[] { "cs_ownerid" });
	TABLES_TO_UPDATE.put("UNASSIGNEDOBJECTS", new String[] { "cs_object" });
	TABLES_TO_UPDATE.put("WORKFLOW", new String[] { "workflow" });
	TABLES_TO_UPDATE.put("WORKFLOWCONDITIONS", new String[] { "name" });
	TABLES_TO_UPDATE.put("WORKFLOWGROUPS", new String[] { "name" });
	TABLES_TO_UPDATE.put("WORKFLOWGRPACTIONS", new String[] { "name" });
	TABLES_TO_UPDATE.put("WORKFLOWSTATUSCODE",
		new String[] { "workflowstatuscode" });
	TABLES_TO_UPDATE.put("WORKFLOWSTPACTIONS", new String[] { "name" });
	TABLES_TO_UPDATE.put("WORKFLOWSUBJECT", new String[] { "name" });

	TABLES_TO_UPDATE.put("TREETABS_ITEMS", new String[] { "name", "ownerid" });
	TABLES_TO_UPDATE.put("TREETABS_ROLES", new String[] { "cs_ownerid",
		"cs_rolename" });
	TABLES_TO_UPDATE.put("TREETABS_SECT", new String[] { "name", "ownerid" });
	TABLES_TO_UPDATE.put("TREETABS_SECT_ROLES", new String[] { "cs_ownerid",
		"cs_rolename" });
	TABLES_TO_UPDATE.put("TREETABS_SECT_SITES", new String[] { "ownerid",
		"pubid" });
	TABLES_TO_UPDATE.put("TREETABS_SITES", new String[] { "ownerid",
		"pubid" });

	URL_UPDATE_TABLES.put("FW_APPLICATION", new String[] { "urlaccessroles" });
	// MUNGOBLOBS rows are matched on urldata rather than on their primary key, both in the NOT
	// EXISTS check and in the SQL Server single-key script.
	SPECIALKEY_TABLES.put("MUNGOBLOBS", new String[] { "urldata" });
	HOST_NAME_UPDATE_TABLES.put("WebRoot", "rooturl");
	// These element paths are only collected here; each database handler decides what SQL to
	// produce from them.
	deleteInElementCatalog
		.add("OpenMarket/Xcelerate/AssetType/AdvCols/ContentDetailsJSP");
	deleteInElementCatalog
		.add("OpenMarket/Xcelerate/AssetType/AdvCols/ContentDetailsXML");
	deleteInElementCatalog
		.add("OpenMarket/Xcelerate/AssetType/AdvCols/ContentFormJSP");
	deleteInElementCatalog
		.add("OpenMarket/Xcelerate/AssetType/AdvCols/ContentFormXML");
	deleteInElementCatalog
		.add("OpenMarket/Xcelerate/AssetType/ScalarVals/ContentDetailsJSP");
	deleteInElementCatalog
		.add("OpenMarket/Xcelerate/AssetType/ScalarVals/ContentDetailsXML");
	deleteInElementCatalog
		.add("OpenMarket/Xcelerate/AssetType/ScalarVals/ContentFormJSP");
	deleteInElementCatalog
		.add("OpenMarket/Xcelerate/AssetType/ScalarVals/ContentFormXML");
	deleteInElementCatalog
		.add("OpenMarket/Xcelerate/AssetType/Segments/ContentDetailsJSP");
	deleteInElementCatalog
		.add("OpenMarket/Xcelerate/AssetType/Segments/ContentDetailsXML");
	deleteInElementCatalog
		.add("OpenMarket/Xcelerate/AssetType/Segments/ContentForm1JSP");
	deleteInElementCatalog
		.add("OpenMarket/Xcelerate/AssetType/Segments/ContentForm1XML");
	deleteInElementCatalog
		.add("OpenMarket/Xcelerate/AssetType/Segments/ContentFormJSP");
	deleteInElementCatalog
		.add("OpenMarket/Xcelerate/AssetType/Segments/ContentFormXML");
	deleteInElementCatalog
		.add("OpenMarket/Xcelerate/AssetType/HFields/ContentDetailsJSP");
	deleteInElementCatalog
		.add("OpenMarket/Xcelerate/AssetType/HFields/ContentDetailsXML");
	deleteInElementCatalog
		.add("OpenMarket/Xcelerate/AssetType/HFields/ContentFormJSP");
	deleteInElementCatalog
		.add("OpenMarket/Xcelerate/AssetType/HFields/ContentFormXML");
    }

    /**
     * 
     * Called by administration environment since we must return the
     * UpgradePlugin thread.
     * 
     * @param planStep
     *            Step to be executed by this plugin.
     */
    public SitesPluginSchema(PlanStep planStep) {
	super(planStep);

    }

    /**
     * 
     * Called after the administration environment spins this plugin into a
     * thread during the examine phase. The method is used to verify the
     * prerequisite conditions for this step.
     * 
     */
    @Override
    public PluginStatus examine() {

	// 12c path. Each check below either returns a status or throws, and the catch blocks turn
	// every exception into FAILURE. SUCCESS is returned only after the version, registry,
	// validity, upgrade-state and type checks, the script-folder check and the SystemUsers check
	// have all passed.
	if (is12CUpgrade()) { // Here upgrade is intended as an upgrade to 12c.
	    try {

		String dbType = getDatabaseType(COMPONENT_ID);
		// Registry lookups made through this SchemaVersion use the namespace set just below for
		// the upper-cased schema name, so the namespace must be set before any of them.
		final SchemaVersion schemaVersion = new SchemaVersion(
			getDBAConnection(PLUGIN_ID_DB12));
		String schema = getSchemaName(COMPONENT_ID).toUpperCase();
		schemaVersion.setMRCNamespace(schemaVersion
			.getMRCNamespaceForSchema(schema));

		// 1. Check version number is valid
		List<String> validVersions = Arrays.asList(VALID_SCHEMA_VERSIONS);
		// STEPS is computed before anything else. A value of -1 means UPGRADED_VERSION is not a
		// supported target, which includes the case where validate never set it, since the list
		// contains no null.
		STEPS = validVersions.indexOf(UPGRADED_VERSION);

		if (STEPS == -1) {
		    getLogger().log(
			    ODLLevel.ERROR,
			    getPluginsString("WCSITES_NEW_VERSION_ERROR",
				    UPGRADED_VERSION));
		    return PluginStatus.FAILURE;
		}

		// 2. Check if registry table exists
		if (!schemaVersion.registryTableExists()) {
		    m_logger.log(ODLLevel.ERROR,
			    "WCSITES_SVR_TABLE_DOESNT_EXIST");
		    throw new UpgradeException(
			    getPluginsString("WCSITES_SVR_TABLE_DOESNT_EXIST"));
		}

		// 3. Check that the component is valid
		final String version = schemaVersion
			.getVersionFromRegistry(COMPONENT_ID);
		// upgrade() starts its step loop at this version's index, so only versions present in
		// VALID_SCHEMA_VERSIONS give a valid starting step.
		if (!isSchemaVersionValid(version)) {
		    m_logger.log(ODLLevel.ERROR, "WCSITES_INVALID_VERSION");
		    return PluginStatus.FAILURE;
		}

		// 4. Check that component is not already upgraded
		if (isUpgraded(version)) {
		    m_logger.log(ODLLevel.ERROR, "WCSITES_ALREADY_UPGRADED");
		    return PluginStatus.ALREADY_UPGRADED;
		}

		// 5. Check DB TYPE is Valid
		if (!isDBTypeValid(dbType)) {
		    m_logger.log(ODLLevel.ERROR, "WCSITES_INVALID_DB_TYPE",
			    dbType);
		    return PluginStatus.FAILURE;
		}

		// Both script folders are resolved under the component Oracle home. examine fails only
		// when both of them are absent.
		StringBuffer schemaScriptPath = new StringBuffer(
			getComponentOracleHome()).append(File.separator).append(
			SCHEMA_SCRIPT_LOCATION_12C);
		StringBuffer dataScriptPath = new StringBuffer(
			getComponentOracleHome()).append(File.separator).append(
			DATA_SCRIPT_LOCATION_12C);
		File schemaLocation = new File(schemaScriptPath.toString());
		File dataLocation = new File(dataScriptPath.toString());

		if (!schemaLocation.exists() && !dataLocation.exists()) {
		    m_logger.log(ODLLevel.ERROR,
			    "WCSITES_SQL_LOCATION_NOT_FOUND");
		    return PluginStatus.FAILURE;
		}

		// 6. Check that target schema is not empty
		DatabaseHandler dbhandler = null;
		// Source and destination are the same schema here. The handler exists only so its row
		// count can be taken on SystemUsers.
		String sourceSchema = getSchemaName(PLUGIN_ID_DB12);
		String destinationSchema = getSchemaName(PLUGIN_ID_DB12);

		// The handler class is chosen by the DB_MAP key. For SQL Server the database name is
		// parsed out of the connection string by getDataBaseName. Any other key leaves the handler
		// null.
		switch (DB_MAP.get(getDatabaseType(PLUGIN_ID_DB12))) {
		case "oracle":
		    dbhandler = new OracleHandler(
			    getSchemaConnection(PLUGIN_ID_DB12),
			    getSchemaConnection(PLUGIN_ID_DB12), sourceSchema,
			    destinationSchema, getDBAConnection(PLUGIN_ID_DB12));
		    break;

		case "mssql":

		    String sourceDB = getDataBaseName(getConnectionString(PLUGIN_ID_DB12));
		    String destinationDB = getDataBaseName(getConnectionString(PLUGIN_ID_DB12));

		    dbhandler = new SQLServerHandler(
			    getDBAConnection(PLUGIN_ID_DB12),
			    getSchemaConnection(PLUGIN_ID_DB12),
			    getSchemaName(PLUGIN_ID_DB12),
			    getSchemaName(PLUGIN_ID_DB12), sourceDB,
			    destinationDB);
		    break;

		case "db2":
		    dbhandler = new DB2Handler(
			    getSchemaConnection(PLUGIN_ID_DB12),
			    getSchemaConnection(PLUGIN_ID_DB12),
			    getSchemaName(PLUGIN_ID_DB12),
			    getSchemaName(PLUGIN_ID_DB12));
		    break;
		default:
		}

		// An empty SystemUsers table is taken to mean the destination was never fully installed.
		// The thrown exception becomes FAILURE through the catch below.
		if (isTableEmpty(dbhandler, "SystemUsers", destinationSchema,
			getDBAConnection(PLUGIN_ID_DB12))) {
		    throw new UpgradeException(
			    getPluginsString("WCSITES_INCOMPLETE_DESTINATION_INSTALL"));
		}

	    } catch (UpgradeException ue) {
		getLogger()
			.log(ODLLevel.ERROR,
				getPluginsString("WCSITES_UPGRADE_ERROR",
					ue.getLocalizedMessage()));
		return PluginStatus.FAILURE;
	    } catch (SQLException se) {
		getLogger()
			.log(ODLLevel.ERROR,
				getPluginsString("WCSITES_UPGRADE_ERROR",
					se.getLocalizedMessage()));
		return PluginStatus.FAILURE;
	    } catch (Exception e) {
		getLogger().log(
			ODLLevel.ERROR,
			getPluginsString("WCSITES_UPGRADE_ERROR",
				e.getLocalizedMessage()));
		return PluginStatus.FAILURE;
	    }
	    m_logger.log(ODLLevel.NOTIFICATION, "WCSITES_EXAMIN_COMPLETED");
	    return PluginStatus.SUCCESS;

	} else if (is11GUpgrade()) { // Here upgrade is intended as an upgrade from 11g.

	    // 1. Verify that the schema version registry table exists
	    try {
		// 11g path. Unlike the 12c path, it does not check STEPS, the registry version list, the
		// database type or the script folders. Its catch blocks cover only UpgradeException and
		// SQLException.
		final SchemaVersion schemaVersion = new SchemaVersion(
			getDBAConnection(PLUGIN_ID_DB12));
		String schema = getSchemaName(PLUGIN_ID_DB12).toUpperCase();
		schemaVersion.setMRCNamespace(schemaVersion
			.getMRCNamespaceForSchema(schema));
		if (!schemaVersion.registryTableExists()) {
		    m_logger.log(ODLLevel.ERROR,
			    "WCSITES_SVR_TABLE_DOESNT_EXIST");
		    throw new UpgradeException(
			    getPluginsString("WCSITES_SVR_TABLE_DOESNT_EXIST"));
		}

		// 1.1 Verifies that the source schema has the SitePlan table
		if (!validateDB(getSchemaConnection(PLUGIN_ID_WCSITES_OLD),
			DB_MAP.get(getDatabaseType(PLUGIN_ID_DB12)))) {
		    throw new UpgradeException(
			    getPluginsString("WCSITES_SITEPLAN_TABLE_DOESNT_EXIST"));
		}

		// 2. Read the registered component version
		final String version = schemaVersion
			.getVersionFromRegistry(COMPONENT_ID);

		// 3. Check that component is not already upgraded
		if (isUpgraded(version)
			&& schemaVersion
				.schemaHasBeenUpgraded(COMPONENT_ID, schema)) {
		    // The component counts as already upgraded only when the registry holds
		    // UPGRADED_VERSION and the registry also reports this particular schema as upgraded.
		    m_logger.log(ODLLevel.ERROR, "WCSITES_ALREADY_UPGRADED");
		    return PluginStatus.ALREADY_UPGRADED;
		}

		// 4. Check that the sample tables don't exist in the target
		final Connection conn = getDBAConnection(PLUGIN_ID_DB12);

		// Stops at the first sample table found in the target; the error message lists all four
		// names.
		for (final String table : SAMPLES_TABLES_NAMES) {
		    if (isTablesExist(conn, getSchemaName(PLUGIN_ID_DB12),
			    DB_MAP.get(getDatabaseType(PLUGIN_ID_DB12)).equals("mssql") ? table : table.toUpperCase())) {
			throw new UpgradeException(getPluginsString(
				"WCSITES_INVALID_DESTINATION_INSTALL",
				SAMPLES_TABLES_NAMES));
		    }
		}

		// 5. Check that target schema is not empty
		DatabaseHandler dbhandler = null;
		// Here the source is the old schema and the destination is the new one. Only the
		// destination row count is used below.
		String sourceSchema = getSchemaName(PLUGIN_ID_DB11);
		String destinationSchema = getSchemaName(PLUGIN_ID_DB12);

		switch (DB_MAP.get(getDatabaseType(PLUGIN_ID_DB12))) {
		case "oracle":
		    dbhandler = new OracleHandler(
			    getSchemaConnection(PLUGIN_ID_DB11),
			    getSchemaConnection(PLUGIN_ID_DB12), sourceSchema,
			    destinationSchema, getDBAConnection(PLUGIN_ID_DB12));
		    break;

		case "mssql":

		    String sourceDB = getDataBaseName(getConnectionString(PLUGIN_ID_DB11));
		    String destinationDB = getDataBaseName(getConnectionString(PLUGIN_ID_DB12));

		    dbhandler = new SQLServerHandler(
			    getDBAConnection(PLUGIN_ID_DB11),
			    getSchemaConnection(PLUGIN_ID_DB12),
			    getSchemaName(PLUGIN_ID_DB11),
			    getSchemaName(PLUGIN_ID_DB12), sourceDB,
			    destinationDB);
		    break;

		case "db2":
		    dbhandler = new DB2Handler(
			    getSchemaConnection(PLUGIN_ID_DB11),
			    getSchemaConnection(PLUGIN_ID_DB12),
			    getSchemaName(PLUGIN_ID_DB11),
			    getSchemaName(PLUGIN_ID_DB12));
		    break;
		default:
		}

		if (isTableEmpty(dbhandler, "SystemUsers", destinationSchema,
			getDBAConnection(PLUGIN_ID_DB12))) {
		    throw new UpgradeException(
			    getPluginsString("WCSITES_INCOMPLETE_DESTINATION_INSTALL"));
		}

	    } catch (UpgradeException e) {
		getLogger()
			.log(ODLLevel.ERROR,
				getPluginsString("WCSITES_UPGRADE_ERROR",e.getLocalizedMessage()));
		return PluginStatus.FAILURE;
	    } catch (SQLException e) {
		getLogger()
			.log(ODLLevel.ERROR,
				getPluginsString("WCSITES_UPGRADE_ERROR",
					e.getLocalizedMessage()), e);
		return PluginStatus.FAILURE;
	    }
	    return PluginStatus.SUCCESS;

	}
	return PluginStatus.FAILURE;

    }

    /**
     * Reports whether the old schema has a SitePlan table. Oracle and DB2 search through the given
     * schema connection with no schema filter and the upper-case name. SQL Server searches the old
     * schema by name through the old DBA connection, using the mixed-case name. A SQLException or
     * UpgradeException is logged and returns false.
     */
    boolean validateDB(Connection schemaConnection, String dbtype) {
	try {

	    DatabaseMetaData md = null;
	    ResultSet rs = null;

	    switch (dbtype) {
	    case "oracle":
		md = schemaConnection.getMetaData();
		rs = md.getTables(null, null, "SITEPLAN", null);

		break;

	    case "mssql":

		md = getDBAConnection(PLUGIN_ID_DB11).getMetaData();
		rs = md.getTables(null, getSchemaName(PLUGIN_ID_DB11),
			"SitePlan", null);
		break;

	    case "db2":
		md = schemaConnection.getMetaData();
		rs = md.getTables(null, null, "SITEPLAN", null);
		break;

	    default:
	    }

	    if (!rs.next()) {

		return false;
	    }
	    return true;

	} catch (SQLException e) {
	    getLogger()
		    .log(ODLLevel.ERROR,
			    getPluginsString("WCSITES_UPGRADE_ERROR",
				    e.getLocalizedMessage()), e);
	    return false;

	} catch (UpgradeException e) {
	    getLogger()
		    .log(ODLLevel.ERROR,
			    getPluginsString("WCSITES_UPGRADE_ERROR",
				    e.getLocalizedMessage()), e);
	    return false;

	}
    }

    /**
     * 
     * Called after the administration environment spins this plugin into a
     * thread during the upgrade phase. The method is used to execute the
     * upgrade.
     * 
     * @return
     * 
     */
    @Override
    public PluginStatus upgrade() {

	// 12c upgrade. Connects as DBA, points the registry at the schema's namespace, then runs
	// executeScripts once per version step and records the result in the registry.
	if (is12CUpgrade()) {
	    try {

		final SchemaVersion schemaVersion = new SchemaVersion(
			getDBAConnection(COMPONENT_ID));
		String schema = getSchemaName(COMPONENT_ID).toUpperCase();
		schemaVersion.setMRCNamespace(schemaVersion
			.getMRCNamespaceForSchema(schema));

		boolean success = false;

		// get version list
		List<String> validVersions = Arrays.asList(VALID_SCHEMA_VERSIONS);
		STEPS = validVersions.indexOf(UPGRADED_VERSION);

		int progress = 0;
		// Example: registry 12.2.1.1.0 (index 1) and target 12.2.1.4.0 (STEPS 4) run the steps for
		// 12.2.1.1.0, 12.2.1.2.0 and 12.2.1.3.0 with progress 0, 1 and 2. If the registry already
		// equals the target, the loop runs zero times and the component is still marked upgraded
		// and valid.
		for (int i = validVersions.indexOf(schemaVersion
			.getVersionFromRegistry(COMPONENT_ID)); i < STEPS; i++) {
		    success = executeScripts(
			    DB_MAP.get(getDatabaseType(COMPONENT_ID)),
			    validVersions.get(i), progress++);
		    if (!success) {
			// A failed step marks the component invalid and stops. Steps that already succeeded
			// are not undone in this method.
			schemaVersion.setComponentInvalid(COMPONENT_ID);
			return PluginStatus.FAILURE;
		    }
		}

		// The registry records the new version, and marks the component valid, only after every
		// step has succeeded.
		schemaVersion.setComponentUpgraded(COMPONENT_ID,
			UPGRADED_VERSION);
		schemaVersion.setComponentValid(COMPONENT_ID);

	    } catch (UpgradeException ue) {
		getLogger()
			.log(ODLLevel.ERROR,
				getPluginsString("WCSITES_UPGRADE_ERROR",
					ue.getLocalizedMessage()));
		return PluginStatus.FAILURE;
	    } catch (SQLException se) {
		getLogger()
			.log(ODLLevel.ERROR,
				getPluginsString("WCSITES_UPGRADE_ERROR",
					se.getLocalizedMessage()));
		return PluginStatus.FAILURE;
	    } catch (Exception e) {
		getLogger().log(
			ODLLevel.ERROR,
			getPluginsString("WCSITES_UPGRADE_ERROR",
				e.getLocalizedMessage()));
		return PluginStatus.FAILURE;
	    }
	    return PluginStatus.SUCCESS;

	} else if (is11GUpgrade()) {
	    // 11g upgrade. All migration work happens in execute11GScripts. The registry is set to
	    // UPGRADED_VERSION and valid only if that call returns true; a false result marks the
	    // component invalid.
	    SchemaVersion schemaVersion = null;

	    try {
		schemaVersion = new SchemaVersion(getDBAConnection(COMPONENT_ID));
		String schema = getSchemaName(COMPONENT_ID).toUpperCase();
		schemaVersion.setMRCNamespace(schemaVersion
			.getMRCNamespaceForSchema(schema));

		boolean success = false;

		success = execute11GScripts(DB_MAP.get(getDatabaseType(COMPONENT_ID)));
		if (!success) {
		    schemaVersion.setComponentInvalid(COMPONENT_ID);
		    return PluginStatus.FAILURE;
		}

		schemaVersion.setComponentUpgraded(COMPONENT_ID,
			UPGRADED_VERSION);
		schemaVersion.setComponentValid(COMPONENT_ID);

	    } catch (SQLException e) {
		getLogger()
			.log(ODLLevel.ERROR,
				getPluginsString("WCSITES_UPGRADE_ERROR",
					e.getLocalizedMessage()));
		return PluginStatus.FAILURE;
	    } catch (UpgradeException e) {
		getLogger()
			.log(ODLLevel.ERROR,
				getPluginsString("WCSITES_UPGRADE_ERROR",
					e.getLocalizedMessage()));
		return PluginStatus.FAILURE;
	    }

	    return PluginStatus.SUCCESS;

	}
	return PluginStatus.FAILURE;
    }

    /**
     * This method returns nothing, but will throw an exception if it fails
     * basic sanity checks in its input parameters.
     * 
     * @param tag
     *            Tag name of the parameter to validate (usually derived from
     *            the PLUGIN_ID).
     * 
     * @throws UpgradeException
     *             Thrown when a validation error occurs, with detailed
     *             information in the exception.
     */
    @Override
    public void validate(String tag) throws UpgradeException {

	// Each if block handles one input tag, and a tag matching none of them passes silently. For
	// WCSITES_OLD, the SQL_PREFIX page is shown only on SQL Server, where getSchemaName reads the
	// old schema name from that prefix input.
	if (tag.compareToIgnoreCase(PLUGIN_ID_WCSITES_OLD) == 0) {
	    // to update optional input page based on db type
	    if (!(DB_MAP.get(getDatabaseType(PLUGIN_ID_DB12))
		    .equals("mssql")))
		updateOptionalInputPage(PLUGIN_ID_SQL_PREFIX, false);

	    else
		updateOptionalInputPage(PLUGIN_ID_SQL_PREFIX, true);

	}

	// Shows or hides the old-schema pages according to the chosen radio. It also sets
	// UPGRADED_VERSION from the new version reported for the matching component; this is the only
	// assignment of that static.
	if (tag.compareToIgnoreCase(PLUGIN_ID_UPGRADE_PATH) == 0) {

	    if (PLUGIN_ID_12C_RADIO.equalsIgnoreCase(getCustomChoice(PLUGIN_ID_VERSION_CHOICE))) {
		updateOptionalInputPage(PLUGIN_ID_DB12, true);

		updateOptionalInputPage(PLUGIN_ID_WCSITES_OLD, false);
		updateOptionalInputPage(WCSITES_OLD_NEW_DETAILS, false);

		UPGRADED_VERSION = getNewVersion(COMPONENT_ID);

	    }
	    if (PLUGIN_ID_11G_RADIO.equalsIgnoreCase(getCustomChoice(PLUGIN_ID_VERSION_CHOICE))) {
		updateOptionalInputPage(PLUGIN_ID_DB12, true);

		updateOptionalInputPage(PLUGIN_ID_WCSITES_OLD, true);
		updateOptionalInputPage(WCSITES_OLD_NEW_DETAILS, true);

		UPGRADED_VERSION = getNewVersion(PLUGIN_ID_WCSITES_OLD);

	    }
	}

	// An 11g install directory is accepted only if it exists and contains futuretense_xcel.ini as
	// a file and ominstallinfo as a directory. An empty value, a missing directory or an
	// incomplete install each throws with a message.
	if (tag.equalsIgnoreCase(PLUGIN_ID_EXISTING_INSTALL_DIR)) {
	    String sitesOldInstall = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_EXISTING_INSTALL_DIR));
	    if (sitesOldInstall == null || sitesOldInstall.isEmpty()) {
		throw new UpgradeException(
			getPluginsString(
				"EMPTY_INPUT",
				getPluginsString("WCSITES_SOURCE_INSTALL_DIR_NAME_LABEL")));
	    }
	    boolean exists = SitesPluginUtil.directoryExists(sitesOldInstall);
	    if (exists) {
		String futuretense = sitesOldInstall + "/futuretense_xcel.ini";
		String ominstallinfo = sitesOldInstall + "/ominstallinfo";

		if (SitesPluginUtil.fileExists(futuretense)
			&& SitesPluginUtil.directoryExists(ominstallinfo)) {
		    return;
		}
		throw new UpgradeException(getPluginsString("INVALID_INSTALL", sitesOldInstall, "11g"));
	    } else {
		throw new UpgradeException(getPluginsString("INVALID_DIR",
			sitesOldInstall));
	    }
	}

	// Here the JSON properties file only has to exist. Its contents are read later by
	// execute11GScripts, getUserId and isDelivery.
	if (tag.equalsIgnoreCase(PLUGIN_ID_JSON_FILE)) {
	    String jsonPath = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_JSON_FILE));

	    if (jsonPath == null || jsonPath.isEmpty()) {
		throw new UpgradeException(
			getPluginsString(
				"EMPTY_INPUT",
				getPluginsString("WCSITES_JSON_FILE_LOC_LABEL")));
	    }
	    if (SitesPluginUtil.fileExists(jsonPath)) {
		return;
	    }
	    throw new UpgradeException(getPluginsString(
		    "INVALID_FILE", jsonPath));
	}
    }

    /**
     * Called by administration to determine if the plugin thread should be spun
     * off as a thread to run. The upgrade is required when the domain has at
     * least one datasource.
     * 
     * @return boolean true=UpgradeRequired, false=otherwise.
     */
    @Override
    public boolean isUpgradeRequired() throws UpgradeException {

	// True whenever the domain configuration lists at least one datasource, whichever upgrade mode
	// is chosen.
	boolean isUpgrade = getDomainConfig().getDatasourceList().size() > 0;
	m_logger.log(ODLLevel.NOTIFICATION,
		"isUpgradeRequired called for WebCenter Sites plugin and returned "
			+ isUpgrade);
	return isUpgrade;
    }

    /**
     * Called to grab a single data source for special processing. It returns
     * the data source (if found) or null if one was not found.
     * 
     * @param name
     *            Component name for the datasource.
     * @param instanceId
     *            Component Instance ID for the datasource.
     */
    @Override
    public DataSource getDataSourceInfo(String name, int instanceId) {
	// Instance 1 returns the first domain datasource whose name contains "wcsites" in any case, or
	// null if none does. Instance 2 returns the shared context cast to DataSource. Any other id
	// returns null. Errors while scanning are logged and leave the result null.
	DataSource datasource = null;

	m_logger.log(ODLLevel.NOTIFICATION, "SampleWCSPlugin: getDataSourceInfo(" + name + "," + instanceId + ")");

	// Use instance ID 1 for the datasource used by the Sites plugin
	if (instanceId == 1) {
	    try {
		for (Object item : getDomainConfig().getDatasourceList()) {
		    DataSource ds = (DataSource) item;
		    // The Sites datasource is identified by its name
		    if (ds.getDatasourceName().toLowerCase().contains("wcsites")) {
			datasource = ds;
			break;
		    }
		}
	    } catch (Exception e) {
		m_logger.log(ODLLevel.ERROR, "Unexpected exception in getDataSourceInfo: " + e.getLocalizedMessage());
	    }
	}

	if (instanceId == 2) {
	    datasource = (DataSource) getSharedContext();
	}

	return datasource;
    }

    /**
     * Maps an 11g table name to its 12c name through RENAMED_TABLES, ignoring case; for example,
     * SitePlan_Dim becomes SiteNavigation_Dim. A name that was not renamed comes back unchanged,
     * keeping its original case.
     */
    private String getNewName(String tableName) {

	if (RENAMED_TABLES.containsKey(tableName.toUpperCase()))
	    return RENAMED_TABLES.get(tableName.toUpperCase());

	return tableName;
    }

    /**
     * Builds the Oracle and DB2 insert for extraColumnTablesFrom_11_1_1_8_0 tables. The column
     * list comes from the source table, the target is the renamed table, and a source row is
     * skipped when a destination row matches the buildWhereClause keys. The source schema is
     * quoted and the destination schema is not. DB2 callers replace the ';' with '@'.
     */
    private String handleColumns(String tableName, DatabaseMetaData meta) {
	String sourceSchema = databaseHandler.getSourceSchemaName();
	String destinationSchema = databaseHandler.getDestinationSchemaName();
	String columns = "( "
		+ getColumnList(tableName, ",", meta, sourceSchema) + ")";
	return "INSERT INTO " + destinationSchema + "."
		+ getNewName(tableName) + columns + " SELECT * FROM \""
		+ sourceSchema + "\"." + tableName + " source WHERE NOT EXISTS (SELECT * FROM "
		+ destinationSchema + "." + getNewName(tableName) + " dest "
		+ buildWhereClause(tableName, meta, sourceSchema) + ");";

    }

    /**
     * For the old schema on SQL Server, the schema name is the SQL_PREFIX_INPUT value the user
     * typed rather than the framework's value. Every other case defers to the superclass. The SQL
     * Server test always uses the old schema's database type, whatever name is asked for.
     */
    @Override
    public String getSchemaName(String name) throws UpgradeException {
	if ((DB_MAP.get(getDatabaseType(PLUGIN_ID_WCSITES_OLD)).equals("mssql"))
		&& (name.equalsIgnoreCase(PLUGIN_ID_WCSITES_OLD))) {
	    return getCustomString(PLUGIN_ID_SQL_PREFIX_INPUT);
	}
	return super.getSchemaName(name);
    }

    /**
     * Builds a T-SQL UPDATE ... FROM that copies source ids onto destination rows matched on the
     * TABLES_TO_UPDATE columns, treating NULL as equal to NULL. Columns for which
     * isCollationNeeded returns true are compared under Latin1_General_CS_AS on both sides, so
     * those matches are case sensitive whatever the two databases' default collations are.
     */
    private String handleSpecialCasesSQLServer(String destinationDB,
	    String sourceDB, String tableName) throws UpgradeException,
	    Exception {

	String[] columns = TABLES_TO_UPDATE.get(tableName.toUpperCase());
	StringBuilder andString = new StringBuilder("");
	StringBuilder condition = new StringBuilder("");
	String query = "UPDATE [" + destinationDB + "].["
		+ getSchemaName(PLUGIN_ID_DB12) + "]." + tableName
		+ " \nSET [" + destinationDB + "].["
		+ getSchemaName(PLUGIN_ID_DB12) + "]." + tableName + ".id = source.id \n"
		+ "FROM [" + sourceDB + "].["
		+ getSchemaName(PLUGIN_ID_DB11) + "]." + tableName + " source "
		+ " INNER JOIN  [" + destinationDB + "].["
		+ getSchemaName(PLUGIN_ID_DB12) + "]." + tableName + " destination \n"
		 + "ON ";
	String query2 = "";

	// andString is empty for the first column and holds AND after that, so the conditions join as
	// (c1 ...) AND (c2 ...). For WORKFLOW's single column the text is ( destination.workflow =
	// source.workflow OR (destination.workflow IS NULL AND source.workflow IS NULL)), with COLLATE
	// clauses added when collation is needed.
	for (String column : columns) {

	    if (SQLServerHandler.isCollationNeeded(column, tableName,
		    getSchemaName(PLUGIN_ID_DB12),
		    this.databaseHandler.getDestinationConnection())) {
		condition
			.append(andString
				.toString()
				+ "( destination."
				+ column
				+ " COLLATE Latin1_General_CS_AS = source."
				+ column
				+ " COLLATE Latin1_General_CS_AS  OR (destination."
				+ column
				+ " IS NULL AND source."
				+ column
				+ " IS NULL))\n ");
	    } else {

		condition
			.append(andString
				.toString()
				+ "( destination."
				+ column
				+ " = source."
				+ column
				+ " OR (destination."
				+ column
				+ " IS NULL AND source."
				+ column + " IS NULL))\n ");
	    }

	    if (andString.toString().equals("")) {
		andString.append("AND");
	    }
	}

	// For TREETABS, query2 repeats the UPDATE header after a GO. Its condition pairs the
	// destination title 'Site Navigation' with the source title 'Site Plan', so it runs as a
	// second batch.
	if (tableName.equalsIgnoreCase("TREETABS")) {
	    query2 = "GO \n"
		    + query
		    + "  destination.title COLLATE Latin1_General_CS_AS = 'Site Navigation' AND source.title COLLATE Latin1_General_CS_AS = 'Site Plan'\n";
	}

	// The column conditions close the first statement. query2 is empty for every table except
	// TREETABS.
	return query + condition.toString() +query2;
    }

    /**
     * Reads the id of the Publication row named AdminSite in the given schema, through the DBA
     * connection. The query differs only in identifier case between SQL Server and the other
     * databases. The first row's id is returned, so that row must exist for the read to succeed.
     */
    public String getAdminSiteID(String database, String destSchemaName,
	    String databaseType) throws UpgradeException, SQLException {

	Connection connection = getDBAConnection(database);
	String publicationQuery = "";

	if (databaseType.equalsIgnoreCase("mssql"))
	    publicationQuery = "SELECT id " + "FROM " + destSchemaName
		    + ".Publication " + "WHERE name = 'AdminSite'";
	else
	    publicationQuery = "SELECT ID " + "FROM " + destSchemaName
		    + ".Publication " + "WHERE NAME = 'AdminSite'";

	String adminSiteId = "";
	Statement stmt;
	stmt = connection.createStatement();
	ResultSet rs = stmt.executeQuery(publicationQuery);
	rs.next();
	adminSiteId = rs.getString(1);
	rs.close();
	stmt.close();
	return adminSiteId;

    }

    /**
     * Maps each TreeTabs title to its id, reading columns 1 and 2 by position, so the table's
     * first two columns must be id and title. A title appearing twice keeps the last id read.
     */
    public Map<String, String> getTreeTabs(String database, String schemaName,
	    String databaseType) throws UpgradeException, SQLException,
	    Exception {

	Map<String, String> treeTabsData = new HashMap<String, String>();
	Connection connection = getDBAConnection(database);

	String query = "";
	if (databaseType.equalsIgnoreCase("mssql"))
	    query = "SELECT * FROM " + schemaName + ".TreeTabs";
	else
	    query = "SELECT * FROM " + schemaName + ".TREETABS";

	Statement stmt = null;
	stmt = connection.createStatement();
	ResultSet rs = stmt.executeQuery(query);
	while (rs.next()) {
	    String id = rs.getString(1);
	    String title = rs.getString(2);
	    
	    // Storing 'Site Plan' under 'Site Navigation' lets the 11g and 12c maps be looked up with
	    // the same key.
	    if(title.equalsIgnoreCase("Site Plan"))
		title="Site Navigation";
	    treeTabsData.put(title, id);
	}

	rs.close();
	stmt.close();
	return treeTabsData;
    }

    /**
     * Looks up the SystemUsers id of the admin user named by wcsites.app.admin.user in the JSON
     * file, binding the name as a parameter. Any failure, including no matching user, is logged
     * and returns an empty string rather than throwing.
     */
    private String getUserId(String database, String schema,
	    String databaseType) throws UpgradeException, SQLException,
	    JsonGenerationException, JsonMappingException, IOException {

	try {
	    Connection connection = getDBAConnection(database);
	    // A null property object gives an empty string without touching the database.
	    ProductConfiguration pc = SitesPluginUtil.getJSONPropertyObj(
		    "wcsites.app.admin.user",
		    getFile(PLUGIN_ID_JSON_FILE));
	    if (pc == null)
		return "";

	    String username = pc.getValue();
	    String query = "";
	    if (databaseType.equalsIgnoreCase("mssql"))
		query = "SELECT id FROM " + schema + ".SystemUsers WHERE username=?";
	    else
		query = "SELECT id FROM " + schema + ".SYSTEMUSERS WHERE username=?";
	    PreparedStatement stmt = null;
	    String fwadminId = null;
	    stmt = connection.prepareStatement(query);
	    stmt.setString(1, username);
	    ResultSet rs = stmt.executeQuery();
	    rs.next();
	    fwadminId = rs.getString(1);
	    rs.close();
	    stmt.close();
	    return fwadminId;

	} catch (Exception e) {
	    m_logger.log(
		    ODLLevel.ERROR,
		    getPluginsString("WCSITES_UPGRADE_ERROR",
			    e.getLocalizedMessage()), e);

	    return "";
	}
    }

    /**
     * Handles following steps for 11g version. 1) Extract the copy sql scripts
     * 2) execute sql scripts 3)Report the summary of the upgrade
     * 
     * @param databaseType
     * @throws UpgradeException
     */
    private boolean execute11GScripts(String databaseType)
	    throws UpgradeException {

	// status stays false unless the generated script runs successfully; any exception in the body
	// returns false immediately.
	boolean status = false;

	new File(SitesPluginUtil.filterPath(getFile(PLUGIN_ID_JSON_FILE))).getParent();

	// The folder is <log dir>/wcsites_upgrade/schema<timestamp>/11.1.1.8.0/<db key>/ddl/, ending
	// with a separator so file names can be appended directly. summary.txt goes one level up, in
	// the <db key> folder.
	StringBuilder dataUpgradeFolder = new StringBuilder(getLogDirectory())
		.append(File.separator).append(DATA_SCRIPT_LOCATION_11G)
		.append(File.separator).append("11.1.1.8.0")
		.append(File.separator).append(databaseType)
		.append(File.separator).append("ddl").append(File.separator);

	File folderStructure = new File(dataUpgradeFolder.toString());
	if (!folderStructure.exists()) {
	    folderStructure.mkdirs();
	}
	Map<String, ProductConfiguration> props;

	try {
	    final Connection conn = getDBAConnection(PLUGIN_ID_WCSITES_OLD);
	    final DatabaseMetaData meta = conn.getMetaData();

	    final String sourceSchema = getSchemaName(PLUGIN_ID_WCSITES_OLD);
	    final String destinationSchema = getSchemaName(PLUGIN_ID_DB12);

	    final DataConflictHandler dataConflictHandler = new DataConflictHandler();

	    Set<String> destinationTableSet = null;

	    final String sitesInstallOld = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_EXISTING_INSTALL_DIR));
	    final String sitesSharedOld = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_EXISTING_SHARED_DIR));
	    // WCC connector rules read from the old shared directory. They are inserted into WccRules
	    // near the end of each script, with ids numbered from 0 in map iteration order.
	    final Map<String, RuleBean> wccConnectorRules = SitesPluginUtil
		    .migrateWCC(sitesSharedOld);

	    String jsonPath = null;
	    jsonPath = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_JSON_FILE));

	    props = SitesPluginUtil.getJSONProperties(jsonPath);

	    // wcsites.shared from the JSON file is the new shared directory. It replaces the old
	    // shared path in stored RTINFO and SYSTEMINFO values, so both are escaped as SQL literals.
	    String sitesSharedNew = escapeLiteral(props.get("wcsites.shared").getValue());

	    // The new schema's admin id, both TreeTabs maps and the AdminSite id are read before any
	    // generated SQL runs, so they reflect the destination as installed. They are passed to the
	    // other-conflicts handler at the end of each script.
	    String fwadminPreUpgradedId = getUserId("WCSITES",
		    destinationSchema, databaseType);

	    Map<String, String> treeTabs11g = getTreeTabs("WCSITES_OLD",
		    sourceSchema, databaseType);

	    Map<String, String> treeTabs12c = getTreeTabs("WCSITES",
		    destinationSchema, databaseType);

	    String adminSiteId = getAdminSiteID("WCSITES", destinationSchema,
		    databaseType);

	    switch (databaseType) {
	    case "mssql": {
		// SQL Server path. A GO line follows each block so every table's statements run as a
		// separate batch. Names are written as [db].[schema].table because source and destination
		// may live in different databases.
		FileWriter writer = new FileWriter(dataUpgradeFolder.toString() + MIGRATE_SCHEMA_FILE_NAME);

		// Database names come from the two connection strings; every three-part name in this
		// branch uses them.
		final String sourceDB = getDataBaseName(getConnectionString(PLUGIN_ID_WCSITES_OLD));
		final String destinationDB = getDataBaseName(getConnectionString(PLUGIN_ID_DB12));

		final Connection destinationConn = getDBAConnection(PLUGIN_ID_DB12);
		databaseHandler = new SQLServerHandler(conn, destinationConn,
			getSchemaName(PLUGIN_ID_WCSITES_OLD),
			getSchemaName(PLUGIN_ID_DB12), sourceDB, destinationDB);

		// getCatalogInfo dereferences databaseHandler, so it runs right after the handler is
		// built. It records destination row and index counts before any migration SQL runs.
		tableInfo = getCatalogInfo();

		SitesPluginUtil util = new SitesPluginUtil();

		destinationTableSet = getTableSet(
			databaseHandler.getDestinationMetadata(),
			getSchemaName(PLUGIN_ID_DB12));

		final Set<String> sourceTableSet = getTableSet(meta,
			getSchemaName(PLUGIN_ID_WCSITES_OLD));

		// For each source table: a table absent from the destination after renaming is created and
		// filled wholesale. A table that already exists goes through id realignment, conflict
		// handling and the keyed copy chosen below.
		for (String tableName : sourceTableSet) {

		    final Map<String, String> tokens = new HashMap<>();
		    tokens.put("<<DDB>>", destinationDB);
		    tokens.put("<<DSCHEMA>>", destinationSchema);
		    tokens.put("<<DTABLE>>", getNewName(tableName));
		    tokens.put("<<SDB>>", sourceDB);
		    tokens.put("<<SSCHEMA>>", sourceSchema);
		    tokens.put("<<STABLE>>", tableName);

		    // destinationTableSet ignores case, so the renamed name matches whatever case the
		    // destination metadata reports.
		    if (!destinationTableSet.contains(getNewName(tableName))) {

			// SELECT INTO with WHERE 1=0 creates an empty table shaped like the source, and the
			// second EXEC copies every row into it. prepareScript replaces the <<..>> tokens with
			// this table's names.
			writer.write(util
				.prepareScript(
					SitesPluginScripts.SQL_SERVER_COPY_TABLE_WITHOUT_PRIMARYKEY,
					tokens));

			writer.write("GO\n");

		    } else {
			// The id realignment is written before the copy statements for the same table, so it
			// runs before them in the script.
			if (TABLES_TO_UPDATE.containsKey(tableName.toUpperCase())) {
			    writer.write(handleSpecialCasesSQLServer(
				    destinationDB, sourceDB, tableName));
			    writer.write("GO\n");
			}

			// Tables listed in DataConflictHandler get handler-specific statements. Those
			// statements use the source primary keys read from the old schema metadata.
			if (DataConflictHandler.dataConflictTables
				.containsKey(tableName.toUpperCase())) {
			    writer.write(databaseHandler.handleDataConflicts(
				    destinationDB,
				    sourceDB,
				    tableName,
				    DataConflictHandler.dataConflictTables
					    .get(tableName.toUpperCase()),
				    getPrimaryKeySet(tableName, meta,
					    getSchemaName(PLUGIN_ID_WCSITES_OLD))));

			    writer.write("GO\n");
			}

			// For extra-column tables, the block builds the primary-key condition at run time from
			// the source database's INFORMATION_SCHEMA. Key columns that have a collation are
			// compared under the source database collation, and the rest are compared directly.
			// The trailing AND is then cut off, and the block inserts, through the explicit column
			// list, the source rows with no matching destination row.
			if (Arrays.asList(extraColumnTablesFrom_11_1_1_8_0)
				.contains(tableName.toUpperCase())) {

			    // <<COLUMNS>> becomes a quoted T-SQL literal assigned to @columns. For source
			    // columns id and name it is '( id,name)'.
			    tokens.put(
				    "<<COLUMNS>>",
				    "'( "
					    + getColumnList(tableName, ",",
						    meta,
						    getSchemaName(PLUGIN_ID_WCSITES_OLD))
					    + ")'");

			    writer.write(util
				    .prepareScript(
					    SitesPluginScripts.SQL_SERVER_COPY_TABLE_WITH_DIFFERENT_COLUMNS, tokens));

			    writer.write("GO\n");

			} else {

			    // SystemSatellite rows are never copied from the old schema on any database.
			    if (!tableName.toUpperCase().equals("SYSTEMSATELLITE")) {

				final Set sourcePrimaryKeys = getPrimaryKeySet(
					tableName, meta,
					getSchemaName(PLUGIN_ID_WCSITES_OLD));

				// With no primary key, every source row is appended and no duplicate check is
				// made.
				if (sourcePrimaryKeys.size() == 0) {

				    writer.write("INSERT into [" + destinationDB
					    + "].[" + destinationSchema + "].["
					    + tableName + "]  SELECT  * FROM ["
					    + sourceDB + "].[" + sourceSchema
					    + "].[" + tableName + "]\n");

				    writer.write("GO\n");

				} else if (sourcePrimaryKeys.size() == 1) {

				    // Single key column, replaced by the SPECIALKEY_TABLES column when one is
				    // listed. The block adds the source collation to the key when the destination
				    // column has one, then inserts source rows whose key is absent from the
				    // destination. It compares rows sharing a key with EXCEPT over all columns,
				    // converting ntext and image. A NULL or positive count raises an error, and
				    // the CATCH re-raises it with the table name prefixed.
				    Object primaryKey = sourcePrimaryKeys.iterator().next();

				    if (SPECIALKEY_TABLES.containsKey(tableName
					    .toUpperCase())) {
					String[] columns = SPECIALKEY_TABLES
						.get(tableName.toUpperCase());
					primaryKey = columns[0];
				    }

				    tokens.put("<<PK>>", primaryKey.toString());

				    writer.write(util
					    .prepareScript(
						    SitesPluginScripts.SQL_SERVER_DATA_MIGRATION_SCRIPT,
						    tokens));
				    writer.write("GO\n");

				    // Stored paths in RTINFO.storage and SYSTEMINFO.defdir that contain the old
				    // shared directory are rewritten to the new one. For example, '/old/shared/x'
				    // with old '/old/shared' and new '/new/shared' becomes '/new/shared/x'.
				    if (tableName.toUpperCase().equals("RTINFO")) {
					writer.write("UPDATE [" + destinationDB
						+ "].[" + destinationSchema + "].["
						+ getNewName(tableName)
						+ "] SET storage = REPLACE(storage,'"
						+ escapeLiteral(getFile(PLUGIN_ID_EXISTING_SHARED_DIR))
						+ "', '" + sitesSharedNew
						+ "') WHERE storage like '%"
						+ escapeLiteral(getFile(PLUGIN_ID_EXISTING_SHARED_DIR))
						+ "%';\n");

					writer.write("GO\n");

				    } else if (tableName.toUpperCase().equals(
					    "SYSTEMINFO")) {
					writer.write("UPDATE [" + destinationDB
						+ "].[" + destinationSchema + "].["
						+ getNewName(tableName)
						+ "] SET defdir = REPLACE(defdir,'"
						+ escapeLiteral(getFile(PLUGIN_ID_EXISTING_SHARED_DIR))
						+ "', '" + sitesSharedNew
						+ "') WHERE defdir like '%"
						+ escapeLiteral(getFile(PLUGIN_ID_EXISTING_SHARED_DIR))
						+ "%';\n");

					writer.write("GO\n");

				    }
				} else {
				    // Composite keys: a source row is inserted only when no destination row
				    // matches on every key column. The SQL Server handler builds the condition and
				    // honors SPECIALKEY_TABLES.
				    writer.write("INSERT INTO [" + destinationDB
					    + "].[" + destinationSchema + "]."
					    + getNewName(tableName)
					    + " SELECT * FROM [" + sourceDB
					    + "].[" + sourceSchema + "]."
					    + tableName
					    + " source WHERE NOT EXISTS (SELECT * FROM "
					    + destinationDB + "."
					    + destinationSchema + "."
					    + getNewName(tableName)
					    + " dest "
					    + ((SQLServerHandler) databaseHandler)
						    .buildWhereClause(tableName,
							    meta,
							    sourceSchema,
							    SPECIALKEY_TABLES) + ");\n");

				    writer.write("GO\n");

				}

			    }

			}

		    }
		    // On SQL Server, URL updates are written for every listed source table, whether it was
		    // just created or already existed.
		    if (URL_UPDATE_TABLES.containsKey(tableName.toUpperCase())) {
			writer.write(((SQLServerHandler) databaseHandler)
				.updateURLs(URL_UPDATE_TABLES, destinationDB,
					sourceDB, tableName));
			writer.write("GO\n");
		    }

		}

		// SiteCatalog conflicts are handled after every per-table copy, with each returned query
		// in its own batch.
		final List<String> queries = dataConflictHandler
			.handleSiteCatalogDataConflict(destinationConn,
				DB_MAP.get(getDatabaseType(PLUGIN_ID_DB12)),
				sourceDB, sourceSchema, destinationDB,
				destinationSchema);

		for (final String query : queries) {
		    writer.write(query);
		    writer.write("\nGO\n");
		}

		Collection<CSTable.Index> customIndexes = null;
		// Recreates the indexes CSTable marks to add, against the destination schema. JDBC index
		// type 1 (clustered) becomes CLUSTERED and any other type NONCLUSTERED.
		for (CSTable table : tableInfo) {

		    customIndexes = table.getIndexesToAdd();
		    for (CSTable.Index i : customIndexes) {
			if (i != null) {

			    StringBuilder sb = new StringBuilder("CREATE ");
			    if (i.isUnique()) {
				sb.append(" UNIQUE ");

			    }
			    if (DatabaseMetaData.tableIndexClustered == i.getType()) {
				sb.append(" CLUSTERED INDEX ");
			    } else {
				sb.append(" NONCLUSTERED INDEX ");
			    }
			    sb.append(i.getIndexName() + " ON [" + destinationDB
				    + "].["
				    + databaseHandler.getDestinationSchemaName()
				    + "]." + table.getTableName() + " (");
			    sb.append(i.getColumnNameAsString() + ") ");

			    writer.write(sb.toString());
			    writer.write("\nGO\n");
			}
		    }

		}

		// This id is read from the old schema with the same JSON user name. It is passed together
		// with the new-schema id read earlier.
		String fwadminPostUpgradedId = getUserId(PLUGIN_ID_WCSITES_OLD,
			sourceSchema, databaseType);

		writer.write(((SQLServerHandler) databaseHandler)
			.handleOtherConflicts(sourceDB, destinationDB,
				fwadminPreUpgradedId, fwadminPostUpgradedId,
				deleteInElementCatalog, treeTabs11g,
				treeTabs12c, adminSiteId, isDelivery()));

		// ft.cgipath from the old install's futuretense.ini is filtered and passed to
		// updateHostNames as the old context path.
		File futuretenseIniFile = new File(sitesInstallOld + "/futuretense.ini");
		Properties futuretenseProperties = new Properties();
		try (FileInputStream futuretenseInput = new FileInputStream(futuretenseIniFile)) {
		    futuretenseProperties.load(futuretenseInput);
		}
		String oldContextpath = SitesPluginUtil.filterPath(futuretenseProperties
			.getProperty("ft.cgipath"));
		writer.write(((SQLServerHandler) databaseHandler).updateHostNames(
			HOST_NAME_UPDATE_TABLES, props, oldContextpath));
		writer.write("GO\n");

		int id = 0;
		// The WccRules column list is read from the destination metadata, joined with commas, and
		// has its last comma dropped. The VALUES below supply six values in that order, so the
		// insert only works if the table has exactly those six columns.
		Collection<String> columnsList = databaseHandler.getColumnList(
			"WccRules", databaseHandler.getDestinationMetadata(),
			databaseHandler.getDestinationSchemaName());
		StringBuilder columnStringBuff = new StringBuilder("");
		for (String column : columnsList) {
		    columnStringBuff.append(column + ",");
		}
		String wccRulesColString = "("
			+ columnStringBuff.substring(0,
				columnStringBuff.length() - 1) + ")";

		for (Map.Entry<String, RuleBean> entry : wccConnectorRules
			.entrySet()) {
		    RuleBean ruleBean = entry.getValue();
		    // escapeLiteral doubles single quotes so each value can sit inside a '...' literal;
		    // for example, it's becomes it''s.
		    writer.write("INSERT INTO [" + destinationDB + "].["
			    + destinationSchema + "].[WccRules]"
			    + wccRulesColString + " VALUES(" + id + " , '"
			    + escapeLiteral(ruleBean.getRulename()) + "' , '"
			    + escapeLiteral(ruleBean.getRuledesc()) + "' , '"
			    + escapeLiteral(ruleBean.getRuleenabled()) + "' , '"
			    + escapeLiteral(ruleBean.getRulematcher()) + "' , '"
			    + escapeLiteral(ruleBean.getRulemapper()) + "');");
		    writer.write("\nGO\n");
		    id++;
		}

		// The handler's reindexing statements close every script, after all data changes.
		writer.write(databaseHandler.getReindexingQueries());

		writer.close();
		break;
	    }

	    // Oracle path. Statements end with ';' and a newline, with no batch separator. Source
	    // tables are listed through the old schema connection's metadata, filtered to that schema
	    // and to TABLE type.
	    case "oracle": {
		FileWriter writer = new FileWriter(dataUpgradeFolder.toString() + MIGRATE_SCHEMA_FILE_NAME);

		databaseHandler = new OracleHandler(
			getSchemaConnection(COMPONENT_ID_OLD),
			getSchemaConnection(COMPONENT_ID), sourceSchema,
			destinationSchema, getDBAConnection(COMPONENT_ID));

		final ResultSet rs = databaseHandler.getSourceConnection()
			.getMetaData()
			.getTables(null, getSchemaName(PLUGIN_ID_WCSITES_OLD), null, new String[] { "TABLE" });

		destinationTableSet = getTableSet(
			databaseHandler.getDestinationMetadata(),
			destinationSchema);

		tableInfo = getCatalogInfo();

		while (rs.next()) {
		    final String tableName = rs.getString("TABLE_NAME");
		    setProgressText("Generating scripts for " + tableName);
		    setProgressPercent(80);

		    // A table missing in the destination is created with CREATE TABLE AS SELECT under the
		    // source table name; structure and rows are copied in one statement.
		    if (!(destinationTableSet.contains(getNewName(tableName).toUpperCase()))) {
			writer.write(" CREATE TABLE " + destinationSchema
				+ "." + tableName + " AS SELECT * FROM \""
				+ sourceSchema + "\"." + tableName + ";\n");

			writer.write("\n");

		    } else {

			if (TABLES_TO_UPDATE.containsKey(tableName.toUpperCase())) {
			    // buildUpdateQuery realigns ids; it is written before this table's copy
			    // statements.
			    writer.write(buildUpdateQuery(tableName));
			    writer.write("\n");
			}

			if (DataConflictHandler.dataConflictTables
				.containsKey(tableName.toUpperCase())) {
			    writer.write(databaseHandler
				    .handleDataConflicts(
					    databaseHandler
						    .getDestinationSchemaName(),
					    databaseHandler.getSourceSchemaName(),
					    tableName,
					    DataConflictHandler.dataConflictTables
						    .get(tableName.toUpperCase()),
					    getPrimaryKeySet(tableName, meta,
						    getSchemaName(PLUGIN_ID_WCSITES_OLD))));
			}

			if (Arrays.asList(extraColumnTablesFrom_11_1_1_8_0)
				.contains(tableName.toUpperCase())) {
			    writer.write(handleColumns(tableName, meta));
			    writer.write("\n");
			} else {
			    
			    if (!(tableName.toUpperCase()
				    .equals("SYSTEMSATELLITE"))) {
				// Copies source rows that have no destination row equal on every key column, or on
				// the SPECIALKEY_TABLES column. With no key, buildWhereClause returns empty text
				// and the subquery is unfiltered.
				writer.write("INSERT INTO "
					+ destinationSchema
					+ "."
					+ getNewName(tableName)
					+ " SELECT * FROM \""
					+ sourceSchema
					+ "\"."
					+ tableName
					+ " source WHERE NOT EXISTS (SELECT * FROM "
					+  destinationSchema + "."
					+ getNewName(tableName) + " dest "
					+ buildWhereClause(tableName, meta, sourceSchema)
					+ ");");
				
				writer.write("\n");

				if (tableName.toUpperCase().equals("RTINFO")) {
				    writer.write("UPDATE "
					    + destinationSchema
					    + "."
					    + getNewName(tableName)
					    + " SET storage = REPLACE(storage,'"
					    + escapeLiteral(getFile(PLUGIN_ID_EXISTING_SHARED_DIR))
					    + "', '"
					    + sitesSharedNew
					    + "') WHERE storage like '%"
					    + escapeLiteral(getFile(PLUGIN_ID_EXISTING_SHARED_DIR))
					    + "%';");

				    writer.write("\n");

				} else if (tableName.toUpperCase().equals(
					"SYSTEMINFO")) {
				    writer.write("UPDATE "
					    + destinationSchema
					    + "."
					    + getNewName(tableName)
					    + " SET defdir = REPLACE(defdir,'"
					    + escapeLiteral(getFile(PLUGIN_ID_EXISTING_SHARED_DIR))
					    + "', '"
					    + sitesSharedNew
					    + "') WHERE defdir like '%"
					    + escapeLiteral(getFile(PLUGIN_ID_EXISTING_SHARED_DIR))
					    + "%';");

				    writer.write("\n");

				}
			    }
			}

			// Unlike the SQL Server path, URL updates here are written only for tables that
			// already existed in the destination.
			if (URL_UPDATE_TABLES.containsKey(tableName.toUpperCase())) {
			    writer.write(((OracleHandler) databaseHandler)
				    .updateURLs(URL_UPDATE_TABLES, tableName));
			}

		    }
		}

		rs.close();

		// Null database names are passed because Oracle statements qualify objects by schema only.
		final List<String> queries = dataConflictHandler
			.handleSiteCatalogDataConflict(conn,
				DB_MAP.get(getDatabaseType(PLUGIN_ID_DB12)),
				null, sourceSchema, null, destinationSchema);

		for (final String query : queries) {
		    writer.write(query);
		}

		String fwadminPostUpgradedId = getUserId(PLUGIN_ID_WCSITES_OLD,
			sourceSchema, databaseType);

		// On Oracle the remaining conflicts come from DataConflictHandler rather than from the
		// database handler. It receives the same ids, TreeTabs maps, element paths and delivery
		// flag as the other databases.
		final String query = dataConflictHandler
			.handleOtherConflictsOracle(
				getSchemaName(PLUGIN_ID_WCSITES_OLD),
				getSchemaName(PLUGIN_ID_DB12), fwadminPreUpgradedId,
				fwadminPostUpgradedId, deleteInElementCatalog,
				treeTabs11g, treeTabs12c, adminSiteId, isDelivery());

		writer.write(query);

		// buildIndexQuery reads each index's DDL from the old schema, trims it and points it at
		// the new schema. An index with no DDL found adds an empty line.
		Collection<CSTable.Index> customIndexes = null;
		for (CSTable table : tableInfo) {
		    customIndexes = table.getIndexesToAdd();
		    for (CSTable.Index i : customIndexes) {
			if (i != null) {
			    writer.write(buildIndexQuery(i.getIndexName(),
				    table.getTableName()));

			    writer.write("\n");
			}
		    }
		}

		jsonPath = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_JSON_FILE));
		props = SitesPluginUtil.getJSONProperties(jsonPath );

		final File futuretenseIniFile = new File(sitesInstallOld
			+ "/futuretense.ini");
		final Properties futuretenseProperties = new Properties();
		try (FileInputStream futuretenseInput = new FileInputStream(futuretenseIniFile)) {
		    futuretenseProperties.load(futuretenseInput);
		}
		final String oldContextpath = SitesPluginUtil
			.filterPath(futuretenseProperties.getProperty("ft.cgipath"));

		writer.write(((OracleHandler) databaseHandler).updateHostNames(
			HOST_NAME_UPDATE_TABLES, props, oldContextpath));
		writer.write("\n");
		int id = 0;
		for (Map.Entry<String, RuleBean> entry : wccConnectorRules
			.entrySet()) {
		    RuleBean ruleBean = entry.getValue();
		    // Oracle and DB2 insert WccRules without a column list, so the values must follow the
		    // table's own column order.
		    writer.write("INSERT INTO " + destinationSchema
			    + ".WccRules VALUES(" + id + " , '"
			    + escapeLiteral(ruleBean.getRulename()) + "' , '"
			    + escapeLiteral(ruleBean.getRuledesc()) + "' , '"
			    + escapeLiteral(ruleBean.getRuleenabled()) + "' , '"
			    + escapeLiteral(ruleBean.getRulematcher()) + "' , '"
			    + escapeLiteral(ruleBean.getRulemapper()) + "');");
		    writer.write("\n");
		    id++;
		}
		writer.write(databaseHandler.getReindexingQueries());

		writer.close();

		break;
	    }

	    // DB2 path. Each statement ends with '@', the terminator this script file uses, so ';' in
	    // SQL built by shared methods is replaced with '@'.
	    case "db2": {
		FileWriter writer = new FileWriter(dataUpgradeFolder.toString() + DB2_MIGRATE_SCHEMA_FILE_NAME);

		final Connection destConn = getDBAConnection(PLUGIN_ID_DB12);
		databaseHandler = new DB2Handler(conn, destConn,
			getSchemaName(PLUGIN_ID_DB11),
			getSchemaName(PLUGIN_ID_DB12));

		tableInfo = getCatalogInfo();

		destinationTableSet = getTableSet(
			databaseHandler.getDestinationMetadata(),
			getSchemaName(PLUGIN_ID_DB12));

		// Source tables come from the handler's source metadata for the old schema; destination
		// tables were listed just above.
		final Set<String> sourceTableSet = getTableSet(
			databaseHandler.getSourceMetadata(),
			getSchemaName(PLUGIN_ID_WCSITES_OLD));

		for (String tableName : sourceTableSet) {

		    if (!(destinationTableSet.contains(getNewName(tableName)
			    .toUpperCase()))) {
			// CREATE TABLE LIKE copies only the structure, so a second statement copies the rows.
			writer.write(" CREATE TABLE " + destinationSchema
				+ "." + tableName + " LIKE " + sourceSchema
				+ "." + tableName + "@\n");

			writer.write(" INSERT INTO " + destinationSchema
				+ "." + tableName + " ( SELECT * FROM "
				+ sourceSchema + "." + tableName + ")@\n");

		    } else {

			if (TABLES_TO_UPDATE.containsKey(tableName.toUpperCase())) {
			    // Every ';' in the update text becomes '@', including the one between the two
			    // TREETABS statements.
			    writer.write(buildUpdateQuery(tableName).replace(
				    ";", "@"));
			    writer.write("\n");
			}

			if (DataConflictHandler.dataConflictTables
				.containsKey(tableName.toUpperCase())) {
			    writer.write(databaseHandler.handleDataConflicts(
				    databaseHandler.getDestinationSchemaName(),
				    databaseHandler.getSourceSchemaName(), tableName,
				    DataConflictHandler.dataConflictTables
					    .get(tableName.toUpperCase()),
				    getPrimaryKeySet(tableName, meta,
					    getSchemaName(PLUGIN_ID_WCSITES_OLD))).replace(";", "@"));
			}

			if (Arrays.asList(extraColumnTablesFrom_11_1_1_8_0)
				.contains(tableName.toUpperCase())) {
			    writer.write(handleColumns(tableName, meta).replace(
				    ";", "@"));
			    writer.write("\n");
			} else {
			    if (!(tableName.toUpperCase()
				    .equals("SYSTEMSATELLITE"))) {
				writer.write("INSERT INTO "
					+ destinationSchema
					+ "."
					+ getNewName(tableName)
					+ " SELECT * FROM \""
					+ sourceSchema
					+ "\"."
					+ tableName
					+ " source WHERE NOT EXISTS (SELECT * FROM "
					+ destinationSchema
					+ "."
					+ getNewName(tableName)
					+ " dest "
					+ buildWhereClause(tableName, meta,
						sourceSchema) + ")@");
				writer.write("\n");

				if (tableName.toUpperCase().equals("RTINFO")) {
				    writer.write("UPDATE "
					    + destinationSchema
					    + "."
					    + getNewName(tableName)
					    + " SET storage = REPLACE(storage,'"
					    + escapeLiteral(getFile(PLUGIN_ID_EXISTING_SHARED_DIR))
					    + "', '"
					    + sitesSharedNew
					    + "') WHERE storage like '%"
					    + escapeLiteral(getFile(PLUGIN_ID_EXISTING_SHARED_DIR))
					    + "%'@");

				    writer.write("\n");

				} else if (tableName.toUpperCase().equals(
					"SYSTEMINFO")) {
				    writer.write("UPDATE "
					    + destinationSchema
					    + "."
					    + getNewName(tableName)
					    + " SET defdir = REPLACE(defdir,'"
					    + escapeLiteral(getFile(PLUGIN_ID_EXISTING_SHARED_DIR))
					    + "', '"
					    + sitesSharedNew
					    + "') WHERE defdir like '%"
					    + escapeLiteral(getFile(PLUGIN_ID_EXISTING_SHARED_DIR))
					    + "%'@");

				    writer.write("\n");

				}
			    }
			}

			if (URL_UPDATE_TABLES.containsKey(tableName.toUpperCase())) {
			    writer.write(((DB2Handler) databaseHandler)
				    .updateURLs(URL_UPDATE_TABLES, tableName));
			}
		    }
		}

		final List<String> queries = dataConflictHandler
			.handleSiteCatalogDataConflict(conn,
				DB_MAP.get(getDatabaseType(PLUGIN_ID_DB12)),
				null, sourceSchema, null, destinationSchema);

		// Each SiteCatalog conflict query has every ';' replaced with '@' before it is written.
		for (final String db2query : queries) {
		    writer.write(db2query.replace(";", "@"));
		}

		for (CSTable table : tableInfo) {
		    Collection<CSTable.Index> customIndexes = table.getIndexesToAdd();
		    for (CSTable.Index i : customIndexes) {
			if (i != null) {
			    StringBuilder sb = new StringBuilder("CREATE ");
			    if (i.isUnique()) {
				sb.append(" UNIQUE ");

			    }
			    sb.append(" INDEX ");
			    sb.append(i.getIndexName()
				    + " ON "
				    + databaseHandler
					    .getDestinationSchemaName() + "."
				    + table.getTableName() + " (");
			    sb.append(i.getColumnNameAsString() + ")");
			    // DB2 appends CLUSTER after the column list for JDBC type 1 indexes. Each CREATE
			    // INDEX is followed by '@' on its own line.
			    if (DatabaseMetaData.tableIndexClustered == i.getType()) {
				sb.append(" CLUSTER ");
			    }

			    writer.write(sb.toString());
			    writer.write("\n@\n");
			}
		    }

		}

		String fwadminPostUpgradedId = getUserId(PLUGIN_ID_WCSITES_OLD,
			sourceSchema, databaseType);

		// The DB2 conflict handler receives no database or schema names; the handler holds the
		// schema names it was built with.
		writer.write(((DB2Handler) databaseHandler)
			.handleOtherConflicts(fwadminPreUpgradedId,
				fwadminPostUpgradedId, deleteInElementCatalog,
				treeTabs11g, treeTabs12c, adminSiteId, isDelivery()));

		jsonPath = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_JSON_FILE));
		props = SitesPluginUtil.getJSONProperties(jsonPath);

		final File futuretenseIniFile = new File(sitesInstallOld
			+ "/futuretense.ini");
		final Properties futuretenseProperties = new Properties();
		try (FileInputStream futuretenseInput = new FileInputStream(futuretenseIniFile)) {
		    futuretenseProperties.load(futuretenseInput);
		}
		final String oldContextpath = SitesPluginUtil
			.filterPath(futuretenseProperties.getProperty("ft.cgipath"));

		writer.write(((DB2Handler) databaseHandler).updateHostNames(
			HOST_NAME_UPDATE_TABLES, props, oldContextpath));
		writer.write("\n");
		int id = 0;
		for (Map.Entry<String, RuleBean> entry : wccConnectorRules
			.entrySet()) {
		    RuleBean ruleBean = entry.getValue();
		    writer.write("INSERT INTO " + destinationSchema
			    + ".WccRules VALUES(" + id + " , '"
			    + escapeLiteral(ruleBean.getRulename()) + "' , '"
			    + escapeLiteral(ruleBean.getRuledesc()) + "' , '"
			    + escapeLiteral(ruleBean.getRuleenabled()) + "' , '"
			    + escapeLiteral(ruleBean.getRulematcher()) + "' , '"
			    + escapeLiteral(ruleBean.getRulemapper()) + "')@");
		    writer.write("\n");
		    id++;
		}
		writer.write(databaseHandler.getReindexingQueries());

		writer.close();
		break;
	    }
	    default:
	    }
	    setProgressText("Completed extracting the scripts");
	    // The listed errors are registered as ignorable, so the script run continues past them.
	    // They are Oracle's object-already-exists and table-not-found errors, SQL Server 2627 for
	    // duplicate keys, and SQL Server 50000, which RAISERROR gives to ad hoc messages such as
	    // those in the single-key comparison script.
	    final SQLErrorHandler sqlerr = new SQLErrorHandler();
	    final ArrayList<String> ignorableErrors = new ArrayList<>();
	    ignorableErrors.add("ORA-00955");
	    ignorableErrors.add("ORA-00942");
	    ignorableErrors.add("SQLServer-50000");
	    ignorableErrors.add("SQLServer-2627");

	    sqlerr.addIgnorableErrors(ignorableErrors);

	    // Runs the generated file as DBA on the new schema's input, choosing the DB2 file name
	    // when needed.
	    if ("db2".equals(databaseType)) {
		status = executeJDBCEngineScriptAsDBA(PLUGIN_ID_DB12,
			dataUpgradeFolder.toString() + DB2_MIGRATE_SCHEMA_FILE_NAME, sqlerr);
	    } else {
		status = executeJDBCEngineScriptAsDBA(PLUGIN_ID_DB12,
			dataUpgradeFolder.toString() + MIGRATE_SCHEMA_FILE_NAME, sqlerr);
	    }

	    setProgressPercent(90);
	    setProgressText("Completed Migrating the tables");

	    // Tables present now but absent from the snapshot taken before the script are appended to
	    // addedTables. The contains check is case-insensitive because getTableSet returns a
	    // case-insensitive set.
	    final Set finalTableSet = getTableSet(databaseHandler
		    .getDestinationMetadata(), destinationSchema);
	    // The lambda cannot capture destinationTableSet, which is assigned twice, so an
	    // effectively final copy is used.
	    final Set<String> prevDestinationTableSet = destinationTableSet;
	    finalTableSet.forEach(table -> {

		if (!prevDestinationTableSet.contains(table)) {
		    addedTables.add(table.toString());
		}
	    });

	    // Adds after-migration row counts to the snapshot for the summary.
	    tableInfo = updateCatalogInfo(tableInfo);
	    setProgressPercent(95);

	    // The summary file sits one level above the ddl folder, and writeSummary closes the
	    // writer.
	    final FileWriter summaryWriter = new FileWriter(
		    new File(dataUpgradeFolder.toString()).getParent()
			    + File.separator + "summary.txt");
	    writeSummary(summaryWriter);
	    conn.close();

	} catch (SQLException se) {
	    getLogger()
		    .log(ODLLevel.ERROR,
			    getPluginsString("WCSITES_UPGRADE_ERROR",
				    se.getLocalizedMessage()), se);
	    return false;

	} catch (Exception e) {
	    getLogger()
		    .log(ODLLevel.ERROR,
			    getPluginsString("WCSITES_UPGRADE_ERROR",
				    e.getLocalizedMessage()), e);
	    return false;
	}

	// A failed script run returns false without logging the success message.
	if (!status)
	    return false;

	m_logger.log(ODLLevel.NOTIFICATION, "WCSITES_SCHMA_UPDATE_SUCCESS");

	return true;

    }

    /**
     * Fetches an index's DDL from the old Oracle schema with DBMS_METADATA.get_ddl. It keeps the
     * text before PCTFREE, replaces the old schema name with the new one and adds ';'. When no row
     * is found, or the DDL has no PCTFREE so substring throws, the result is an empty string.
     */
    private String buildIndexQuery(String indexName, String tableName) {

	final String query = "SELECT DBMS_METADATA.get_ddl ('INDEX', '"
		+ indexName + "') FROM user_indexes WHERE TABLE_NAME = '"
		+ tableName + "'";
	PreparedStatement stmt = null;
	String result = null;
	ResultSet rs = null;

	try {
	    stmt = getSchemaConnection(PLUGIN_ID_WCSITES_OLD).prepareStatement(query);
	    rs = stmt.executeQuery();
	    if ((rs != null) && (rs.next())) {
		result = rs.getString(1);
	    }

	    if (result != null) {
		// Only text before the first PCTFREE survives. For example, CREATE INDEX "OLD"."IX" ON
		// "OLD"."T" ("A") PCTFREE 10 ... becomes CREATE INDEX "NEW"."IX" ON "NEW"."T" ("A") ;.
		result = result.substring(0, result.indexOf("PCTFREE"))
			.replace(
				databaseHandler.getSourceSchemaName(),
				databaseHandler.getDestinationSchemaName())
			+ ";";
	    } else {
		result = "";
	    }

	} catch (Exception e) {
	    getLogger()
		    .log(ODLLevel.ERROR,
			    getPluginsString("WCSITES_UPGRADE_ERROR",
				    e.getLocalizedMessage()), e);
	    result = "";
	} finally {
	    try {

		close(rs);
		close(stmt);

	    } catch (SQLException sqlEx) {
		getLogger()
			.log(ODLLevel.ERROR,
				getPluginsString("WCSITES_UPGRADE_ERROR",
					sqlEx.getLocalizedMessage()), sqlEx);
	    }
	}

	return result;
    }

    /**
     * Returns the table names in a schema in a case-insensitive sorted set, so
     * contains("SITENAVIGATION") matches SiteNavigation. Lookup errors are logged as warnings, and
     * whatever was read is returned, possibly an empty set.
     */
    private Set<String> getTableSet(DatabaseMetaData md, String schema) {
	final SortedSet<String> tableSet = new TreeSet<String>(
		String.CASE_INSENSITIVE_ORDER);
	ResultSet rs = null;

	try {
	    final String[] types = { "TABLE" };
	    rs = md.getTables(null, schema, null, types);

	    while (rs.next()) {
		final String tableName = rs.getString(3);
		tableSet.add(tableName);
	    }
	} catch (SQLException e) {
	    getLogger()
		    .log(ODLLevel.WARNING,
			    getPluginsString("WCSITES_UPGRADE_ERROR",
				    e.getLocalizedMessage()), e);
	} finally {
	    try {
		close(rs);
	    } catch (SQLException e) {
		getLogger()
			.log(ODLLevel.WARNING,
				getPluginsString("WCSITES_UPGRADE_ERROR",
					e.getLocalizedMessage()), e);
	    }
	}
	return tableSet;
    }

    /**
     * Builds the key condition from the SPECIALKEY_TABLES columns if the table is listed,
     * otherwise from its primary keys in alphabetical order. Cutting 4 characters removes the
     * final "AND ". Keys id and name give " WHERE  source.id = dest.id AND  source.name =
     * dest.name ". With no keys the method returns "", leaving the caller's NOT EXISTS subquery
     * unfiltered.
     */
    private String buildWhereClause(String table_name, DatabaseMetaData metadata, String schema) {
	final StringBuilder clause = new StringBuilder("");

	if (SPECIALKEY_TABLES.containsKey(table_name.toUpperCase())) {
	    final String[] columns = SPECIALKEY_TABLES.get(table_name
		    .toUpperCase());
	    for (final String column : columns) {
		clause.append(" source." + column + " = dest." + column
			+ " AND ");
	    }
	} else {
	    final Set primaryKeys = getPrimaryKeySet(table_name, metadata, schema);
	    primaryKeys
		    .forEach(key -> clause.append(" source." + key + " = dest." + key + " AND "));
	}

	if (clause.length() > 0) {
	    return " WHERE " + clause.substring(0, clause.length() - 4);
	}
	return "";
    }
    
    /**
     * Builds a correlated UPDATE that sets each destination ID to the ID of the source row
     * matching on the TABLES_TO_UPDATE columns. It applies only where each column value occurs in
     * the source and the ID differs. For WORKFLOW: UPDATE NEW.WORKFLOW dest SET ID = (SELECT ID
     * FROM "OLD".WORKFLOW source WHERE source.workflow = dest.workflow ) WHERE dest.workflow IN
     * (...) AND dest.ID != (same subquery);
     */
    private String buildUpdateQuery(String table_name) {

	final String destSchema = databaseHandler.getDestinationSchemaName();
	final String sourceSchema = databaseHandler.getSourceSchemaName();
	final String[] columns = TABLES_TO_UPDATE.get(table_name
		.toUpperCase());
	final String selectQuery = "SELECT ID FROM \""
		+ sourceSchema + "\"." + table_name;
	StringBuilder whereClause = new StringBuilder(" WHERE ");
	StringBuilder conditionClause = new StringBuilder(" WHERE ");
	for (final String column : columns) {
	    whereClause.append("source." + column + " = dest."
		    + column + " AND ");
	    conditionClause.append(" dest." + column + " IN (SELECT "
		    + column + " FROM \"" + sourceSchema
		    + "\"." + table_name + ") AND ");
	}

	whereClause.delete(whereClause.length() - 4, whereClause.length());
	conditionClause.delete(conditionClause.length() - 4,
		conditionClause.length());

	String ret = "UPDATE " + destSchema + "." + table_name + " dest"
		+ " SET ID = (" + selectQuery + " source " + whereClause
		+ ")" + conditionClause + " AND dest.ID != ("
		+ selectQuery + " source " + whereClause + ");";

	// A second statement gives the destination 'Site Navigation' tab the ID of the source 'Site
	// Plan' tab.
	if (table_name.equalsIgnoreCase("TREETABS")) {
	    ret = ret + "\n UPDATE " + destSchema + "." + table_name
		    + "  dest SET ID = (" + selectQuery + " WHERE title = 'Site Plan') where dest.title = 'Site Navigation';";
	}
	return ret;

    }

    /**
     * Doubles single quotes for use inside a SQL literal. A null value becomes the text null
     * through String.valueOf.
     */
    private static String escapeLiteral(Object value) {
	return String.valueOf(value).replace("'", "''");
    }

    /**
     * Null-safe close used in finally blocks; an exception from close still reaches the caller.
     */
    public static void close(ResultSet rs) throws SQLException {
	if (rs != null) {
	    rs.close();
	}
    }

    public static void close(PreparedStatement stmt) throws SQLException {
	if (stmt != null) {
	    stmt.close();
	}
    }

    /**
     * Joins the column names with the delimiter and drops the last delimiter; for example, [id,
     * name] with "," gives "id,name".
     */
    private String getColumnList(String table_name, String delimiter,
	    DatabaseMetaData metaData, String schema) {
	StringBuilder columnQuery = new StringBuilder("");
	final Collection<String> columnList = getColumnList(table_name,
		metaData, schema);
	for (String column : columnList) {
	    columnQuery.append(column + delimiter);
	}
	return columnQuery
		.substring(0, columnQuery.lastIndexOf(delimiter));
    }

    /**
     * Returns column names in metadata order. On SQLException a warning is logged and the names
     * read so far are returned.
     */
    private Collection<String> getColumnList(String table_name,
	    DatabaseMetaData metaData, String schema) {
	final Collection<String> columnList = new ArrayList<String>();
	ResultSet res = null;
	try {
	    res = metaData.getColumns(null, schema, table_name, null);
	    while (res.next()) {
		columnList.add(res.getString("COLUMN_NAME"));
	    }
	} catch (SQLException e) {
	    getLogger().log(ODLLevel.WARNING,
		    getPluginsString("WCSITES_UPGRADE_ERROR", e.getLocalizedMessage()));
	} finally {
	    try {
		close(res);
	    } catch (SQLException ex) {
		getLogger().log(ODLLevel.WARNING,
			getPluginsString("WCSITES_UPGRADE_ERROR", ex.getLocalizedMessage()), ex);
	    }
	}
	return columnList;

    }

    /**
     * Returns primary key column names in alphabetical order, not in key sequence. Errors give a
     * partial or empty set, and callers treat an empty set as no key.
     */
    private Set<String> getPrimaryKeySet(String table_name,
	    DatabaseMetaData metadata, String schema) {

	SortedSet<String> pkColumnSet = new TreeSet<String>();
	ResultSet pkColumns = null;

	try {
	    pkColumns = metadata.getPrimaryKeys(null, schema, table_name);
	    while (pkColumns.next()) {
		final String pkColumnName = pkColumns.getString("COLUMN_NAME");
		pkColumnSet.add(pkColumnName);
	    }
	    pkColumns.close();
	} catch (SQLException e) {
	    getLogger().log(ODLLevel.WARNING,
		    getPluginsString("WCSITES_UPGRADE_ERROR", e.getLocalizedMessage()));
	} finally {
	    try {
		close(pkColumns);
	    } catch (SQLException ex) {
		getLogger().log(ODLLevel.WARNING,
			getPluginsString("WCSITES_UPGRADE_ERROR", ex.getLocalizedMessage()), ex);
	    }
	}
	return pkColumnSet;
    }

    /**
     * Writes four sections in fixed order: the new tables, then the per-table text CSTable reports
     * for new rows, altered rows and index count differences. The writer is closed after writing.
     * An IOException is logged without its detail.
     */
    public void writeSummary(FileWriter writer) {
	StringBuilder newTables = new StringBuilder(
		"\n ********* NEW TABLES ADDED ********** \n");
	StringBuilder tablesRowsAdded = new StringBuilder(
		"\n ********* TABLES WITH NEW ROWS ADDED ********** \n");
	StringBuilder tablesRowsAltered = new StringBuilder(
		"\n ********* TABLES WITH EXISTING ROWS ALTERED ********** \n");
	StringBuilder tablesIndexesDiffer = new StringBuilder(
		"\n ********* TABLES WITH INDEX COUNT DIFF ********** \n");

	try {

	    for (CSTable table : tableInfo) {

		tablesRowsAdded.append(table.getTablesWithNewRows());
		tablesRowsAltered.append(table.getAlteredTablesSummary());
		tablesIndexesDiffer.append(table.getIndexSummary());
	    }

	    for (String table : addedTables) {
		newTables.append(table + "\n");
	    }
	    writer.write(newTables.toString());
	    writer.write(tablesRowsAdded.toString());
	    writer.write(tablesRowsAltered.toString());
	    writer.write(tablesIndexesDiffer.toString());
	    writer.close();
	} catch (IOException e) {
	    getLogger().log(ODLLevel.ERROR, "writeSummary() - IO error");
	}

    }
    /**
    * Runs the 12c schema and data upgrade scripts for a single version step,
    * including the optional patch1, AVISports, Samples and FirstSiteII scripts.
    * @param databaseType
    * @param version version the scripts upgrade from
    * @param progress index of the current version step
    * @return true if all scripts succeeded
    */
   private boolean executeScripts(String databaseType, String version,
	    int progress) {

	// The version step locates its scripts under <db key>/<version>. For example,
	// oracle/12.2.1.2.0 holds the scripts that move a schema on from 12.2.1.2.0.
	SchemaVersion schemaVersion = null;

	StringBuilder versionScript = new StringBuilder(databaseType).append(
		File.separator).append(version);

	try {
	    // Mark the component as upgrading
	    String schema = getSchemaName(COMPONENT_ID).toUpperCase();
	    schemaVersion = new SchemaVersion(getDBAConnection(COMPONENT_ID));
	    schemaVersion.setMRCNamespace(schemaVersion.getMRCNamespaceForSchema(schema));
	    // Marks the component as upgrading in the registry before any script runs; upgrade() later
	    // sets it to upgraded or invalid.
	    schemaVersion.setComponentUpgrading(COMPONENT_ID, schema);

	    // The main scripts run as the schema owner, using the upper-cased name and its password
	    // over the component connection string, not as DBA.
	    final String dbUser = getSchemaName(COMPONENT_ID)
		    .toUpperCase();
	    final String dbPassword = getSchemaPassword(COMPONENT_ID);
	    final String connectString = getConnectionString(COMPONENT_ID);
	    final SQLErrorHandler sqlerr = new SQLErrorHandler();
	    
	    // The patch1 scripts run only in the 12.2.1.0.0 step, only when WCS_ABTest lacks
	    // externaltestid, and before that step's main scripts.
	    if ("12.2.1.0.0".equalsIgnoreCase(version)
		    && isPatch1Needed(getSchemaConnection(COMPONENT_ID),
			    getSchemaName(COMPONENT_ID))) {

		// Progress within a step is (offset + 100 * progress) / STEPS. With STEPS 4 and progress
		// 1, that gives patch1 27, tables 30, data 35, AVISports 40, Samples 45 and FirstSiteII
		// 47, using integer division.
		setProgressPercent((10 + (100 * progress)) / STEPS);
		setProgressText(getPluginsString("WCSITES_APPLYING_PATCH1_CHANGES"));
		if (!handlePatch1Upgrade(databaseType, version)) {
		    return false;
		}
	    }

	    // Executes the schema table upgrade - 'upgrade_sites_tables.sql'
	    setProgressPercent((20 + (100 * progress)) / STEPS);

	    setProgressText(getPluginsString("WCSITES_UPGRADING_SITES"));

	    // The path resolves to <Oracle home>/upgrade/sql/wcsites/Schema/<db
	    // key>/<version>/upgrade_sites_tables.sql.
	    final StringBuilder schemaUpgradeScript = new StringBuilder(
		    getComponentOracleHome()).append(File.separator).append(
		    SCHEMA_SCRIPT_LOCATION_12C).append(File.separator).append(
		    versionScript).append(File.separator).append(
		    UPGRADE_SCHEMA_TABLES_FILE_NAME);
	    // The same SQLErrorHandler is used for both main scripts. A false result ends the step
	    // before any later script runs.
	    boolean schemaResult = executeJDBCEngineScript(
		    getDatabaseTypeEnum(COMPONENT_ID), connectString,
		    dbUser, dbPassword, schemaUpgradeScript.toString(),
		    sqlerr);

	    if (!schemaResult)
		return false;
	    m_logger.log(ODLLevel.NOTIFICATION, "WCSITES_SCHMA_UPDATE_SUCCESS");

	    // Data upgrade - 'upgrade_sites_data.sql'
	    setProgressPercent((40 + (100 * progress)) / STEPS);

	    final StringBuilder dataUpgradeScript = new StringBuilder(
		    getComponentOracleHome()).append(File.separator).append(
		    DATA_SCRIPT_LOCATION_12C).append(File.separator).append(
		    versionScript).append(File.separator).append(
		    UPGRADE_SCHEMA_DATA_FILE_NAME);
	    boolean dataResult = executeJDBCEngineScript(
		    getDatabaseTypeEnum(COMPONENT_ID), connectString,
		    dbUser, dbPassword, dataUpgradeScript.toString(),
		    sqlerr);

	    if (!dataResult)
		return false;
	    m_logger.log(ODLLevel.NOTIFICATION, "WCSITES_DATA_UPDATE_SUCCESS");

	    // Check AVI Sports Schema and updating avisports schema if exists
	    if (isAVISportsUpgradeNeeded(getSchemaConnection(COMPONENT_ID))) {

		// Each sample-site script set runs only when its Publication row is found, and for
		// AVISports only when all its tables also exist. Any failing set fails the whole step.
		setProgressPercent((60 + (100 * progress)) / STEPS);
		setProgressText(getPluginsString("WCSITES_UPGRADING_AVISPORTS"));
		if (!handleAVISportsUpgrade(databaseType, version)) {
		    return false;
		}

	    }

	    if (isSamplesUpgradeNeeded(getSchemaConnection(COMPONENT_ID))) {
		setProgressPercent((80 + (100 * progress)) / STEPS);
		setProgressText(getPluginsString("WCSITES_UPGRADING_SAMPLES"));
		if (!handleSamplesUpgrade(databaseType, version)) {
		    return false;
		}
	    }

	    if (isFsiiUpgradeNeeded(getSchemaConnection(COMPONENT_ID))) {
		setProgressPercent((90 + (100 * progress)) / STEPS);
		setProgressText(getPluginsString("WCSITES_UPGRADING_FSII"));
		if (!handleFsiiUpgrade(databaseType, version)) {
		    return false;
		}
	    }
	} catch (UpgradeException ue) {
	    getLogger()
		    .log(ODLLevel.ERROR,
			    getPluginsString("WCSITES_UPGRADE_ERROR",
				    ue.getLocalizedMessage()));
	    return false;
	} catch (SQLException se) {
	    getLogger()
		    .log(ODLLevel.ERROR,
			    getPluginsString("WCSITES_UPGRADE_ERROR",
				    se.getLocalizedMessage()));
	    return false;
	} catch (Exception e) {
	    getLogger().log(
		    ODLLevel.ERROR,
		    getPluginsString("WCSITES_UPGRADE_ERROR",
			    e.getLocalizedMessage()));
	    return false;
	}

	// Logs a fixed list of added and modified tables after each successful step; the list is not
	// derived from the database.
	print12CSummary();

	return true;
    }

    /**
     * Checks whether the version is one of the supported schema versions.
     * 
     * @param version
     * @return
     */
    private boolean isSchemaVersionValid(String version) {
	// null is not in the list, so a missing registry entry counts as invalid.
	return Arrays.asList(VALID_SCHEMA_VERSIONS).contains(version);
    }

    /**
     * Checks whether the version already equals the target version.
     * 
     * @param version
     * @return
     */
    private boolean isUpgraded(String version) {

	// Compares with UPGRADED_VERSION ignoring case; a null registry version is never treated as
	// upgraded.
	if ((version != null) && (version.equalsIgnoreCase(UPGRADED_VERSION))) {
	    return true;
	}
	return false;

    }

    /**
     * Checks whether the database type is supported.
     * 
     * @param dbType
     * @return
     */
    private boolean isDBTypeValid(String dbType) {

	return Arrays.asList(VALID_DB_TYPES).contains(dbType);

    }

    /**
     * 
     * Called by the administration framework in order to submit any information
     * needed for readiness.
     * 
     */
    @Override
    public PluginStatus readiness() {

	// Readiness mostly reports. Failed checks write info and FAIL completion messages, but the
	// method continues. It returns FAILURE only for an unsupported database type or an exception,
	// and ALREADY_UPGRADED when the registry already holds the target version.
	final ReadinessMessageWriter rms = getMessageWriter();

	if (is12CUpgrade()) { // 12c Upgrade check

	    SchemaReadinessQueries.SchemaTests schemaTest = null;

	    final SchemaReadinessQueries queries = getSchemaQueries();
	    TestResult testResult = null;

	    try {
		// The readiness queries get upper-case table names except on SQL Server. The static array
		// itself is replaced.
		if (!(DB_MAP.get(getDatabaseType(PLUGIN_ID_DB12))
			.equals("mssql"))) {

		    REQUIRED_TABLES_12_2_1_0_0 = SitesPluginUtil
			    .toUpperCase(REQUIRED_TABLES_12_2_1_0_0);
		}

		setProgressText(getPluginsString("WCSITES_RUNNING_DB_VERSION_CHECK"));

		// The database version test is given the single value SUPPORTED; a FAIL only adds an info
		// message.
		final String[] dbversions = new String[] { "SUPPORTED" };
		schemaTest = SchemaReadinessQueries.SchemaTests.TEST_DATABASE_VERSION;
		testResult = queries.runTest(schemaTest, COMPONENT_ID, dbversions);
		if (testResult == TestResult.FAIL) {
		    rms.writeInfoMessage(getPluginsString("WCSITES_INVALID_DB_VERSION"));
		}

		setProgressPercent(10);

		// Step 1: Verify required table exist
		setProgressText(getPluginsString("WCSITES_RUNNING_REQ_TABLE_CHECK"));
		schemaTest = SchemaReadinessQueries.SchemaTests.TEST_REQUIRED_TABLES;
		testResult = queries.runTest(schemaTest, COMPONENT_ID,
			REQUIRED_TABLES_12_2_1_0_0);
		if (testResult == TestResult.FAIL) {
		    rms.writeInfoMessage(getPluginsString("WCSITES_MISSING_TABLES"));
		}

		setProgressPercent(20);
		setProgressText(getPluginsString("WCSITES_RUNNING_DBA_GRANTS"));
		schemaTest = SchemaReadinessQueries.SchemaTests.TEST_DBA_TABLE_GRANTS;
		testResult = queries.runTest(schemaTest, COMPONENT_ID,
			REQUIRED_TABLES_12_2_1_0_0);
		if (testResult == TestResult.FAIL) {
		    rms.writeInfoMessage(getPluginsString("WCSITES_MISSING_DBA_GRANTS"));
		}

		// 1. Check DB TYPE is Valid
		String dbType = getDatabaseType(COMPONENT_ID);

		final SchemaVersion schemaVersion = new SchemaVersion(
			getDBAConnection(PLUGIN_ID_DB12));
		String schema = getSchemaName(COMPONENT_ID).toUpperCase();
		schemaVersion.setMRCNamespace(schemaVersion
			.getMRCNamespaceForSchema(schema));

		setProgressPercent(30);
		setProgressText(getPluginsString("WCSITES_RUNNING_DB_TYPE_CHECK"));

		rms.writeStartMessage(
			"WCSITES_TEST_INVALID_DB_TYPE",
			getPluginsString("WCSITES_TEST_INVALID_DB_TYPE"));

		// An unsupported database type ends readiness with FAILURE immediately; the failed checks
		// that follow only report.
		if (!isDBTypeValid(dbType)) {

		    rms.writeCompletionMessage("WCSITES_INVALID_DB_TYPE",
			    getPluginsString("WCSITES_INVALID_DB_TYPE"),
			    TestResult.FAIL);
		    rms.writeInfoMessage(getPluginsString("WCSITES_INVALID_DB_TYPE"));
		    return PluginStatus.FAILURE;
		}

		rms.writeCompletionMessage("WCSITES_VALID_DB_TYPE",
			getPluginsString("WCSITES_VALID_DB_TYPE"),
			TestResult.PASS);

		// 2. Check if registry table exists
		setProgressPercent(40);
		setProgressText(getPluginsString("WCSITES_RUNNING_SVR_TABLE_CHECK"));
		rms.writeStartMessage("WCSITES_TEST_SVR_TABLE_EXIST",
			getPluginsString("WCSITES_TEST_SVR_TABLE_EXIST"));

		// A missing registry table is reported, and the remaining checks still run.
		if (!schemaVersion.registryTableExists()) {
		    rms.writeCompletionMessage("WCSITES_SVR_TABLE_DOESNT_EXIST",
			    getPluginsString("WCSITES_SVR_TABLE_DOESNT_EXIST"),
			    TestResult.FAIL);
		    rms.writeInfoMessage(getPluginsString("WCSITES_SVR_TABLE_DOESNT_EXIST"));

		} else {
		    rms.writeCompletionMessage("WCSITES_SVR_TABLE_EXIST",
			    getPluginsString("WCSITES_SVR_TABLE_EXIST"),
			    TestResult.PASS);
		}

		// 3. Check that the component is valid
		setProgressPercent(50);
		setProgressText(getPluginsString("WCSITES_RUNNING_COMPONENT_VERSION_CHECK"));
		rms.writeStartMessage("WCSITES_TEST_INVALID_VERSION",
			getPluginsString("WCSITES_TEST_INVALID_VERSION"));

		final String version = schemaVersion
			.getVersionFromRegistry(COMPONENT_ID);

		if (!isSchemaVersionValid(version)) {
		    rms.writeCompletionMessage("WCSITES_INVALID_VERSION",
			    getPluginsString("WCSITES_INVALID_VERSION"),
			    TestResult.FAIL);
		    rms.writeInfoMessage(getPluginsString("WCSITES_INVALID_VERSION"));

		} else {
		    rms.writeCompletionMessage("WCSITES_VALID_VERSION",
			    getPluginsString("WCSITES_VALID_VERSION"),
			    TestResult.PASS);
		}

		// 4. Check that component is not already upgraded
		setProgressPercent(60);
		setProgressText(getPluginsString("WCSITES_RUNNING_COMPONENT_UPGRADE_CHECK"));

		rms.writeStartMessage("WCSITES_TEST_ALREADY_UPGRADED",
			getPluginsString("WCSITES_TEST_ALREADY_UPGRADED"));

		if (isUpgraded(version)) {
		    rms.writeCompletionMessage("WCSITES_ALREADY_UPGRADED",
			    getPluginsString("WCSITES_ALREADY_UPGRADED"),
			    TestResult.FAIL);
		    rms.writeInfoMessage(getPluginsString("WCSITES_ALREADY_UPGRADED"));
		    return PluginStatus.ALREADY_UPGRADED;
		}

		rms.writeCompletionMessage("WCSITES_NOT_UPGRADED",
			getPluginsString("WCSITES_NOT_UPGRADED"),
			TestResult.PASS);
		setProgressPercent(70);
		setProgressText(getPluginsString("WCSITES_RUNNING_COMPLETE_INSTALL_CHECK"));

		// 5. Check that target schema is not empty
		DatabaseHandler dbhandler = null;
		String sourceSchema = getSchemaName(PLUGIN_ID_DB12);
		String destinationSchema = getSchemaName(PLUGIN_ID_DB12);

		switch (DB_MAP.get(getDatabaseType(PLUGIN_ID_DB12))) {
		case "oracle":
		    dbhandler = new OracleHandler(
			    getSchemaConnection(PLUGIN_ID_DB12),
			    getSchemaConnection(PLUGIN_ID_DB12), sourceSchema,
			    destinationSchema, getDBAConnection(PLUGIN_ID_DB12));
		    break;

		case "mssql":

		    String sourceDB = getDataBaseName(getConnectionString(PLUGIN_ID_DB12));
		    String destinationDB = getDataBaseName(getConnectionString(PLUGIN_ID_DB12));

		    dbhandler = new SQLServerHandler(
			    getDBAConnection(PLUGIN_ID_DB12),
			    getSchemaConnection(PLUGIN_ID_DB12),
			    getSchemaName(PLUGIN_ID_DB12),
			    getSchemaName(PLUGIN_ID_DB12), sourceDB,
			    destinationDB);
		    break;

		case "db2":
		    dbhandler = new DB2Handler(
			    getSchemaConnection(PLUGIN_ID_DB12),
			    getSchemaConnection(PLUGIN_ID_DB12),
			    getSchemaName(PLUGIN_ID_DB12),
			    getSchemaName(PLUGIN_ID_DB12));
		    break;
		default:
		}

		if (isTableEmpty(dbhandler, "SystemUsers", destinationSchema,
			getDBAConnection(PLUGIN_ID_DB12))) {
		    rms.writeCompletionMessage(
			    "WCSITES_INCOMPLETE_DESTINATION_INSTALL",
			    getPluginsString("WCSITES_INCOMPLETE_DESTINATION_INSTALL"),
			    TestResult.FAIL);
		} else {
		    rms.writeCompletionMessage(
			    "WCSITES_VALID_DESTINATION_INSTALL",
			    getPluginsString("WCSITES_VALID_DESTINATION_INSTALL"),
			    TestResult.PASS);
		}

	    } catch (UpgradeException ue) {
		getLogger()
			.log(ODLLevel.ERROR,
				getPluginsString("WCSITES_UPGRADE_ERROR",
					ue.getLocalizedMessage()));
		return PluginStatus.FAILURE;

	    } catch (SQLException se) {
		getLogger()
			.log(ODLLevel.ERROR,
				getPluginsString("WCSITES_UPGRADE_ERROR",
					se.getLocalizedMessage()));
		return PluginStatus.FAILURE;
	    } catch (Exception e) {
		getLogger().log(
			ODLLevel.ERROR,
			getPluginsString("WCSITES_UPGRADE_ERROR",
				e.getLocalizedMessage()));
		return PluginStatus.FAILURE;
	    }
	    setProgressPercent(20);
	    setProgressText(getPluginsString("WCSITES_RUNNING_SCHEMA_READINESS"));

	    rms.writeStartMessage("WCSITES_TEST_VALID_DESTINATION_INSTALL",
		    getPluginsString("WCSITES_TEST_VALID_DESTINATION_INSTALL"));
	    rms.writeInfoMessage(getPluginsString("WCSITES_SCHEMA_READINESS_COMPLETE"));
	    return PluginStatus.SUCCESS;

	} else if (is11GUpgrade()) { // 11g Upgrade check

	    // In 11g readiness, a missing SitePlan table or a sample table present in the target
	    // throws and returns FAILURE. ALREADY_UPGRADED is returned when the registry and the
	    // schema both show the upgrade. The table and grant tests only report.
	    final SchemaReadinessQueries queries;
	    queries = getSchemaQueries();

	    TestResult testResult = null;
	    SchemaReadinessQueries.SchemaTests schemaTest = null;

	    try {

		if (!(DB_MAP.get(getDatabaseType(PLUGIN_ID_DB12))
			.equals("mssql"))) {

		    REQUIRED_TABLES_12_2_1_0_0 = SitesPluginUtil
			    .toUpperCase(REQUIRED_TABLES_12_2_1_0_0);
		    REQUIRED_TABLES_11_1_1_8_0 = SitesPluginUtil
			    .toUpperCase(REQUIRED_TABLES_11_1_1_8_0);
		}
		setProgressText(getPluginsString("WCSITES_RUNNING_DB_VERSION_CHECK"));

		final SchemaVersion schemaVersion = new SchemaVersion(
			getDBAConnection(PLUGIN_ID_DB12));
		String schema = getSchemaName(PLUGIN_ID_DB12).toUpperCase();
		schemaVersion.setMRCNamespace(schemaVersion
			.getMRCNamespaceForSchema(schema));

		final String[] dbversions = new String[] { "SUPPORTED" };
		schemaTest = SchemaReadinessQueries.SchemaTests.TEST_DATABASE_VERSION;
		testResult = queries.runTest(schemaTest, COMPONENT_ID, dbversions);
		if (testResult == TestResult.FAIL) {
		    rms.writeInfoMessage(getPluginsString("WCSITES_INVALID_DB_VERSION"));
		}

		setProgressPercent(10);
		// 1. Check if registry table exists
		setProgressText(getPluginsString("WCSITES_RUNNING_SVR_TABLE_CHECK"));
		rms.writeStartMessage("WCSITES_TEST_SVR_TABLE_EXIST",
			getPluginsString("WCSITES_TEST_SVR_TABLE_EXIST"));

		if (!schemaVersion.registryTableExists()) {
		    rms.writeCompletionMessage("WCSITES_SVR_TABLE_DOESNT_EXIST",
			    getPluginsString("WCSITES_SVR_TABLE_DOESNT_EXIST"),
			    TestResult.FAIL);
		    rms.writeInfoMessage(getPluginsString("WCSITES_SVR_TABLE_DOESNT_EXIST"));

		} else {
		    rms.writeCompletionMessage("WCSITES_SVR_TABLE_EXIST",
			    getPluginsString("WCSITES_SVR_TABLE_EXIST"),
			    TestResult.PASS);
		}

		setProgressPercent(20);
		// 1.1 Verify that the source siteplan table exists
		rms.writeStartMessage("WCSITES_TEST_SITEPLAN_TABLE_EXIST",
			getPluginsString("WCSITES_TEST_SITEPLAN_TABLE_EXIST"));

		// Unlike the registry check, a missing SitePlan table ends readiness through the
		// UpgradeException catch below.
		if (!validateDB(getSchemaConnection(PLUGIN_ID_WCSITES_OLD),
			DB_MAP.get(getDatabaseType(PLUGIN_ID_DB12)))) {
		    rms.writeCompletionMessage(
			    "WCSITES_SITEPLAN_TABLE_DOESNT_EXIST",
			    getPluginsString("WCSITES_SITEPLAN_TABLE_DOESNT_EXIST"),
			    TestResult.FAIL);
		    throw new UpgradeException(
			    getPluginsString("WCSITES_SITEPLAN_TABLE_DOESNT_EXIST"));

		} else {
		    rms.writeCompletionMessage("WCSITES_SITEPLAN_TABLE_EXIST",
			    getPluginsString("WCSITES_SITEPLAN_TABLE_EXIST"),
			    TestResult.PASS);
		}

		setProgressPercent(30);
		// 2. Check that component is not already upgraded
		setProgressText(getPluginsString("WCSITES_RUNNING_COMPONENT_UPGRADE_CHECK"));

		rms.writeStartMessage("WCSITES_TEST_ALREADY_UPGRADED",
			getPluginsString("WCSITES_TEST_ALREADY_UPGRADED"));

		final String version = schemaVersion
			.getVersionFromRegistry(COMPONENT_ID);

		// This uses the same two-part upgraded test as the 11g examine path.
		if (isUpgraded(version)
			&& (schemaVersion.schemaHasBeenUpgraded(
				COMPONENT_ID, schema))) {
		    rms.writeCompletionMessage("WCSITES_ALREADY_UPGRADED",
			    getPluginsString("WCSITES_ALREADY_UPGRADED"),
			    TestResult.FAIL);
		    rms.writeInfoMessage(getPluginsString("WCSITES_ALREADY_UPGRADED"));
		    return PluginStatus.ALREADY_UPGRADED;
		}

		rms.writeCompletionMessage("WCSITES_NOT_UPGRADED",
			getPluginsString("WCSITES_NOT_UPGRADED"),
			TestResult.PASS);
		setProgressPercent(40);
		setProgressText(getPluginsString("WCSITES_RUNNING_DESTINATION_INSTALL_CHECK"));
		
		rms.writeStartMessage("WCSITES_TEST_VALID_DESTINATION_INSTALL",
			getPluginsString("WCSITES_TEST_VALID_DESTINATION_INSTALL"));

		// 3. Check that the sample tables don't exist in the target
		final Connection conn = getDBAConnection(PLUGIN_ID_DB12);

		// Any sample table already in the target aborts readiness with FAILURE through the catch
		// below.
		for (final String table : SAMPLES_TABLES_NAMES) {
		    if (isTablesExist(conn, getSchemaName(PLUGIN_ID_DB12),
			    DB_MAP.get(getDatabaseType(PLUGIN_ID_DB12)).equals("mssql") ? table : table.toUpperCase())) {
			throw new UpgradeException(getPluginsString(
				"WCSITES_INVALID_DESTINATION_INSTALL",
				SAMPLES_TABLES_NAMES));
		    }
		}

		setProgressPercent(50);
		setProgressText(getPluginsString("WCSITES_RUNNING_COMPLETE_INSTALL_CHECK"));
		// 4. Check that target schema is not empty
		DatabaseHandler dbhandler = null;
		String sourceSchema = getSchemaName(PLUGIN_ID_WCSITES_OLD);
		String destinationSchema = getSchemaName(PLUGIN_ID_DB12);

		switch (DB_MAP.get(getDatabaseType(PLUGIN_ID_DB12))) {
		case "oracle":
		    dbhandler = new OracleHandler(
			    getSchemaConnection(PLUGIN_ID_WCSITES_OLD),
			    getSchemaConnection(PLUGIN_ID_DB12), sourceSchema,
			    destinationSchema, getDBAConnection(PLUGIN_ID_DB12));
		    break;

		case "mssql":

		    String sourceDB = getDataBaseName(getConnectionString(PLUGIN_ID_WCSITES_OLD));
		    String destinationDB = getDataBaseName(getConnectionString(PLUGIN_ID_DB12));

		    dbhandler = new SQLServerHandler(
			    getDBAConnection(PLUGIN_ID_WCSITES_OLD),
			    getSchemaConnection(PLUGIN_ID_DB12),
			    getSchemaName(PLUGIN_ID_WCSITES_OLD),
			    getSchemaName(PLUGIN_ID_DB12), sourceDB,
			    destinationDB);
		    break;

		case "db2":
		    dbhandler = new DB2Handler(
			    getSchemaConnection(PLUGIN_ID_WCSITES_OLD),
			    getSchemaConnection(PLUGIN_ID_DB12),
			    getSchemaName(PLUGIN_ID_WCSITES_OLD),
			    getSchemaName(PLUGIN_ID_DB12));
		    break;
		default:
		}

		if (isTableEmpty(dbhandler, "SystemUsers", destinationSchema,
			getDBAConnection(PLUGIN_ID_DB12))) {
		    rms.writeCompletionMessage(
			    "WCSITES_INCOMPLETE_DESTINATION_INSTALL",
			    getPluginsString("WCSITES_INCOMPLETE_DESTINATION_INSTALL"),
			    TestResult.FAIL);
		} else {
		    rms.writeCompletionMessage(
			    "WCSITES_VALID_DESTINATION_INSTALL",
			    getPluginsString("WCSITES_VALID_DESTINATION_INSTALL"),
			    TestResult.PASS);
		}

		// 5. Verify target schema has expected tables 
		
		setProgressPercent(60);
		setProgressText(getPluginsString("WCSITES_RUNNING_REQ_TABLE_CHECK"));
		rms.writeStartMessage("WCSITES_TEST_DESTINATION_TABLES",
			getPluginsString("WCSITES_TEST_DESTINATION_TABLES"));

		// Both table tests run against the WCSITES component, first with the 12.2.1.0.0 list and
		// then with the 11.1.1.8.0 list.
		schemaTest = SchemaReadinessQueries.SchemaTests.TEST_REQUIRED_TABLES;
		testResult = queries.runTest(schemaTest, COMPONENT_ID,
			REQUIRED_TABLES_12_2_1_0_0);

		if (testResult == TestResult.FAIL) {
		    rms.writeInfoMessage(getPluginsString("WCSITES_MISSING_DESTINATION_TABLES"));
		    rms.writeCompletionMessage(
			    "WCSITES_MISSING_DESTINATION_TABLES",
			    getPluginsString("WCSITES_MISSING_DESTINATION_TABLES"),
			    TestResult.FAIL);
		} else {
		    rms.writeCompletionMessage("WCSITES_TEST_DESTINATION_TABLES",
			    getPluginsString("WCSITES_TEST_DESTINATION_TABLES"),
			    TestResult.PASS);
		}

		// 6. Verify source schema has expected tables 
		setProgressPercent(70);
		setProgressText(getPluginsString("WCSITES_RUNNING_REQ_TABLE_CHECK"));
		rms.writeStartMessage("WCSITES_TEST_SOURCE_TABLES", 
			getPluginsString("WCSITES_TEST_SOURCE_TABLES"));

		schemaTest = SchemaReadinessQueries.SchemaTests.TEST_REQUIRED_TABLES;

		testResult = queries.runTest(schemaTest, COMPONENT_ID_OLD,
			REQUIRED_TABLES_11_1_1_8_0);

		if (testResult == TestResult.FAIL) {
		    rms.writeInfoMessage(getPluginsString("WCSITES_MISSING_SOURCE_TABLES"));
		    rms.writeCompletionMessage(
			    "WCSITES_MISSING_SOURCE_TABLES",
			    getPluginsString("WCSITES_MISSING_SOURCE_TABLES"),
			    TestResult.FAIL);
		} else {
		    rms.writeCompletionMessage("WCSITES_TEST_SOURCE_TABLES",
			    getPluginsString("WCSITES_TEST_SOURCE_TABLES"),
			    TestResult.PASS);
		}
		
		// 7. Verify user has DBA Grant permissions
		setProgressPercent(80);
		setProgressText(getPluginsString("WCSITES_RUNNING_DBA_GRANTS"));

		schemaTest = SchemaReadinessQueries.SchemaTests.TEST_DBA_TABLE_GRANTS;
		testResult = queries.runTest(schemaTest, COMPONENT_ID,
			REQUIRED_TABLES_12_2_1_0_0);

		if (testResult == TestResult.FAIL) {
		    rms.writeInfoMessage(getPluginsString("WCSITES_MISSING_DBA_GRANTS"));
		}

	    } catch (UpgradeException e) {
		// 11g readiness catches only UpgradeException and SQLException, and logs the
		// UpgradeException's raw message.
		getLogger().log(ODLLevel.ERROR, e.getMessage());
		return PluginStatus.FAILURE;
	    }

	    catch (SQLException e) {
		getLogger()
			.log(ODLLevel.ERROR,
				getPluginsString("WCSITES_UPGRADE_ERROR",
					e.getLocalizedMessage()), e);
		return PluginStatus.FAILURE;
	    }

	    return PluginStatus.SUCCESS;
	}
	return PluginStatus.FAILURE;

    }

    /**
     * 
     * Called by the administration framework to determine if the passed
     * parameter is required for user input or not.
     * 
     */
    @Override
    public boolean isOptionalInputRequired(String tagname) {

	// The old-schema input is required only for the 11g choice and the WCSITES input only for 12c;
	// any other tag is never required.
	if (tagname.equalsIgnoreCase(PLUGIN_ID_WCSITES_OLD)) {
	    return is11GUpgrade();
	}
	if (tagname.equalsIgnoreCase(COMPONENT_ID)) {
	    return is12CUpgrade();
	}
	return false;
    }

    /**
     * to check if 11g is chosen upgrade option
     * 
     * @return
     */
    private boolean is11GUpgrade() {
	// An error reading the choice is logged and counts as not chosen. When neither mode reads as
	// chosen, examine, upgrade and readiness return FAILURE.
	try {
	    return PLUGIN_ID_11G_RADIO
		    .equalsIgnoreCase(getCustomChoice(PLUGIN_ID_VERSION_CHOICE));
	} catch (UpgradeException e) {
	    getLogger()
		    .log(ODLLevel.ERROR,
			    getPluginsString("WCSITES_UPGRADE_ERROR",
				    e.getLocalizedMessage()));
	    return false;
	}

    }

    /**
     * to check if 12c is chosen upgrade option
     * 
     * @return
     */
    private boolean is12CUpgrade() {
	try {
	    return PLUGIN_ID_12C_RADIO
		    .equalsIgnoreCase(getCustomChoice(PLUGIN_ID_VERSION_CHOICE));
	} catch (UpgradeException e) {
	    getLogger()
		    .log(ODLLevel.ERROR,
			    getPluginsString("WCSITES_UPGRADE_ERROR",
				    e.getLocalizedMessage()));
	    return false;
	}

    }

    /**
     * Extracts the database name from a connection string of the form
     * "...=name;...".
     * 
     * @param connectionString
     * @return
     */
    private String getDataBaseName(String connectionString) {

	StringTokenizer st = new StringTokenizer(connectionString, "=");

	// skip the part before the first '='
	st.nextToken();

	StringTokenizer st2 = new StringTokenizer(st.nextToken(), ";");

	return st2.nextToken();
    }

    /**
     * Returns the set of indexes on the given table
     * 
     * @param meta
     *            database metadata
     * @param schema
     *            schema of the table
     * @param table
     *            the table
     * @return
     */
    private Collection<CSTable.Index> setIndexes(DatabaseMetaData meta, String schema,
	    CSTable table) {

	// Reads index metadata only if the table exists in the schema. Rows are grouped by index name,
	// so a multi-column index becomes one Index whose columns are in metadata order. On Oracle the
	// schema name is quoted for getIndexInfo. A SQLException stops reading and returns the indexes
	// collected so far.
	ResultSet indexList = null;
	ResultSet tableExist = null;
	Map<String, CSTable.Index> map = new HashMap<String, CSTable.Index>();

	try {
	    tableExist = meta.getTables(null, schema, table.getTableName(),
		    new String[] { "TABLE" });

	    if (tableExist.next()) {
		if (databaseHandler.getDBType().equalsIgnoreCase("oracle")) {
		    schema = "\"" + schema + "\"";
		}

		// unique=false asks for all indexes, not only unique ones, and approximate=false asks for
		// exact values.
		indexList = meta.getIndexInfo(null, schema, table.getTableName(), false, false);

		while (indexList.next()) {
		    String indexName = indexList.getString("INDEX_NAME");
		    String columnName = indexList.getString("COLUMN_NAME");
		    // NON_UNIQUE is true for a non-unique index, which is why it is negated when stored.
		    boolean nonUnique = indexList.getBoolean("NON_UNIQUE");
		    String dbFilterCondition = indexList
			    .getString("FILTER_CONDITION");
		    short type = indexList.getShort("TYPE");

		    if (indexName != null) {
			// For a name seen before, this row's column is appended; the first row's type,
			// uniqueness and filter are kept.
			if (map.get(indexName) != null) {
			    map.get(indexName).getColumnNames().add(columnName);
			    continue;
			}

			CSTable.Index in = table.new Index();
			in.setIndexName(indexName);
			in.setType(type);
			in.setUnique(!nonUnique);
			in.setDbFilterCondition(dbFilterCondition);

			Collection<String> colNames = new ArrayList<String>();
			colNames.add(columnName);

			in.setColumnNames(colNames);
			map.put(indexName, in);
		    }
		}
		indexList.close();
	    }
	    tableExist.close();
	} catch (SQLException e) {
	    // indexes read so far are returned
	} finally {
	    try {
		close(indexList);
		close(tableExist);
	    } catch (SQLException ex) {
		getLogger()
			.log(ODLLevel.ERROR,
				getPluginsString("WCSITES_UPGRADE_ERROR",
					ex.getLocalizedMessage()), ex);
	    }
	}
	return map.values();
    }

    /**
     * Creates a java object for each table with its catalog information
     */

    private List<CSTable> getCatalogInfo() {

	// Builds the pre-migration snapshot. Each destination table gets its columns, current row
	// count and index counts in both schemas, plus both index lists when the counts differ.
	// Source-only tables, after renaming, are then added with zero destination rows and zero new
	// indexes. Progress runs over destination tables; the 25th of 50 sets 24*80/50 = 38. Any
	// exception is logged, and the partial list is returned.
	final Set<String> allTables = getTableSet(
		databaseHandler.getDestinationMetadata(),
		databaseHandler.getDestinationSchemaName());
	int progressNum = 0;

	try {
	    tableInfo = new ArrayList<CSTable>();
	    for (String tableName : allTables) {
		setProgressPercent(((progressNum++) * 80) / allTables.size());
		setProgressText("Fetching Catalog Info for Table: " + tableName);
		CSTable table = new CSTable();
		table.setTableName(tableName);
		table.setColumns(databaseHandler.getColumnList(tableName,
			databaseHandler.getDestinationMetadata(),
			databaseHandler.getDestinationSchemaName()));
		// Tables listed in TABLES_TO_UPDATE are flagged as altered for the summary.
		if (TABLES_TO_UPDATE.containsKey(tableName.toUpperCase())) {
		    table.setRowsAltered(true);
		}
		table.setRowCountBefore(databaseHandler.getRowCount(tableName,
			databaseHandler.getDestinationSchemaName(),
			getSchemaConnection(PLUGIN_ID_DB12)));
		table.setIndexCountNew(databaseHandler.getIndexCount(tableName,
			databaseHandler.getDestinationSchemaName(),
			getSchemaConnection(PLUGIN_ID_DB12)));
		// SQL Server counts the old indexes through the handler's source connection; the other
		// databases use the old schema connection.
		if (databaseHandler instanceof SQLServerHandler) {
		    table.setIndexCountOld(databaseHandler.getIndexCount(
			    tableName, databaseHandler.getSourceSchemaName(),
			    databaseHandler.getSourceConnection()));
		} else {
		    table.setIndexCountOld(databaseHandler.getIndexCount(
			    tableName, databaseHandler.getSourceSchemaName(),
			    getSchemaConnection(PLUGIN_ID_WCSITES_OLD)));
		}

		if (table.isIndexCountConflict()) {
		    getIndexOfTable(databaseHandler, table);
		}

		tableInfo.add(table);

	    }
	    final Set<String> sourceTables = getTableSet(
		    databaseHandler.getSourceMetadata(),
		    databaseHandler.getSourceSchemaName());

	    for (String tableName : sourceTables) {
		// allTables is case-insensitive, so upper-casing the renamed name does not change whether
		// it matches.
		if (!(allTables.contains(getNewName(tableName).toUpperCase()))) {
		    setProgressText("Fetching Catalog Info for Custom Table: "
			    + tableName);
		    CSTable table = new CSTable();
		    table.setTableName(tableName);
		    table.setColumns(databaseHandler.getColumnList(tableName,
			    databaseHandler.getDestinationMetadata(),
			    databaseHandler.getDestinationSchemaName()));
		    table.setRowCountBefore(0);
		    table.setIndexCountNew(0);
		    if (databaseHandler instanceof SQLServerHandler) {
			table.setIndexCountOld(databaseHandler.getIndexCount(
				tableName,
				databaseHandler.getSourceSchemaName(),
				databaseHandler.getSourceConnection()));
		    } else {
			table.setIndexCountOld(databaseHandler.getIndexCount(
				tableName,
				databaseHandler.getSourceSchemaName(),
				getDBAConnection(PLUGIN_ID_DB12)));
		    }
		    if (table.isIndexCountConflict()) {
			getIndexOfTable(databaseHandler, table);
		    }
		    tableInfo.add(table);
		}
	    }

	} catch (Exception e) {
	    getLogger().log(
		    ODLLevel.ERROR,
		    getPluginsString("WCSITES_UPGRADE_ERROR",
			    e.getLocalizedMessage()), e);
	}
	return tableInfo;
    }

    /**
     * Fills both index lists of a table whose index counts differ, reading the old and new schema
     * metadata separately.
     */
    private void getIndexOfTable(DatabaseHandler dbHandler, CSTable table) {
	String sourceSchemaName = dbHandler.getSourceSchemaName();
	table.setOldIndexes(setIndexes(dbHandler.getSourceMetadata(),
		sourceSchemaName, table));
	table.setNewIndexes(setIndexes(dbHandler.getDestinationMetadata(),
		dbHandler.getDestinationSchemaName(), table));
    }

    /**
     * It will update tableInfo with the following new information, Number of
     * rows after updating Sites for each table
     * 
     * @param tableInfo
     * @return updated tableInfo
     */
    private List<CSTable> updateCatalogInfo(List<CSTable> tableInfo)
	    throws SQLException {

	// Records the after-migration row count of each table through the destination connection,
	// including tables the migration created.
	for (CSTable table : tableInfo) {
	    table.setRowCountAfter(databaseHandler.getRowCount(
		    table.getTableName(),
		    databaseHandler.getDestinationSchemaName(),
		    databaseHandler.getDestinationConnection()));
	}
	return tableInfo;
    }

    /**
     * Report the summary of the upgrade
     */
    private void print12CSummary() {
	// Fixed table names logged as the 12c summary; they are not compared against the schema.
	List tablesAdded = Arrays.asList("EloquaForm", "EloquaInstallations",
		"EloquaInstances");
	List tablesModified = Arrays.asList("AssetType", "AssetPublication",
		"ElementCatalog", "MimeType", "SiteCatalog", "SystemInfo",
		"SystemLocaleString", "TreeTabs", "TreeTabs_Sites",
		"TreeTabs_Sect", "TreeTabs_Sect_Sites", "TreeTabs_Sect_Roles",
		"TreeTabs_Roles", "TreeTabs_Items", "WCS_AggregationTemplates",
		"WCS_IdentityProviders", "WCS_ProfileProviders");

	getLogger().log(ODLLevel.NOTIFICATION,
		"WCSITES_SCHEMA_SUMMARY_TABLES_ADDED", tablesAdded.toString());
	getLogger().log(
		ODLLevel.NOTIFICATION,
		"WCSITES_SCHEMA_SUMMARY_TABLES_MODIFIED",
		tablesModified.toString());

    }

    /**
     * To check whether a table exists in the given schema
     * 
     * @param con
     *            to get database metadata
     * @param schemaName
     *            schema to search in
     * @param tableName
     *            The table name to search for
     * @return if table exists
     */
    private boolean isTablesExist(Connection con, String schemaName,
	    String tableName) {
	// Calls getTables with the name as a pattern and no type filter, and any returned row means
	// the table exists. A lookup error counts as not existing.
	boolean isTablesExist = false;
	ResultSet tablesResultSet = null;
	DatabaseMetaData dbm;
	try {
	    dbm = con.getMetaData();

	    tablesResultSet = dbm.getTables(null, schemaName, tableName, null);

	    if (tablesResultSet.next()) {
		isTablesExist = true;
	    }
	} catch (SQLException sqe) {
	    isTablesExist = false;
	} finally {
	    try {
		if (tablesResultSet != null) {
		    tablesResultSet.close();
		}
	    } catch (SQLException e) {
		getLogger()
			.log(ODLLevel.ERROR,
				getPluginsString("WCSITES_UPGRADE_ERROR",
					e.getLocalizedMessage()), e);

	    }
	}
	return isTablesExist;
    }

    /**
     * To check whether a sites table is empty or not
     * 
     * @param dbhandler
     *            handler used to count the rows
     * @param tableName
     *            The table name to check
     * @param schemaName
     *            schema of the table
     * @param connection
     *            connection used for the count
     * @return if table has no rows
     */
    private boolean isTableEmpty(DatabaseHandler dbhandler, String tableName,
	    String schemaName, Connection connection) throws SQLException {
	// A table counts as empty only when the handler's row count is exactly 0; a SQLException from
	// the count reaches the caller.
	if (dbhandler.getRowCount(tableName, schemaName, connection) == 0) {

	    return true;
	}
	return false;
    }

    /**
     * The AVISports scripts apply only if every listed table exists in the target, upper-cased
     * except on SQL Server, and Publication holds the avisports row with its fixed id. A query
     * error is logged and treated as not needed.
     */
    private boolean isAVISportsUpgradeNeeded(Connection schemaConnection)
	    throws UpgradeException {

	String[] aviSportsTables = new String[] { "AdvCols", "AdvCols_Extension",
		"AdvCols_ManRec", "AdvCols_Types", "ArticleCategory",
		"AssetIndexSourceConfig", "AssetPublication",
		"AssetRelationTree", "AssetType", "AssocNamed",
		"AssocNamed_Subtypes", "Category", "CSElement", "ElementCatalog",
		"Page_Mungo", "PageDefinition_TAttr", "RuleMap", "RuleSetDef",
		"ScalarVals", "ScalarVals_Extension", "AVIArticle", "AVIImage" };

	if (!(DB_MAP.get(getDatabaseType(PLUGIN_ID_DB12)).equals("mssql"))) {

	    aviSportsTables = SitesPluginUtil.toUpperCase(aviSportsTables);
	}

	final Connection conn = getDBAConnection(PLUGIN_ID_DB12);
	for (final String table : aviSportsTables) {
	    if (!isTablesExist(conn, getSchemaName(PLUGIN_ID_DB12), table)) {
		return false;
	    }
	}

	try {
	    final String query = "SELECT * FROM Publication where id=1322052581735 and name='avisports'";
	    PreparedStatement stmt = null;
	    ResultSet rs = null;
	    stmt = schemaConnection.prepareStatement(query);
	    rs = stmt.executeQuery();

	    if (!rs.next()) {
		return false;
	    }
	} catch (SQLException e) {
	    getLogger().log(
		    ODLLevel.ERROR,
		    getPluginsString("WCSITES_UPGRADE_ERROR",
			    e.getLocalizedMessage()), e);
	    return false;
	}

	return true;
    }

    /**
     * Uses the same Publication lookup as AVISports, for the Samples row with its fixed id, with
     * no table check. A query error means the scripts are skipped.
     */
    private boolean isSamplesUpgradeNeeded(Connection schemaConnection)
	    throws UpgradeException {

	try {
	    final String query = "SELECT * FROM Publication where id=1411141409658 and name='Samples'";
	    PreparedStatement stmt = null;
	    ResultSet rs = null;
	    stmt = schemaConnection.prepareStatement(query);
	    rs = stmt.executeQuery();

	    if (!rs.next()) {
		return false;
	    }
	} catch (SQLException e) {
	    getLogger().log(
		    ODLLevel.ERROR,
		    getPluginsString("WCSITES_UPGRADE_ERROR",
			    e.getLocalizedMessage()), e);
	    return false;
	}

	return true;
    }

    /**
     * Uses the same Publication lookup for the FirstSiteII row with its fixed id; a missing row or
     * a query error skips the FirstSiteII scripts.
     */
    private boolean isFsiiUpgradeNeeded(Connection schemaConnection)
	    throws UpgradeException {

	try {
	    final String query = "SELECT * FROM Publication where id=1112198287026 and name='FirstSiteII'";
	    PreparedStatement stmt = null;
	    ResultSet rs = null;
	    stmt = schemaConnection.prepareStatement(query);
	    rs = stmt.executeQuery();

	    if (!rs.next()) {
		return false;
	    }
	} catch (SQLException e) {
	    getLogger().log(
		    ODLLevel.ERROR,
		    getPluginsString("WCSITES_UPGRADE_ERROR",
			    e.getLocalizedMessage()), e);
	    return false;
	}

	return true;
    }

    /**
     * This method execute scripts to update Samples database in order to
     * upgrade
     * 
     * @param databaseType
     * @param version
     * @throws UpgradeException
     */
    private boolean handleSamplesUpgrade(String databaseType, String version)
	    throws UpgradeException {

	// Runs the Samples tables script, then runs the data script only if the first succeeded. Both
	// run as the new schema user with one error handler. Returns true only when both succeed.
	final String dbUser = getSchemaName(PLUGIN_ID_DB12)
		.toUpperCase();
	final String dbPassword = getSchemaPassword(PLUGIN_ID_DB12);
	final String connectString = getConnectionString(PLUGIN_ID_DB12);
	final SQLErrorHandler sqlerr = new SQLErrorHandler();

	final StringBuilder versionScript = new StringBuilder(databaseType)
		.append(File.separator).append(version);

	// Executes the Samples specific table upgrade -
	// 'upgrade_samples_tables.sql'

	final StringBuilder schemaUpgradeScript = new StringBuilder(
		getComponentOracleHome()).append(File.separator).append(
		SCHEMA_SCRIPT_LOCATION_12C).append(File.separator).append(
		versionScript).append(File.separator).append(
		UPGRADE_SCHEMA_SAMPLES_TABLES_FILE_NAME);

	boolean schemaResult = executeJDBCEngineScript(
		getDatabaseTypeEnum(PLUGIN_ID_DB12), connectString,
		dbUser, dbPassword, schemaUpgradeScript.toString(),
		sqlerr);

	if (schemaResult) {

	    m_logger.log(ODLLevel.NOTIFICATION, "WCSITES_SCHMA_UPDATE_SUCCESS");

	    // Executes the Samples data upgrade - 'upgrade_samples_data.sql'

	    final StringBuilder dataUpgradeScript = new StringBuilder(
		    getComponentOracleHome()).append(File.separator).append(
		    DATA_SCRIPT_LOCATION_12C).append(File.separator).append(
		    versionScript).append(File.separator).append(
		    UPGRADE_SCHEMA_SAMPLES_DATA_FILE_NAME);

	    boolean dataResult = executeJDBCEngineScript(
		    getDatabaseTypeEnum(PLUGIN_ID_DB12), connectString,
		    dbUser, dbPassword, dataUpgradeScript.toString(),
		    sqlerr);

	    if (dataResult) {
		m_logger.log(ODLLevel.NOTIFICATION,
			"WCSITES_DATA_UPDATE_SUCCESS");
		return true;

	    } else {
		return false;
	    }
	} else {
	    return false;
	}
    }

    /**
     * This method execute scripts to update FirstSiteII database in order to
     * upgrade
     * 
     * @param databaseType
     * @param version
     * @throws UpgradeException
     */
    private boolean handleFsiiUpgrade(String databaseType, String version)
	    throws UpgradeException {

	// Follows the same tables-then-data order as the Samples helper, using the FirstSiteII script
	// names; a failed tables script skips the data script and returns false.
	final String dbUser = getSchemaName(PLUGIN_ID_DB12)
		.toUpperCase();
	final String dbPassword = getSchemaPassword(PLUGIN_ID_DB12);
	final String connectString = getConnectionString(PLUGIN_ID_DB12);
	final SQLErrorHandler sqlerr = new SQLErrorHandler();

	final StringBuilder versionScript = new StringBuilder(databaseType)
		.append(File.separator).append(version);

	// Executes the Fsii specific table upgrade -
	// 'upgrade_fsii_tables.sql'

	final StringBuilder schemaUpgradeScript = new StringBuilder(
		getComponentOracleHome()).append(File.separator).append(
		SCHEMA_SCRIPT_LOCATION_12C).append(File.separator).append(
		versionScript).append(File.separator).append(
		UPGRADE_SCHEMA_FSII_TABLES_FILE_NAME);

	boolean schemaResult = executeJDBCEngineScript(
		getDatabaseTypeEnum(PLUGIN_ID_DB12), connectString,
		dbUser, dbPassword, schemaUpgradeScript.toString(),
		sqlerr);

	if (schemaResult) {

	    m_logger.log(ODLLevel.NOTIFICATION, "WCSITES_SCHMA_UPDATE_SUCCESS");

	    // Executes the Fsii data upgrade - 'upgrade_fsii_data.sql'

	    final StringBuilder dataUpgradeScript = new StringBuilder(
		    getComponentOracleHome()).append(File.separator).append(
		    DATA_SCRIPT_LOCATION_12C).append(File.separator).append(
		    versionScript).append(File.separator).append(
		    UPGRADE_SCHEMA_FSII_DATA_FILE_NAME);

	    boolean dataResult = executeJDBCEngineScript(
		    getDatabaseTypeEnum(PLUGIN_ID_DB12), connectString,
		    dbUser, dbPassword, dataUpgradeScript.toString(),
		    sqlerr);

	    if (dataResult) {
		m_logger.log(ODLLevel.NOTIFICATION,
			"WCSITES_DATA_UPDATE_SUCCESS");
		return true;

	    } else {
		return false;
	    }
	} else {
	    return false;
	}
    }

    private boolean handleAVISportsUpgrade(String databaseType, String version)
	    throws UpgradeException {
	
	// Runs the AVISports tables script and then, only on its success, the AVISports data script,
	// both from the current version step's folders.
	final String dbUser = getSchemaName(PLUGIN_ID_DB12)
		.toUpperCase();
	final String dbPassword = getSchemaPassword(PLUGIN_ID_DB12);
	final String connectString = getConnectionString(PLUGIN_ID_DB12);
	final SQLErrorHandler sqlerr = new SQLErrorHandler();

	final StringBuilder versionScript = new StringBuilder(databaseType)
		.append(File.separator).append(version);

	// Executes the AVISports tables upgrade -
	// 'upgrade_avisports_tables.sql'

	final StringBuilder schemaUpgradeScript = new StringBuilder(
		getComponentOracleHome()).append(File.separator).append(
		SCHEMA_SCRIPT_LOCATION_12C).append(File.separator).append(
		versionScript).append(File.separator).append(
		UPGRADE_SCHEMA_AVISPORTS_TABLES_FILE_NAME);

	boolean schemaResult = executeJDBCEngineScript(
		getDatabaseTypeEnum(PLUGIN_ID_DB12), connectString,
		dbUser, dbPassword, schemaUpgradeScript.toString(),
		sqlerr);

	if (schemaResult) {

	    m_logger.log(ODLLevel.NOTIFICATION, "WCSITES_SCHMA_UPDATE_SUCCESS");

	    // Executes the AVISports data upgrade - 'upgrade_avisports_data.sql'

	    final StringBuilder dataUpgradeScript = new StringBuilder(
		    getComponentOracleHome()).append(File.separator).append(
		    DATA_SCRIPT_LOCATION_12C).append(File.separator).append(
		    versionScript).append(File.separator).append(
		    UPGRADE_SCHEMA_AVISPORTS_DATA_FILE_NAME);

	    boolean dataResult = executeJDBCEngineScript(
		    getDatabaseTypeEnum(PLUGIN_ID_DB12), connectString,
		    dbUser, dbPassword, dataUpgradeScript.toString(),
		    sqlerr);

	    if (dataResult) {
		m_logger.log(ODLLevel.NOTIFICATION,
			"WCSITES_DATA_UPDATE_SUCCESS");
		return true;

	    } else {
		return false;
	    }
	} else {
	    return false;
	}

    }

    /**
     * Patch1 is needed when WCS_ABTest has no externaltestid column. Identifier case follows the
     * database: mixed on SQL Server, upper elsewhere. A missing table also returns true, since no
     * column row comes back.
     */
    private boolean isPatch1Needed(Connection schemaConnection,
	    String schemaName) throws SQLException, UpgradeException {

	final DatabaseMetaData dbm = schemaConnection.getMetaData();
	ResultSet rsColumns = null;

	if ("mssql".equals(DB_MAP.get(getDatabaseType(PLUGIN_ID_DB12)))) {
	    rsColumns = dbm.getColumns(null, schemaName, "WCS_ABTest",
		    "externaltestid");
	} else {
	    rsColumns = dbm.getColumns(null, schemaName, "WCS_ABTEST",
		    "EXTERNALTESTID");
	}

	final boolean patch1Needed = !rsColumns.next();
	rsColumns.close();
	return patch1Needed;
    }

    private boolean handlePatch1Upgrade(String databaseType, String version)
	    throws UpgradeException {

	// Runs the patch1 tables script and then the patch1 data script, from the 12.2.1.0.0 step
	// folders, stopping at the first failure.
	final String dbUser = getSchemaName(PLUGIN_ID_DB12)
		.toUpperCase();
	final String dbPassword = getSchemaPassword(PLUGIN_ID_DB12);
	final String connectString = getConnectionString(PLUGIN_ID_DB12);
	final SQLErrorHandler sqlerr = new SQLErrorHandler();

	final StringBuilder versionScript = new StringBuilder(databaseType)
		.append(File.separator).append(version);

	// Executes the Sites specific tables upgrade -
	// 'upgrade_sites_tables_patch1.sql'

	final StringBuilder schemaUpgradeScript = new StringBuilder(
		getComponentOracleHome()).append(File.separator).append(
		SCHEMA_SCRIPT_LOCATION_12C).append(File.separator).append(
		versionScript).append(File.separator).append(
		UPGRADE_SCHEMA_PATCH1_TABLES_FILE_NAME);

	boolean schemaResult = executeJDBCEngineScript(
		getDatabaseTypeEnum(PLUGIN_ID_DB12), connectString,
		dbUser, dbPassword, schemaUpgradeScript.toString(),
		sqlerr);

	if (schemaResult) {

	    m_logger.log(ODLLevel.NOTIFICATION, "WCSITES_SCHMA_UPDATE_SUCCESS");

	    // Executes the Sites data upgrade - 'upgrade_sites_data_patch1.sql'

	    final StringBuilder dataUpgradeScript = new StringBuilder(
		    getComponentOracleHome()).append(File.separator).append(
		    DATA_SCRIPT_LOCATION_12C).append(File.separator).append(
		    versionScript).append(File.separator).append(
		    UPGRADE_SCHEMA_PATCH1_DATA_FILE_NAME);

	    boolean dataResult = executeJDBCEngineScript(
		    getDatabaseTypeEnum(PLUGIN_ID_DB12), connectString,
		    dbUser, dbPassword, dataUpgradeScript.toString(),
		    sqlerr);

	    if (dataResult) {
		m_logger.log(ODLLevel.NOTIFICATION,
			"WCSITES_DATA_UPDATE_SUCCESS");
		return true;
	    } else {
		return false;
	    }
	} else {
	    return false;
	}

    }

    /**
     * For an 11g upgrade, reads Development from ominstallinfo/omii.ini under the old install. A
     * value of FALSE, in any case, means a delivery install. A 12c upgrade always returns false.
     */
    public boolean isDelivery() throws UpgradeException, ConfigurationException, FileNotFoundException {

	if (is11GUpgrade()) {

	    String sitesInstallOld = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_EXISTING_INSTALL_DIR));
	    String omiiFile = sitesInstallOld + File.separator + "ominstallinfo"
		    + File.separator + "omii.ini";
	    String value = SitesPluginUtil.getPropertyFromFile("Development",
		    omiiFile);

	    if (value.equalsIgnoreCase("FALSE")) {
		return true;
	    }
	}
	return false;
    }
}
