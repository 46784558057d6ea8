/*
 * Runs the router and its nodes in one JVM over loopback. ConnectForm and ServerThread accept each
 * node, TableGenerator builds the link tables and sends each connected node its own, and
 * RouteDisplayer sends numbered packets that the receiving node's WaitingForm lists. The steps
 * must run in this order, because each one uses the rows or connections the previous one left.
 */
package dynamicrouting;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

import lanmelix.ClientClass;

/** The router's server with real nodes over loopback, in one JVM. */
class NetworkTest extends Harness {

    @Test
    void nodesRegisterAndReceiveTheirLinkTablesAndPackets() throws Exception {
        ConnectForm form = await(ConnectForm::new);
        new ServerThread(form);
        // Waits until a ServerClass thread is blocked in accept, so the node started below
        // connects only after the router is listening.
        await(() -> Thread.getAllStackTraces().entrySet().stream().anyMatch(e -> e.getKey() instanceof ServerClass
                && Arrays.stream(e.getValue()).anyMatch(f -> f.getMethodName().equals("accept"))));
        lanmelix.StaticClass.setIpAdrress("127.0.0.1");
        lanmelix.WaitingForm waitForm = await(lanmelix.WaitingForm::new);
        // ClientClass is started only after the router address and the waiting form are set in the
        // node's shared state.
        lanmelix.StaticClass.setWaitObj(waitForm);

        new ClientClass("node2", waitForm).start();
        assertTrue(answer().contains("node2"));
        await(() -> rows("node").equals(List.of("node1", "node2")));
        // node4 is in the node table but has no connection: it is skipped, node2 still gets its table
        new DBClass().insertRow("node", "node4");
        // node2 is an end of both links, so its table gets node1 at cost 5 and node4 at cost 2, as
        // the rows checked below show.
        fill("LinkDetails", new String[] {"node1", "node2", "5"}, new String[] {"node2", "node4", "2"});
        await(TableGenerator::new);
        click("Create Link Tables");
        answer();
        click("Update Link Tables");
        answer();
        click("Send LinkTables");
        await(() -> rows("linknode2").equals(List.of("node1 5", "node4 2")));

        // node3 has no waiting form; it is registered only so the status text and the node list
        // can be checked.
        new ClientClass("node3", null).start();
        assertTrue(answer().contains("node3"));
        JTextArea status = find(form, JTextArea.class);
        assertTrue(status.getText().contains("Connected NodeName : node2"));
        assertTrue(status.getText().contains("Connected NodeName : node3"));
        assertEquals(List.of("node2", "node3"), items(find(form, JComboBox.class)));

        // node1's one neighbour is node2, so every packet goes there
        StaticClass.setMyName("node1");
        // Each packet is the word packet, ten @, a five-digit index and ten more @, then its text;
        // indexes 00000 and 00001 appear on the node as packets 1 and 2.
        String[] packets = {"packet@@@@@@@@@@00000@@@@@@@@@@ab", "packet@@@@@@@@@@00001@@@@@@@@@@cd"};
        StaticClass.setPackets(packets);
        RouteDisplayer displayer = await(RouteDisplayer::new);
        onEdt(() -> displayer.setContents(packets));
        click(displayer, "Start Routing");
        JTextArea updates = find(waitForm, JTextArea.class);
        await(() -> updates.getText().equals("\nPacket Number  : 1\nPacket Number  : 2"));
    }
}
