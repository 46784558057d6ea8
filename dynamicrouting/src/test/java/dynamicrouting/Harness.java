package dynamicrouting;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.h2.tools.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

/**
 * Drives the forms as a user does, and starts the H2 server that the tests use. A test class that
 * extends it gets that server and has every window closed after each test.
 */
public class Harness {

    @BeforeAll
    public static void startDb() throws Exception {
        Server.createTcpServer("-tcpPort", System.getProperty("db.port", "9092"), "-ifNotExists",
                "-baseDir", Files.createTempDirectory("routing").toString()).start();
    }

    /** Empties the table, then stores the rows given, each as its column values. */
    public static void fill(String table, String[]... rows) {
        DBClass db = new DBClass();
        db.clearTable(table);
        for (String[] row : rows) {
            if (row.length == 1) db.insertRow(table, row[0]);
            else if (row.length == 2) db.insertRow(table, row[0], row[1]);
            else db.insertRow(table, row[0], row[1], row[2]);
        }
    }

    /** Each row of the table as its values joined by spaces; none where the table is missing. */
    public static List<String> rows(String table) {
        List<String> rows = new ArrayList<String>();
        ResultSet rs = new DBClass().getTableContents(table);
        try {
            while (rs != null && rs.next()) {
                String row = rs.getString(1);
                for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) row += " " + rs.getString(i);
                rows.add(row);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return rows;
    }

    public static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Waits up to ten seconds for the value to be non-null and true where it is a Boolean. */
    public static <T> T await(Supplier<T> s) throws Exception {
        AtomicReference<T> value = new AtomicReference<T>();
        for (int i = 0; i < 200; i++) {
            onEdt(() -> value.set(s.get()));
            if (value.get() != null && !Boolean.FALSE.equals(value.get())) return value.get();
            Thread.sleep(50);
        }
        throw new AssertionError("not seen in time");
    }

    /** Waits for a showing component of the type that passes the test, under root or in any window. */
    public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) throws Exception {
        return await(() -> {
            for (Container c : root == null ? Window.getWindows() : new Container[] {root}) {
                T found = search(c, type, test);
                if (found != null) return found;
            }
            return null;
        });
    }

    private static <T extends Component> T search(Component c, Class<T> type, Predicate<T> test) {
        if (!c.isShowing()) return null;
        if (type.isInstance(c) && test.test(type.cast(c))) return type.cast(c);
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                T found = search(child, type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static <T extends Component> T find(Container root, Class<T> type) throws Exception {
        return find(root, type, c -> true);
    }

    public static AbstractButton button(String text) throws Exception {
        return button(null, text);
    }

    public static AbstractButton button(Container root, String text) throws Exception {
        return find(root, AbstractButton.class, b -> text.equals(b.getText()));
    }

    /** The showing window that holds a button of that text. */
    public static Window window(String buttonText) throws Exception {
        return SwingUtilities.getWindowAncestor(button(buttonText));
    }

    /** Clicks later, so that a dialog the click opens does not hold the test. */
    public static void click(Container root, String text) throws Exception {
        AbstractButton b = button(root, text);
        SwingUtilities.invokeLater(b::doClick);
    }

    public static void click(String text) throws Exception {
        click(null, text);
    }

    /** Answers the showing option pane with value, typed in first where it asks for input; returns its message. */
    public static String answer(Object value) throws Exception {
        JOptionPane pane = find(null, JOptionPane.class);
        onEdt(() -> {
            if (pane.getWantsInput()) pane.setInputValue(value);
            pane.setValue(value);
        });
        return String.valueOf(pane.getMessage());
    }

    public static String answer() throws Exception {
        return answer(JOptionPane.OK_OPTION);
    }

    public static List<Object> items(JComboBox combo) {
        List<Object> items = new ArrayList<Object>();
        for (int i = 0; i < combo.getItemCount(); i++) items.add(combo.getItemAt(i));
        return items;
    }

    @AfterEach
    public void closeAll() throws Exception {
        onEdt(() -> {
            for (Window w : Window.getWindows()) w.dispose();
        });
    }

    /** Takes one node on the router's port through ServerClass, without ConnectForm's dialog. */
    public static String acceptNode(ServerSocket serverSock) throws IOException {
        serverSock.setSoTimeout(10000);
        return ServerClass.accept(serverSock);
    }

    /** Starts a node with ClientClass and takes it as the router does; packets show in waitForm. */
    public static void connectNode(String name, Object waitForm) throws Exception {
        lanmelix.StaticClass.setWaitObj(waitForm);
        lanmelix.StaticClass.setIpAdrress("127.0.0.1");
        try (ServerSocket router = new ServerSocket(4555)) {
            new lanmelix.ClientClass(name, waitForm).start();
            acceptNode(router);
        }
    }

    public static void sendPacket(String node, String packet) {
        Vector v = new Vector();
        v.add(packet);
        new ServerThread().writeToClient(node, v);
    }
}
