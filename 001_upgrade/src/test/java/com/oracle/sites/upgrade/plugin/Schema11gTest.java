/*
 * For each test, builds an old install and shared folder and a new config JSON on disk, plus a
 * fresh H2 database holding an old schema and a new schema with a few tables each. It then runs
 * SitesPluginSchema and checks the generated script, the summary, the registry row and the
 * migrated rows. database creates the schemas and data, and plan points the plug-in at them.
 * validated makes an instance that has passed the UPGRADE_PATH check, so examine, readiness and
 * upgrade can be called directly, and output locates files under the log directory.
 */
package com.oracle.sites.upgrade.plugin;

import static com.oracle.sites.upgrade.plugin.Trees.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Properties;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ias.update.exception.UpgradeException;
import oracle.ias.update.plan.PlanStep;
import oracle.ias.update.plugin.UpgradePlugin.PluginStatus;
import stubs.HostRunner;

/** The schema plug-in's 11g migration: an 11g schema and a new 12c schema on the H2 server. */
class Schema11gTest {

	@TempDir
	File dir;
	File install, shared, json, log;

	@BeforeEach
	void files() throws Exception {
		install = new File(dir, "install");
		write(new File(install, "futuretense_xcel.ini"), "");
		write(new File(install, "futuretense.ini"), "ft.cgipath=/cs/\n");
		write(new File(install, "ominstallinfo/omii.ini"), "Development=true\n");
		shared = new File(dir, "oldshared");
		// The clustersync mapper and matcher ini files define rule1, which upgradeOracle expects
		// to find in the new WccRules table.
		write(new File(shared, "clustersync/ucm/ini/wcc-mappers.ini"), "rule1.title=dDocTitle\n");
		write(new File(shared, "clustersync/ucm/ini/wcc-matchers.ini"), "rule1=true\n");
		json = json(new File(dir, "config/wcs_properties.json"), "wcsites.shared", "/new/shared",
				"wcsites.app.admin.user", "fwadmin", "wcsites.app.protocol", "http", "wcsites.app.host", "newhost",
				"wcsites.app.port", "8080", "wcsites.app.contextroot", "/sites/");
		log = new File(dir, "log");
	}

