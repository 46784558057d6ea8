/*
 * Checks two socket programs from the outside: title's chat server on port 5555, whose replies
 * come from standard input and whose received lines go to standard output, and Client on port
 * 8889, which shows what it received when its download button is pressed. Each test reaches its
 * server through connect, which keeps retrying until the port accepts, so the test need not know
 * when the server starts listening.
 */
import static dynamicrouting.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;

import org.junit.jupiter.api.Test;

/** title's chat server and the Client that keeps the lines sent to it. */
class ChatAndClientTest {

    /**
     * await treats null as not yet seen, so each refused connection is retried every 50 ms for up
     * to ten seconds.
     */
    private static Socket connect(int port) throws Exception {
        return await(() -> {
            try {
                return new Socket("localhost", port);
            } catch (IOException e) {
                return null;
            }
        });
    }

    @Test
    void titleStartsTheChatServerThatAnswersFromTheConsole() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // Both streams are swapped before title is created, so the server's console is this
        // test's; the two input lines come back as its two replies, in order.
        System.setOut(new PrintStream(seen, true));
        System.setIn(new ByteArrayInputStream("hi client\nrelease\n".getBytes()));
        try {
            title t = await(title::new);
            click("Submit");
            await(() -> !t.jf.isVisible());
            Socket sock = connect(5555);
            DataOutputStream out = new DataOutputStream(sock.getOutputStream());
            DataInputStream in = new DataInputStream(sock.getInputStream());
            out.writeUTF("hello");
            assertEquals("hi client", in.readUTF());
            out.writeUTF("how are you");
            assertEquals("release", in.readUTF());
        } finally {
            System.setOut(console);
        }
        assertTrue(seen.toString().contains("Message from Client : hello"));
        assertTrue(seen.toString().contains("Message from Client : how are you"));
    }

    @Test
    void clientShowsEveryLineSentToItOnDownload() throws Exception {
        Client client = await(Client::new);
        // Each text is sent on its own connection, and try-with-resources closes it, so the Client
        // sees two separate streams end.
        for (String text : new String[] {"line one\nline two\n", "line three\n"}) {
            try (Socket sock = connect(8889)) {
                sock.getOutputStream().write(text.getBytes());
            }
        }
        // l2 shows the total characters received: 18 for the first text and 11 for the second make
        // 29, so this waits until both have arrived.
        await(() -> {
            client.download.doClick();
            return client.l2.getText().equals("29");
        });
        assertEquals("line one\nline two\nline three\n", client.tf.getText());
    }
}
