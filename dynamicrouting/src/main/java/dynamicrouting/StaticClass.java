package dynamicrouting;

import java.util.TreeMap;

/**
 * State shared by the router's forms: the name logged in, the row last routed to, the numbered
 * packets of the file and the node chosen for each packet.
 */
public class StaticClass {

    private static String myName = "";
    private static int prevNode;
    private static String[] packets;
    private static TreeMap<Integer, String> packetMap = new TreeMap<Integer, String>();

    public static String getMyName() {
        return myName;
    }

    public static void setMyName(String myName) {
        StaticClass.myName = myName;
    }

    public static int getPrevNode() {
        return prevNode;
    }

    public static void setPrevNode(int prevNode) {
        StaticClass.prevNode = prevNode;
    }

    public static String[] getPackets() {
        return packets;
    }

    public static void setPackets(String[] packets) {
        StaticClass.packets = packets;
    }

    public static TreeMap<Integer, String> getPacketMap() {
        return packetMap;
    }

    public static void setPacketMap(TreeMap<Integer, String> packetMap) {
        StaticClass.packetMap = packetMap;
    }
}
