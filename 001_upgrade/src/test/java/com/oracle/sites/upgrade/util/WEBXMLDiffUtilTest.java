/*
 * Tests WEBXMLDiffUtil.compare, which reads an old web.xml from a file and a new one from a stream
 * and writes a summary file. report() does that setup and returns the summary text. In the report,
 * entries present only in the old descriptor come before the "Differences found" marker, and
 * entries matched by name whose content changed come after it. Each entry is printed with newline
 * and tab indentation.
 */
package com.oracle.sites.upgrade.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The web.xml differences report: what an old descriptor holds that the new one lacks or changes. */
class WEBXMLDiffUtilTest {

	@TempDir
	File dir;

	/**
	 * Shared by both tests; the first changes POST to GET in the new copy, and the assertions then
	 * find the old constraint among the missing entries, not among the changed ones.
	 */
	static final String CONSTRAINT = "<security-constraint><web-resource-collection><web-resource-name>admin</web-resource-name>"
			+ "<url-pattern>/admin/*</url-pattern><http-method>POST</http-method></web-resource-collection></security-constraint>";

	String report(String oldXml, String newXml) throws Exception {
		File old = new File(dir, "web.xml");
		Files.write(old.toPath(), oldXml.getBytes(StandardCharsets.UTF_8));
		File summary = new File(dir, "summary.txt");
		// Deleted first so a read can only see what this compare wrote.
		summary.delete();
		new WEBXMLDiffUtil().compare(old.getPath(), new ByteArrayInputStream(newXml.getBytes(StandardCharsets.UTF_8)),
				summary.getPath());
		return new String(Files.readAllBytes(summary.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	void reportsMissingAndChangedEntries() throws Exception {
		String report = report("<web-app>"
				+ "<context-param><param-name>timeout</param-name><param-value>30</param-value></context-param>"
				+ "<context-param><param-name>inipath</param-name><param-value>/old</param-value></context-param>"
				+ "<servlet><servlet-name>S</servlet-name><servlet-class>c.A</servlet-class></servlet>"
				+ "<filter><filter-name>OldFilter</filter-name><filter-class>c.F</filter-class></filter>"
				+ "<filter-mapping><filter-name>OldFilter</filter-name><url-pattern>/*</url-pattern></filter-mapping>"
				+ "<filter-mapping><filter-name>Shared</filter-name><url-pattern>/custom/*</url-pattern></filter-mapping>"
				+ "<mime-mapping><extension>bar</extension><mime-type>text/bar</mime-type></mime-mapping>"
				+ CONSTRAINT + "</web-app>",
				"<web-app>"
				+ "<context-param><param-name>timeout</param-name><param-value>60</param-value></context-param>"
				+ "<context-param><param-name>inipath</param-name><param-value>/new</param-value></context-param>"
				+ "<servlet><servlet-name>S</servlet-name><servlet-class>c.B</servlet-class></servlet>"
				+ "<filter-mapping><filter-name>Shared</filter-name><url-pattern>/new/*</url-pattern></filter-mapping>"
				+ "<mime-mapping><extension>bar</extension><mime-type>text/baz</mime-type></mime-mapping>"
				+ CONSTRAINT.replace("POST", "GET") + "</web-app>");
		// Both halves depend on the marker; if it were absent, indexOf returns -1 and substring
		// throws.
		String missing = report.substring(0, report.indexOf("Differences found"));
		String differing = report.substring(report.indexOf("Differences found"));
		// OldFilter and its mapping exist only in the old descriptor, so both belong to the
		// missing part.
		assertTrue(missing.contains("<filter>\n\t<filter-name>OldFilter</filter-name>\n\t<filter-class>c.F</filter-class>\n</filter>"), report);
		assertTrue(missing.contains("<filter-mapping>\n\t<filter-name>OldFilter</filter-name>\n\t<url-pattern>/*</url-pattern>\n</filter-mapping>"), report);
		assertTrue(missing.contains("<security-constraint>\n\t<web-resource-collection>\n\t\t<web-resource-name>admin</web-resource-name>"
				+ "\n\t\t<url-pattern>/admin/*</url-pattern>\n\t\t<http-method>POST</http-method>"), report);
		// Servlet S keeps its name but changes class, so both the old form with c.A and the new
		// c.B appear among the differences.
		assertTrue(differing.contains("Old servlet : \n<servlet>\n\t<servlet-name>S</servlet-name>\n\t<servlet-class>c.A</servlet-class>"), report);
		assertTrue(differing.contains("<servlet-class>c.B</servlet-class>"), report);
		// The timeout parameter's old value 30 is shown, but inipath also changed value and must
		// not appear anywhere.
		assertTrue(differing.contains("\t<param-name>timeout</param-name>\n\t<param-value>30</param-value>"), report);
		assertTrue(differing.contains("<mime-type>text/baz</mime-type>"), report);
		// Shared is mapped in both descriptors with different URL patterns, so its old mapping is
		// reported as changed.
		assertTrue(differing.contains("Old filter-mapping : \n<filter-mapping>\n\t<filter-name>Shared</filter-name>\n\t<url-pattern>/custom/*"), report);
		assertFalse(report.contains("inipath"), report);
	}

	@Test
	void noCustomizations() throws Exception {
		String report = report("<web-app><display-name>old</display-name><servlet><servlet-name>S</servlet-name>"
				+ "<servlet-class>c.S</servlet-class></servlet>" + CONSTRAINT + "</web-app>",
				"<web-app><servlet><servlet-name>S</servlet-name><servlet-class>c.S</servlet-class></servlet>" + CONSTRAINT
						+ "<listener><listener-class>c.OnlyNew</listener-class></listener></web-app>");
		// A display-name only in the old file and a listener only in the new one are not reported,
		// so the summary is just the no-customizations line.
		assertEquals("No user customizations found in 11.1.1.8.0 web.xml.", report.trim());
	}
}
