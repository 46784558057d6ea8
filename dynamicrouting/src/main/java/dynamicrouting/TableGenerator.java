/*
 * Drives the link-table setup screen, whose buttons unlock in a fixed order. Create Link Tables
 * drops and recreates one table per node. Update Link Tables copies every LinkDetails row into the
 * tables of both its endpoints and fills the node list, after which a node can be picked or
 * waiting mode entered. Each handler disables its own button and enables the next, so the enabled
 * flags are the only state the handlers share. Send LinkTables is enabled from the start and
 * passes each node's table to a ServerThread; every database call uses a fresh DBClass.
 */
package dynamicrouting;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class TableGenerator extends javax.swing.JFrame {

    DefaultTableModel model = new DefaultTableModel();
    
    public TableGenerator() {
        initComponents();
        // initComponents ends with pack(), so setSize must follow it for the fixed 500 by 430 size
        // to stand; the frame is then centred, e.g. on a 1366 by 768 screen x = (1366 - 500) / 2 =
        // 433 and y = (768 - 430) / 2 = 169.
        int w=500,h=430;
        setSize(w, h);

        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        int height = d.height;
        setLocation((d.width - w) / 2, (height - h) / 2);
        setResizable(false);
        
        setVisible(true);
        setTitle("Login Form");
        // Only Create Link Tables and Send LinkTables start enabled; the other controls wait for
        // the handlers below to switch them on.
        btnGenerate.setEnabled(false);
        comboNodeList.setEnabled(false);
        btnWaiting.setEnabled(false);
    }

    
    private void initComponents() {

        btnGenerate = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tableNodeDetails = new javax.swing.JTable(model);
        comboNodeList = new javax.swing.JComboBox();
        jLabel1 = new javax.swing.JLabel();
        btnWaiting = new javax.swing.JButton();
        btnCreate = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();

        // Closing this window ends the whole program; with a null layout each component is placed
        // by its own setBounds call.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        getContentPane().setLayout(null);

        btnGenerate.setFont(new java.awt.Font("Bookman Old Style", java.awt.Font.BOLD, 12));
        btnGenerate.setText("Update Link Tables");
        btnGenerate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGenerateActionPerformed(evt);
            }
        });
        getContentPane().add(btnGenerate);
        btnGenerate.setBounds(60, 360, 170, 23);

        // This model replaces the one given to the JTable constructor: ten fixed empty rows of two
        // String columns, which the selection handler fills with setValueAt and never grows.
        tableNodeDetails.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null}
            },
            new String [] {
                "NodeName", "Cost"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.String.class
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }
        });
        jScrollPane1.setViewportView(tableNodeDetails);
        tableNodeDetails.getColumnModel().getColumn(0).setMinWidth(52);
        tableNodeDetails.getColumnModel().getColumn(0).setPreferredWidth(60);
        tableNodeDetails.getColumnModel().getColumn(1).setPreferredWidth(20);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(160, 110, 160, 190);

        comboNodeList.setModel(new javax.swing.DefaultComboBoxModel(new String[] { }));
        comboNodeList.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboNodeListItemStateChanged(evt);
            }
        });
        comboNodeList.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboNodeListActionPerformed(evt);
            }
        });
        getContentPane().add(comboNodeList);
        comboNodeList.setBounds(280, 60, 70, 20);

        jLabel1.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 13));
        jLabel1.setText("Select the Node to view its LinkTable");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(50, 60, 240, 16);

        btnWaiting.setFont(new java.awt.Font("Bookman Old Style", java.awt.Font.BOLD, 12));
        btnWaiting.setText("Goto waiting Mode");
        btnWaiting.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnWaitingActionPerformed(evt);
            }
        });
        getContentPane().add(btnWaiting);
        btnWaiting.setBounds(250, 330, 170, 23);

        btnCreate.setFont(new java.awt.Font("Bookman Old Style", java.awt.Font.BOLD, 12));
        btnCreate.setText("Create Link Tables");
        btnCreate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCreateActionPerformed(evt);
            }
        });
        getContentPane().add(btnCreate);
        btnCreate.setBounds(60, 330, 170, 23);

        jButton1.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 13));
        jButton1.setText("Send LinkTables");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(250, 360, 170, 25);

        pack();
    }

    /**
     * Reads each LinkDetails row as from node, to node and cost by column position and writes it
     * twice, so a row A, B, 5 gives A the entry (B, 5) and B the entry (A, 5). On a SQLException
     * the error is only logged and btnGenerate stays enabled.
     */
    private void btnGenerateActionPerformed(java.awt.event.ActionEvent evt) {
        ResultSet rsLink = new DBClass().getTableContents("LinkDetails");
        String fromNode="",toNode="",cost="";
        try {
            while(rsLink.next())
            {
                fromNode = rsLink.getString(1);
                toNode = rsLink.getString(2);
                cost = rsLink.getString(3);
                // store the link in the tables of both endpoints
                new DBClass().insertRow(fromNode, toNode, cost);
                new DBClass().insertRow(toNode, fromNode, cost);
            }
            
            JOptionPane.showMessageDialog(new JFrame(),"LinkTable Updated with details");
            
            rsLink = new DBClass().getTableContents("node");
            // Clearing first keeps a repeat run from listing nodes twice; adding the first item
            // selects it, which fires the item listener and loads that node's rows into the grid.
            comboNodeList.removeAllItems();
            while(rsLink.next())
            {
                fromNode = rsLink.getString(1);
                comboNodeList.addItem(fromNode);
            }
            
            btnGenerate.setEnabled(false);
            btnWaiting.setEnabled(true);
            comboNodeList.setEnabled(true);
            
        } catch (SQLException ex) {
            Logger.getLogger(TableGenerator.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Node names go into an array sized by getRowCount("node"), so that count and the rows the
     * result set yields must agree. All old tables are dropped in one call before any is created,
     * and the screen moves on only if every step succeeds.
     */
    private void btnCreateActionPerformed(java.awt.event.ActionEvent evt) {   
        
        String[] arr = new String[new DBClass().getRowCount("node")];
        int index=0;
        ResultSet rsLink = new DBClass().getTableContents("node");
        try {
            while(rsLink.next())
            {
                arr[index] = rsLink.getString(1);
                index++;
            }
            
            System.out.println("Before Dropping");
            new DBClass().dropTable(arr);
            System.out.println("After Dropping");
            
            for (int i=0;i<arr.length;i++)
                new DBClass().createTable(arr[i],"DestNode", "Cost");
            
            JOptionPane.showMessageDialog(new JFrame(), "LinkTable created for nodes");
            btnCreate.setEnabled(false);
            btnGenerate.setEnabled(true);
            
        } catch (SQLException ex) {
            Logger.getLogger(TableGenerator.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void comboNodeListActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    /**
     * Runs on every item event without checking its state change, and reads the combo's current
     * selection rather than the event's item. Rows are copied into arr first, with ii counting how
     * many were filled, then written into the grid.
     */
    private void comboNodeListItemStateChanged(java.awt.event.ItemEvent evt) {
        ResultSet rsRowTable = new DBClass().getTableContents(comboNodeList.getSelectedItem().toString());
        System.out.println("State changed");
        try {
            // Ten rows to match the grid, so only the first ten links of the node's table are shown.
            String[][] arr=new String[10][2];
            int ii=0;
            // ii < arr.length is tested before next(), so the cursor is not advanced past the
            // tenth row; with three rows ii ends at 3, grid rows 0 to 2 get values and rows 3 to 9
            // are blanked.
            while(ii<arr.length && rsRowTable.next())
            {   
                for(int j=1;j<=2;j++)
                {
                    arr[ii][j-1] = rsRowTable.getString(j);
                }
                ii++;
            }
            for(int i=0;i<ii;i++)
            {
                for(int j=0;j<arr[i].length;j++)
                {
                    tableNodeDetails.setValueAt(arr[i][j], i, j);
                }
            }
            
            // clear the rows left over from a previously selected node
            for(int i=ii;i<tableNodeDetails.getRowCount();i++)
            {
                for(int j=0;j<arr[i].length;j++)
                {
                     tableNodeDetails.setValueAt("", i, j);
                }
            }
            
        } catch (SQLException ex) {
            Logger.getLogger(StatusViewer.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Reachable only after the link tables are updated; opens WaitingForm before disposing this
     * frame.
     */
    private void btnWaitingActionPerformed(java.awt.event.ActionEvent evt) {
        new WaitingForm();
        dispose();
    }

    /**
     * Collects node names as btnCreateActionPerformed does, then rereads each node's table into
     * two parallel vectors, so v1.get(k) and v2.get(k) come from the same row. One ServerThread
     * carries all the sends, and the printed line also shows node1, which is read but not sent.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        
        String[] arr = new String[new DBClass().getRowCount("node")];
        int index=0;
        ResultSet rsLink = new DBClass().getTableContents("node");
        ServerThread s = new ServerThread();
        try {
            while(rsLink.next())
            {
                arr[index] = rsLink.getString(1);
                index++;
            }
            
            for (int i=0;i<arr.length;i++)
            {
                rsLink = new DBClass().getTableContents(arr[i]);
                
                Vector v1 = new Vector();
                Vector v2 = new Vector();
                while(rsLink.next())
                {
                    v1.add(rsLink.getString(1));
                    v2.add(rsLink.getString(2));
                }
                System.out.println("\nCurrent node name : "+arr[i] + " : " + v1 + " : " + v2 +"\n");
                // every node except node1 is sent its link table
                if(!arr[i].equals("node1"))
                    s.writeToClient(arr[i],v1,v2);
            }
            
        } catch (SQLException ex) {
            Logger.getLogger(TableGenerator.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }

    
    private javax.swing.JButton btnCreate;
    private javax.swing.JButton btnGenerate;
    private javax.swing.JButton btnWaiting;
    private javax.swing.JComboBox comboNodeList;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tableNodeDetails;
    
}
