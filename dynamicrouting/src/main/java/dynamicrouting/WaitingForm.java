/*
 * Shows the waiting-mode screen: a read-only text area under a Network Updates heading and one
 * button that opens FileTransfer and closes this frame.
 */
package dynamicrouting;

import java.awt.Dimension;
import java.awt.Toolkit;

public class WaitingForm extends javax.swing.JFrame {

    public WaitingForm() {
        initComponents();
        // As in the other frames, setSize follows the pack() in initComponents, and the window is
        // centred on the screen.
        int w=510,h=330;
        setSize(w, h);

        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        int height = d.height;
        setLocation((d.width - w) / 2, (height - h) / 2);
        setResizable(false);
        
        setVisible(true);
        setTitle("Waiting Mode");
    }

    
    private void initComponents() {

        jButton1 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();

        // Closing this window exits the whole program; dispose() in the button handler does not.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        getContentPane().setLayout(null);

        jButton1.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 13));
        jButton1.setText("Activate Sending Mode");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(160, 260, 180, 23);

        jLabel1.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 14));
        jLabel1.setText("Network Updates");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(80, 40, 120, 20);

        jTextArea1.setColumns(30);
        jTextArea1.setEditable(false);
        jTextArea1.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 13));
        jTextArea1.setLineWrap(true);
        // Five hundred rows gives the area a tall preferred height, so the scroll pane scrolls
        // vertically, while line wrapping at word boundaries keeps long lines inside the visible
        // width.
        jTextArea1.setRows(500);
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setSelectedTextColor(new java.awt.Color(102, 102, 255));
        jScrollPane1.setViewportView(jTextArea1);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(80, 70, 340, 160);

        pack();
    }

    /**
     * FileTransfer is created before this frame is disposed, so a window stays open throughout.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) { 
        new FileTransfer();
        dispose();
    }

    
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jTextArea1;

}
