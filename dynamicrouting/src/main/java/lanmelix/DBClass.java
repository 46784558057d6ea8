package lanmelix;

/**
 * The node's database access: the router's DBClass, on the same database, with the checks of the
 * registered nodes in nodetable (NodeName, Password).
 */
public class DBClass extends dynamicrouting.DBClass {

    /** Returns 1 when a node of that name and password is registered, else 0. */
    public int checkLogin(String table, String name, String password) {
        return count("SELECT COUNT(*) FROM " + table + " WHERE NodeName = ? AND Password = ?", name, password) > 0 ? 1 : 0;
    }

    /** Returns 1 when a node of that name is registered, else 0. */
    public int checkExisting(String table, String name) {
        return count("SELECT COUNT(*) FROM " + table + " WHERE NodeName = ?", name) > 0 ? 1 : 0;
    }
}