	/** The old schema OLD11 and the new schema DEV_WCSITES, as an 11g install and the schema creation tool leave them. */
	String database(String dbType, String oldSchema, String newSchema, boolean oldOnlyTable) throws Exception {
		// Each call returns a new database, so a test can build several, as otherErrorFailsTheRun
		// does.
		String connect = H2.newDatabase(dbType);
		H2.owner(connect, oldSchema);
		H2.owner(connect, newSchema);
		String o = oldSchema + ".", n = newSchema + ".";
		// The data sets up the cases that the tests check. An old SitePlan row should end up in
		// SiteNavigation. Old TreeTabs and SystemUsers ids differ from the new ones. The PubTarget
		// name live exists on both sides with different ids. The old SiteCatalog row has resargs
		// values where the new one may not. The registry row starts as VALID and N, and the SYS
		// and SYSCAT views map H2's INFORMATION_SCHEMA.INDEXES onto index catalog names and
		// columns.
		H2.run(connect,
				"CREATE TABLE " + o + "SitePlan (id BIGINT PRIMARY KEY, name VARCHAR(64), fw_uid VARCHAR(64))",
				"INSERT INTO " + o + "SitePlan VALUES (5, 'old plan', 'a:SitePlan:5')",
				"CREATE TABLE " + o + "TreeTabs (id BIGINT PRIMARY KEY, title VARCHAR(64))",
				"INSERT INTO " + o + "TreeTabs VALUES (10, 'Site Plan'), (11, 'Old Tab')",
				"CREATE TABLE " + o + "SystemUsers (id BIGINT PRIMARY KEY, username VARCHAR(64))",
				"INSERT INTO " + o + "SystemUsers VALUES (100, 'fwadmin'), (101, 'editor')",
				"CREATE TABLE " + o + "WebRoot (rooturl VARCHAR(200))",
				"INSERT INTO " + o + "WebRoot VALUES ('http://oldhost:7001/cs/')",
				"CREATE TABLE " + o + "SiteCatalog (pagename VARCHAR(64), resargs1 VARCHAR(200), resargs2 VARCHAR(200))",
				"INSERT INTO " + o + "SiteCatalog VALUES ('OpenMarket/Xcelerate/UIFramework/Util/GetSites', 'a=1', '')",
				"CREATE TABLE " + n + "SiteCatalog (pagename VARCHAR(64), resargs1 VARCHAR(200), resargs2 VARCHAR(200))",
				"CREATE TABLE " + o + "AssetType (id BIGINT PRIMARY KEY, assettype VARCHAR(64))",
				"INSERT INTO " + o + "AssetType VALUES (30, 'Page'), (31, 'Custom_A')",
				"CREATE TABLE " + n + "AssetType (id BIGINT PRIMARY KEY, assettype VARCHAR(64), plural VARCHAR(64))",
				"INSERT INTO " + n + "AssetType VALUES (40, 'Page', 'Pages')",
				"CREATE TABLE " + n + "AssetQueues (id BIGINT, name VARCHAR(64), assettype VARCHAR(64), queuetype VARCHAR(64), "
						+ "class VARCHAR(200), properties VARCHAR(200))",
				"CREATE TABLE " + o + "PubTarget (id BIGINT PRIMARY KEY, name VARCHAR(64), dest VARCHAR(64), factors VARCHAR(64))",
				"INSERT INTO " + o + "PubTarget VALUES (50, 'live', 'http://old/dest', 'old')",
				"CREATE TABLE " + n + "PubTarget (id BIGINT PRIMARY KEY, name VARCHAR(64), dest VARCHAR(64), factors VARCHAR(64))",
				"INSERT INTO " + n + "PubTarget VALUES (60, 'live', 'http://new/dest', 'new')",
				"CREATE TABLE " + n + "SiteNavigation (id BIGINT PRIMARY KEY, name VARCHAR(64), fw_uid VARCHAR(64))",
				"CREATE TABLE " + n + "TreeTabs (id BIGINT PRIMARY KEY, title VARCHAR(64))",
				"INSERT INTO " + n + "TreeTabs VALUES (20, 'Site Navigation')",
				"CREATE TABLE " + n + "SystemUsers (id BIGINT PRIMARY KEY, username VARCHAR(64))",
				"INSERT INTO " + n + "SystemUsers VALUES (1, 'fwadmin')",
				"CREATE TABLE " + n + "Publication (id BIGINT PRIMARY KEY, name VARCHAR(64))",
				"INSERT INTO " + n + "Publication VALUES (1, 'AdminSite')",
				"CREATE TABLE " + n + "WebRoot (rooturl VARCHAR(200))",
				"CREATE TABLE " + n + "WccRules (id BIGINT, rulename VARCHAR(64), rulematcher VARCHAR(200), "
						+ "rulemapper VARCHAR(200), ruleenabled VARCHAR(8), rulesite VARCHAR(64))",
				H2.REGISTRY,
				"INSERT INTO SCHEMA_VERSION_REGISTRY VALUES ('DEV', 'WCSITES', '" + newSchema + "', '12.2.1.4.0', 'VALID', 'N')",
				"CREATE SCHEMA IF NOT EXISTS SYS",
				"CREATE VIEW SYS.ALL_INDEXES AS SELECT INDEX_SCHEMA OWNER, INDEX_NAME, TABLE_SCHEMA TABLE_OWNER, TABLE_NAME "
						+ "FROM INFORMATION_SCHEMA.INDEXES",
				"CREATE SCHEMA IF NOT EXISTS SYSCAT",
				"CREATE VIEW SYSCAT.INDEXES AS SELECT INDEX_SCHEMA INDSCHEMA, INDEX_NAME INDNAME, TABLE_SCHEMA TABSCHEMA, "
						+ "TABLE_NAME TABNAME FROM INFORMATION_SCHEMA.INDEXES");
		// A table that exists only in the old schema, which upgradeOracle expects to be copied
		// whole and named in the summary.
		if (oldOnlyTable) {
			H2.run(connect, "CREATE TABLE " + o + "OldOnly (id BIGINT)", "INSERT INTO " + o + "OldOnly VALUES (7)");
		}
		return connect;
	}

	/**
	 * The new schema is given under the WCSITES keys, with the DBA account from H2. The old schema
	 * name is given twice, under WCSITES_OLD and as SQL_PREFIX_INPUT.
	 */
	Properties plan(String dbType, String connect, String oldSchema, String newSchema) {
		return Trees.plan("SitesPluginSchema", "oracleHome", new File(dir, "home").getPath(), "logDir", log.getPath(),
				"tempDir", dir.getPath(), "datasources", "wcsitesDS", "validate", "UPGRADE_PATH,SOURCE_INSTALL_DIR_NAME,JSON_FILE_LOC",
				"choice.UPGRADE_VERSION_CHOICE", "WC_11G", "file.SOURCE_INSTALL_DIR_NAME", install.getPath(),
				"file.SOURCE_SHARED_DIR_NAME", shared.getPath(), "file.JSON_FILE_LOC", json.getPath(),
				"schema.WCSITES.name", newSchema, "schema.WCSITES.password", "secret", "schema.WCSITES.dbType", dbType,
				"schema.WCSITES.connectString", connect, "schema.WCSITES.dbaUser", H2.DBA,
				"schema.WCSITES.dbaPassword", H2.DBA_PASSWORD, "schema.WCSITES.newVersion", "12.2.1.4.0",
				"schema.WCSITES_OLD.name", oldSchema, "string.SQL_PREFIX_INPUT", oldSchema);
	}

