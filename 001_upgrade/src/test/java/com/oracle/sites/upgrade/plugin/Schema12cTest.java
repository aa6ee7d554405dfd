/*
 * Tests the schema plug-in against a new H2 database per case, with a product home, logs and temp
 * files all under the test's temporary folder. Each test builds a registered schema with
 * database(), a property plan with plan(), and release scripts with scripts(). It then either runs
 * the whole plug-in through HostRunner or builds it and validates UPGRADE_PATH through validated()
 * before calling examine or the input queries. The checks read the registry row and the schema
 * tables back through H2.
 */
package com.oracle.sites.upgrade.plugin;

import static com.oracle.sites.upgrade.plugin.Trees.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ias.update.exception.UpgradeException;
import oracle.ias.update.plan.PlanStep;
import oracle.ias.update.plugin.UpgradePlugin.PluginStatus;
import stubs.HostRunner;

/** The schema plug-in's input handling, examine and readiness, and its 12c path, on the H2 server. */
class Schema12cTest {

	/**
	 * Fresh per test; home under it is the plan's oracleHome, where scripts() puts the SQL the
	 * plug-in looks up, and the folder itself serves as logDir and tempDir.
	 */
	@TempDir
	File dir;

	/** A target schema registered at the version, with one user, in a new database of the type. */
	String database(String dbType, String schema, String version) throws Exception {
		String connect = H2.newDatabase(dbType);
		H2.owner(connect, schema);
		// The registry row stores the schema upper-cased, so a lower-case schema such as
		// dev_wcsites still registers as DEV_WCSITES; it starts VALID with the upgraded flag N.
		H2.run(connect, "CREATE TABLE " + schema + ".SystemUsers (id BIGINT, username VARCHAR(64))",
				"INSERT INTO " + schema + ".SystemUsers VALUES (1, 'fwadmin')", H2.REGISTRY,
				"INSERT INTO SCHEMA_VERSION_REGISTRY VALUES ('DEV', 'WCSITES', '" + schema.toUpperCase() + "', '" + version
						+ "', 'VALID', 'N')");
		return connect;
	}

	/**
	 * Extra key, value pairs are set after the defaults, so they replace them: passing
	 * "datasources", "" clears the "opssDS,wcsitesDS" list. An odd count of extras throws
	 * ArrayIndexOutOfBoundsException at more[i + 1].
	 */
	Properties plan(String dbType, String connect, String schema, String... more) {
		Properties plan = Trees.plan("SitesPluginSchema", "oracleHome", new File(dir, "home").getPath(),
				"logDir", dir.getPath(), "tempDir", dir.getPath(), "datasources", "opssDS,wcsitesDS",
				"validate", "UPGRADE_PATH", "choice.UPGRADE_VERSION_CHOICE", "WC_12C", "schema.WCSITES.name", schema,
				"schema.WCSITES.password", "secret", "schema.WCSITES.dbType", dbType,
				"schema.WCSITES.connectString", connect, "schema.WCSITES.dbaUser", H2.DBA,
				"schema.WCSITES.dbaPassword", H2.DBA_PASSWORD, "schema.WCSITES.newVersion", "12.2.1.4.0");
		for (int i = 0; i < more.length; i += 2) {
			plan.setProperty(more[i], more[i + 1]);
		}
		return plan;
	}

	/** The release step's scripts in the product home. */
	void scripts(String db, String version, String tables, String data) throws Exception {
		// The folder holds the lower-case database name (oracle) under the version being upgraded
		// from, beside the Data folder that holds the data script.
		write(new File(dir, "home/upgrade/sql/wcsites/Schema/" + db + "/" + version + "/upgrade_sites_tables.sql"), tables);
		write(new File(dir, "home/upgrade/sql/wcsites/Data/" + db + "/" + version + "/upgrade_sites_data.sql"), data);
	}

	SitesPluginSchema validated(Properties plan) throws UpgradeException {
		// validate must run with UPGRADE_PATH before examine or the input queries, and every test
		// goes through here for that.
		SitesPluginSchema plugin = new SitesPluginSchema(new PlanStep(plan));
		plugin.validate("UPGRADE_PATH");
		return plugin;
	}

