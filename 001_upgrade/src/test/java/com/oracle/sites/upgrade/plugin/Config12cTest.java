/*
 * Sets up a new config directory and shared folder next to a home directory that holds the target
 * template JSON, a deployer template with @-placeholders, and per-version lists of shared files to
 * update or delete. It then drives SitesPluginConfig either through HostRunner or by calling
 * examine, readiness, validate and the table methods on an instance from plugin. tree runs before
 * each test. Tests that need another source version, another list or other file contents rewrite
 * those files before the run.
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

/** The configuration plug-in's input pages, examine and readiness, and its 12c path, through the runner. */
class Config12cTest {

	@TempDir
	File dir;
	File oh, cfg, json, sh, tpl, upg;

	@BeforeEach
	void tree() throws Exception {
		oh = new File(dir, "home");
		cfg = new File(dir, "config");
		sh = new File(dir, "shared");
		tpl = new File(oh, "webcentersites/sites-home/template/config");
		upg = new File(oh, "upgrade/config/wcsites");
		// The @s@ and @h@ placeholders stand where the new home and shared paths go. new.key
		// appears only in this template, and upgradeFrom12213 expects it to be added to the config
		// JSON with the value fresh.
		json(new File(tpl, "wcs_properties.json"), "ft.version", "12.2.1.4.0", "cluster.nodes", "", "wcsites.shared", "@s@",
				"wcsites.home", "@h@", "wcsites.app.protocol", "", "wcsites.app.host", "", "wcsites.app.port", "",
				"wcsites.app.contextroot", "", "new.key", "fresh");
		write(new File(tpl, "deployerConfigContext.xml"), "<b url=\"@CSConnectPrefix@://@hostname@:@portnumber@/@context-path@\"/>");
		write(new File(oh, "webcentersites/sites-home/bootstrap/sites-shared/elements/a.jsp"), "new a");
		// Lists are kept per source version under upgrade/config/wcsites. Each line of
		// shared_updated names a path to copy from the bootstrap sites-shared tree, and each line
		// of shared_deleted names a path to remove from the shared folder.
		write(new File(upg, "12.2.1.3.0/shared_updated.txt"), "/elements/a.jsp\n");
		write(new File(upg, "12.2.1.3.0/shared_deleted.txt"), "/gone.txt\n");
		// dropped.key and custom.kept are both absent from the template, yet the test expects
		// dropped.key to be removed and custom.kept to be kept.
		json = json(new File(cfg, "wcs_properties.json"), "ft.version", "12.2.1.3.0", "cluster.nodes", "",
				"wcsites.shared", sh.getPath(), "wcsites.home", "/old/home", "wcsites.app.protocol", "http",
				"wcsites.app.host", "web1", "wcsites.app.port", "8080", "wcsites.app.contextroot", "/sites/",
				"dropped.key", "x", "custom.kept", "y");
		write(new File(cfg, "wcs_properties_bootstrap.ini"), "oracle.wcsites.examples.avisports=false\n"
				+ "oracle.wcsites.examples.fsii=false\noracle.wcsites.examples.blogs=false\noracle.wcsites.examples.Samples=false\n");
		write(new File(cfg, "cas-cache.xml"), "<c/>");
		write(new File(cfg, "cs-cache.xml"), "<c/>");
		write(new File(cfg, "ticketGrantingTicketCookieGenerator.xml"), "<t/>");
		write(new File(sh, "elements/a.jsp"), "old a");
		// A name with a comma-number suffix, as in a,123.jsp, is expected to be refreshed along
		// with a.jsp.
		write(new File(sh, "elements/a,123.jsp"), "old a copy");
		write(new File(sh, "gone.txt"), "old");
	}

	/**
	 * choice picks the 11g or 12c path, and the pairs in more are set after the defaults, so they
	 * can replace them.
	 */
	Properties plan(String choice, String... more) {
		Properties plan = Trees.plan("SitesPluginConfig", "oracleHome", oh.getPath(), "logDir", dir.getPath(),
				"tempDir", dir.getPath(), "choice.UPGRADE_VERSION_CHOICE", choice, "file.CONFIG_DIR_NAME", cfg.getPath(),
				"file.JSON_FILE_LOC", json.getPath(), "validate", "UPGRADE_DETAILS,CONFIG_DIR_NAME,JSON_FILE_LOC");
		for (int i = 0; i < more.length; i += 2) {
			plan.setProperty(more[i], more[i + 1]);
		}
		return plan;
	}

