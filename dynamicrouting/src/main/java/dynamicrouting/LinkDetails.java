/*
 * Builds a window that records a link from the current node to another node, with a typed cost, in
 * the "LinkDetails" table through DBClass.insertRow. The current node name is held in a static
 * field, so every LinkDetails window shares it. Call setCurrentNodeName before Refresh, because
 * Refresh uses that name to drop the current node from the list. The node list is empty until
 * Refresh loads it. Submit asks for a node while nothing is selected.
 */
package dynamicrouting;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class LinkDetails extends JFrame {

    //Variable Declaration.
      
    static  String CurrentNodeName="";
    
    /**
     * Writes the static name shared by all LinkDetails windows and shows it in the read-only
     * start-node field. Windows created later pick it up in their constructor.
     */
    public void setCurrentNodeName(String s)
    {
        CurrentNodeName=s;
        txtStartNode.setText(s);
    }
     /**
      * Centres the fixed 520x360 window. On a 1920x1080 screen it sits at (700, 360).
      */
     public LinkDetails() {
        initComponents();
        setVisible(true);
        int w = 520;
        int h = 360;
        setSize(w, h);
        setResizable(false);
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        int screenHeight = screenSize.height;
        int screenWidth = screenSize.width;
        setLocation((screenWidth - w) / 2, (screenHeight - h) / 2); 
         // Copies the shared static name into this window, so a new window starts from the node
         // set most recently.
         txtStartNode.setText(CurrentNodeName);
        
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel2 = new JLabel();
        comboNodeList = new JComboBox<>();
        jLabel3 = new JLabel();
        txtCost = new JTextField();
        jLabel1 = new JLabel();
        txtStartNode = new JTextField();
        buttonSubmit = new JButton();
        jButton2 = new JButton();
        jLabel4 = new JLabel();
        jButton3 = new JButton();

        // Closing from the title bar ends the whole program. Cancel only disposes this window.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        getContentPane().setLayout(null);

        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setLayout(null);

        jLabel2.setFont(new Font("Book Antiqua", Font.BOLD, 13)); // NOI18N
        jLabel2.setText("Select Node");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(30, 60, 90, 20);

        // The model starts empty. Only Refresh fills it.
        comboNodeList.setModel(new DefaultComboBoxModel<>(new String[] {  }));
        comboNodeList.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                comboNodeListActionPerformed(evt);
            }
        });
        jPanel1.add(comboNodeList);
        comboNodeList.setBounds(150, 60, 80, 20);

        jLabel3.setFont(new Font("Book Antiqua", Font.BOLD, 13)); // NOI18N
        jLabel3.setText("Enter node Cost");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(30, 90, 120, 16);
        jPanel1.add(txtCost);
        txtCost.setBounds(150, 90, 80, 20);

        jLabel1.setFont(new Font("Book Antiqua", Font.BOLD, 13)); // NOI18N
        jLabel1.setText("Start Node");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(30, 30, 80, 20);

        txtStartNode.setEditable(false);
        jPanel1.add(txtStartNode);
        txtStartNode.setBounds(150, 30, 80, 20);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(120, 100, 250, 130);

        buttonSubmit.setFont(new Font("Book Antiqua", Font.BOLD, 13)); // NOI18N
        buttonSubmit.setText("Submit");
        buttonSubmit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonSubmitActionPerformed(evt);
            }
        });
        getContentPane().add(buttonSubmit);
        buttonSubmit.setBounds(160, 240, 80, 25);

        jButton2.setFont(new Font("Book Antiqua", Font.BOLD, 13)); // NOI18N
        jButton2.setText("Cancel");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(250, 240, 80, 25);

        jLabel4.setFont(new Font("Book Antiqua", Font.BOLD, 16)); // NOI18N
        jLabel4.setText("Link Details");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(200, 70, 100, 20);

        jButton3.setText("Refresh");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(390, 160, 80, 70);

        pack();
    }

    /**
     * Closes only this window and leaves the link table untouched.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Clears and reloads the node list each time it is pressed. An SQLException stops the loop
     * silently and keeps the rows already added.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
       DBClass st=new DBClass();
        ResultSet rs=st.getTableContents("node");
        comboNodeList.removeAllItems();
         try
         {
             while(rs.next())
             {
                String str=rs.getString(1);
                // Leaves out the current node so it cannot be chosen as its own destination.
                if(str.equals(CurrentNodeName))
                {
                    continue;
                }else
                {
                    comboNodeList.addItem(str);
                }
             }
         }catch(SQLException s){}
    }

    /**
     * A node must be chosen first: getSelectedItem returns null on an empty list, and then the
     * user is asked for one. The cost is passed to insertRow as the typed text.
     */
    private void buttonSubmitActionPerformed(ActionEvent evt) {
       Object obj=comboNodeList.getSelectedItem();
       if(obj==null)
       {
           JOptionPane.showMessageDialog(this,"Select a node first...","Dialog",JOptionPane.ERROR_MESSAGE);
           return;
       }
       // The selected row is sent to the database as its string form.
       String destNode=obj.toString();
       String cost=txtCost.getText();
       DBClass st=new DBClass();
       int i=st.insertRow("LinkDetails",CurrentNodeName,destNode,cost);
       // A return value other than 1 takes the "Link Updated" path. A return of exactly 1 shows
       // the error dialog.
       if(i!=1)
       {
            // Using a new, never-shown JFrame as the parent places the dialog on its own rather
            // than over this window.
            int n=JOptionPane.showConfirmDialog(new javax.swing.JFrame(),"Link Updated...\n Do you want to Continue with another link?","Title",JOptionPane.YES_NO_OPTION);
             if(n==JOptionPane.YES_OPTION)
             {
                  // The new window reads the shared static start node, so the next link starts
                  // from the same node. Its node list stays empty until Refresh is pressed.
                  LinkDetails linkObj=new LinkDetails();
                  this.dispose();
             }else{
                  this.dispose();
                  }
          
       }else{
           JOptionPane.showMessageDialog(new javax.swing.JFrame(),"Sorry !!!! . There is some problem in inserting the valus","Dialog",JOptionPane.ERROR_MESSAGE);
          
       }
    }

    private void comboNodeListActionPerformed(ActionEvent evt) {
       
    }

    // Variables declaration
    
    private JButton buttonSubmit;
    private JButton jButton2;
    private JButton jButton3;
    
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JComboBox comboNodeList;
    
    private JTextField txtCost;
    private JTextField txtStartNode;
    
    // End of variables declaration
}