	@Test
	void upgradeRunsEachReleaseStep() throws Exception {
		String connect = database("Oracle", "DEV_WCSITES", "12.2.1.2.0");
		H2.run(connect, "CREATE TABLE DEV_WCSITES.Publication (id BIGINT, name VARCHAR(64))",
				"INSERT INTO DEV_WCSITES.Publication VALUES (1411141409658, 'Samples')");
		// The first script has a comment holding an apostrophe and a set define line. The data
		// script puts a semicolon inside a quoted literal, and the assertion below expects it kept
		// whole.
		scripts("oracle", "12.2.1.2.0", "-- step one; adds a column's\nset define off;\nALTER TABLE SystemUsers ADD email VARCHAR(64);\n",
				"UPDATE SystemUsers SET email = 'a;b@example.com';\n");
		scripts("oracle", "12.2.1.3.0", "CREATE TABLE Step13 (id BIGINT);\n", "INSERT INTO Step13 VALUES (13);\n");
		// Samples scripts for both releases; charAt(7) picks the minor digit, so "12.2.1.2.0"
		// inserts 2 and "12.2.1.3.0" inserts 3, and IF NOT EXISTS lets the second step's create
		// pass.
		for (String version : new String[] {"12.2.1.2.0", "12.2.1.3.0"}) {
			write(new File(dir, "home/upgrade/sql/wcsites/Schema/oracle/" + version + "/upgrade_samples_tables.sql"),
					"CREATE TABLE IF NOT EXISTS SampleTable (id BIGINT);");
			write(new File(dir, "home/upgrade/sql/wcsites/Data/oracle/" + version + "/upgrade_samples_data.sql"),
					"INSERT INTO SampleTable VALUES (" + version.charAt(7) + ");");
		}

		// Passing false performs the upgrade, from 12.2.1.2.0 through both release steps to
		// 12.2.1.4.0; passing true, in examineStatuses, prints the readiness result instead.
		assertEquals(PluginStatus.SUCCESS, HostRunner.run(plan("Oracle", connect, "DEV_WCSITES"), false));
		assertEquals("a;b@example.com", H2.query(connect, "SELECT email FROM DEV_WCSITES.SystemUsers"));
		assertEquals("13", H2.query(connect, "SELECT id FROM DEV_WCSITES.Step13"));
		// As read back here, rows are joined with ";" and columns with ","; "2;3" proves both
		// release steps ran, in order.
		assertEquals("2;3", H2.query(connect, "SELECT id FROM DEV_WCSITES.SampleTable ORDER BY id"));
		assertEquals("12.2.1.4.0,VALID,Y", H2.query(connect, "SELECT VERSION, STATUS, UPGRADED FROM SCHEMA_VERSION_REGISTRY"));
	}

	@Test
	void failingStepMarksTheComponentInvalid() throws Exception {
		String connect = database("Oracle", "DEV_WCSITES", "12.2.1.3.0");
		scripts("oracle", "12.2.1.3.0", "ALTER TABLE NoSuchTable ADD x INT;\n", "");
		// The tables script alters a table that does not exist, so the run fails; the registry
		// keeps the old version and is set INVALID.
		assertEquals(PluginStatus.FAILURE, HostRunner.run(plan("Oracle", connect, "DEV_WCSITES"), false));
		assertEquals("12.2.1.3.0,INVALID", H2.query(connect, "SELECT VERSION, STATUS FROM SCHEMA_VERSION_REGISTRY"));
	}

