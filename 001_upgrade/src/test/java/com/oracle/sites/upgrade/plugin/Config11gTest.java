/*
 * Builds a temporary tree with a new config directory and shared folder, an old install, webapp
 * and shared folder, then runs the configuration plug-in's 11g path through HostRunner and checks
 * the properties JSON, the copied and rewritten files and the summary files it leaves. tree runs
 * before each test and fills the fields that the helpers and tests read. plan turns those fields
 * into plan properties, and summaryDir finds the per-version summary folder under the log
 * directory. The cluster test adds a second install and rewrites the JSON before it runs.
 */
package com.oracle.sites.upgrade.plugin;

import static com.oracle.sites.upgrade.plugin.Trees.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import COM.FutureTense.Properties.ProductConfiguration;
import oracle.ias.update.plugin.UpgradePlugin.PluginStatus;
import stubs.HostRunner;

/** The configuration plug-in's 11g path, single node and cluster, through the runner. */
class Config11gTest {

	@TempDir
	File dir;
	File oh, cfg, json, sh, home, old, webapp, oldShared, log, tmp;

	/**
	 * Each source holds a case that singleNode checks. kept.jsp exists on both sides and must not
	 * be overwritten, lucene must not be copied, and the SitePlan element and storage file must be
	 * renamed or removed.
	 */
	@BeforeEach
	void tree() throws Exception {
		oh = new File(dir, "home");
		cfg = new File(dir, "config");
		sh = new File(dir, "shared");
		home = new File(dir, "sites-home");
		log = new File(dir, "log");
		tmp = new File(dir, "tmp");
		tmp.mkdirs();
		// The template JSON under the home directory carries only the target version, while the
		// config JSON is the one that the plug-in rewrites and that records reads back.
		json(new File(oh, "webcentersites/sites-home/template/config/wcs_properties.json"), "ft.version", "12.2.1.4.0");
		json = json(new File(cfg, "wcs_properties.json"), "ft.version", "12.2.1.4.0", "cluster.nodes", "",
				"wcsites.home", home.getPath(), "wcsites.shared", sh.getPath(), "ft.cgipath", "/sites/",
				"cs.pgexportfolder", new File(home, "export").getPath(), "cs.csdtfolder", home.getPath(),
				"site.prefix", "FSII", "cs.xmlfolder", "");
		write(new File(cfg, "wcs_properties_bootstrap.ini"), "oracle.wcsites.examples.fsii=false\n"
				+ "oracle.wcsites.examples.avisports=false\noracle.wcsites.examples.Samples=false\n");
		// The size of 1 here differs from the webapp copy's size of 9, so singleNode can tell that
		// the webapp's cache file won.
		write(new File(cfg, "cs-cache.xml"), "<ehcache><cache name=\"a\" size=\"1\"/></ehcache>");
		new File(cfg, "custom").mkdirs();
		// Node n1 names this install, and its export files carry that name, so the cluster test
		// can see which node's export was kept.
		old = oldInstall("old", "n1");
		webapp = webapp("webapp");
		oldShared = new File(dir, "oldshared");
		write(new File(oldShared, "Storage/x.txt"), "storage");
		new File(oldShared, "workflow").mkdirs();
		write(new File(oldShared, "elements/e.jsp"), "<a type=\"SitePlan\"/>");
		write(new File(oldShared, "elements/kept.jsp"), "old kept");
		write(new File(oldShared, "lucene/skip.txt"), "skip");
		write(new File(sh, "elements/kept.jsp"), "new kept");
		write(new File(sh, "Storage/AssetType/SitePlan.xml"), "<x/>");
		home.mkdirs();
	}

	/**
	 * Builds an old install for one node. The node name goes in futuretense_xcel.ini.
	 * futuretense.ini points cs.xmlfolder and cs.installdir at old paths, so the tests can check
	 * that they are moved under the new shared and home folders, and it holds a custom key that
	 * the cluster test compares across nodes.
	 */
	File oldInstall(String name, String node) throws Exception {
		File install = new File(dir, name);
		write(new File(install, "futuretense_xcel.ini"), "xcelerate.node=" + node + "\n");
		write(new File(install, "futuretense.ini"), "ft.cgipath=/cs/\nft.version=11.1.1.8.0\ncs.xmlfolder="
				+ new File(dir, "oldshared").getPath() + "/xml\ncs.installdir=" + install.getPath() + "/inst\ncustom.same=1\n");
		write(new File(install, "ominstallinfo/omii.ini"), "Development=true\n");
		new File(install, "bin").mkdirs();
		write(new File(install, "export/a.txt"), "export " + node);
		write(new File(install, "export/envision/e.txt"), "envision " + node);
		return install;
	}

