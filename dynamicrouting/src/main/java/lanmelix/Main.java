package lanmelix;

import javax.swing.JFrame;

/**
 * Client entry point: opens the login form.
 */
public class Main {
    
    public static void main(String[] args){
	// Must run before any frame is created, or the decoration is not applied.
	JFrame.setDefaultLookAndFeelDecorated(true);
	LoginForm lfm = new LoginForm();

    }
}
