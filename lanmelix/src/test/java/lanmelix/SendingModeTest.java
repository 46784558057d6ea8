/*
 * Runs Harness-based checks that both waiting windows lead to a Send File window listing node1 and
 * node2, after which the waiting window stops showing. WatingForm1 is started through its main
 * method, and WaitingForm is checked after it receives a packet.
 */
package lanmelix;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextArea;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dynamicrouting.Harness;

/** This version's waiting windows go on to the router's FileTransfer. */
class SendingModeTest extends Harness {

    @BeforeAll
    static void nodes() {
        fill("node", new String[] {"node1"}, new String[] {"node2"});
    }

    private static void gotoSendingMode() throws Exception {
        // The waiting window is looked up before the click because the click disposes it, and
        // afterwards it is checked to be no longer showing.
        Window waiting = window("Goto Sending Mode");
        click("Goto Sending Mode");
        assertEquals(List.of("node1", "node2"), items(find(window("Send File"), JComboBox.class)));
        assertFalse(waiting.isShowing());
    }

    @Test
    void watingForm1GoesOnToSendingMode() throws Exception {
        WatingForm1.main(new String[0]);
        gotoSendingMode();
    }

    @Test
    void waitingFormShowsThePacketsClientClassReceivesAndGoesOnToSendingMode() throws Exception {
        WaitingForm waitForm = await(WaitingForm::new);
        connectNode("node2", waitForm);
        sendPacket("node2", "packet@@@@@@@@@@00000@@@@@@@@@@ab");
        JTextArea updates = find(waitForm, JTextArea.class);
        // The wait needs an exact match, so the area's whole content must be precisely a newline
        // followed by the packet line, with no trailing separator.
        await(() -> updates.getText().equals("\nPacket Number  : 1"));
        gotoSendingMode();
    }
}
