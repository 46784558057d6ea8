/*
 * Shows a fixed-size, centred window with a scrolling, word-wrapping text area that receives
 * network update text through displayMessage or setText. The window title is built from the static
 * nodeName only at construction, so nodeName must be assigned before a WaitingForm is created. The
 * Start Routing button is given no listener here.
 */
package lanmelix;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

public class WaitingForm extends JFrame {

    /**
     * This field is shared by all instances and is read only when the constructor sets the title.
     */
    static String nodeName="";
    
    public WaitingForm() {
        initComponents();
        int w = 510;
        int h = 330;
        this.setSize(w, h);
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        int screenHeight = screenSize.height;
        int screenWidth = screenSize.width;
        this.setLocation((screenWidth - w) / 2, (screenHeight - h) / 2);
        this.setResizable(false);
        this.setVisible(true);
        // The title is read once, so later changes to nodeName do not update an open window.
        this.setTitle("Waiting Mode : " + nodeName);
    }

    public void displayMessage(String msg) {
        // Each message is followed by two spaces rather than a newline, so messages run together
        // on wrapped lines. For example, displayMessage("A") then displayMessage("B") gives "A  B
        // ".
        txtArea.append(msg + "  ");
    }

    @SuppressWarnings("unchecked")

    private void initComponents() {

        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        txtArea = new JTextArea();
        jButton2 = new JButton();

        // Closing this window exits the application.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        getContentPane().setLayout(null);

        jLabel1.setFont(new Font("Book Antiqua", Font.BOLD, 14));
        jLabel1.setText("Network Updates");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(80, 40, 120, 20);

        txtArea.setColumns(30);
        txtArea.setFont(new Font("Arial", Font.PLAIN, 13));
        txtArea.setLineWrap(true);
        // Five hundred rows give the area a tall preferred height, so the scroll pane scrolls
        // vertically inside its 160-pixel-high bounds.
        txtArea.setRows(500);
        txtArea.setWrapStyleWord(true);
        txtArea.setSelectedTextColor(new Color(102, 102, 255));
        jScrollPane1.setViewportView(txtArea);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(80, 70, 340, 160);

        jButton2.setFont(new Font("Book Antiqua", Font.BOLD, 13));
        jButton2.setText("Start Routing");

        getContentPane().add(jButton2);
        jButton2.setBounds(180, 250, 120, 25);

        pack();
    }

    
    
    public void setText(String s) {
        // Unlike displayMessage, this appends exactly s with no separator.
        txtArea.append(s);
    }
    
    private JButton jButton2;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JTextArea txtArea;
    
}
