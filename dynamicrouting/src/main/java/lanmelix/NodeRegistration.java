/*
 * Shows a fixed-size, screen-centred window where a node name and a password typed twice are
 * entered and then stored through DBClass. The constructor builds the widgets with initComponents,
 * then sizes, centres and shows the frame. The Register handler checks the two password fields
 * first. Only when they match does it ask DBClass whether the name is in the "nodetable" table; if
 * that answer is not 1, it inserts the row, opens a LoginForm and disposes this frame. Back
 * disposes the frame and opens a LoginForm without any database call.
 */
package lanmelix;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class NodeRegistration extends JFrame {


    public NodeRegistration() {
        initComponents();
        int w=540;
        int h=380;
        // This replaces the size that pack() chose at the end of initComponents, so the frame is
        // always 540 by 380.
        this.setSize(w,h);
        Toolkit tk=Toolkit.getDefaultToolkit();
        Dimension screenSize=tk.getScreenSize();
        int screenHeight=screenSize.height;
        int screenWidth=screenSize.width;
        // Centres the frame: on a 1920x1080 screen, x = (1920-540)/2 = 690 and y = (1080-380)/2 =
        // 350.
        this.setLocation((screenWidth-w)/2,(screenHeight-h)/2);
        this.setResizable(false);
         this.setVisible(true);
    }

    @SuppressWarnings("unchecked")

    private void initComponents() {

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

        // Closing this window ends the whole application, not just this form.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        // With no layout manager, every component is placed by its own setBounds call, in pixels
        // relative to its container. The fields inside jPanel1 are therefore relative to the
        // panel, which itself sits at (120,90).
        getContentPane().setLayout(null);

        jLabel5.setFont(new Font("Book Antiqua", Font.BOLD, 14));
        getContentPane().add(jLabel5);
        jLabel5.setBounds(80, 40, 0, 0);

        jLabel6.setFont(new Font("Book Antiqua", Font.BOLD, 14));
        getContentPane().add(jLabel6);
        jLabel6.setBounds(90, 40, 0, 0);

        jPanel1.setBorder(BorderFactory.createTitledBorder("Enter Node Details"));
        jPanel1.setLayout(null);

        jLabel1.setFont(new Font("Book Antiqua", Font.BOLD, 13));
        jLabel1.setText("Node Name");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(40, 40, 90, 16);

        jLabel2.setFont(new Font("Book Antiqua", Font.BOLD, 13));
        jLabel2.setText("Node Password");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(40, 70, 100, 16);

        jLabel3.setFont(new Font("Book Antiqua", Font.BOLD, 13));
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

        jButton1.setFont(new Font("Book Antiqua", Font.BOLD, 13));
        jButton1.setText("Register");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton1ActionPerformed(e);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(170, 260, 90, 25);

        jLabel4.setFont(new Font("Book Antiqua", Font.BOLD, 16));
        jLabel4.setText("Node Registration");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(190, 40, 140, 30);

        jButton2.setFont(new Font("Book Antiqua", Font.BOLD, 13));
        jButton2.setText("Back");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton2ActionPerformed(e);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(280, 260, 80, 25);

        pack();
    }

    private void jButton1ActionPerformed(ActionEvent e) {
        // The two password fields are compared as plain strings, so two empty fields count as a
        // match and pass this check.
        if (txtPwd1.getText().equals(txtPwd2.getText())) {
            int existing = new DBClass().checkExisting("nodetable", txtName.getText());
            // Only a return value of exactly 1 counts as a taken name; any other value leads to an
            // insert.
            if (existing == 1) {
                JOptionPane.showMessageDialog(new JFrame(), "Already a node is existing in your name.\nSo choose alternate name...", "Problem", JOptionPane.ERROR_MESSAGE);
            } else {
                // The password stored comes from the first field, which by this point equals the
                // confirmation field.
                new DBClass().insertRow("nodetable", txtName.getText(), txtPwd1.getText());
                JOptionPane.showMessageDialog(new JFrame(), "Your Node Registration Completed", "Success", JOptionPane.INFORMATION_MESSAGE);
                // The login form is opened first, then this registration window is released.
                new LoginForm();
                this.dispose();
            }
        } else {
            JOptionPane.showMessageDialog(new JFrame(), "ChecK Confirm Password", "Problem", JOptionPane.ERROR_MESSAGE);
            // On a mismatch, both password fields are cleared so both must be retyped, while the
            // typed name is kept.
            txtPwd1.setText("");
            txtPwd2.setText("");
        }
    }

    private void jButton2ActionPerformed(ActionEvent e) {
        this.dispose();
        // Back returns to the login form with no database call; here the frame is disposed before
        // the new form is created.
        new LoginForm();
    }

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

}
