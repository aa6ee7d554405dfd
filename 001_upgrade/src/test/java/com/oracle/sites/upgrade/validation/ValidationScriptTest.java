/*
 * Drives ValidationScript.main through its text menu. Option 2 runs in this JVM: menu() swaps
 * System.in and System.out, feeds the answers and restores both afterwards. Option 1 reads a
 * password from the console, so it runs in a child JVM under script(1) against an H2 TCP server. A
 * reader thread collects the child's output, and each answer is typed once its prompt appears. The
 * option-2 summary lands in the working directory, so that test deletes it in finally.
 */
package com.oracle.sites.upgrade.validation;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.concurrent.TimeUnit;

import org.h2.tools.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ValidationScript driven from its menu as a user would. */
class ValidationScriptTest {

	@TempDir
	File dir;

	static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	static void write(File file, String text) throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** Runs main with the lines as standard input, in the working folder, and gives what it printed. */
	static String menu(String lines) throws Exception {
		// Both streams are saved so they are restored even if main throws.
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream(lines.getBytes(StandardCharsets.UTF_8)));
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			ValidationScript.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	@Test
	void optionTwoReportsWebXmlCustomizations() throws Exception {
		File webapp = new File(dir, "webapp");
		write(new File(webapp, "WEB-INF/web.xml"), "<web-app><servlet><servlet-name>S</servlet-name><servlet-class>c.S</servlet-class>"
				+ "</servlet><security-constraint><web-resource-collection><web-resource-name>admin</web-resource-name>"
				+ "<url-pattern>/admin/*</url-pattern></web-resource-collection></security-constraint></web-app>");
		// Relative, so this is the JVM's working directory, not the temp folder; hence the deletes
		// around the test.
		File summary = new File("webXMLSummary.txt");
		try {
			// "2" picks the web.xml option and the second line gives the web application root,
			// where the descriptor was written under WEB-INF.
			String printed = menu("2\n" + webapp.getPath() + "\n");
			assertTrue(printed.contains("Successfully created summary file with name webXMLSummary.txt"), printed);
			String report = read(summary);
			assertTrue(report.contains("<servlet-class>c.S</servlet-class>"), report);
			assertTrue(report.contains("<url-pattern>/admin/*</url-pattern>"), report);

			summary.delete();
			// A folder that does not exist is rejected with a prompt, and no summary file is
			// created.
			printed = menu("2\n" + new File(dir, "none").getPath() + "\n");
			assertTrue(printed.contains("Please enter valid location"), printed);
			assertFalse(printed.contains("Successfully created"), printed);
			assertFalse(summary.exists());
		} finally {
			summary.delete();
		}
	}

