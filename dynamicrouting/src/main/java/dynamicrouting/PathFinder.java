/*
 * Enumerates loop-free paths from a fixed source node to a fixed destination node, round by round
 * in breadth-first order. Each path is stored as a comma-separated string of node names, and each
 * node's neighbours are read from a database table named after that node. main keeps the current
 * set of paths in the static finalVector. In each round getVectorUpdate replaces every path with
 * all its one-node extensions, which it builds through getNeighbours. Paths that reach the
 * destination move into finalRoutes. Paths as long as the node table's row count are dropped. The
 * loop ends when no paths remain.
 */
package dynamicrouting;

import java.sql.ResultSet;
import java.util.Vector;

public class PathFinder {

    static Vector finalRoutes = new Vector();
    static Vector finalVector = new Vector();

    public static void main(String a[]) {
        try {
            String srcnode = "node1";

            // The row count of the node table is the length limit: a path naming that many nodes
            // without reaching the destination is discarded below.
            int rowcount = (new DBClass()).getRowCount("node");

            String desnode = "node5";
            int flag = 0;
            finalVector.add(srcnode);

            int i = 0, j = 0;
            while (true) {
                // Every path grows by exactly one node per round. A path whose last node has no
                // unvisited neighbours yields no extensions and drops out. For example, "node1"
                // becomes "node1,node2" and "node1,node3" if those are node1's neighbours.
                finalVector = (new PathFinder()).getVectorUpdate(finalVector);
                if (!finalVector.isEmpty()) {
                    for (i = 0; i < finalVector.size(); i++) {
                        String s = (String) finalVector.get(i);
                        String arrString[] = s.split(",");
                        flag = 0;
                        for (j = 0; j < arrString.length; j++) {
                            if (arrString[j].equals(desnode)) {
                                finalRoutes.add(s);
                                // Removing at i shifts the next path into slot i, so i-- keeps it
                                // from being skipped.
                                finalVector.remove(i);
                                i--;
                                System.out.println("Value moved ::: :---: ::: " + s);
                                flag = 1;
                            }
                        }
                        if (!(flag == 1)) {
                            // Only paths that do not contain the destination reach this length
                            // check.
                            if (arrString.length == rowcount) {
                                finalVector.remove(i);
                                i--;
                            }
                        }
                    }
                } else {
                    // An empty set of paths means every path has either reached the destination or
                    // been dropped.
                    break;
                }
            }
            System.out.println("Final Routes  ::::::::::  " + finalRoutes);
            System.out.println("End of execution");

        } catch (Exception ex) {
            System.out.println("Exception from PathFinder ::::: " + ex + " ::::: " + ex.getMessage());
        }
    }

    /**
     * Extends one path by each neighbour of its last node that is not already on the path. For
     * "node1,node3" it reads node3's table and might return "node1,node3,node4". If an exception
     * occurs while reading rows, the result stays empty, and the caller treats that as a dead end.
     */
    public Vector getNeighbours(String wholeString) {
        Vector neighbours = new Vector();
        Vector finalTempVector = new Vector();
        try {
            String availNodes[] = wholeString.split(",");
            String presentNode = availNodes[availNodes.length - 1];
            ResultSet rs = (new DBClass()).getTableContents(presentNode);
            while (rs.next()) {
                // Only the first column of each row is read, as the neighbour's name.
                String neighbour = rs.getString(1);
                int found = 0;
                for (int i = 0; i < availNodes.length; i++) {
                    String node = availNodes[i];
                    // skip nodes already on this path
                    if (node.equals(neighbour)) {
                        found = 1;
                        break;
                    }
                }
                if (!(found == 1)) {
                    neighbours.add(neighbour);
                }
            }
            int i = 0;
            for (i = 0; i < neighbours.size(); i++) {
                finalTempVector.add(wholeString + "," + neighbours.get(i));
            }
        } catch (Exception e) {
            System.out.println("Exception from PathFinder ::: getNeighbours ::: " + e.getMessage() + " ::: " + e);
        }
        return finalTempVector;
    }

    /**
     * Concatenates the extensions of every input path, in input order, into a new Vector. The
     * input vector is left unchanged.
     */
    public Vector getVectorUpdate(Vector v) {
        Vector forTemporary = new Vector();
        for (int i = 0; i < v.size(); i++) {
            String wholeValue = (String) v.get(i);
            Vector temp = (new PathFinder()).getNeighbours(wholeValue);
            forTemporary.addAll(temp);
        }
        return forTemporary;
    }

}
