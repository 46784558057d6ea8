/*
 * Shows a small form for changing one link's cost: the caller fills the read-only start and end
 * node fields through updateValues, the user types a cost, and Update writes the three values
 * against LinkDetails before returning to StatusViewer.
 */
package dynamicrouting;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class UpdateValues extends javax.swing.JFrame
{


    public UpdateValues() {
        initComponents();
        // setSize follows the pack() inside initComponents to fix the 410 by 310 size; centring
        // gives x = (1366 - 410) / 2 = 478 on a 1366-wide screen, and the frame is visible before
        // the caller fills any field.
        int w=410,h=310;
        setSize(w, h);

        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        int height = d.height;
        setLocation((d.width - w) / 2, (height - h) / 2);
        setResizable(false);
        
        setVisible(true);
    }

    
    private void initComponents()
    {

        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        txtStart = new javax.swing.JTextField();
        txtEnd = new javax.swing.JTextField();
        txtCost = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();

        // Closing the window exits the program instead of returning to StatusViewer.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        getContentPane().setLayout(null);

        jPanel2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.setLayout(null);

        jLabel1.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 13));
        jLabel1.setText("StartNode");
        jPanel2.add(jLabel1);
        jLabel1.setBounds(50, 20, 70, 16);

        jLabel2.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 13));
        jLabel2.setText("EndNode");
        jPanel2.add(jLabel2);
        jLabel2.setBounds(50, 50, 60, 16);

        jLabel3.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 13));
        jLabel3.setText("Cost");
        jPanel2.add(jLabel3);
        jLabel3.setBounds(50, 80, 30, 16);

        jButton1.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 12));
        jButton1.setText("Update");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton1);
        jButton1.setBounds(40, 120, 80, 25);

        jButton2.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 12));
        jButton2.setText("Cancel");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton2);
        jButton2.setBounds(130, 120, 80, 25);

        // Start and end nodes cannot be edited, so only updateValues sets them; the cost field is
        // the one the user types into.
        txtStart.setEditable(false);
        jPanel2.add(txtStart);
        txtStart.setBounds(130, 20, 70, 20);

        txtEnd.setEditable(false);
        jPanel2.add(txtEnd);
        txtEnd.setBounds(130, 50, 70, 20);
        jPanel2.add(txtCost);
        txtCost.setBounds(130, 80, 70, 20);

        getContentPane().add(jPanel2);
        jPanel2.setBounds(70, 80, 260, 170);

        jLabel4.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 16));
        jLabel4.setText("Enter the New Cost");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(120, 40, 160, 20);

        pack();
    }

    /**
     * Cancel goes back to StatusViewer. Update below goes back to it too, which then shows the new
     * cost.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) { 
        new StatusViewer();
        dispose();
    }

    /**
     * The array order is fixed as table name, start node, end node, cost, and updateRow receives
     * it as built, with the cost text passed as typed. The success message appears once updateRow
     * returns, then a new StatusViewer replaces this frame.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) { 
        String arr[] = new String[4];
        arr[0] = "LinkDetails";
        arr[1] = txtStart.getText();
        arr[2] = txtEnd.getText();
        arr[3] = txtCost.getText();
        new DBClass().updateRow(arr);
        JOptionPane.showMessageDialog(new JFrame(), "Cost Updated Successfully...");
        new StatusViewer();
        dispose();
    }

    /**
     * value[0] becomes the start node and value[1] the end node; an array shorter than two throws
     * ArrayIndexOutOfBoundsException, and further entries are ignored.
     */
    public void updateValues(String[] value)
    {
        txtStart.setText(value[0]);
        txtEnd.setText(value[1]);
    }
    
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JTextField txtCost;
    private javax.swing.JTextField txtEnd;
    private javax.swing.JTextField txtStart;
   
}