	/**
	 * Builds a webapp whose web.xml has one servlet with a SitePrefix init-param and an inipath
	 * context-param. singleNode expects the prefix to be merged into site.prefix, the servlet to
	 * appear in the web.xml summary, and inipath to be absent from it.
	 */
	File webapp(String name) throws Exception {
		File wa = new File(dir, name);
		write(new File(wa, "WEB-INF/web.xml"), "<web-app><servlet><servlet-name>S</servlet-name><servlet-class>c.S</servlet-class>"
				+ "<init-param><param-name>SitePrefix</param-name><param-value>avi</param-value></init-param></servlet>"
				+ "<context-param><param-name>inipath</param-name><param-value>/old</param-value></context-param></web-app>");
		write(new File(wa, "WEB-INF/classes/cs-cache.xml"), "<ehcache><cache name=\"a\" size=\"9\"/></ehcache>");
		write(new File(wa, "WEB-INF/classes/custom/RestResources.xml"), "<rest/>");
		return wa;
	}

	/**
	 * more holds key and value pairs that are set after the defaults, so a pair replaces a default
	 * with the same key, as cluster does with validate. An odd count throws
	 * ArrayIndexOutOfBoundsException at more[i + 1].
	 */
	Properties plan(String... more) {
		Properties plan = Trees.plan("SitesPluginConfig", "oracleHome", oh.getPath(), "logDir", log.getPath(),
				"tempDir", tmp.getPath(), "choice.UPGRADE_VERSION_CHOICE", "WC_11G", "file.CONFIG_DIR_NAME", cfg.getPath(),
				"file.JSON_FILE_LOC", json.getPath(), "file.SOURCE_SHARED_DIR_NAME", oldShared.getPath(),
				"file.SOURCE_INSTALL_DIR_NAME", old.getPath(), "file.SOURCE_WEBAPP_DIR_NAME", webapp.getPath(),
				"validate", "UPGRADE_DETAILS,SOURCE_INSTALL_DIR_NAME,SOURCE_WEBAPP_DIR_NAME", "optional", "SOURCE_SHARED_DIR_NAME");
		for (int i = 0; i < more.length; i += 2) {
			plan.setProperty(more[i], more[i + 1]);
		}
		return plan;
	}

	/**
	 * Takes the first entry under wcsites_upgrade, which is the only one after a single run. If
	 * the folder is missing, listFiles returns null and the index throws.
	 */
	File summaryDir() {
		return new File(new File(log, "wcsites_upgrade").listFiles()[0], "11.1.1.8.0");
	}

	@Test
	void singleNode() throws Exception {
		assertEquals(PluginStatus.SUCCESS, HostRunner.run(plan(), false));
		Map<String, ProductConfiguration> records = records(json);
		// The node name comes from the old futuretense_xcel.ini and is filed under the Custom
		// category.
		assertEquals("n1", records.get("xcelerate.node").getValue());
		assertEquals("Custom", records.get("xcelerate.node").getCategory());
		// The old folder ending in /xml under oldshared is moved onto the new shared folder, and
		// the old inst path is moved onto the new home. ft.cgipath keeps the new /sites/ instead
		// of the old /cs/.
		assertEquals(sh.getPath() + "/xml", records.get("cs.xmlfolder").getValue());
		assertEquals(home.getPath() + "/inst", records.get("cs.installdir").getValue());
		assertEquals("/sites/", records.get("ft.cgipath").getValue());
		// Development is read from omii.ini but is expected not to become a property.
		assertNull(records.get("Development"));
		String prefixes = records.get("site.prefix").getValue();
		// Both the new FSII prefix and the webapp's avi init-param must be present, in any order.
		assertTrue(prefixes.contains("FSII") && prefixes.contains("avi"), prefixes);
		// The history lists the old version and then the new one, as in 11.1.1.8.0 followed by
		// 12.2.1.4.0.
		assertEquals("11.1.1.8.0,12.2.1.4.0", records.get("oracle.wcsites.upgrade.history").getValue());
		assertEquals("12.2.1.4.0", records.get("ft.version").getValue());

		assertTrue(read(new File(cfg, "cs-cache.xml")).contains("size=\"9\""), read(new File(cfg, "cs-cache.xml")));
		assertEquals("<rest/>", read(new File(cfg, "custom/RestResources.xml")));
		assertEquals("storage", read(new File(sh, "Storage/x.txt")));
		// The element is copied, and its SitePlan type is rewritten to SiteNavigation.
		assertEquals("<a type=\"SiteNavigation\"/>", read(new File(sh, "elements/e.jsp")));
		assertEquals("new kept", read(new File(sh, "elements/kept.jsp")));
		// lucene is not copied, and the new tree's SitePlan asset type file is removed.
		assertFalse(new File(sh, "lucene").exists());
		assertFalse(new File(sh, "Storage/AssetType/SitePlan.xml").exists());
		assertEquals("export n1", read(new File(home, "export/a.txt")));
		// The envision folder lands directly under home, not under home/export where the other
		// export files go.
		assertEquals("envision n1", read(new File(home, "envision/e.txt")));

		File summaries = summaryDir();
		String properties = read(new File(summaries, "PropertyMigration_Summary.txt"));
		assertTrue(properties.contains("xcelerate.node"), properties);
		assertTrue(properties.contains("KEY : ft.cgipath"), properties);
		assertTrue(read(new File(summaries, "SharedMigration_Summary.txt")).contains("Storage"));
		assertTrue(read(new File(summaries, "HomeMigration_Summary.txt")).contains("envision"));
		String webXml = read(new File(summaries, "WebXml_Summary.txt"));
		assertTrue(webXml.contains("<servlet-class>c.S</servlet-class>"), webXml);
		// The servlet is reported in the summary, but the inipath context-param is not.
		assertFalse(webXml.contains("inipath"), webXml);
	}

