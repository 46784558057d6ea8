/*
 * Shows a Swing window that gathers text lines arriving over TCP and displays them on request. The
 * constructor places the components by hand on a null layout, wires the Download, Exit and
 * window-close handlers, and then starts one PortListener thread per entry in the ports array. The
 * listener for port 8889 accepts connections one after another and appends each line it reads to
 * the shared buffer. The Download handler later copies that buffer into the text area and shows
 * its character count, so the buffer is the state shared by the listener thread and the Swing
 * event thread.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class Client implements ActionListener
{
	DataOutputStream output;
	BufferedInputStream bis;
	BufferedOutputStream bos;
	byte [] receivedData;
	int in;
	String strLine;
	//=================Labels=================
	public Font f=new Font("Times new roman",Font.BOLD,18),f1=new Font("Times new roman",Font.BOLD,28),f2=new Font("Times new roman",Font.BOLD,20),f3=new Font("Arial Rounded MT Bold",Font.BOLD,20);
    public JLabel T1=new JLabel("CLIENT ");
    public JLabel T2=new JLabel();
    public JLabel l=new JLabel("Received File");
    public JLabel l1=new JLabel("Total Filesize :");
    public JTextField l2=new JTextField();
    public JButton btn=new JButton("Search");
    public JButton download=new JButton("Download");
    public JButton exit=new JButton("Exit");
    public JTextArea tf=new JTextArea();
    public JScrollPane pane=new JScrollPane();
    public JTextArea tf1=new JTextArea();
    public JScrollPane pane1=new JScrollPane();
    //=================Global variable======
    StringBuffer buffer=new StringBuffer();
    public JFrame jf;
    public Container c;
    JPanel jp=new JPanel();
    JPanel jp1=new JPanel();
    JPanel jp2=new JPanel();
    JPanel jp3=new JPanel();
    //=============Main Constructor!========
    Client()
    {
        jf=new JFrame(" Client");
        c=jf.getContentPane();
        // With a null layout each component appears only through its own setBounds; a component
        // given no bounds stays zero-sized.
        c.setLayout(null);
        jf.setSize(800,670);
        c.setBackground(Color.BLACK);
        T1.setBounds(420,10,950,50);
        T2.setBounds(210,50,950,50);
        T1.setForeground(new Color(195,110,250));
        T2.setForeground(Color.RED);
        l.setBounds(450,200,250,35);
        l1.setBounds(520,140,250,35);
        l2.setBounds(700,140,150,35);
        l.setForeground(Color.BLUE);
        l1.setForeground(Color.BLACK);
        l2.setForeground(Color.BLACK);
        l.setFont(f2);
        l1.setFont(f3);
        l2.setFont(f3);
        btn.setBounds(250,130,200,35);
        btn.setFont(f2);
        btn.setForeground(new Color(120,0,0));
        download.setBounds(240,140,200,35);
        download.setFont(f2);
        download.setForeground(new Color(120,0,0));
        exit.setBounds(420,625,200,35);
        exit.setFont(f2);
        exit.setForeground(new Color(120,0,0));
        tf.setForeground(Color.BLUE);
        tf1.setForeground(new Color(69,39,4));
        tf.setFont(f);
        tf1.setFont(f);
        jp.setBounds(70,75,900,600);
        jp.setBackground(new Color(150,150,150));
        jp1.setBounds(65,70,910,610);
        jp2.setBounds(200,240,650,350);
        jp2.setBackground(new Color(100,100,100));
        jp3.setBounds(199,239,652,352);jp3.setBackground(Color.BLACK);
        pane.setBackground(new Color(151,242,241));
        tf.setColumns(20);
        tf.setRows(10);
        tf.setName("tf");
        pane.setName("pane");
        pane.setViewportView(tf);
        pane.setBounds(230,260,580,310);
        pane1.setBounds(570,185,350,350);
        tf1.setColumns(20);
        tf1.setRows(10);
        tf1.setName("tf");
        pane1.setName("pane");
        pane1.setViewportView(tf1);
        T1.setFont(f1);
        T2.setFont(f1);
        exit.addActionListener(this);
        exit.setMnemonic(KeyEvent.VK_E);
        jf.show();
        //==============Insert into the container===========
        c.add(pane,"Center");
        c.add(T1);
        c.add(l1);
        c.add(exit);
        c.add(l);
        c.add(l2);
        c.add(download);
        c.add(jp2);
        c.add(jp3);
        c.add(jp);
        c.add(jp1);
        //================ActionListeners==================
        download.addActionListener(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                        
                    // The count is in characters, newlines included: receiving lines "ab" and "c"
                    // gives "ab\nc\n", so the field shows 5.
                    String a=Integer.toString(buffer.toString().length());
                    l2.setText(a);
                    tf.setText(buffer.toString());
                    
                    
                    
                    }
            }
        );
        jf.addWindowListener(
            new WindowAdapter()
            {
                public void windowClosing(WindowEvent w)
                {
                        // The listener threads are not daemon threads and keep the JVM running, so
                        // the process has to be ended explicitly.
                        System.exit(0);
                    }
            }
        );
        // Starts one thread per port and names it after that port, for example Listener-8889.
        int[] ports={8889,9999};
        for(int i=0;i<2;i++)
		{
			Thread t=new Thread(new PortListener(ports[i]));
			t.setName("Listener-"+ports[i]);
			t.start();
		}	
    }
    
    /**
     * Construction builds the window and starts the listener threads; main then returns while
     * those threads and the Swing event thread keep the process alive.
     */
    public static void main(String[] args)
    {
        Client cc=new Client();
        }
        
        /**
         * Runs on its own thread. Only the instance for port 8889 does any work; for any other
         * port run returns at once and the thread ends.
         */
        class PortListener implements Runnable
	{
		BufferedOutputStream bos=null;
		ServerSocket server;
		Socket connection;
		BufferedReader br=null;
                int port;
		public PortListener(int p)
		{
			port=p;	
		}
		public void run()
		{
			if(port==8889)
			{
				try
				{	
                                    // If the port cannot be bound, the IOException is caught below
                                    // and printed, and this thread ends.
                                    server=new ServerSocket(port);
                                    while(true)
                                    {
                                            // Connections are served one at a time. readLine
                                            // returns null only at end of stream, so the next
                                            // accept waits until the current sender closes its
                                            // side.
                                            connection=server.accept();
                                            try
                                            {
                                            br = new BufferedReader(new InputStreamReader(new BufferedInputStream(connection.getInputStream())));
                                            System.out.println("hi");
                                            String line;
                                            while ((line = br.readLine()) != null)
                                            {
                                                  System.out.println(line);
                                                  // readLine strips the line terminator, so a newline
                                                  // is added back; a final line sent without a
                                                  // terminator still gets one.
                                                  buffer.append(line+"\n");
                                            }
                                            br.close();
                                            }
                                            catch(IOException e)
                                            {
                                                  // A read failure ends only the current connection;
                                                  // the outer loop then goes on to accept the next
                                                  // one.
                                                  System.out.println("Exception from Client : "+e);
                                            }
                                            connection.close();
                                            connection=null;
                                    }
				}
				catch(IOException e)
				{
                                    System.out.println("Exception from Client : "+e);
					}
				finally
				{
					
					}
				}
			}	
		}

    /**
     * Handles events from components that registered this object. The constructor registers it
     * only on exit, while download has its own anonymous listener that does the same work.
     */
    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource()==download)
        {	                        
            String a=Integer.toString(buffer.toString().length());
            l2.setText(a);
            tf.setText(buffer.toString());
        }
        
        if(e.getSource()==exit)
        {
                    System.exit(0);    
        }
    }
}
