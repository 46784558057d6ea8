package dynamicrouting;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The router's server. It accepts the nodes on port 4555, keeps each connection under the name
 * the node writes first, and registers the node on the ConnectForm held by ServerThread.
 */
public class ServerClass extends Thread {

    public void run() {
        try {
            ServerSocket serverSock = new ServerSocket(4555);
            while (true) {
                String nodeName = accept(serverSock);
                ServerThread.form.registerNode(nodeName);
            }
        } catch (IOException e) {
            System.out.println("Exception from ServerClass : " + e.getMessage());
        }
    }

    /** Takes one node: reads the name it writes first and keeps its connection under that name. */
    static String accept(ServerSocket serverSock) throws IOException {
        Socket sock = serverSock.accept();
        String nodeName = new DataInputStream(sock.getInputStream()).readUTF();
        ServerThread.clients.put(nodeName, sock);
        return nodeName;
    }
}