	@Test
	void envisionFallsBackToTheOldCsdtFolder() throws Exception {
		File csdt = new File(old, "csdt");
		write(new File(csdt, "envision/from-csdt.txt"), "csdt");
		deleteTree(new File(old, "export/envision"));
		// Writing futuretense.ini again drops all its other keys, leaving only cs.csdtfolder;
		// export/envision was deleted just above, so the only envision source left is the csdt
		// folder.
		write(new File(old, "futuretense.ini"), "cs.csdtfolder=" + csdt.getPath() + "\n");
		assertEquals(PluginStatus.SUCCESS, HostRunner.run(plan(), false));
		assertEquals("csdt", read(new File(home, "csdt/envision/from-csdt.txt")));
	}

	@Test
	void cluster() throws Exception {
		File old2 = oldInstall("old2", "n2");
		// Node n2's futuretense.ini keeps only custom.same, with the same value of 1 as n1, while
		// the JSON holds 0.
		write(new File(old2, "futuretense.ini"), "custom.same=1\n");
		json(json, "ft.version", "12.2.1.4.0", "cluster.nodes", "n1:7003,n2:7003", "wcsites.home", home.getPath(),
				"wcsites.shared", sh.getPath(), "cs.pgexportfolder", new File(home, "export").getPath(),
				"cs.csdtfolder", home.getPath(), "xcelerate.node", "", "custom.same", "0");
		// Each row begins with an empty NODE_NAME cell, followed by the install and the webapp.
		// The later validate pair replaces the default, so the single-install inputs are not
		// validated.
		assertEquals(PluginStatus.SUCCESS, HostRunner.run(plan("table.CLUSTER_TABLE.0", "," + old.getPath() + ","
				+ webapp.getPath(), "table.CLUSTER_TABLE.1", "," + old2.getPath() + "," + webapp.getPath(),
				"columns.CLUSTER_TABLE", "NODE_NAME,SOURCE_INSTALL_DIR,SOURCE_WEBAPP_DIR", "validate", "UPGRADE_DETAILS,CLUSTER_TABLE"), false));
		Map<String, ProductConfiguration> records = records(json);
		ProductConfiguration node = records.get("xcelerate.node");
		// A value that differs per node is stored per server key and is not global. custom.same,
		// which is equal on both nodes, becomes one global value of 1 with no per-server values.
		assertEquals("n1", node.getLocalServerValues().get("n1:7003"));
		assertEquals("n2", node.getLocalServerValues().get("n2:7003"));
		assertFalse(node.isGlobal());
		ProductConfiguration same = records.get("custom.same");
		assertEquals("1", same.getValue());
		assertTrue(same.getLocalServerValues().isEmpty());
		// The later table row's export, n2, is the one left in home.
		assertEquals("export n2", read(new File(home, "export/a.txt")));
		File summaries = summaryDir();
		for (String nodeName : new String[] {"n1:7003", "n2:7003"}) {
			// Property and home summaries are written per node, in a folder named by the node key,
			// while the shared and web.xml summaries are written once.
			assertTrue(new File(summaries, nodeName + "/PropertyMigration_Summary.txt").exists(), nodeName);
			assertTrue(new File(summaries, nodeName + "/HomeMigration_Summary.txt").exists(), nodeName);
		}
		assertTrue(new File(summaries, "SharedMigration_Summary.txt").exists());
		assertTrue(new File(summaries, "WebXml_Summary.txt").exists());
	}

	/**
	 * Deletes depth first, because File.delete fails on a non-empty directory. A plain file or a
	 * missing path gives null from listFiles, which is treated as having no children. Failed
	 * deletes are ignored.
	 */
	static void deleteTree(File file) {
		File[] children = file.listFiles();
		for (File child : children == null ? new File[0] : children) {
			deleteTree(child);
		}
		file.delete();
	}
}
