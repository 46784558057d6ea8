/*
 * Shows a fixed-size, screen-centred registration window that takes a node name and a password
 * typed twice, and stores them through DBClass. Pressing Register compares the two passwords and
 * asks DBClass whether the name is already in nodetable. Only when that check does not return 1
 * does it insert the row, open LoginForm and close itself. Back closes the window and opens
 * LoginForm without touching the database. Every message box gets a fresh JFrame as its parent.
 */
package lanmelix;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class NodeRegistration extends JFrame
{
    public NodeRegistration()
    {
        initComponents();
        
        // Sizing runs after initComponents so that the fixed 540 by 380 replaces whatever size its
        // closing pack() chose; the content pane has no layout manager, so every child relies on
        // these absolute bounds.
        int w=540,h=380;
		setSize(w,h);
		Toolkit tk=Toolkit.getDefaultToolkit();
		Dimension screenSize=tk.getScreenSize();
		int screenHeight=screenSize.height;
		int screenWidth=screenSize.width;
		// Centres the window: on a 1920 by 1080 screen it lands at ((1920-540)/2, (1080-380)/2) =
		// (690, 350), and a screen smaller than the window gives negative coordinates.
		setLocation((screenWidth-w)/2,(screenHeight-h)/2);
        setResizable(false);
        setVisible(true);
    }

    
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        txtName = new JTextField();
        txtPwd1 = new JPasswordField();
        txtPwd2 = new JPasswordField();
        jButton1 = new JButton();
        jLabel4 = new JLabel();
        jButton2 = new JButton();

        // Closing this window with its title-bar button ends the whole application, not just this
        // form.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        getContentPane().setLayout(null);

        jLabel5.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 14));
        getContentPane().add(jLabel5);
        jLabel5.setBounds(80, 40, 0, 0);

        jLabel6.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 14));
        getContentPane().add(jLabel6);
        jLabel6.setBounds(90, 40, 0, 0);

        // The panel also uses absolute positioning, so the label and field bounds below are
        // relative to the panel's corner at (120, 90), not to the window.
        jPanel1.setBorder(BorderFactory.createTitledBorder("Enter Node Details"));
        jPanel1.setLayout(null);

        jLabel1.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 13));
        jLabel1.setText("Node Name");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(40, 40, 90, 16);

        jLabel2.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 13));
        jLabel2.setText("Node Password");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(40, 70, 100, 16);

        jLabel3.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 13));
        jLabel3.setText("Confirm Password");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(40, 100, 130, 16);

        jPanel1.add(txtName);
        txtName.setBounds(170, 40, 70, 20);

        jPanel1.add(txtPwd1);
        txtPwd1.setBounds(170, 70, 70, 20);

        jPanel1.add(txtPwd2);
        txtPwd2.setBounds(170, 100, 70, 20);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(120, 90, 280, 160);

        jButton1.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 13));
        jButton1.setText("Register");
        jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton1);
        jButton1.setBounds(170, 260, 90, 25);

        jLabel4.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 16));
        jLabel4.setText("Node Registration");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(190, 40, 140, 30);

        jButton2.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 13));
        jButton2.setText("Back");
        jButton2.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton2ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton2);
        jButton2.setBounds(280, 260, 80, 25);

        pack();
    }//GEN-END:initComponents

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
    {//GEN-HEADEREND:event_jButton1ActionPerformed
		// Two empty password fields count as equal, so an empty password passes this check, and
		// the name field is not checked before the database lookup.
		if(txtPwd1.getText().equals(txtPwd2.getText()))
		{
			//checking for existing Node....
			int existing=new DBClass().checkExisting("nodetable",txtName.getText());
			// Only a return value of exactly 1 blocks registration; any other value from
			// checkExisting falls through to the insert.
			if(existing==1)
			{
				javax.swing.JOptionPane.showMessageDialog(new JFrame(),"Already a node is existing in your name.\nSo choose alternate name...","Problem",javax.swing.JOptionPane.ERROR_MESSAGE);
			}
			else
			{
				//placing the data into the database....
				new DBClass().insertRow("nodetable",txtName.getText(),txtPwd1.getText());
				// The success dialog is modal, so LoginForm opens and this window closes only
				// after the user dismisses it.
				javax.swing.JOptionPane.showMessageDialog(new JFrame(),"Your Node Registration Completed","Success",javax.swing.JOptionPane.INFORMATION_MESSAGE);
				new LoginForm();
				dispose();
			}
		}	
		else
		{
			javax.swing.JOptionPane.showMessageDialog(new JFrame(),"ChecK Confirm Password","Problem",javax.swing.JOptionPane.ERROR_MESSAGE);
			// On a mismatch both password fields are emptied so the user retypes them together,
			// while the node name is kept.
			txtPwd1.setText("");
			txtPwd2.setText("");
		}
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton2ActionPerformed
    {//GEN-HEADEREND:event_jButton2ActionPerformed
        // Back discards whatever was typed and returns to the login window; nothing is written to
        // the database.
        dispose();
		new LoginForm();
    }//GEN-LAST:event_jButton2ActionPerformed

        // Variables declaration - do not modify//GEN-BEGIN:variables
        private JButton jButton1;
        private JButton jButton2;
        private JLabel jLabel1;
        private JLabel jLabel2;
        private JLabel jLabel3;
        private JLabel jLabel4;
        private JLabel jLabel5;
        private JLabel jLabel6;
        private JPanel jPanel1;
        private JTextField txtName;
        private JPasswordField txtPwd1;
        private JPasswordField txtPwd2;
        // End of variables declaration//GEN-END:variables

}