	/**
	 * Wraps the plan in a PlanStep directly, without the runner, so a single phase or page method
	 * can be called.
	 */
	SitesPluginConfig plugin(Properties plan) {
		return new SitesPluginConfig(new PlanStep(plan));
	}

	@Test
	void upgradeFrom12213() throws Exception {
		assertEquals(PluginStatus.SUCCESS, HostRunner.run(plan("WC_12C"), false));
		assertEquals("new a", read(new File(sh, "elements/a.jsp")));
		assertEquals("new a", read(new File(sh, "elements/a,123.jsp")));
		assertFalse(new File(sh, "gone.txt").exists());
		assertEquals("<b url=\"http://web1:8080/sites\"/>", read(new File(cfg, "deployerConfigContext.xml")));
		assertFalse(new File(cfg, "ticketGrantingTicketCookieGenerator.xml").exists());
		assertEquals("12.2.1.4.0", value(json, "ft.version"));
		assertEquals("12.2.1.3.0,12.2.1.4.0", value(json, "oracle.wcsites.upgrade.history"));
		assertEquals(new File(oh, "webcentersites/sites-home").getPath(), value(json, "wcsites.home"));
		assertEquals("fresh", value(json, "new.key"));
		assertEquals(sh.getPath(), value(json, "wcsites.shared"));
		assertNull(value(json, "dropped.key"));
		assertEquals("y", value(json, "custom.kept"));
		// The original JSON is expected to be kept next to it with a .bak suffix.
		assertTrue(new File(json.getPath() + ".bak").exists());
	}

	@Test
	void upgradeFrom12212InTwoHops() throws Exception {
		// Starting from 12.2.1.2.0 means that the lists for both 12.2.1.2.0 and 12.2.1.3.0 apply.
		// The history already ends with the source version, so only the target is appended.
		json(json, "ft.version", "12.2.1.2.0", "cluster.nodes", "", "wcsites.shared", sh.getPath(), "wcsites.home", "/old",
				"wcsites.app.protocol", "https", "wcsites.app.host", "web2", "wcsites.app.port", "443",
				"wcsites.app.contextroot", "/cs/", "oracle.wcsites.upgrade.history", "12.2.1.1.0,12.2.1.2.0");
		// A line with a pipe names a source and a target: the bootstrap a.jsp is copied to b.jsp
		// in the shared folder.
		write(new File(upg, "12.2.1.2.0/shared_updated.txt"), "/elements/a.jsp|/elements/b.jsp\n");
		write(new File(cfg, "customBeans.xml"), "<beans xsi=\"spring-beans-3.2.xsd\"/>");
		write(new File(cfg, "deployerConfigContext.xml"), "<beans xsi=\"spring-tx-2.0.xsd\"/>");
		assertEquals(PluginStatus.SUCCESS, HostRunner.run(plan("WC_12C"), false));
		assertEquals("new a", read(new File(sh, "elements/b.jsp")));
		String ini = read(new File(cfg, "wcs_properties_bootstrap.ini"));
		// The bootstrap ini gains the LDAP protocol key with its comment line, and it keeps the
		// example flags that were already there.
		assertTrue(ini.contains("oracle.wcsites.ldap.protocol"), ini);
		assertTrue(ini.contains("# Protocol which is used for connect to LDAP server"), ini);
		assertTrue(ini.contains("oracle.wcsites.examples.fsii"), ini);
		// The schema reference spring-beans-3.2.xsd in customBeans.xml becomes
		// spring-beans-4.3.xsd. The deployer file is then regenerated from the template, with
		// https, web2, 443 and cs.
		assertEquals("<beans xsi=\"spring-beans-4.3.xsd\"/>", read(new File(cfg, "customBeans.xml")).trim());
		assertEquals("<b url=\"https://web2:443/cs\"/>", read(new File(cfg, "deployerConfigContext.xml")));
		assertEquals("12.2.1.1.0,12.2.1.2.0,12.2.1.4.0", value(json, "oracle.wcsites.upgrade.history"));
	}

