/*
 * Runs the node-registration window: it builds a fixed, centred frame, starts the server, empties
 * the node and link tables and seeds the node table with node1. registerNode logs each connected
 * node in the status area, offers it in the combo box, shows a message and stores it in the node
 * table. "Design Links" passes the selected node to LinkDetails and removes it from the combo, and
 * "Finished" closes the frame and opens StatusViewer.
 */
package dynamicrouting;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

public class ConnectForm extends JFrame {

    /** Creates new form ConnectForm */
    public ConnectForm() {
        // Runs first because it ends with pack(); the setSize call below then overrides the packed
        // size.
        initComponents();

        int width = 500;
        int height = 370;
        // The centring below uses these same numbers, and setResizable(false) keeps the real size
        // matching them.
        setSize(width, height);

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        int screenHeight = screenSize.height;
        int screenWidth = screenSize.width;
        // calculate location of window
        int locationLeft = (screenWidth - width) / 2;
        int locationTop = (screenHeight - height) / 2;
        // On a 1920x1080 screen this centres the window at (710, 355).
        setLocation(locationLeft, locationTop);

        setResizable(false);
        setVisible(true);
        ServerClass serverObj = new ServerClass();
        serverObj.start();

        DBClass dbObj = new DBClass();
        // Both tables are emptied on every launch, so no nodes or links carry over from an earlier
        // run. node1 is then stored in the table but never added to the combo, so it cannot be
        // picked for Design Links.
        dbObj.clearTable("node");
        dbObj.clearTable("linkdetails");
        System.out.println("After linkdetails dropped");
        dbObj.insertRow("node", "node1");
    }

    /**
     * The dialog is modal, so this call blocks until it is dismissed, and the node reaches the
     * table only afterwards. A repeated name adds a second combo entry. Any exception is only
     * printed, so a failed insert can leave a combo entry with no table row.
     */
    public void registerNode(String nodeName) {
        try {
            tareaStatus.append("\nOne node Connected....... ");
            tareaStatus.append("\nConnected NodeName : " + nodeName);
            comboNodeList.addItem(nodeName);
            String str = " NodeName : \"" + nodeName + " \"Connected...";
            JOptionPane.showMessageDialog(this, str, "Message",
                    JOptionPane.INFORMATION_MESSAGE);
            DBClass dbObj = new DBClass();
            dbObj.insertRow("node", nodeName);
        } catch (Exception e) {
            System.out.println("Exception from SetText1 method : "
                    + e.getMessage());
        }
    }

    /**
     * The content pane and the panel use no layout manager, so every component is placed by its
     * setBounds call.
     */
    private void initComponents() {
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tareaStatus = new JTextArea();
        jButton1 = new JButton();
        comboNodeList = new JComboBox();
        jLabel1 = new JLabel();
        jButton2 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        getContentPane().setLayout(null);

        jPanel1.setBorder(BorderFactory.createTitledBorder(null, "Status", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 12)));
        jPanel1.setLayout(null);

        // 500 columns and 500 rows give a preferred size far beyond the 350x160 scroll pane, so
        // the status text scrolls rather than resizing anything.
        tareaStatus.setColumns(500);
        tareaStatus.setLineWrap(true);
        tareaStatus.setRows(500);
        tareaStatus.setText("Waiting for Nodes..........");
        tareaStatus.setBorder(BorderFactory.createEtchedBorder(Color.lightGray, Color.darkGray));
        jScrollPane1.setViewportView(tareaStatus);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(10, 20, 350, 160);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(60, 50, 370, 190);

        jButton1.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 13));
        jButton1.setText("Design Links");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton1);
        jButton1.setBounds(200, 285, 120, 25);

        // Starts empty and is filled only through registerNode.
        comboNodeList.setModel(new DefaultComboBoxModel(new String[]{}));
        comboNodeList.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                comboNodeListActionPerformed(evt);
            }
        });

        getContentPane().add(comboNodeList);
        comboNodeList.setBounds(80, 290, 110, 20);

        jLabel1.setFont(new Font("Book Antiqua", Font.BOLD, 14));
        jLabel1.setText("Available Nodes");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(80, 270, 120, 10);

        jButton2.setFont(new Font("Book Antiqua", Font.BOLD, 13));
        jButton2.setText("Finished");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(320, 285, 90, 25);

        pack();
    }

    /**
     * Designs links for the selected node, then drops it from the combo so each node is offered
     * once. With the combo empty, getSelectedItem returns null and there is nothing to design.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        if (comboNodeList.getSelectedItem() == null) {
            return;
        }
        String nodeName = comboNodeList.getSelectedItem().toString();
        LinkDetails linkDetailsObj = new LinkDetails();
        linkDetailsObj.setCurrentNodeName(nodeName);
        comboNodeList.removeItem(nodeName);
    }

    /**
     * Choosing an item does nothing by itself; the choice is read only when Design Links is
     * pressed.
     */
    private void comboNodeListActionPerformed(ActionEvent evt) {
    }

    /**
     * dispose does not fire the window-closing event that EXIT_ON_CLOSE handles, so the program
     * goes on to open StatusViewer.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        dispose();
        StatusViewer statusObj = new StatusViewer();

    }
    private JButton jButton1;
    private JButton jButton2;
    private JComboBox comboNodeList;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTextArea tareaStatus;
}