	SitesPluginSchema validated(Properties plan) throws UpgradeException {
		SitesPluginSchema plugin = new SitesPluginSchema(new PlanStep(plan));
		plugin.validate("UPGRADE_PATH");
		return plugin;
	}

	/**
	 * Files land under the first run folder, then the source version, then a folder per database,
	 * such as oracle, db2 or mssql.
	 */
	File output(String db, String name) {
		return new File(new File(log, "wcsites_upgrade").listFiles()[0], "11.1.1.8.0/" + db + "/" + name);
	}

	@Test
	void upgradeOracle() throws Exception {
		String connect = database("Oracle", "OLD11", "DEV_WCSITES", true);
		// A delivery install: the admin site's links to 12c sections move to the 11g sections of the same name.
		write(new File(install, "ominstallinfo/omii.ini"), "Development=false\n");
		// Old sections 200 and 201 belong to old tab 11, and new sections 300 and 301 belong to
		// new tab 21. The admin site, pubid 1, links 300, 301 and the old 201, so Content's link
		// is expected to move from 300 to 200.
		H2.run(connect, "CREATE TABLE OLD11.TreeTabs_Sect (id BIGINT PRIMARY KEY, ownerid BIGINT, name VARCHAR(64))",
				"INSERT INTO OLD11.TreeTabs_Sect VALUES (200, 11, 'Content'), (201, 11, 'Media')",
				"CREATE TABLE DEV_WCSITES.TreeTabs_Sect (id BIGINT PRIMARY KEY, ownerid BIGINT, name VARCHAR(64))",
				"INSERT INTO DEV_WCSITES.TreeTabs_Sect VALUES (300, 21, 'Content'), (301, 21, 'Media')",
				"CREATE TABLE DEV_WCSITES.TreeTabs_Sect_Sites (ownerid BIGINT, pubid BIGINT)",
				"INSERT INTO DEV_WCSITES.TreeTabs_Sect_Sites VALUES (300, 1), (301, 1), (201, 1)",
				"INSERT INTO DEV_WCSITES.PubTarget VALUES (61, 'stage', 'http://new/stage', 'keep')",
				"INSERT INTO DEV_WCSITES.SiteCatalog VALUES ('OpenMarket/Xcelerate/UIFramework/Util/GetSites', NULL, 'c=3')");
		assertEquals(PluginStatus.SUCCESS, HostRunner.run(plan("Oracle", connect, "OLD11", "DEV_WCSITES"), false));
		String script = read(output("oracle", "ddl/migrate_sites_tables.sql"));
		// The old schema is quoted in the copy statement, while the table name is in upper case.
		assertTrue(script.contains("CREATE TABLE DEV_WCSITES.OLDONLY AS SELECT * FROM \"OLD11\".OLDONLY;"), script);
		assertEquals("7", H2.query(connect, "SELECT id FROM DEV_WCSITES.OldOnly"));
		assertEquals("5,old plan,a:SiteNavigation:5", H2.query(connect, "SELECT id, name, fw_uid FROM DEV_WCSITES.SiteNavigation"));
		// The old users, ids 100 and 101, replace the new fwadmin row with id 1.
		assertEquals("100,fwadmin;101,editor", H2.query(connect, "SELECT id, username FROM DEV_WCSITES.SystemUsers ORDER BY id"));
		assertEquals("http://newhost:8080/sites/", H2.query(connect, "SELECT rooturl FROM DEV_WCSITES.WebRoot"));
		assertTrue(H2.query(connect, "SELECT rulename FROM DEV_WCSITES.WccRules").contains("rule1"));
		// Old live target 50 replaces the new live target 60, while the new-only stage target 61
		// is kept.
		assertEquals("50,http://old/dest,old;61,http://new/stage,keep",
				H2.query(connect, "SELECT id, dest, factors FROM DEV_WCSITES.PubTarget ORDER BY id"));
		// Each column keeps the value that is set: the old a=1 fills resargs1, which is NULL in
		// the new row, and the new c=3 is kept over the old empty resargs2.
		assertEquals("a=1,c=3", H2.query(connect, "SELECT resargs1, resargs2 FROM DEV_WCSITES.SiteCatalog"));
		// Media's link is left alone: the admin site already links its 11g section.
		assertEquals("200,1;201,1;301,1", H2.query(connect, "SELECT ownerid, pubid FROM DEV_WCSITES.TreeTabs_Sect_Sites ORDER BY ownerid"));
		String summary = read(output("oracle", "summary.txt"));
		assertTrue(summary.contains("OLDONLY"), summary);
		// After success the registry row reads VALID and Y, and a second examine reports
		// ALREADY_UPGRADED.
		assertEquals("12.2.1.4.0,VALID,Y", H2.query(connect, "SELECT VERSION, STATUS, UPGRADED FROM SCHEMA_VERSION_REGISTRY"));
		assertEquals(PluginStatus.ALREADY_UPGRADED, validated(plan("Oracle", connect, "OLD11", "DEV_WCSITES")).examine());
	}

