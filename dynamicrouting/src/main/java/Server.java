import java.net.ServerSocket;

/**
 * The chat server that title starts: it listens on port 5555 on a thread of its own and hands
 * each client to a ServerThread.
 */
public class Server extends Thread {

    Server() {
        start();
    }

    public void run() {
        try {
            ServerSocket ss = new ServerSocket(5555);
            while (true) {
                new ServerThread(ss.accept()).start();
            }
        } catch (Exception e) {
            System.out.println("Exception : " + e.getMessage());
        }
    }
}
