/*
 * Builds a window for sending a file between two network nodes. Both node lists come from the
 * first column of the "node" table through DBClass, and the destination list always leaves out the
 * chosen source. Browse stores the chosen file in the shared field `file`. Send Files must come
 * after it, because it refuses to run while that field is null. Send passes the file to
 * FilePacketer.splitFile and prefixes each string with a padded sequence number. The same array
 * then goes to StaticClass.setPackets and to a new RouteDisplayer.
 */
package dynamicrouting;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FileTransfer extends JFrame {
    /**
     * Stays null until the Browse dialog is approved. After that it holds the last chosen file,
     * even if reading that file failed.
     */
    File file = null;            //File Name

    
    public FileTransfer() {
         initComponents();
        setVisible(true);
        // Centres the fixed-size window on the screen. On a 1920x1080 screen, (1920-590)/2 = 665
        // and (1080-360)/2 = 360. Setting the size here overrides the size worked out by pack() in
        // initComponents.
        int w = 590;
        int h = 360;
        setSize(w, h);
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        int screenHeight = screenSize.height;
        int screenWidth = screenSize.width;
        setLocation((screenWidth - w) / 2, (screenHeight - h) / 2);
        setResizable(false);
        // The combo is empty here, so the first addItem selects that row. Swing then fires an item
        // event, and comboSourceListItemStateChanged fills the destination list before the
        // constructor returns.
        DBClass st=new DBClass();
        ResultSet rs=st.getTableContents("node");
        comboSourceList.removeAllItems();
        // An SQLException leaves the loop silently, so the list keeps only the rows read before
        // the failure.
        try{
             while(rs.next())
                {
                       String str=rs.getString(1);     
                       comboSourceList.addItem(str);
                }
        }catch(SQLException s){}
        
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        comboSourceList = new JComboBox<>();
        comboDestList = new JComboBox<>();
        jLabel3 = new JLabel();
        txtFileAddr = new JTextField();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();

        // Closing the window from its title bar ends the whole program. The "Back to Waiting Mode"
        // button only disposes this frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // The null layout means every component is placed by the setBounds calls that follow.
        // Moving one needs explicit coordinates.
        getContentPane().setLayout(null);

        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setLayout(null);

        jLabel1.setFont(new Font("Book Antiqua", Font.BOLD, 13)); // NOI18N
        jLabel1.setText("Source Node");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(30, 20, 110, 14);

        jLabel2.setFont(new Font("Book Antiqua", Font.BOLD, 13)); // NOI18N
        jLabel2.setText("Destination Node");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(30, 60, 130, 14);

        comboSourceList.setModel(new DefaultComboBoxModel<>(new String[] { }));
        // Swing fires this for both the deselected and the selected row on each change. Each call
        // rebuilds the destination list from scratch, so repeated events leave the same contents.
        comboSourceList.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                comboSourceListItemStateChanged(evt);
            }
        });
        comboSourceList.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                comboSourceListActionPerformed(evt);
            }
        });
        jPanel1.add(comboSourceList);
        comboSourceList.setBounds(160, 20, 80, 20);

        comboDestList.setModel(new DefaultComboBoxModel<>(new String[] { }));
        jPanel1.add(comboDestList);
        comboDestList.setBounds(160, 60, 80, 20);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(130, 110, 300, 110);

        jLabel3.setFont(new Font("Book Antiqua", Font.BOLD, 13)); // NOI18N
        jLabel3.setText("Select file to transfer");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(60, 70, 140, 16);
        getContentPane().add(txtFileAddr);
        txtFileAddr.setBounds(200, 70, 230, 20);

        jButton1.setFont(new Font("Book Antiqua", Font.BOLD, 13)); // NOI18N
        jButton1.setText("Browse");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(440, 70, 80, 23);

        jButton2.setFont(new Font("Book Antiqua", Font.BOLD, 13)); // NOI18N
        jButton2.setText("Send File");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(150, 230, 90, 23);

        jButton3.setFont(new Font("Book Antiqua", Font.BOLD, 13)); // NOI18N
        jButton3.setText("Back to Waiting Mode");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(250, 230, 170, 23);

        pack();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
       JFileChooser fileChooser = new JFileChooser();
        // The Java filter is only added as a choice, so any file type can still be picked.
        FileNameExtensionFilter filter = new FileNameExtensionFilter(
                "Java files", "java");
        fileChooser.addChoosableFileFilter(filter);
        int status = fileChooser.showDialog(null, "Open file");
        if (status == JFileChooser.APPROVE_OPTION) {
            // The field is set before the file is read, so a read error below does not stop Send
            // File from using this file.
            file = fileChooser.getSelectedFile();
            System.out.println("Selected file name : " + file);
            String str = file.toString();
            txtFileAddr.setText(str);
             // Reads the file once in 1024-byte chunks. An IOException is logged at SEVERE and the
             // method returns normally.
             try {
                 FileInputStream fileInput = new FileInputStream(file);
                 BufferedInputStream input = new BufferedInputStream(fileInput);
                 byte[] buffer = new byte[1024];
                 int l = 0;
                 while((l = input.read(buffer)) != -1)
                 {
                    String str1 = new String(buffer, 0, l);
                 }
                 input.close();
             }catch(IOException ex)
             {
                Logger.getLogger(FileTransfer.class.getName()).log(Level.SEVERE, null, ex);
             } 
        }
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
         // The WaitingForm is built first and this frame is disposed afterwards.
         WaitingForm waitForm = new WaitingForm();
        dispose();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
         if (file == null) {
             JOptionPane.showMessageDialog(this, "Select a file to transfer first...", "Error", JOptionPane.ERROR_MESSAGE);
             return;
         }
         // By the time this line runs, the guard above has ensured a file was chosen.
         FilePacketer fp = new FilePacketer();
         String[] packets = fp.splitFile(file);
       
         packets=setPacketNumber(packets); //Sequence Number Define
        System.out.println("Setted packet number");
       
         // Joining an array to a string prints its type and hash code, not the packet text.
         System.out.println("\n\n\n\n\n" + packets + "\n\n\n\n\n");
         // setPacketNumber changed the array in place. StaticClass and RouteDisplayer therefore
         // receive the same numbered array object.
         StaticClass.setPackets(packets);
         RouteDisplayer obj = new RouteDisplayer();
        obj.setContents(packets);
    }
    /**
     * Changes the given array in place and also returns it, so callers may use either one. An
     * empty array comes back unchanged.
     */
    public String[] setPacketNumber(String[] s) { 
        int j=0;
        for (int i = 0; i < s.length; i++) {
            String sid = "" + i;
            // Pads to five digits: 7 becomes "00007". Indexes of five or more digits stay as
            // they are.
            for (j=sid.length();j<5;j++){
                sid="0"+sid;  
            }
            // Packet 7 with content "abc" becomes "packet@@@@@@@@@@00007@@@@@@@@@@abc". The
            // ten-character "@" runs separate the tag, the number and the content.
            s[i] = "packet" + "@@@@@@@@@@" + sid + "@@@@@@@@@@" + s[i];
        }
        return s;
    }

    private void comboSourceListActionPerformed(ActionEvent evt) {
       
    }

    private void comboSourceListItemStateChanged(ItemEvent evt) {
        // Rereads the "node" table on every call instead of copying the source list. The
        // destination list then reflects the database as it is now.
        Object src=comboSourceList.getSelectedItem();
        DBClass st=new DBClass();
        ResultSet rs=st.getTableContents("node");
        comboDestList.removeAllItems();
         try{
        while(rs.next())
            {
               
                    String str=rs.getString(1);
                    // If nothing is selected, src is null, the comparison never matches, and every
                    // node is added.
                    if(str.equals(src)){
                        continue;
                    }else{
                        comboDestList.addItem(str);
                    }
            }
        }catch(SQLException s){}
    }

 

    // Variables declaration
    
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JTextField txtFileAddr;
    private JComboBox comboDestList;
    private JComboBox comboSourceList;
    
    // End of variables declaration
}
