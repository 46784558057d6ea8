/*
 * Shows which node each packet is assigned to, and sends the packets to those nodes. setContents
 * asks DynamicRouteGenerator for one node per packet: getNode for the first packet and
 * getRandomNextNode for each later one, both keyed by StaticClass.getMyName(). Each choice is
 * shown in the text area, printed, and stored in StaticClass's packet map under the packet's
 * zero-based index. Pressing Start Routing walks that map in key order. For each entry it takes
 * the packet at that index from StaticClass.getPackets() and passes it, wrapped in a Vector, to
 * ServerThread.writeToClient with the assigned node. So setContents must run on the same packet
 * array before the button is used.
 */
package dynamicrouting;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * GUI class that shows the route chosen for each packet
 * and sends the packets along those routes.
 */

public class RouteDisplayer extends JFrame {

    /** Creates new form RouteDisplayer */
    public RouteDisplayer() {
        initComponents();
        this.setVisible(true);
        int w = 410;
        int h = 310;
        this.setSize(w,h);
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        int screenHeight = screenSize.height;
        int screenWidth  = screenSize.width;
        // Centres the 410 by 310 window. For example, on a 1920 by 1080 screen it goes to (755,
        // 385).
        this.setLocation(((screenWidth-w)/2),((screenHeight-h)/2));
        this.setResizable(false);        
    }

    public void setContents(String packets[]) {
        DynamicRouteGenerator dyObj = new DynamicRouteGenerator();
        TreeMap<Integer, String> tempPacketMap = null;
        String node = "";
        for (int i = 0; i < packets.length; i++) {
            if(i == 0){
                node = dyObj.getNode(StaticClass.getMyName()); //get the connected node.....
                // The first packet replaces any earlier text and later packets append to it. With
                // three packets the area shows "Packet Number 1" to "Packet Number 3", while the
                // map keys are 0 to 2.
                txtARoute.setText("\nPacket Number " + (i + 1) + ": " + node);
                System.out.println("\nPacket Number " + (i + 1) + ": " + node);
                tempPacketMap = StaticClass.getPacketMap();
                tempPacketMap.put(i, node);
                StaticClass.setPacketMap(tempPacketMap);
            }else{
                node = dyObj.getRandomNextNode(StaticClass.getMyName()); //get a random next node.....
                txtARoute.append("\nPacket Number " + (i + 1) + ": " + node);
                System.out.println("\nPacket Number " + (i + 1) + ": " + node);
                tempPacketMap = StaticClass.getPacketMap();
                tempPacketMap.put(i, node);
                StaticClass.setPacketMap(tempPacketMap);
            }
        }
        // The map is read back and printed. A TreeMap iterates in ascending key order, so the
        // entries print in packet order.
        tempPacketMap = StaticClass.getPacketMap();
        Set<Map.Entry<Integer, String>> set = tempPacketMap.entrySet();
        System.out.print("\n\n Here follows the contents of Packet Map.....\n");
        for (Map.Entry<Integer, String> me : set) {
            System.out.print(me.getKey() + " --- : --- ");
            System.out.println(me.getValue());
        }
        
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        txtARoute = new JTextArea();
        jLabel1 = new JLabel();
        jButton1 = new JButton();

        // Closing this window ends the application.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        getContentPane().setLayout(null);

        txtARoute.setColumns(20);
        txtARoute.setRows(5);
        jScrollPane1.setViewportView(txtARoute);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(60, 80, 280, 150);

        jLabel1.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 14));
        jLabel1.setText("Packet Choosen Routes");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(60, 50, 170, 17);

        jButton1.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 13));
        jButton1.setText("Start Routing");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(140, 240, 120, 25);

        pack();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        String filePackets[] = StaticClass.getPackets();
        TreeMap tempMap = StaticClass.getPacketMap();
        Set<Map.Entry<Integer, String>> set = tempMap.entrySet();
        // Entries come out in ascending key order, so packets are sent in index order.
        for (Map.Entry<Integer, String> me : set) {
            Vector v = new Vector();
            // Each key indexes the packet array, so every key must be below filePackets.length, as
            // it is when the map was filled by setContents from the same array.
            v.add(filePackets[me.getKey()]);
            // A new ServerThread is made with the no-argument constructor for each packet sent.
            ServerThread sThreadObj  = new ServerThread();
            sThreadObj.writeToClient(me.getValue(),v);
            System.out.print(me.getKey() + ": ");
            System.out.println(me.getValue());
        }
    }

    private JButton jButton1;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JTextArea txtARoute;

}
