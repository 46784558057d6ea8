/*
 * Chooses a next hop from the table named after the current node, either by random row position or
 * by lowest cost. Both methods write the chosen position to StaticClass's previous-node value, so
 * getRandomNextNode avoids whatever row the last call of either method picked. Both return "" when
 * the table cannot be read.
 */
package dynamicrouting;

import java.sql.ResultSet;
import java.util.Random;

public class DynamicRouteGenerator {

    /**
     * Picks a random row position in currentNodeName's table that differs from the position stored
     * last time, or the lone row when the table has one. If the table is empty, nextInt(0) throws
     * IllegalArgumentException, which is caught, and "" is returned.
     */
    String getRandomNextNode(String currentNodeName) {
        String nextNode = "";
        try {
            DBClass dbObj = new DBClass();
            int rowCount = dbObj.getRowCount(currentNodeName);
            int randomNode = 0;
            int index = 0;
            Random randomGenerator = new Random();
            randomNode = randomGenerator.nextInt(rowCount);
            System.out.println("Previous Node Number -------> "
                    + StaticClass.getPrevNode());
            while (true) {
                // With one row, position 0 is accepted even when it matches the previous pick,
                // otherwise the loop would never end.
                if (randomNode != (StaticClass.getPrevNode()) || rowCount == 1) {
                    System.out.println("Current Node Number -------> "
                            + StaticClass.getPrevNode());
                    ResultSet rs = dbObj.getTableContents(currentNodeName);
                    // The row is chosen by position, so the whole result set is walked while
                    // counting. index starts at 0 and is never reset because this pass runs only
                    // once.
                    while (rs.next()) {
                        if (randomNode == index) {
                            nextNode = rs.getString(1);
                        }
                        index++;
                    }

                    StaticClass.setPrevNode(randomNode);
                    break;
                } else {
                    randomNode = randomGenerator.nextInt(rowCount);
                }
            }

        } catch (Exception e) {
            System.out.println("Exception from DynamicRouteGenerator : getNextNode() : "
                    + e.getMessage() + " : " + e);
        }
        return nextNode;
    }

    /**
     * Returns the name in the row with the smallest integer in column 2. The comparison is strict,
     * so the first of equal costs wins: rows (A,5), (B,3), (C,3) give B with position 1. An empty
     * table gives "" and position 0. A cost that is not a number throws NumberFormatException,
     * which is caught, so the best name found so far is returned and the stored position is left
     * unchanged.
     */
    String getNode(String currentNodeName) {
        String nodeName = "";
        try {
            DBClass dbObj = new DBClass();
            int cost = 0;
            int rowCost = 0;
            ResultSet rs = dbObj.getTableContents(currentNodeName);
            int index = 0;
            int minIndex = 0;
            while (rs.next()) {
                String name = rs.getString(1);
                String costText = rs.getString(2);
                rowCost = Integer.parseInt(costText);
                if (index == 0) {
                    cost = Integer.parseInt(costText);
                    nodeName = name;
                }
                if (cost > rowCost) {
                    cost = rowCost;
                    nodeName = name;
                    minIndex = index;
                }
                index++;
            }
            StaticClass.setPrevNode(minIndex);
        } catch (Exception e) {
            System.out.println("Exception from DynamicRouteGenerator : getNextNode() : "
                    + e.getMessage() + " : " + e);
        }
        System.out.println("Returning from getNode() : " + nodeName);
        return nodeName;
    }
}
