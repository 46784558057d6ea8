package lanmelix;

import java.util.Vector;

/**
 * State shared by the node's classes: the waiting window, the router's address, the rows of a
 * link table while it arrives, and the row last routed to.
 */
public class StaticClass {

    private static Object waitObj;
    private static String ipAdrress;
    private static Vector forLinkTable = new Vector();
    private static int prevNode;

    public static Object getWaitObj() {
        return waitObj;
    }

    public static void setWaitObj(Object waitObj) {
        StaticClass.waitObj = waitObj;
    }

    public static String getIpAdrress() {
        return ipAdrress;
    }

    public static void setIpAdrress(String ipAdrress) {
        StaticClass.ipAdrress = ipAdrress;
    }

    public static Vector getForLinkTable() {
        return forLinkTable;
    }

    public static void setForLinkTable(Vector forLinkTable) {
        StaticClass.forLinkTable = forLinkTable;
    }

    public static int getPrevNode() {
        return prevNode;
    }

    public static void setPrevNode(int prevNode) {
        StaticClass.prevNode = prevNode;
    }
}
