/*
 * Stand-in JDBC driver: jdbc:weblogic:sqlserver://host:port;DatabaseName=db goes to the H2 server
 * at host:port, database db, in SQL Server mode, with names kept in the case they are written.
 */
package weblogic.jdbc.sqlserver;

import stubs.HandOnDriver;

public class SQLServerDriver extends HandOnDriver {

	static {
		register(new SQLServerDriver());
	}

	public SQLServerDriver() {
		super("jdbc:weblogic:sqlserver://([^:/;]+):(\\d+);DatabaseName=(\\w+).*",
				";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE");
	}
}
