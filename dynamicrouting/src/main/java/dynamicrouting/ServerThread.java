package dynamicrouting;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Writes to the connected nodes. The connections that ServerClass keeps and the ConnectForm that
 * registers the nodes are shared by every instance.
 */
public class ServerThread {

    static final Map<String, Socket> clients = new ConcurrentHashMap<String, Socket>();
    static ConnectForm form;

    public ServerThread(ConnectForm form) {
        ServerThread.form = form;
    }

    public ServerThread() {
    }

    /** Sends the node its link table: "linktable", the names, the costs, then "end". */
    public void writeToClient(String node, Vector names, Vector costs) {
        send(node, "linktable", names, costs, "end");
    }

    /** Sends every packet as a message of its own. */
    public void writeToClient(String node, Vector packets) {
        send(node, packets.toArray());
    }

    /**
     * The node reads each message through a new ObjectInputStream, so each goes out in a stream of
     * its own. A name with no connection is reported and skipped.
     */
    private void send(String node, Object... messages) {
        Socket sock = clients.get(node);
        if (sock == null) {
            System.out.println("No connection with node : " + node);
            return;
        }
        try {
            for (Object message : messages) {
                ObjectOutputStream oos = new ObjectOutputStream(sock.getOutputStream());
                oos.writeObject(message);
                oos.flush();
            }
        } catch (IOException e) {
            System.out.println("Exception from ServerThread : " + node + " : " + e.getMessage());
        }
    }
}
