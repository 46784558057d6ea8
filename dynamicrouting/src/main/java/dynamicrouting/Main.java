/*
 * Starts the program by enabling decorated Swing frames and then opening the login window.
 */
package dynamicrouting;

import javax.swing.JFrame;

public class Main {
    
    public static void main(String[] args){
        try{
            JFrame.setDefaultLookAndFeelDecorated(true);
            new LoginForm();
        }catch(Exception e){

        }
    }
}
