import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.Scanner;

public class ServerThread extends Thread {
    Socket s=null;
    String name="";
    ServerThread(Socket s){
        this.s=s;
     }
   /**
    * Strict turn-taking: the client speaks first, then one console line is sent back. "release"
    * from either side ends the loop, and the socket stays open.
    */
   public void run() {
	    try {
            DataInputStream opsa=new DataInputStream(s.getInputStream());
            DataOutputStream out1=new DataOutputStream(s.getOutputStream());
            Scanner in=new Scanner(System.in);
            while(true){
                String	da=opsa.readUTF();
                System.out.println("Message from Client : "+da);
                if(da.equals("release"))
                    break;
                // Blocks on the console, so the client waits until the operator types a reply.
                name=in.nextLine();
                out1.writeUTF(name);
                if(name.equals("release"))
                    break;
            }
        }catch(Exception e){    System.out.println("Exception : "+e.getMessage());     }
   }

}