	@Test
	void upgradeDb2() throws Exception {
		String connect = database("DB2", "OLD11", "DEV_WCSITES", false);
		// The 12c tables that the conflict statements touch: DB2, unlike Oracle, skips no missing table.
		for (String table : new String[] {"SystemInfo (tblname VARCHAR(64))", "ElementCatalog (elementname VARCHAR(200))",
				"AssetIndexSourceConfig (assettype VARCHAR(64))", "SystemSQL (qryname VARCHAR(200))",
				"TreeTabs_Roles (cs_ownerid BIGINT, cs_rolename VARCHAR(64))", "TreeTabs_Sect_Roles (cs_ownerid BIGINT, cs_rolename VARCHAR(64))",
				"SitePlanTree (otype VARCHAR(64))", "TreeTabs_Items (ownerid BIGINT, name VARCHAR(64))",
				"TreeTabs_Sect (id BIGINT, ownerid BIGINT, name VARCHAR(64))", "TreeTabs_Sect_Sites (ownerid BIGINT, pubid BIGINT)",
				"TreeTabs_Sites (ownerid BIGINT, pubid BIGINT)", "ApprovedAssetDeps (assettype VARCHAR(64))",
				"ApprovedAssets (assettype VARCHAR(64))", "AssetPublishList (assettype VARCHAR(64))",
				"AssetPublication (assettype VARCHAR(64))", "PublishedAssets (assettype VARCHAR(64))",
				"PubKeyTable (localkey VARCHAR(200))", "UserPublication (username VARCHAR(200))", "PubMessage (cs_text VARCHAR(200))"}) {
			H2.run(connect, "CREATE TABLE DEV_WCSITES." + table);
		}
		H2.run(connect, "INSERT INTO DEV_WCSITES.PubTarget VALUES (61, 'stage', 'http://new/stage', 'keep')",
				"INSERT INTO DEV_WCSITES.SiteCatalog VALUES ('OpenMarket/Xcelerate/UIFramework/Util/GetSites', NULL, NULL)");
		assertEquals(PluginStatus.SUCCESS, HostRunner.run(plan("DB2", connect, "OLD11", "DEV_WCSITES"), false));
		// This type's script takes the .db2 extension and updates PUBTARGET through a multi-column
		// SET.
		String script = read(output("db2", "ddl/migrate_sites_tables.db2"));
		assertTrue(script.contains("UPDATE DEV_WCSITES.PUBTARGET destin SET (dest , factors"), script);
		assertEquals("50,http://old/dest,old;61,http://new/stage,keep",
				H2.query(connect, "SELECT id, dest, factors FROM DEV_WCSITES.PubTarget ORDER BY id"));
		// With both new resargs NULL, the old values win, and the old empty resargs2 reads back as
		// an empty string, not null.
		assertEquals("a=1,", H2.query(connect, "SELECT resargs1, resargs2 FROM DEV_WCSITES.SiteCatalog"));
		assertEquals("5,old plan,a:SiteNavigation:5", H2.query(connect, "SELECT id, name, fw_uid FROM DEV_WCSITES.SiteNavigation"));
		assertEquals("12.2.1.4.0,VALID,Y", H2.query(connect, "SELECT VERSION, STATUS, UPGRADED FROM SCHEMA_VERSION_REGISTRY"));
	}