	@Test
	void badCopyListLineFailsTheHop() throws Exception {
		// The first line names a file that is missing from the bootstrap tree, so the hop fails.
		// a.jsp on the next line is still expected to be refreshed, but ft.version stays at the
		// source version.
		write(new File(upg, "12.2.1.3.0/shared_updated.txt"), "/elements/missing.jsp\n/elements/a.jsp\n");
		assertEquals(PluginStatus.FAILURE, HostRunner.run(plan("WC_12C"), false));
		assertEquals("new a", read(new File(sh, "elements/a.jsp")));
		assertEquals("12.2.1.3.0", value(json, "ft.version"));
	}

	@Test
	void examineAndReadinessStatuses() throws Exception {
		// capture returns the status at index 0 and the printed text at index 1. Passing true to
		// the runner is expected to print the readiness report.
		Object[] ready = capture(() -> HostRunner.run(plan("WC_12C"), true));
		assertEquals(PluginStatus.SUCCESS, ready[0]);
		assertTrue(((String) ready[1]).contains("READINESS INFO"), (String) ready[1]);

		assertEquals(PluginStatus.SUCCESS, plugin(plan("WC_11G")).examine());
		json(json, "ft.version", "12.2.1.4.0", "cluster.nodes", "");
		// A config JSON that is already at the target version is reported as ALREADY_UPGRADED. On
		// the 11g path, a history that contains the target is enough, even with ft.version at
		// 11.1.1.8.0.
		assertEquals(PluginStatus.ALREADY_UPGRADED, plugin(plan("WC_12C")).examine());
		json(json, "ft.version", "11.1.1.8.0", "cluster.nodes", "", "oracle.wcsites.upgrade.history", "11.1.1.8.0,12.2.1.4.0");
		assertEquals(PluginStatus.ALREADY_UPGRADED, plugin(plan("WC_11G")).readiness());

		write(new File(cfg, "wcs_properties_bootstrap.ini"), "oracle.wcsites.examples.fsii=false\n"
				+ "oracle.wcsites.examples.avisports= TRUE \noracle.wcsites.examples.Samples=false\n");
		assertEquals(PluginStatus.FAILURE, plugin(plan("WC_11G")).examine());

		// A template at 12.2.1.5.0 is refused by readiness, with a message that names the version.
		// A missing template makes examine fail.
		json(new File(tpl, "wcs_properties.json"), "ft.version", "12.2.1.5.0");
		Object[] unsupported = capture(() -> plugin(plan("WC_12C")).readiness());
		assertEquals(PluginStatus.FAILURE, unsupported[0]);
		assertTrue(((String) unsupported[1]).contains("Upgrade to 12.2.1.5.0 version is not supported"), (String) unsupported[1]);

		new File(tpl, "wcs_properties.json").delete();
		assertEquals(PluginStatus.FAILURE, plugin(plan("WC_12C")).examine());
	}

