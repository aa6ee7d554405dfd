/*
 * Runs one H2 TCP server for the whole JVM, started on first use, and hands out databases on it
 * with connect strings in the form of the requested database type. The other methods open
 * connections as the DBA user to run statements, read results back as text and create a schema
 * owner. Every database shares the one server, and each call to newDatabase gives a new name.
 */
package com.oracle.sites.upgrade.plugin;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.atomic.AtomicInteger;

import org.h2.tools.Server;

/** The database replacement started in-process on a free port, and a database per test made through the vendor drivers. */
final class H2 {

	static final String DBA = "SYSTEM";
	static final String DBA_PASSWORD = "manager";
	static final String REGISTRY = "CREATE TABLE SCHEMA_VERSION_REGISTRY (NAMESPACE VARCHAR(64), COMP_ID VARCHAR(64), "
			+ "OWNER VARCHAR(128), VERSION VARCHAR(32), STATUS VARCHAR(16), UPGRADED CHAR(1))";

	private static Server server;
	private static final AtomicInteger databases = new AtomicInteger();

	private H2() {
	}

	/**
	 * synchronized so that concurrent first callers start only one server. The port comes from a
	 * socket bound to port 0 and closed at once, and -ifNotExists lets the first connection to a
	 * database name create it.
	 */
	static synchronized int port() throws Exception {
		if (server == null) {
			int port;
			try (ServerSocket socket = new ServerSocket(0)) {
				port = socket.getLocalPort();
			}
			File base = Files.createTempDirectory("h2").toFile();
			server = Server.createTcpServer("-tcpPort", String.valueOf(port), "-baseDir", base.getPath(), "-ifNotExists").start();
		}
		return server.getPort();
	}

	/** A connect string of the database type for a new database. */
	static String newDatabase(String dbType) throws Exception {
		// The counter makes names like DB1 and DB2 unique within the JVM, so each test starts on
		// an empty database. Any type other than the two named, such as "Microsoft SQL Server",
		// takes the default form.
		String name = "DB" + databases.incrementAndGet();
		int port = port();
		switch (dbType) {
		case "Oracle":
			return "jdbc:oracle:thin:@localhost:" + port + ":" + name;
		case "DB2":
			return "jdbc:weblogic:db2://localhost:" + port + ";DatabaseName=" + name;
		default:
			return "jdbc:weblogic:sqlserver://localhost:" + port + ";DatabaseName=" + name;
		}
	}

	static Connection dba(String connectString) throws SQLException {
		return DriverManager.getConnection(connectString, DBA, DBA_PASSWORD);
	}

	static void run(String connectString, String... sql) throws SQLException {
		try (Connection connection = dba(connectString); Statement statement = connection.createStatement()) {
			for (String s : sql) {
				statement.execute(s);
			}
		}
	}

	static String query(String connectString, String sql) throws SQLException {
		try (Connection connection = dba(connectString); Statement statement = connection.createStatement();
				ResultSet rows = statement.executeQuery(sql)) {
			StringBuilder result = new StringBuilder();
			while (rows.next()) {
				for (int i = 1; i <= rows.getMetaData().getColumnCount(); i++) {
					// Columns are joined by commas and rows by semicolons, with SQL NULL printed
					// as null. For example, rows (100, fwadmin) and (101, editor) give
					// 100,fwadmin;101,editor, and no rows give an empty string.
					result.append(i > 1 ? "," : result.length() > 0 ? ";" : "").append(rows.getString(i));
				}
			}
			return result.toString();
		}
	}

	/** The schema owner with its schema, as the schema creation tool leaves it. */
	static void owner(String connectString, String schema) throws SQLException {
		// IF NOT EXISTS lets the same schema name be set up twice on one database without an
		// error.
		run(connectString, "CREATE USER IF NOT EXISTS " + schema + " PASSWORD 'secret' ADMIN",
				"CREATE SCHEMA IF NOT EXISTS " + schema + " AUTHORIZATION " + schema);
	}
}
