/*
 * Shows a start window with fixed labels and two buttons, and hands over to a Server when Submit
 * is pressed. The constructor positions each component by hand on a null layout and registers this
 * object as the listener for both buttons. actionPerformed then either ends the process, or hides
 * this frame and constructs a Server.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class title implements ActionListener
{
	//======Fonts============
	public Font f0=new Font("Arial Rounded MT Bold",Font.BOLD,25),f=new Font("Arial Rounded MT Bold",Font.BOLD,17),f1=new Font("Calibrie",Font.BOLD|Font.ITALIC,25),f2=new Font("Calibrie",Font.BOLD|Font.ITALIC,15),f3=new Font("Algerian",Font.BOLD,25);
	//====Labels=============
	public JLabel T1=new JLabel("H1B Employer version application form"),T2=new JLabel("About your company!"),note=new JLabel("IEEE Transactions on Parallel And Distributed systems "),note1=new JLabel("(Vol. 20, No.1, January 2009)"),by=new JLabel("By"),name=new JLabel("Name            :"),depart=new JLabel("Depart&year    :"),regno=new JLabel("Registeration no :");
	public JButton Sub=new JButton("Submit"),Exit=new JButton("Exit");
	//=====================
	public JFrame jf;
	public Container c;
	//==============constructor===========
	title()
	{
			jf=new JFrame("");
			c=jf.getContentPane();
			// A null layout means each added component needs explicit bounds to appear at all.
			c.setLayout(null);
			jf.setSize(800,670);
			c.setBackground(Color.white);
			T2.setBounds(80,380,150,20);
			note.setBounds(180,200,900,120);note1.setBounds(400,225,500,120);
			by.setBounds(500,350,150,20);
			name.setBounds(500,375,150,20);depart.setBounds(500,400,150,30);regno.setBounds(500,425,175,30);
			by.setForeground(new Color(160,0,0));name.setForeground(new Color(160,0,0));depart.setForeground(new Color(160,0,0));regno.setForeground(new Color(160,0,0));
			note.setFont(f0);note1.setFont(f);
			by.setFont(f);name.setFont(f);depart.setFont(f);regno.setFont(f);
			T1.setFont(f);
			T2.setFont(f3);
			Sub.setFont(f);
			Exit.setFont(f);
			Sub.setBounds(480,580,100,30);
			Exit.setBounds(590,580,100,30);
			T1.setForeground(Color.darkGray);
			T2.setForeground(Color.gray);
			note.setForeground(Color.darkGray);note1.setForeground(Color.darkGray);
			Sub.setForeground(new Color(160,0,0));Exit.setForeground(new Color(160,0,0));
			jf.show();
			c.add(note);c.add(note1);
			c.add(by);c.add(name);c.add(depart);c.add(regno);
			c.add(Sub);c.add(Exit);
			// Both buttons share this listener, and actionPerformed tells them apart by comparing
			// the event source.
			Sub.addActionListener(this);
			Exit.addActionListener(this);
			jf.addWindowListener(
				new WindowAdapter()
				{
						public void windowClosing(WindowEvent w)
						{
							// Closing the window ends the whole process, not just this frame.
							System.exit(0);
							}	
					}
				);
		}
		
		/**
		 * Construction alone builds and shows the window; main returns while the Swing event
		 * thread keeps the process running.
		 */
		public static void main(String [] args)
		{
				title t=new title();	
			}
		
		public void actionPerformed(ActionEvent e)
		{
				if(e.getSource()==Exit)
				{
					jf.setVisible(false);
					System.exit(0);
					}
				if(e.getSource()==Sub)
				{
					// This frame is hidden first and the Server is constructed afterwards; the
					// reference s is not kept once this handler returns.
					jf.setVisible(false);
					Server s=new Server();
				}
			}
	}
