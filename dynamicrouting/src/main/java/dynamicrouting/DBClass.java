package dynamicrouting;

import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import org.h2.tools.RunScript;

/**
 * Database access of the router and the nodes. Every object shares one connection to the H2
 * server on this machine, whose missing tables are made from schema.sql when it first connects.
 * Table names are the node names, so they stay unquoted and H2 folds their case.
 */
public class DBClass {

    static final String URL = "jdbc:h2:tcp://localhost:" + System.getProperty("db.port", "9092") + "/./routing";
    private static Connection con;

    private static synchronized Connection getConnection() throws SQLException {
        if (con == null) {
            con = DriverManager.getConnection(URL, "sa", "");
            RunScript.execute(con, new InputStreamReader(DBClass.class.getResourceAsStream("schema.sql")));
        }
        return con;
    }

    private static PreparedStatement prepare(String sql, String... values) throws SQLException {
        PreparedStatement ps = getConnection().prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            ps.setString(i + 1, values[i]);
        }
        return ps;
    }

    /** Returns 0 when the statement ran and 1 when it failed. */
    protected int execute(String sql, String... values) {
        try (PreparedStatement ps = prepare(sql, values)) {
            ps.execute();
            return 0;
        } catch (SQLException e) {
            System.out.println("Exception from DBClass : " + e.getMessage());
            return 1;
        }
    }

    /** The rows are copied, so they stay readable while other statements run. */
    protected ResultSet query(String sql, String... values) {
        try (PreparedStatement ps = prepare(sql, values)) {
            CachedRowSet rows = RowSetProvider.newFactory().createCachedRowSet();
            rows.populate(ps.executeQuery());
            return rows;
        } catch (SQLException e) {
            System.out.println("Exception from DBClass : " + e.getMessage());
            return null;
        }
    }

    protected int count(String sql, String... values) {
        try {
            ResultSet rs = query(sql, values);
            rs.next();
            return rs.getInt(1);
        } catch (Exception e) {
            return 0;
        }
    }

    public void clearTable(String table) {
        execute("DELETE FROM " + table);
    }

    public void insertRow(String table, String name) {
        execute("INSERT INTO " + table + " VALUES (?)", name);
    }

    public void insertRow(String table, String a, String b) {
        execute("INSERT INTO " + table + " VALUES (?, ?)", a, b);
    }

    /** Returns 1 when the row could not be stored, as LinkDetails reads it. */
    public int insertRow(String table, String a, String b, String c) {
        return execute("INSERT INTO " + table + " VALUES (?, ?, ?)", a, b, c);
    }

    public int getRowCount(String table) {
        return count("SELECT COUNT(*) FROM " + table);
    }

    /** Every row in the order stored. */
    public ResultSet getTableContents(String table) {
        return query("SELECT * FROM " + table + " ORDER BY _ROWID_");
    }

    public void dropTable(String[] tables) {
        for (String table : tables) {
            execute("DROP TABLE IF EXISTS " + table);
        }
    }

    /** Makes the table afresh, so a table built again holds only its new rows. */
    public void createTable(String table, String col1, String col2) {
        execute("DROP TABLE IF EXISTS " + table);
        execute("CREATE TABLE " + table + " (" + col1 + " VARCHAR, " + col2 + " VARCHAR)");
    }

    /** v holds the table, the start node, the end node and the new cost. */
    public void updateRow(String[] v) {
        execute("UPDATE " + v[0] + " SET Cost = ? WHERE StartNode = ? AND EndNode = ?", v[3], v[1], v[2]);
    }
}
