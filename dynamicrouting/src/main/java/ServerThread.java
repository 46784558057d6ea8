/*
 * Relays a console chat over one socket, taking turns: it reads and prints a client message, then
 * sends a line typed on the console. This repeats until either side sends "release" or an
 * exception ends it.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.Scanner;

public class ServerThread extends Thread {
    Socket s=null;
    String reply="";
    ServerThread(Socket s){
        this.s=s;
     }
   public void run() {
	    try {
            DataInputStream input=new DataInputStream(s.getInputStream());
            DataOutputStream output=new DataOutputStream(s.getOutputStream());
            Scanner in=new Scanner(System.in);
            while(true){
                // Blocks until the client writes a UTF string, so the client must speak first.
                String	message=input.readUTF();
                System.out.println("Message from Client : "+message);
                if(message.equals("release"))
                    break;
                reply=in.nextLine();
                output.writeUTF(reply);
                // Checked only after sending, so the client still receives "release".
                if(reply.equals("release"))
                    break;
            }
        }catch(Exception e){    System.out.println("Exception : "+e.getMessage());     }
   }

}
