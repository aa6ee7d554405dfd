/*
 * Stand-in JDBC driver: jdbc:weblogic:db2://host:port;DatabaseName=db goes to the H2 server at
 * host:port, database db, in DB2 mode.
 */
package weblogic.jdbc.db2;

import stubs.HandOnDriver;

public class DB2Driver extends HandOnDriver {

	static {
		register(new DB2Driver());
	}

	public DB2Driver() {
		super("jdbc:weblogic:db2://([^:/;]+):(\\d+);DatabaseName=(\\w+).*", ";MODE=DB2");
	}
}
