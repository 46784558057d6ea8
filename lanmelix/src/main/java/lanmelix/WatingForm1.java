/*
 * Builds a fixed-size, screen-centered Swing window with a "Network Updates" label, a read-only
 * word-wrapping text area, and one button. Pressing the button opens a FileTransfer and then
 * disposes this window, passing the user to the sending screen. Closing the window with its close
 * control exits the application.
 */
package lanmelix;

import java.awt.Dimension;
import java.awt.Toolkit;

import dynamicrouting.FileTransfer;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class WatingForm1 extends JFrame {

    public WatingForm1() {
        initComponents();
		// Calling setSize after initComponents replaces whatever size pack() chose.
		int w=510,h=330;
		setSize(w,h);
		Toolkit tk=Toolkit.getDefaultToolkit();
		Dimension screenSize=tk.getScreenSize();
		int screenHeight=screenSize.height;
		int screenWidth=screenSize.width;
		// The window is centered on screen, so on a 1920x1080 screen it is placed at
		// ((1920-510)/2, (1080-330)/2) = (705, 375).
		setLocation((screenWidth-w)/2,(screenHeight-h)/2);
		setResizable(false);
		// The constructor already shows the frame, so the later setVisible(true) in main has no
		// further effect.
		setVisible(true);
		setTitle("Waiting Mode");
    }

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        jButton1 = new JButton();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // With no layout manager, each component appears only where its own setBounds call puts
        // it.
        getContentPane().setLayout(null);

        jButton1.setText("Goto Sending Mode");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton1);
        jButton1.setBounds(190, 250, 130, 23);

        jLabel1.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 14));
        jLabel1.setText("Network Updates");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(80, 40, 120, 20);

        jTextArea1.setColumns(30);
        jTextArea1.setEditable(false);
        jTextArea1.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 13));
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(500);
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setSelectedTextColor(new java.awt.Color(102, 102, 255));
        jScrollPane1.setViewportView(jTextArea1);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(80, 70, 340, 160);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // dispose() releases only this frame and does not trigger EXIT_ON_CLOSE, so the
        // FileTransfer window keeps the application running.
        new FileTransfer();
	dispose();
    }//GEN-LAST:event_jButton1ActionPerformed

    
    
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new WatingForm1().setVisible(true);
            }
        });
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JTextArea jTextArea1;
    // End of variables declaration//GEN-END:variables
    
}
