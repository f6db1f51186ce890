// Stand-in for the catalog database's JDBC driver: it takes jdbc:DB2:<alias> URLs and hands each
// connection on to an in-memory H2 database (DB2 mode), one per alias, built on first use from the
// script <HPU_STUB_DATA>/db/<ALIAS>.sql. Errors come back with a DB2-style SQLnnnnX code at the
// start of their message.
package COM.ibm.db2.jdbc.app;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

public class DB2Driver implements Driver {
	private static final String PREFIX = "jdbc:DB2:";

	/** Aliases whose H2 database has been built. */
	private static final Set<String> built = new HashSet<String>();

	static {
		try {
			DriverManager.registerDriver(new DB2Driver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		String alias = url.substring(PREFIX.length());
		String h2Url = "jdbc:h2:mem:" + alias + ";MODE=DB2;DB_CLOSE_DELAY=-1";
		build(alias, h2Url);
		try {
			return (Connection) wrap(DriverManager.getConnection(h2Url, info.getProperty("user"), info.getProperty("password")), Connection.class);
		} catch (SQLException e) {
			throw db2(e);
		}
	}

	/** Runs the alias's script once, as a throw-away user that is dropped afterwards. */
	private static synchronized void build(String alias, String h2Url) throws SQLException {
		if (built.contains(alias))
			return;
		File script = new File(System.getenv("HPU_STUB_DATA"), "db/" + alias + ".sql");
		if (!script.isFile())
			throw new SQLException("SQL1013N  The database alias name or database name \"" + alias + "\" could not be found.", "42705", -1013);
		try (Connection con = DriverManager.getConnection(h2Url, "BUILDER", UUID.randomUUID().toString());
				Statement statement = con.createStatement()) {
			statement.execute("RUNSCRIPT FROM '" + script.getPath().replace("'", "''") + "'");
			statement.execute("DROP USER BUILDER");
		}
		built.add(alias);
	}

	/** A proxy that gives the SQLExceptions of the object's methods a DB2 code; statements it makes get one too. */
	private static Object wrap(Object target, Class<?> type) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			try {
				Object result = method.invoke(target, args);
				return result instanceof Statement ? wrap(result, method.getReturnType()) : result;
			} catch (InvocationTargetException e) {
				throw e.getCause() instanceof SQLException ? db2((SQLException) e.getCause()) : e.getCause();
			}
		});
	}

	/** H2's error codes (org.h2.api.ErrorCode) for a bad login, an unknown table and a syntax error. */
	private static SQLException db2(SQLException e) {
		String code;
		switch (e.getErrorCode()) {
		case 28000:
			code = "SQL1403N";
			break;
		case 42102:
		case 42103:
		case 42104:
			code = "SQL0204N";
			break;
		case 42000:
		case 42001:
			code = "SQL0104N";
			break;
		default:
			code = "SQL0901N";
		}
		return new SQLException(code + "  " + e.getMessage(), e.getSQLState(), -Integer.parseInt(code.substring(3, 7)), e);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
