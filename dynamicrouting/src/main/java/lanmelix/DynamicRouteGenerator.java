package lanmelix;

import java.sql.ResultSet;
import java.util.Random;

public class DynamicRouteGenerator {

    /**
     * Draws row indexes until one differs from the index getNode stored, or takes the lone row of
     * a one-row table. An empty table makes nextInt throw, and "" is returned.
     */
    String getRandomNextNode(String s) {
        try {
            DBClass dbc = new DBClass();
            int rcount = dbc.getRowCount(s);
	    int i=0;
            Random rand = new Random();
            int rindex = rand.nextInt(rcount);
	    while (true){
		if (rindex == StaticClass.getPrevNode() && rcount != 1)
			rindex = rand.nextInt(rcount);
		else break;
	    }
            ResultSet rs = dbc.getTableContents(s);
            while (rs.next()) {
                if (rindex == i) {
                    rs.getString(1);
                    rs.getString(2);
                }
                i++;
            }

        } catch (Exception e) {
            System.out.println("Exception from DynamicRouteGenerator : getNextNode() : " + e.getMessage() + " : " + e);
        }
        return "";
    }

    // Returns the node with the highest cost and remembers its row index
    String getNode(String s) {
        String result = "";
        try {
            DBClass dbc = new DBClass();
            int max=0;
            ResultSet rs = dbc.getTableContents(s);
            int i = 0;
	   
            int n=0;
            while (rs.next()) {

                String name = rs.getString(1);

                String cost = rs.getString(2);
                int x = Integer.parseInt(cost);
                
                    // Only a strictly higher cost replaces the max, so ties keep the first row:
                    // costs 3, 7, 7 give row index 1.
                    if (i == 0) {
                        max = Integer.parseInt(cost);
                        result = name;
                    } else if (max < x) {
                        max = x;
                     	result = name;
			n=i;
                    }
                
                i++;
            }
	   // An empty table stores index 0. A cost that is not an integer skips this line, leaving the
	   // previous index.
	   StaticClass.setPrevNode(n);
        } catch (Exception e) {
            System.out.println("Exception from DynamicRouteGenerator : getNextNode() : " + e.getMessage() + " : " + e);
        }
        return result;
    }
}