	/**
	 * Option 1 reads the password from the console, so the menu runs in its own JVM on a pseudo
	 * terminal (script(1)), each answer typed after its prompt shows.
	 */
	@Test
	void optionOneListsMissingFiles() throws Exception {
		File defdir = new File(dir, "shared");
		write(new File(defdir, "data/present.txt"), "x");
		// Port 0 lets the server pick a free port, read back with getPort; ifNotExists lets the
		// connection create the database.
		Server server = Server.createTcpServer("-tcpPort", "0", "-baseDir", new File(dir, "h2").getPath(), "-ifNotExists").start();
		try {
			// Host, port and SID here are the same ones typed into the dialogue below.
			String url = "jdbc:oracle:thin:@localhost:" + server.getPort() + ":SITES";
			try (Connection c = DriverManager.getConnection(url, "SYSTEM", "manager"); Statement s = c.createStatement()) {
				s.execute("CREATE USER DEV_WCSITES PASSWORD 'secret' ADMIN");
				s.execute("CREATE SCHEMA DEV_WCSITES AUTHORIZATION DEV_WCSITES");
				s.execute("CREATE TABLE DEV_WCSITES.SystemInfo (tblname VARCHAR(64), defdir VARCHAR(200))");
				// Each listed table has a default folder ending in a slash, except NoDir, whose
				// folder is NULL.
				s.execute("INSERT INTO DEV_WCSITES.SystemInfo VALUES ('MungoBlobs', '" + defdir.getPath() + "/'), ('AllThere', '"
						+ defdir.getPath() + "/'), ('NoDir', NULL)");
				s.execute("CREATE TABLE DEV_WCSITES.MungoBlobs (id INT, urldata VARCHAR(200))");
				// Row 1 exists on disk; row 2 is missing and written with a backslash, which the
				// report shows as a slash; row 3 has no file and is not reported.
				s.execute("INSERT INTO DEV_WCSITES.MungoBlobs VALUES (1, 'data/present.txt'), (2, 'data\\missing.txt'), (3, NULL)");
				s.execute("CREATE TABLE DEV_WCSITES.AllThere (urlfile VARCHAR(200))");
				s.execute("INSERT INTO DEV_WCSITES.AllThere VALUES ('data/present.txt')");
				s.execute("CREATE TABLE DEV_WCSITES.NoDir (urlfile VARCHAR(200))");
				s.execute("INSERT INTO DEV_WCSITES.NoDir VALUES ('nowhere/n.txt')");
			}
			File out = new File(dir, "out");
			String java = System.getProperty("java.home") + "/bin/java";
			// Surefire's test class path is used when set, since under Surefire java.class.path
			// may not list the test classes.
			String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
			// script -q suppresses its banner, -e returns the child's exit status and -c runs the
			// quoted command, with /dev/null as the transcript. A single quote in the Java or
			// class path would break the command.
			Process process = new ProcessBuilder("script", "-qec", "'" + java + "' -cp '" + classPath + "' "
					+ ValidationScript.class.getName(), "/dev/null").redirectErrorStream(true).start();
			ByteArrayOutputStream printed = new ByteArrayOutputStream();
			// Drains the child's output so it cannot block on a full pipe, and fills the buffer
			// the prompt checks read.
			Thread reader = new Thread(() -> {
				try {
					process.getInputStream().transferTo(printed);
				} catch (Exception e) {
					// the process ended
				}
			});
			reader.start();
			OutputStream typed = process.getOutputStream();
			// Each pair is the prompt text to wait for and the answer to type. The database choice
			// is matched on its third entry, and "1" at the SID or service name question selects
			// SID.
			String[][] dialogue = {{"run validation for", "1"}, {"3. DB2", "1"}, {"Enter username", "dev_wcsites"},
					{"Enter password", "secret"}, {"Enter DB hostname", "localhost"}, {"Enter DB portnumber", "" + server.getPort()},
					{"2. Service Name", "1"}, {"Enter Oracle SID", "SITES"}, {"summary file to be generated", out.getPath()}};
			for (String[] step : dialogue) {
				// Each prompt gets up to 30 seconds; on timeout the answer is sent anyway, and the
				// waits below then fail with the output shown.
				long end = System.currentTimeMillis() + 30000;
				while (!printed.toString("UTF-8").contains(step[0]) && System.currentTimeMillis() < end) {
					Thread.sleep(50);
				}
				typed.write((step[1] + "\n").getBytes(StandardCharsets.UTF_8));
				typed.flush();
			}
			assertTrue(process.waitFor(60, TimeUnit.SECONDS), printed.toString("UTF-8"));
			// Joined so the last printed lines are in the buffer before the output is checked.
			reader.join(5000);
			// Matched exactly as the tool prints it.
			assertTrue(printed.toString("UTF-8").contains("Sucessfully completed Validation"), printed.toString("UTF-8"));
			String report = read(new File(out, "Validation.txt"));
			// Table names come out upper-case, and the missing file appears as its default folder
			// plus the relative path.
			assertTrue(report.contains("Table name 'MUNGOBLOBS' - Following files does not exist \n" + defdir.getPath()
					+ "/data/missing.txt\n"), report);
			// With no default folder the stored path is reported as it stands.
			assertTrue(report.contains("Table name 'NODIR' - Following files does not exist \nnowhere/n.txt\n"), report);
			// Files that exist, and tables with nothing missing, are left out entirely.
			assertFalse(report.contains("present.txt"), report);
			assertFalse(report.contains("ALLTHERE"), report);
		} finally {
			server.stop();
		}
	}
}
