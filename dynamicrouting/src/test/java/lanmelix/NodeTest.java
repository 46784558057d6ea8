/*
 * Checks the node's side: registering through LoginForm, logging in against nodetable and then
 * connecting to a router on port 4555, and ClientClass storing the link tables and showing the
 * packets that ServerThread sends it. register opens the registration form from LoginForm's label
 * and fills in its fields; each test then answers the dialog the form shows.
 */
package lanmelix;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import dynamicrouting.Harness;
import dynamicrouting.ServerThread;

/** The node's jobs: registering, logging in, and what the router sends it. */
class NodeTest extends Harness {

    private static Window register(String name, String pwd, String confirm) throws Exception {
        JLabel label = find(null, JLabel.class, l -> "Want to Register ???...".equals(l.getText()));
        // The registration link is a label, not a button, so a single mouse click is sent to it
        // directly.
        onEdt(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
        Window form = window("Register");
        JPasswordField pwd1 = find(form, JPasswordField.class);
        // The form has two password fields; the second one is found as the field that is not the
        // first.
        JPasswordField pwd2 = find(form, JPasswordField.class, f -> f != pwd1);
        JTextField nameField = find(form, JTextField.class, f -> !(f instanceof JPasswordField));
        onEdt(() -> { nameField.setText(name); pwd1.setText(pwd); pwd2.setText(confirm); });
        click("Register");
        return form;
    }

    @Test
    void registrationChecksThePasswordsAndTheName() throws Exception {
        await(LoginForm::new);
        Window form = register("node7", "a", "b");
        assertEquals("ChecK Confirm Password", answer());
        JPasswordField pwd1 = find(form, JPasswordField.class);
        // Mismatched passwords clear both fields, so their lengths add up to 0.
        assertEquals(0, pwd1.getPassword().length + find(form, JPasswordField.class, f -> f != pwd1).getPassword().length);
        onEdt(form::dispose);

        await(LoginForm::new);
        register("node7", "a", "a");
        assertEquals("Your Node Registration Completed", answer());
        // checkLogin gives 1 for the stored name and password.
        assertEquals(1, new DBClass().checkLogin("nodetable", "node7", "a"));

        register("node7", "c", "c");
        // A name that is already taken is refused, and its stored password stays the same, as the
        // 0 below shows.
        assertTrue(answer().startsWith("Already a node is existing in your name."));
        assertEquals(0, new DBClass().checkLogin("nodetable", "node7", "c"));
        click("Back");
        // Back returns to the login form, whose registration label is showing again.
        find(null, JLabel.class, l -> "Want to Register ???...".equals(l.getText()));
    }

    @Test
    void loginOpensTheWaitingWindowAndConnectsToTheRouter() throws Exception {
        fill("nodetable", new String[] {"node8", "secret"});
        await(LoginForm::new);
        JTextField name = find(null, JTextField.class, f -> !(f instanceof JPasswordField));
        JPasswordField pwd = find(null, JPasswordField.class);
        onEdt(() -> { name.setText("node8"); pwd.setText("wrong"); });
        click("Submit");
        // A wrong password gets this message, and no connection is made.
        assertTrue(answer().startsWith("Sorry !!!! . There is some problem in Login"));

        onEdt(() -> pwd.setText("secret"));
        // The test listens on port 4555 itself, and acceptNode returns the name the node sends on
        // connecting.
        try (ServerSocket router = new ServerSocket(4555)) {
            click("Submit");
            // After login the node asks for the router's address, and it is given loopback.
            assertEquals("Enter Servers IP Address", answer("127.0.0.1"));
            assertEquals("node8", acceptNode(router));
        }
        // The waiting window's title carries the logged-in node's name.
        find(null, JFrame.class, f -> f.getTitle().equals("Waiting Mode : node8"));
    }

    @Test
    void clientClassStoresEachLinkTableAfreshAndShowsEachPacket() throws Exception {
        WaitingForm waitForm = await(WaitingForm::new);
        connectNode("node9", waitForm);
        ServerThread sender = new ServerThread();
        // The names and costs go out as two vectors, which become the rows of linknode9, in order.
        sender.writeToClient("node9", new Vector(List.of("node1", "node2")), new Vector(List.of("4", "6")));
        await(() -> rows("linknode9").equals(List.of("node1 4", "node2 6")));
        sender.writeToClient("node9", new Vector(List.of("node3")), new Vector(List.of("1")));
        // A second table replaces the first rather than adding to it.
        await(() -> rows("linknode9").equals(List.of("node3 1")));

        sendPacket("node9", "packet@@@@@@@@@@00004@@@@@@@@@@xyz");
        JTextArea updates = find(waitForm, JTextArea.class);
        // Packet index 00004 is shown as number 5, after a newline.
        await(() -> updates.getText().equals("\nPacket Number  : 5"));
    }

    @Test
    void getRandomNextNodeTakesTheLoneRowEvenWhenItIsThePreviousOne() {
        // node6 has one row, and the previous node is set to its index, 0; the timeout fails the
        // test rather than letting it hang if that lone row is never taken.
        new DBClass().createTable("node6", "NodeName", "Cost");
        fill("node6", new String[] {"node2", "5"});
        StaticClass.setPrevNode(0);
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> new DynamicRouteGenerator().getRandomNextNode("node6"));
    }
}