	@Test
	void sqlServerScriptIsGenerated() throws Exception {
		String connect = database("Microsoft SQL Server", "old11", "dev_wcsites", false);
		// The database name is the text after the first '=', which is DatabaseName in the default
		// connect string form; for example ...;DatabaseName=DB7 gives DB7.
		String db = connect.substring(connect.indexOf('=') + 1);
		SitesPluginSchema plugin = validated(plan("Microsoft SQL Server", connect, "old11", "dev_wcsites"));
		assertEquals(PluginStatus.SUCCESS, plugin.examine());
		// examine passes and the script is written with three-part names and GO separators, but
		// upgrade is expected to return FAILURE. The registry row moves from VALID to INVALID and
		// stays N.
		assertEquals(PluginStatus.FAILURE, plugin.upgrade());
		String script = read(output("mssql", "ddl/migrate_sites_tables.sql"));
		assertTrue(script.contains("UPDATE [" + db + "].[dev_wcsites].TreeTabs"), script);
		assertTrue(script.contains("@destinationTableName VARCHAR(50)='SystemUsers'"), script);
		assertTrue(script.contains("\nGO\n"), script);
		assertEquals("12.2.1.4.0,INVALID,N", H2.query(connect, "SELECT VERSION, STATUS, UPGRADED FROM SCHEMA_VERSION_REGISTRY"));
	}

	@Test
	void otherErrorFailsTheRun() throws Exception {
		String connect = database("Oracle", "OLD11", "DEV_WCSITES", false);
		// An extra column on the new WebRoot fails the run, and the registry row is left as
		// INVALID and N.
		H2.run(connect, "ALTER TABLE DEV_WCSITES.WebRoot ADD extra INT");
		assertEquals(PluginStatus.FAILURE, HostRunner.run(plan("Oracle", connect, "OLD11", "DEV_WCSITES"), false));
		assertEquals("12.2.1.4.0,INVALID,N", H2.query(connect, "SELECT VERSION, STATUS, UPGRADED FROM SCHEMA_VERSION_REGISTRY"));

		String taken = database("Oracle", "OLD11", "DEV_WCSITES", false);
		// Here the new TreeTabs already uses id 10, which the old Site Plan row also has. The run
		// is expected to fail with the new Site Navigation row still at id 20.
		H2.run(taken, "INSERT INTO DEV_WCSITES.TreeTabs VALUES (10, 'Taken')");
		assertEquals(PluginStatus.FAILURE, HostRunner.run(plan("Oracle", taken, "OLD11", "DEV_WCSITES"), false));
		assertEquals("20", H2.query(taken, "SELECT id FROM DEV_WCSITES.TreeTabs WHERE title = 'Site Navigation'"));
	}

	@Test
	void examineAndReadinessFailures() throws Exception {
		String connect = database("Oracle", "OLD11", "DEV_WCSITES", false);
		// Tables present only in the new schema are reported by readiness as missing source
		// tables. Once they, and Publication, exist in the old schema, the report no longer names
		// them.
		H2.run(connect, "CREATE TABLE DEV_WCSITES.SystemInfo (tblname VARCHAR(64))",
				"CREATE TABLE DEV_WCSITES.DeviceRepository (id BIGINT)");
		Properties plan = plan("Oracle", connect, "OLD11", "DEV_WCSITES");
		String missing = (String) capture(() -> validated(plan).readiness())[1];
		assertTrue(missing.contains("READINESS FAIL WCSITES_MISSING_SOURCE_TABLES"), missing);
		H2.run(connect, "CREATE TABLE OLD11.SystemInfo (tblname VARCHAR(64))", "CREATE TABLE OLD11.DeviceRepository (id BIGINT)",
				"CREATE TABLE OLD11.Publication (id BIGINT PRIMARY KEY, name VARCHAR(64))");
		Object[] ready = capture(() -> validated(plan).readiness());
		assertEquals(PluginStatus.SUCCESS, ready[0]);
		assertFalse(((String) ready[1]).contains("WCSITES_MISSING_SOURCE_TABLES"), (String) ready[1]);

		// An AVIArticle table in the new schema fails both examine and readiness. So do an empty
		// new SystemUsers table, for examine, and an old schema without SitePlan.
		H2.run(connect, "CREATE TABLE DEV_WCSITES.AVIArticle (id BIGINT)");
		assertEquals(PluginStatus.FAILURE, validated(plan).examine());
		assertEquals(PluginStatus.FAILURE, validated(plan).readiness());
		H2.run(connect, "DROP TABLE DEV_WCSITES.AVIArticle", "DELETE FROM DEV_WCSITES.SystemUsers");
		assertEquals(PluginStatus.FAILURE, validated(plan).examine());
		H2.run(connect, "INSERT INTO DEV_WCSITES.SystemUsers VALUES (1, 'fwadmin')", "DROP TABLE OLD11.SitePlan");
		assertEquals(PluginStatus.FAILURE, validated(plan).examine());
		assertEquals(PluginStatus.FAILURE, validated(plan).readiness());
	}
}
