// Stand-in for the host console's logged-in database system: the console registers the system
// its user logged in to, and getUniqueLocalSystem answers it, or null when none was registered.
package db2_udb;

public class DB2System {
	private static DB2System uniqueLocalSystem;

	private String name;
	private String userid;
	private String password;

	public DB2System(String name, String userid, String password) {
		this.name = name;
		this.userid = userid;
		this.password = password;
	}

	/** What the console does when its user logs in to a system; null logs out. */
	public static void register(DB2System system) {
		uniqueLocalSystem = system;
	}

	public static DB2System getUniqueLocalSystem() {
		return uniqueLocalSystem;
	}

	public String getName() {
		return name;
	}

	public String getUserid() {
		return userid;
	}

	public String getPassword() {
		return password;
	}
}