	@Test
	void examineStatuses() throws Exception {
		String connect = database("Oracle", "DEV_WCSITES", "12.2.1.3.0");
		// No scripts exist yet for 12.2.1.3.0, so examine fails; once empty ones are written it
		// succeeds.
		assertEquals(PluginStatus.FAILURE, validated(plan("Oracle", connect, "DEV_WCSITES")).examine());
		scripts("oracle", "12.2.1.3.0", "", "");
		assertEquals(PluginStatus.SUCCESS, validated(plan("Oracle", connect, "DEV_WCSITES")).examine());
		Object[] ready = capture(() -> HostRunner.run(plan("Oracle", connect, "DEV_WCSITES"), true));
		assertEquals(PluginStatus.SUCCESS, ready[0]);
		assertTrue(((String) ready[1]).contains("READINESS PASS"), (String) ready[1]);
		assertFalse(((String) ready[1]).contains("READINESS FAIL"), (String) ready[1]);
		// A target version the scripts do not cover fails examine.
		assertEquals(PluginStatus.FAILURE, validated(plan("Oracle", connect, "DEV_WCSITES",
				"schema.WCSITES.newVersion", "12.2.1.5.0")).examine());

		H2.run(connect, "UPDATE SCHEMA_VERSION_REGISTRY SET VERSION = '12.2.1.4.0'");
		// A registry already at the target version gives ALREADY_UPGRADED. An empty SystemUsers
		// table and a missing registry, just after, each give FAILURE.
		assertEquals(PluginStatus.ALREADY_UPGRADED, validated(plan("Oracle", connect, "DEV_WCSITES")).examine());
		H2.run(connect, "UPDATE SCHEMA_VERSION_REGISTRY SET VERSION = '12.2.1.3.0'", "DELETE FROM DEV_WCSITES.SystemUsers");
		assertEquals(PluginStatus.FAILURE, validated(plan("Oracle", connect, "DEV_WCSITES")).examine());
		H2.run(connect, "DROP TABLE SCHEMA_VERSION_REGISTRY");
		assertEquals(PluginStatus.FAILURE, validated(plan("Oracle", connect, "DEV_WCSITES")).examine());

		// Both other database types examine successfully with a lower-case schema, though scripts
		// were written only under the oracle folder.
		for (String dbType : new String[] {"Microsoft SQL Server", "DB2"}) {
			String other = database(dbType, "dev_wcsites", "12.2.1.3.0");
			assertEquals(PluginStatus.SUCCESS, validated(plan(dbType, other, "dev_wcsites")).examine(), dbType);
		}
	}

	@Test
	void inputs() throws Exception {
		String connect = database("Oracle", "DEV_WCSITES", "12.2.1.3.0");
		File install = new File(dir, "install");
		// An install folder is accepted with futuretense_xcel.ini and an ominstallinfo folder; the
		// bad cases below drop these or the folder.
		write(new File(install, "futuretense_xcel.ini"), "");
		new File(install, "ominstallinfo").mkdirs();
		File json = write(new File(dir, "wcs_properties.json"), "[]");
		SitesPluginSchema plugin = validated(plan("Oracle", connect, "DEV_WCSITES",
				"file.SOURCE_INSTALL_DIR_NAME", install.getPath(), "file.JSON_FILE_LOC", json.getPath()));
		plugin.validate("SOURCE_INSTALL_DIR_NAME");
		plugin.validate("JSON_FILE_LOC");
		assertTrue(plugin.isUpgradeRequired());
		// Index 1 gives the second datasource in the list, so indexing is zero-based; index 3 lies
		// past the two names and yields null.
		assertEquals("wcsitesDS", plugin.getDataSourceInfo("WCSITES", 1).getDatasourceName());
		assertNull(plugin.getDataSourceInfo("WCSITES", 3));
		assertTrue(plugin.isOptionalInputRequired("WCSITES"));
		assertFalse(plugin.isOptionalInputRequired("WCSITES_OLD"));
		assertFalse(validated(plan("Oracle", connect, "DEV_WCSITES", "datasources", "")).isUpgradeRequired());
		// Choosing WC_11G makes WCSITES_OLD need optional input, which the default WC_12C choice
		// does not.
		assertTrue(validated(plan("Oracle", connect, "DEV_WCSITES", "choice.UPGRADE_VERSION_CHOICE", "WC_11G"))
				.isOptionalInputRequired("WCSITES_OLD"));

		// Reuses the Oracle connect string with a SQL Server type and schema dbo; validating
		// WCSITES_OLD is expected to print that the SQL_PREFIX page is shown.
		String sqlServer = (String) capture(() -> {
			validated(plan("Microsoft SQL Server", connect, "dbo")).validate("WCSITES_OLD");
			return null;
		})[1];
		assertTrue(sqlServer.contains("page SQL_PREFIX shown"), sqlServer);

		for (String[] bad : new String[][] {{"SOURCE_INSTALL_DIR_NAME", ""}, {"SOURCE_INSTALL_DIR_NAME", dir.getPath()},
				{"SOURCE_INSTALL_DIR_NAME", new File(dir, "none").getPath()}, {"JSON_FILE_LOC", ""},
				{"JSON_FILE_LOC", new File(dir, "none.json").getPath()}}) {
			// Each bad value gets its own validated plug-in, held in a final local so the lambda
			// can use it. The rejected inputs are an empty path, the bare temp folder, a missing
			// folder, and an empty or missing JSON path.
			SitesPluginSchema rejecting = validated(plan("Oracle", connect, "DEV_WCSITES", "file." + bad[0], bad[1]));
			assertThrows(UpgradeException.class, () -> rejecting.validate(bad[0]), bad[1]);
		}
	}
}
