/*
 * Drives the router's forms in the order the program joins them: login, link design, link table
 * generation, sending mode, path finding and cost changes, checking the database rows each step
 * leaves. makeTables builds one five-node graph that three tests share, and Harness closes every
 * window after each test, so each test opens its own forms.
 */
package dynamicrouting;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The router's jobs, through its forms as the program joins them. */
class RouterTest extends Harness {

    @Test
    void loginOpensTheConnectFormWhichStartsTheNodeTablesAfresh() throws Exception {
        // Old rows are stored first so the test can show that a successful login removes them.
        fill("node", new String[] {"old"});
        fill("LinkDetails", new String[] {"old", "node2", "1"});
        await(LoginForm::new);
        JTextField name = find(null, JTextField.class, f -> !(f instanceof JPasswordField));
        JPasswordField pwd = find(null, JPasswordField.class);
        onEdt(() -> { name.setText("node1"); pwd.setText("wrong"); });
        click("Submit");
        // A wrong password brings up this message and does not open ConnectForm.
        assertEquals("Check your details...", answer());
        click("Reset");
        await(() -> name.getText().isEmpty() && pwd.getPassword().length == 0);

        // The correct router password is supplied through this property, and it is cleared in
        // finally so no later test logs in with it.
        System.setProperty("router.password", "secret");
        try {
            onEdt(() -> { name.setText("node1"); pwd.setText("secret"); });
            click("Submit");
            // Waiting for the Design Links button waits for ConnectForm to be showing after the
            // login.
            button("Design Links");
        } finally {
            System.clearProperty("router.password");
        }
        // After login, the node table holds only the router's own name, LinkDetails is empty, and
        // the name is also kept in StaticClass.
        assertEquals(List.of("node1"), rows("node"));
        assertEquals(List.of(), rows("LinkDetails"));
        assertEquals("node1", StaticClass.getMyName());
    }

    @Test
    void designLinksStoresEachLinkOfTheChosenNode() throws Exception {
        ConnectForm form = await(ConnectForm::new);
        for (String node : new String[] {"node2", "node3"}) {
            // registerNode is run later on the event thread, because it opens a dialog; answer
            // then closes that dialog so the next node can be registered.
            SwingUtilities.invokeLater(() -> form.registerNode(node));
            answer();
        }
        click("Design Links");
        Window links = window("Refresh");
        // The read-only field names the node whose links are being designed, here node2, the first
        // one registered.
        assertEquals("node2", find(links, JTextField.class, f -> !f.isEditable()).getText());
        click(links, "Submit");
        assertEquals("Select a node first...", answer());
        click("Refresh");
        JComboBox combo = find(links, JComboBox.class);
        // Refresh lists every node except node2 itself: node1 from login and the other registered
        // node, node3.
        await(() -> items(combo).equals(List.of("node1", "node3")));
        JTextField cost = find(links, JTextField.class, JTextField::isEditable);
        onEdt(() -> { combo.setSelectedItem("node3"); cost.setText("4"); });
        click("Submit");
        // Answering yes opens another link form for node2; answering no at the second form ends
        // the design.
        assertTrue(answer(JOptionPane.YES_OPTION).startsWith("Link Updated..."));

        await(() -> !links.isShowing());
        Window next = window("Refresh");
        assertEquals("node2", find(next, JTextField.class, f -> !f.isEditable()).getText());
        click("Refresh");
        JComboBox nextCombo = find(next, JComboBox.class);
        await(() -> nextCombo.getItemCount() == 2);
        JTextField nextCost = find(next, JTextField.class, JTextField::isEditable);
        onEdt(() -> { nextCombo.setSelectedItem("node1"); nextCost.setText("5"); });
        click("Submit");
        answer(JOptionPane.NO_OPTION);
        await(() -> !next.isShowing());
        // Each link is stored as from-node, to-node and cost, in the order submitted.
        assertEquals(List.of("node2 node3 4", "node2 node1 5"), rows("LinkDetails"));
    }

    /** Five nodes and their links, made into node tables by TableGenerator's Create and Update. */
    private TableGenerator makeTables() throws Exception {
        // The graph is 1-2 cost 5, 1-3 cost 3, 2-5 cost 2, 2-3 cost 1, 3-4 cost 7 and 4-5 cost 6;
        // the node-table tests and sending mode below depend on these exact costs.
        fill("node", new String[] {"node1"}, new String[] {"node2"}, new String[] {"node3"}, new String[] {"node4"},
                new String[] {"node5"});
        fill("LinkDetails", new String[] {"node1", "node2", "5"}, new String[] {"node1", "node3", "3"},
                new String[] {"node2", "node5", "2"}, new String[] {"node2", "node3", "1"},
                new String[] {"node3", "node4", "7"}, new String[] {"node4", "node5", "6"});
        TableGenerator generator = await(TableGenerator::new);
        click("Create Link Tables");
        assertEquals("LinkTable created for nodes", answer());
        click("Update Link Tables");
        assertEquals("LinkTable Updated with details", answer());
        return generator;
    }