	@Test
	void inputPages() throws Exception {
		File old = new File(dir, "old");
		// The smallest tree that is accepted as an old install is an empty futuretense_xcel.ini
		// and an ominstallinfo folder. A webapp needs WEB-INF, and an old shared folder needs
		// Storage and workflow.
		write(new File(old, "futuretense_xcel.ini"), "");
		new File(old, "ominstallinfo").mkdirs();
		File webapp = new File(dir, "webapp/WEB-INF");
		webapp.mkdirs();
		File oldShared = new File(dir, "oldshared");
		new File(oldShared, "Storage").mkdirs();
		new File(oldShared, "workflow").mkdirs();
		SitesPluginConfig good = plugin(plan("WC_11G", "file.SOURCE_INSTALL_DIR_NAME", old.getPath(),
				"file.SOURCE_WEBAPP_DIR_NAME", webapp.getParent(), "file.SOURCE_SHARED_DIR_NAME", oldShared.getPath()));
		for (String tag : new String[] {"UPGRADE_DETAILS", "CLUSTER_TABLE", "SOURCE_INSTALL_DIR_NAME", "CONFIG_DIR_NAME",
				"SOURCE_WEBAPP_DIR_NAME", "SOURCE_SHARED_DIR_NAME", "JSON_FILE_LOC"}) {
			good.validate(tag);
		}
		// The old shared folder is an optional input only on the 11g path, and the 12c path
		// accepts validation of it with no value.
		assertTrue(good.isOptionalInputRequired("SOURCE_SHARED_DIR_NAME"));
		assertFalse(plugin(plan("WC_12C")).isOptionalInputRequired("SOURCE_SHARED_DIR_NAME"));
		// With an empty cluster.nodes the cluster table has no rows.
		assertEquals(0, good.getTableRowCount("CLUSTER_TABLE"));
		plugin(plan("WC_12C")).validate("SOURCE_SHARED_DIR_NAME");

		// An empty value gives a message that names the field. A folder that exists but is not an
		// install, such as cfg, is called an invalid 11g installation. A missing path, and a
		// folder of the wrong kind, are rejected with the path in the message.
		assertRejects("Source 11.1.1.8.0 Sites install directory", "WC_11G", "SOURCE_INSTALL_DIR_NAME", "");
		assertRejects("is invalid 11g installation", "WC_11G", "SOURCE_INSTALL_DIR_NAME", cfg.getPath());
		assertRejects(new File(dir, "none").getPath(), "WC_11G", "SOURCE_INSTALL_DIR_NAME", new File(dir, "none").getPath());
		assertRejects("Source 11.1.1.8.0 Sites deployment directory", "WC_11G", "SOURCE_WEBAPP_DIR_NAME", "");
		assertRejects(old.getPath(), "WC_11G", "SOURCE_WEBAPP_DIR_NAME", old.getPath());
		assertRejects("Source 11.1.1.8.0 Sites shared directory", "WC_11G", "SOURCE_SHARED_DIR_NAME", "");
		assertRejects(old.getPath(), "WC_11G", "SOURCE_SHARED_DIR_NAME", old.getPath());
		assertRejects(old.getPath(), "WC_12C", "CONFIG_DIR_NAME", old.getPath());
		assertRejects(new File(dir, "no.json").getPath(), "WC_12C", "JSON_FILE_LOC", new File(dir, "no.json").getPath());

		// Two nodes give two rows. Row cells are node, install and webapp, so row 1 has an empty
		// install. The initial value of a column that is not known, SOURCE_DIR, is an empty
		// string.
		json(json, "cluster.nodes", "n1:7003,n2:7003");
		SitesPluginConfig cluster = plugin(plan("WC_11G", "table.CLUSTER_TABLE.0", "n1:7003," + old.getPath() + ",",
				"table.CLUSTER_TABLE.1", "n2:7003,," + webapp.getParent()));
		assertEquals(2, cluster.getTableRowCount("CLUSTER_TABLE"));
		assertEquals("n2:7003", cluster.getInitialValue("CLUSTER_TABLE", "NODE_NAME", 1));
		assertEquals("", cluster.getInitialValue("CLUSTER_TABLE", "SOURCE_DIR", 1));
		// A row may leave its install or its webapp empty, but a filled install that is not an old
		// install is rejected with its path.
		cluster.validate("CLUSTER_TABLE");
		UpgradeException e = assertThrows(UpgradeException.class, () -> plugin(plan("WC_11G", "table.CLUSTER_TABLE.0",
				"n1:7003," + cfg.getPath() + ",")).validate("CLUSTER_TABLE"));
		assertTrue(e.getMessage().contains(cfg.getPath() + " directory is invalid 11g"), e.getMessage());
	}

	/**
	 * Sets file.<tag> to the value and expects validate to throw an UpgradeException whose message
	 * contains the expected text.
	 */
	private void assertRejects(String expected, String choice, String tag, String value) {
		UpgradeException e = assertThrows(UpgradeException.class,
				() -> plugin(plan(choice, "file." + tag, value)).validate(tag));
		assertTrue(e.getMessage().contains(expected), e.getMessage());
	}
}
