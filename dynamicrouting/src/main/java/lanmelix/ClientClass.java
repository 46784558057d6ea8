/*
 * Runs one node's client connection on its own thread: connects to port 4555 at the address held
 * by StaticClass, sends the node name, then reads serialized objects until the connection fails.
 * Each object read is a "linktable" command, an "end" command, a packet notice or a Vector row. A
 * "linktable" creates this node's link table. Vector rows pile up in StaticClass's shared list,
 * and "end" writes them into the table and empties the list. Packet notices update the WaitingForm
 * stored in StaticClass, so that form must be registered before the thread starts.
 */
package lanmelix;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Vector;

public class ClientClass extends Thread {

    String nodeName = "";
    /**
     * Static, so each newly built ClientClass replaces the value for every instance.
     */
    static Object waitForm = null;

    public ClientClass(String nodeName, Object obj) {
        this.nodeName = nodeName;
        setName(nodeName);
        ClientClass.waitForm = obj;
    }

    /**
     * Deserialization filter: passes String, Vector and Object, and arrays of these, and rejects
     * every other class, which makes readObject throw and ends the thread.
     */
    private static ObjectInputFilter.Status checkClass(ObjectInputFilter.FilterInfo info) {
        Class<?> c = info.serialClass();
        // A null class comes with checks that are not about a class; UNDECIDED does not reject
        // them.
        if (c == null) {
            return ObjectInputFilter.Status.UNDECIDED;
        }
        // Unwraps nested arrays, so String[][] is judged as String.
        while (c.isArray()) {
            c = c.getComponentType();
        }
        if (c == String.class || c == Vector.class || c == Object.class) {
            return ObjectInputFilter.Status.ALLOWED;
        }
        return ObjectInputFilter.Status.REJECTED;
    }

    @Override
    public void run() {
        try (Socket sock = new Socket()) {
	    setName(nodeName);
            /* Connecting to Server ...... */
            SocketAddress sockAddr = new InetSocketAddress(lanmelix.StaticClass.getIpAdrress(), 4555);
            sock.connect(sockAddr);
            System.out.println("Connected with Server ");
	    
            System.out.println("Before creating Objects");
            DataOutputStream dos = new DataOutputStream(sock.getOutputStream());
            new DataInputStream(sock.getInputStream());
            System.out.println("After creating Objects");

	    System.out.println("Next to write the name to server");
            // The name goes out with writeUTF before any object is read; the server learns which
            // node connected from it.
            dos.writeUTF(nodeName);
            System.out.println("NodeName written on Server side : "+nodeName);
            while (true) {
                // A fresh ObjectInputStream is built on each pass, and its constructor reads a
                // stream header, so each object must arrive behind its own header.
                ObjectInputStream ois = new ObjectInputStream(sock.getInputStream());
                ois.setObjectInputFilter(ClientClass::checkClass);
                System.out.println("Waiting to read a object ");
		Object n = ois.readObject();
                System.out.println("One object readed ..... ");
		
                // Matching on toString keeps Vectors, whose text starts with "[", out of the two
                // command branches.
                if (n.toString().equals("linktable")) {
                    String table = (String) n;
                    if (table.equals("linktable")) {

                        String tabName = "link" + nodeName;
                        new DBClass().createTable(tabName, "NodeName", "Cost");
                    }
                } else if (n.toString().equals("end")) {
                    String end = (String) n;
                    if (end.equals("end")) {
                        // Collected rows: first vector holds node names, second holds costs
                        Vector rows = StaticClass.getForLinkTable();
                        Vector nodeNames = (Vector) rows.elementAt(0);
                        Vector costs = (Vector) rows.elementAt(1);
                        // With "A","B" received first and "3","5" second, the rows (A,3) and (B,5)
                        // are inserted into table "link" plus this node's name.
                        for (int i = 0; i < nodeNames.size(); i++) {
                            String NodeName = (String) nodeNames.elementAt(i);
                            String Cost = (String) costs.elementAt(i);
                            DBClass dbc1 = new DBClass();
                            dbc1.insertRow("link" + nodeName, NodeName, Cost);
                        }
                        // The list is emptied and stored back, so the next batch starts from
                        // nothing.
                        rows.clear();
                        StaticClass.setForLinkTable(rows);
                    }
                }else {
		String nn = ""+n;
		// "packet" + delimiter + "4" splits into ["packet","4"].
		String tokens[]=nn.split("@@@@@@@@@@");
		if (tokens.length!=0){
			for (int i=0;i<tokens.length; i++){
				System.out.println("Element "+i+": "+tokens[i]);
			}
		}
                System.out.println("Modified.................................");
                System.out.println("Checking the array content ::::: "+tokens[0]+" ::::: "+"packet");
                if(tokens[0].contains("packet")){

                        System.out.println("----------Got a Packet--------");
                        Object o = StaticClass.getWaitObj();
                        // Shows the received number plus one: "4" gives "Packet Number  : 5".
                        int packetNumber = Integer.parseInt(tokens[1])+1;
                        ((WaitingForm) o).setText("\nPacket Number  : " + packetNumber);
			System.out.println("Executing continue");
                        // Skips the Vector cast below, which a String would fail.
                        continue;
                }	
	   		// Any other object is taken as one row and appended to the shared list until "end"
	   		// arrives.
	   		Vector nrow = (Vector) n;
			Vector rows1 = lanmelix.StaticClass.getForLinkTable();
			rows1.add(nrow);
			StaticClass.setForLinkTable(rows1);
	                for (int i =0; i < nrow.size(); i++) {
        	            System.out.println("Value Received : " + nrow.get(i));
                	}
		}
            }

        } catch (Exception e) {
            // Any failure here ends the loop and the thread; try-with-resources closes the socket.
            System.out.println("Exception from client : " + e.getMessage() +"   :::::   "+e);
	    e.printStackTrace();
        }

    }
}
