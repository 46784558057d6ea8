/*
 * Shows a fixed-size, centred window with a scrolling, word-wrapping text area where network
 * updates are appended through displayMessage or setText. Its title is built once from the shared
 * static nodeName, and Goto Sending Mode opens FileTransfer and closes this window.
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

public class WaitingForm extends JFrame
{

	/**
	 * Shared by every WaitingForm and read only in the constructor, so it must be assigned before
	 * construction; changing it later does not retitle a window that is already open.
	 */
	static String nodeName="";
	public WaitingForm() 
	{
		initComponents();
		int w=510,h=330;
		setSize(w,h);
		Toolkit tk=Toolkit.getDefaultToolkit();
		Dimension screenSize=tk.getScreenSize();
		int screenHeight=screenSize.height;
		int screenWidth=screenSize.width;
		setLocation((screenWidth-w)/2,(screenHeight-h)/2);
		setResizable(false);
		setVisible(true);
		setTitle("Waiting Mode : "+nodeName);
	}
	
	//printing the message on the text area................
	public void displayMessage(String msg)
	{
		// Each message is followed by two spaces rather than a newline, so successive messages run
		// together on the wrapped lines.
		txtArea.append(msg+"  ");
	}
	
	
	private void initComponents() 
	{
		jButton1 = new JButton();
		jLabel1 = new JLabel();
		jScrollPane1 = new JScrollPane();
		txtArea = new JTextArea();
		jButton2 = new JButton();
		
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		getContentPane().setLayout(null);
		
		jButton1.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 13));
		jButton1.setText("Goto Sending Mode");
		jButton1.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(java.awt.event.ActionEvent evt) 
			{
				jButton1ActionPerformed(evt);
			}
		});
		
		getContentPane().add(jButton1);
		jButton1.setBounds(110, 250, 130, 25);
		
		jLabel1.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 14));
		jLabel1.setText("Network Updates");
		getContentPane().add(jLabel1);
		jLabel1.setBounds(80, 40, 120, 20);
		
		txtArea.setColumns(30);
		txtArea.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 13));
		txtArea.setLineWrap(true);
		// The 500 rows make the area's preferred height far taller than the 160-pixel viewport, so
		// it scrolls vertically, and word wrapping keeps lines within the 340-pixel width.
		txtArea.setRows(500);
		txtArea.setWrapStyleWord(true);
		txtArea.setSelectedTextColor(new java.awt.Color(102, 102, 255));
		jScrollPane1.setViewportView(txtArea);
		
		getContentPane().add(jScrollPane1);
		jScrollPane1.setBounds(80, 70, 340, 160);
		
		jButton2.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 13));
		jButton2.setText("Start Routing");
		getContentPane().add(jButton2);
		jButton2.setBounds(260, 250, 120, 25);
		
		pack();
		}
	
	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) 
	{
		// FileTransfer is created before dispose, so the sending window already exists when this
		// one closes.
		new FileTransfer();
		dispose();
	}
	
	// Variables declaration - do not modify
	private JButton jButton1;
	private JButton jButton2;
	private JLabel jLabel1;
	private JScrollPane jScrollPane1;
	private JTextArea txtArea;
	// End of variables declaration
	
	public void setText(String s)
	{
		// Despite its name this appends rather than replacing existing text and adds no separator,
		// so any line break must be inside s.
		txtArea.append(s);
	}
}
