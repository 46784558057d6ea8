/*
 * Shows the login window and, on a successful credential check, hands off to the network client.
 * Submit asks DBClass to check the name and password against "nodetable". Only a result of 1
 * closes this window, builds and registers a WaitingForm, asks for the server's IP and starts a
 * ClientClass thread. The form and the address are stored in StaticClass before the thread starts,
 * because ClientClass.run reads both from there. Reset clears the two fields. Clicking the
 * register label swaps this window for the registration form.
 */
package lanmelix;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class LoginForm extends javax.swing.JFrame {

    private DefaultListModel listModel;

    /** Creates new form LoginForm */
    public LoginForm() {
        // The components exist before the size is set; the setSize below overrides the size pack()
        // picked.
        initComponents();
	int width = 490;
            int height = 370;
            setSize(width,height);
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Dimension screenSize = toolkit.getScreenSize();
            int screenHeight = screenSize.height;
            // Centres the window: on a 1366x768 screen, x = (1366-490)/2 = 438 and y = (768-370)/2
            // = 199.
            int x = (screenSize.width - width)/2;
            int y = (screenHeight-height)/2;
            setLocation(x,y);
            setResizable(false);
            setVisible(true);
            setTitle("Login Form");
    }

    /**
     * Lays out the form by absolute pixel positions.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        pnlcntnts = new javax.swing.JPanel();
        lblname = new javax.swing.JLabel();
        lblpwd = new javax.swing.JLabel();
        txtname = new javax.swing.JTextField();
        btnsubmit = new javax.swing.JButton();
        btnrst = new javax.swing.JButton();
        nodePwd = new javax.swing.JPasswordField();
        lbltitle = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();

        // Closing this window exits the whole application.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // A null layout places nothing by itself, so every component gets its own setBounds.
        getContentPane().setLayout(null);

        // Inner panel with its own null layout; its children's bounds are relative to it.
        pnlcntnts.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        pnlcntnts.setLayout(null);

        lblname.setFont(new java.awt.Font("Lucida Calligraphy", java.awt.Font.BOLD, 12));
        lblname.setText("Node Name");
        pnlcntnts.add(lblname);
        lblname.setBounds(30, 30, 90, 15);

        lblpwd.setFont(new java.awt.Font("Lucida Calligraphy", java.awt.Font.BOLD, 12));
        lblpwd.setText("Password");
        pnlcntnts.add(lblpwd);
        lblpwd.setBounds(30, 60, 70, 17);

        pnlcntnts.add(txtname);
        txtname.setBounds(140, 30, 100, 20);

        btnsubmit.setFont(new java.awt.Font("Lucida Calligraphy", java.awt.Font.BOLD, 11));
        btnsubmit.setText("Submit");
        // Submit and Reset route to the handler methods below.
        btnsubmit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnsubmitActionPerformed(evt);
            }
        });

        pnlcntnts.add(btnsubmit);
        btnsubmit.setBounds(40, 100, 90, 23);

        btnrst.setFont(new java.awt.Font("Lucida Calligraphy", java.awt.Font.BOLD, 11));
        btnrst.setText("Reset");
        btnrst.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnrstActionPerformed(evt);
            }
        });

        pnlcntnts.add(btnrst);
        btnrst.setBounds(140, 100, 80, 23);

        pnlcntnts.add(nodePwd);
        nodePwd.setBounds(140, 60, 100, 20);

        getContentPane().add(pnlcntnts);
        pnlcntnts.setBounds(90, 100, 270, 140);

        lbltitle.setFont(new java.awt.Font("Bell MT", java.awt.Font.BOLD, 24));
        lbltitle.setText("Login Form");
        getContentPane().add(lbltitle);
        lbltitle.setBounds(160, 40, 140, 29);

        jLabel1.setFont(new java.awt.Font("Lucida Calligraphy", java.awt.Font.BOLD, 12));
        jLabel1.setText("Want to Register ???...");
        // A plain label made clickable with a mouse listener, opening the registration form.
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });

        getContentPane().add(jLabel1);
        jLabel1.setBounds(170, 260, 180, 20);

        pack();
    }//GEN-END:initComponents

private void btnsubmitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnsubmitActionPerformed
	// The name and password are read from the text fields as typed; only a return value of 1
	// counts as a valid login.
	int Login = new DBClass().checkLogin("nodetable",txtname.getText(),nodePwd.getText());
	if (Login == 1){
	   try{

		
                // The login window is disposed before the waiting form is built.
                this.dispose();
                // Assigned before construction, so anything the form reads while being built sees
                // this node's name.
                WaitingForm.nodeName = txtname.getText();
                WaitingForm wt = new WaitingForm();
                // ClientClass reads this to show packet numbers, so it must be set before the
                // thread starts.
                lanmelix.StaticClass.setWaitObj(wt);
		// Blocks on the event thread until the user answers; a cancelled dialog yields null.
		lanmelix.StaticClass.setIpAdrress(JOptionPane.showInputDialog("Enter Servers IP Address"));
                // The connection runs on its own thread, leaving the event thread free.
                new ClientClass(txtname.getText(),wt).start();
	   }catch(Exception e){
		System.out.println("Exceptuion from Login Form : "+e.getMessage());
	   }
	}else{
		 // Any result other than 1 keeps this window open and shows an error.
		 JOptionPane.showMessageDialog(new JFrame(), "Sorry !!!! . There is some problem in Login. Better check your details", "Dialog",JOptionPane.ERROR_MESSAGE);  
	}

}//GEN-LAST:event_btnsubmitActionPerformed

private void btnrstActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnrstActionPerformed
	// Reset empties both inputs and leaves the window open.
	txtname.setText("");
 	nodePwd.setText("");
}//GEN-LAST:event_btnrstActionPerformed

private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel1MouseClicked
	// The registration form is built first, then this window is disposed.
	NodeRegistration noderegform = new NodeRegistration();
	this.dispose();
}//GEN-LAST:event_jLabel1MouseClicked



    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnrst;
    private javax.swing.JButton btnsubmit;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel lblname;
    private javax.swing.JLabel lblpwd;
    private javax.swing.JLabel lbltitle;
    /**
     * Password input, read by the submit handler together with txtname.
     */
    private javax.swing.JPasswordField nodePwd;
    private javax.swing.JPanel pnlcntnts;
    private javax.swing.JTextField txtname;
    // End of variables declaration//GEN-END:variables
}
