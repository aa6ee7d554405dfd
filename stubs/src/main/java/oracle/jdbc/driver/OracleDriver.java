/*
 * Stand-in JDBC driver: jdbc:oracle:thin:@host:port:SID or @//host:port/service goes to the H2
 * server at host:port, database SID or service, in Oracle mode.
 */
package oracle.jdbc.driver;

import stubs.HandOnDriver;

public class OracleDriver extends HandOnDriver {

	static {
		register(new OracleDriver());
	}

	public OracleDriver() {
		super("jdbc:oracle:thin:@(?://)?([^:/]+):(\\d+)[:/](\\w+)", ";MODE=Oracle");
	}
}
