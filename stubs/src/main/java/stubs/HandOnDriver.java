/*
 * Base of the JDBC driver stand-ins: a vendor URL naming host, port and database is handed on to
 * the H2 TCP server at that host and port, database of that name, in the vendor's compatibility
 * mode. As on those databases, the session starts in the schema named like the user, when there
 * is one.
 */
package stubs;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class HandOnDriver implements Driver {

	private final Pattern url;
	private final String settings;

	/** url: a pattern whose groups 1, 2 and 3 are host, port and database; settings: H2 URL settings. */
	protected HandOnDriver(String url, String settings) {
		this.url = Pattern.compile(url, Pattern.CASE_INSENSITIVE);
		this.settings = settings;
	}

	protected static void register(Driver driver) {
		try {
			DriverManager.registerDriver(driver);
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public boolean acceptsURL(String vendorUrl) {
		return vendorUrl != null && url.matcher(vendorUrl).matches();
	}

	@Override
	public Connection connect(String vendorUrl, Properties info) throws SQLException {
		if (!acceptsURL(vendorUrl)) {
			return null;
		}
		Matcher m = url.matcher(vendorUrl);
		m.matches();
		Connection connection = new org.h2.Driver().connect(
				"jdbc:h2:tcp://" + m.group(1) + ":" + m.group(2) + "/" + m.group(3) + settings, info);
		String user = info.getProperty("user");
		try (PreparedStatement query = connection.prepareStatement(
				"SELECT SCHEMA_NAME FROM INFORMATION_SCHEMA.SCHEMATA WHERE UPPER(SCHEMA_NAME) = UPPER(?)")) {
			query.setString(1, user);
			try (ResultSet schema = query.executeQuery(); Statement set = connection.createStatement()) {
				if (schema.next()) {
					set.execute("SET SCHEMA \"" + schema.getString(1).replace("\"", "\"\"") + "\"");
				}
			}
		}
		return connection;
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String vendorUrl, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
