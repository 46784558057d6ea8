/*
 * Builds a fixed-size, centred Swing login window with a node-name field, a password field and
 * Submit and Reset buttons, all placed at absolute pixel positions. Submit compares both entries
 * with the expected values. On a match it disposes the window, creates a ConnectForm, constructs a
 * ServerThread with that form and records the typed name through StaticClass.setMyName. On a
 * mismatch it shows an error dialog and leaves the form open. Reset clears both fields.
 */
package dynamicrouting;

import java.awt.Dimension;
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

public class LoginForm extends JFrame {

    private JButton btnrst;
    private JButton btnsubmit;
    private JLabel lblname;
    private JLabel lblpwd;
    private JLabel lbltitle;
    private JPasswordField nodePwd;
    private JPanel pnlcntnts;
    private JTextField txtname;

    /** Creates the login form and shows it centred on the screen.
     */
    public LoginForm() {
        
        // Components are built and packed first, so the setSize call that follows replaces the
        // packed size with the fixed 490 by 370.
        initComponents();
        int w = 490;
        int h  =370;
        this.setSize(w,h);
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        int screenHeight = screenSize.height;
        int screenWidth =  screenSize.width;
        // Centres the window. On a 1920 by 1080 screen the window goes to x = (1920 - 490) / 2 =
        // 715 and y = (1080 - 370) / 2 = 355. A screen smaller than the window gives negative
        // coordinates.
        this.setLocation(((screenWidth-w)/2),((screenHeight-h)/2));
        this.setResizable(false);
        this.setVisible(true);
        this.setTitle("Login Form");
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        pnlcntnts = new JPanel();
        lblname = new JLabel();
        lblpwd = new JLabel();
        txtname = new JTextField();
        btnsubmit = new JButton();
        btnrst = new JButton();
        nodePwd = new JPasswordField();
        lbltitle = new JLabel();

        // Closing the login window ends the whole JVM, not just this frame.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // With no layout manager, every component needs an explicit setBounds call, or it has zero
        // size and stays invisible.
        getContentPane().setLayout(null);

        pnlcntnts.setBorder(BorderFactory.createEtchedBorder());
        // Child bounds are relative to this panel, which sits at (90, 100) in the content pane,
        // not relative to the window.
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
        btnsubmit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnsubmitActionPerformed(evt);
            }
        });
        pnlcntnts.add(btnsubmit);
        btnsubmit.setBounds(40, 100, 90, 23);

        btnrst.setFont(new java.awt.Font("Lucida Calligraphy", java.awt.Font.BOLD, 11));
        btnrst.setText("Reset");
        btnrst.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnrstActionPerformed(evt);
            }
        });
        pnlcntnts.add(btnrst);
        btnrst.setBounds(140, 100, 90, 23);
        pnlcntnts.add(nodePwd);
        nodePwd.setBounds(140, 60, 100, 20);

        getContentPane().add(pnlcntnts);
        // The 270 by 140 panel at (90, 100) fits inside the 490 by 370 window that the constructor
        // sets.
        pnlcntnts.setBounds(90, 100, 270, 140);

        lbltitle.setFont(new java.awt.Font("Pristina", java.awt.Font.BOLD, 24));
        lbltitle.setText("Login Form");
        getContentPane().add(lbltitle);
        lbltitle.setBounds(160, 40, 140, 29);

        // With a null layout, pack gives no useful size here; the constructor overrides it with
        // setSize.
        pack();
    }

    private void btnsubmitActionPerformed(ActionEvent evt) {
        // Both values must match exactly, case-sensitive and untrimmed. The password is the setting
        // router.password, pass unless it is set.
        if(nodePwd.getText().equals(System.getProperty("router.password", "pass")) && txtname.getText().equals("node1")){//for checking while login//
            this.dispose();//closes the login form//
            ConnectForm cFormObj = new ConnectForm();
            new ServerThread(cFormObj);
            // The name field still holds its text after dispose. At this point the stored name can
            // only be "node1", because the check above required it.
            StaticClass.setMyName(txtname.getText());
        }else{
            // The dialog is modal and blocks until dismissed. Both fields keep their contents so
            // the user can correct them.
            JOptionPane.showMessageDialog(new JFrame(),"Check your details...","Error",JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Only the two input fields are cleared; no shared state is touched.
     */
    private void btnrstActionPerformed(ActionEvent evt) {
        txtname.setText("");
        nodePwd.setText("");
    }

}