    @Test
    void tableGeneratorFillsBothEndsOfEachLinkAndShowsTheChosenTable() throws Exception {
        TableGenerator generator = makeTables();
        // A node's table holds every link it is an end of, in LinkDetails order: node2 appears in
        // three links, and node1 in two.
        assertEquals(List.of("node1 5", "node5 2", "node3 1"), rows("node2"));
        assertEquals(List.of("node2 5", "node3 3"), rows("node1"));

        JComboBox combo = find(generator, JComboBox.class);
        JTable grid = find(generator, JTable.class);
        onEdt(() -> combo.setSelectedItem("node2"));
        // Choosing node2 fills the grid with node2's rows: row 0 is node1 at 5, and row 2 is node3
        // at 1.
        assertEquals(List.of("node1", "5", "node3", "1"),
                List.of(grid.getValueAt(0, 0), grid.getValueAt(0, 1), grid.getValueAt(2, 0), grid.getValueAt(2, 1)));
        onEdt(() -> combo.setSelectedItem("node1"));
        assertEquals("node3", grid.getValueAt(1, 0));
        // node1 has only two rows, so the third grid row is blank.
        assertEquals("", grid.getValueAt(2, 0));
    }

    @Test
    void sendingModeRoutesTheFirstPacketToTheCheapestNeighbourAndNoPacketToThePreviousRow(@TempDir Path dir)
            throws Exception {
        makeTables();
        StaticClass.setMyName("node1");
        Path file = dir.resolve("message.txt");
        // 100 characters make packets of 48, 48 and 4, so three packets are sent.
        Files.writeString(file, "0123456789".repeat(10));
        click("Goto waiting Mode");
        click("Activate Sending Mode");
        Window transfer = window("Send File");
        // The destination list holds the four nodes other than node1, the sender.
        JComboBox dest = find(transfer, JComboBox.class, c -> c.getItemCount() == 4);
        assertEquals(List.of("node2", "node3", "node4", "node5"), items(dest));
        click("Send File");
        assertEquals("Select a file to transfer first...", answer());
        click("Browse");
        JFileChooser chooser = find(null, JFileChooser.class);
        onEdt(() -> { chooser.setSelectedFile(file.toFile()); chooser.approveSelection(); });
        find(transfer, JTextField.class, f -> f.getText().equals(file.toString()));
        click("Send File");

        JTextArea route = find(window("Start Routing"), JTextArea.class);
        // node1's neighbours are node2 at cost 5 and node3 at cost 3. The first packet goes to
        // node3, the cheapest. The next packet avoids the previous row, node3, so it goes to
        // node2. The third avoids node2's row, so it goes to node3 again.
        assertEquals("\nPacket Number 1: node3\nPacket Number 2: node2\nPacket Number 3: node3", route.getText());
        assertEquals(3, StaticClass.getPackets().length);
        // The last packet holds the final four characters, 96 to 99, which are 6789.
        assertTrue(StaticClass.getPackets()[2].endsWith("@@@@@@@@@@6789"));
    }

    @Test
    void pathFinderListsEveryLoopFreePathFromNode1ToNode5() throws Exception {
        makeTables();
        PathFinder.main(new String[0]);
        // From node1 to node5 there are four paths that visit no node twice, and finalRoutes lists
        // them in the order shown.
        assertEquals(List.of("node1,node2,node5", "node1,node3,node2,node5", "node1,node3,node4,node5",
                "node1,node2,node3,node4,node5"), PathFinder.finalRoutes);
    }

    @Test
    void statusViewerChangesALinksCostAndGoesOnToTheLinkTables() throws Exception {
        await(ConnectForm::new);
        // The rows are filled only after ConnectForm is up, so whatever the form does to the
        // tables when it opens has already happened.
        fill("node", new String[] {"node1"}, new String[] {"node2"}, new String[] {"node3"});
        fill("LinkDetails", new String[] {"node1", "node2", "5"}, new String[] {"node2", "node3", "2"});
        click("Finished");
        JTable links = find(window("Update Cost"), JTable.class);
        assertEquals(List.of("node2", "node3", "2"),
                List.of(links.getValueAt(1, 0), links.getValueAt(1, 1), links.getValueAt(1, 2)));

        // Row 1 is the node2 to node3 link, whose cost is changed from 2 to 9.
        onEdt(() -> links.setRowSelectionInterval(1, 1));
        click("Update Cost");
        Window update = window("Update");
        find(update, JTextField.class, f -> !f.isEditable() && f.getText().equals("node2"));
        find(update, JTextField.class, f -> !f.isEditable() && f.getText().equals("node3"));
        JTextField cost = find(update, JTextField.class, JTextField::isEditable);
        onEdt(() -> cost.setText("9"));
        click("Update");
        assertEquals("Cost Updated Successfully...", answer());
        JTable updated = find(window("Update Cost"), JTable.class);
        assertEquals("9", updated.getValueAt(1, 2));
        assertEquals(List.of("node1 node2 5", "node2 node3 9"), rows("LinkDetails"));

        onEdt(() -> updated.setRowSelectionInterval(0, 0));
        click("Update Cost");
        // Cancel discards the typed cost, so row 0 keeps its cost of 5.
        JTextField cancelled = find(window("Cancel"), JTextField.class, JTextField::isEditable);
        onEdt(() -> cancelled.setText("1"));
        click("Cancel");
        assertEquals("5", find(window("Update Cost"), JTable.class).getValueAt(0, 2));

        click("Link Tables");
        click("Create Link Tables");
        answer();
        click("Update Link Tables");
        answer();
        // node2's rebuilt table picks up the new cost of 9 for node3.
        assertEquals(List.of("node1 5", "node3 9"), rows("node2"));
    }
}
