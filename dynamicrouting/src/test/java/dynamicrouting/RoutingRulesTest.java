/*
 * Checks the rules that sending mode builds on, without the forms: how FilePacketer splits a file,
 * the numbered header FileTransfer puts on each packet, and how DynamicRouteGenerator picks the
 * next node and records that node's row index as StaticClass.prevNode.
 */
package dynamicrouting;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules that sending mode rests on: the packets, their numbers and the choice of the next node. */
class RoutingRulesTest extends Harness {

    @Test
    void filePacketerCutsTheTextInto48CharacterPackets(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("text.txt");
        Files.writeString(file, "x".repeat(100));
        String[] packets = new FilePacketer().splitFile(file.toFile());
        // 100 characters give two full packets of 48 and a last packet of 4.
        assertArrayEquals(new int[] {48, 48, 4}, Arrays.stream(packets).mapToInt(String::length).toArray());
        Files.writeString(file, "x".repeat(48000));
        // 48000 divides into exactly 1000 packets of 48, with no empty packet left at the end.
        assertEquals(1000, new FilePacketer().splitFile(file.toFile()).length);
    }

    @Test
    void setPacketNumberHeadsEachPacketWithItsIndex() throws Exception {
        String[] texts = new String[12];
        Arrays.fill(texts, "ab");
        String[] packets = await(FileTransfer::new).setPacketNumber(texts);
        for (int i = 0; i < packets.length; i++) {
            // Each index is zero-padded to five digits, so packet 11 is headed 00011.
            assertEquals("packet@@@@@@@@@@" + String.format("%05d", i) + "@@@@@@@@@@ab", packets[i]);
        }
    }

    @Test
    void getNodeTakesTheCheapestRowAndTheEarlierOfATie() {
        new DBClass().createTable("node1", "DestNode", "Cost");
        fill("node1", new String[] {"node2", "5"}, new String[] {"node3", "3"}, new String[] {"node4", "3"});
        // node3 and node4 both cost 3; the earlier row, node3, is chosen.
        assertEquals("node3", new DynamicRouteGenerator().getNode("node1"));
        // The chosen row's zero-based index, 1, is kept as the previous node.
        assertEquals(1, StaticClass.getPrevNode());
    }

    @Test
    void getRandomNextNodeAvoidsThePreviousRowUnlessItIsTheOnlyOne() {
        new DBClass().createTable("node1", "DestNode", "Cost");
        fill("node1", new String[] {"node2", "5"}, new String[] {"node3", "3"});
        DynamicRouteGenerator generator = new DynamicRouteGenerator();
        // The choice is random, so it is repeated: with two rows and row 1 as the previous one,
        // row 0 must be chosen every time, and it then becomes the previous row.
        for (int i = 0; i < 20; i++) {
            StaticClass.setPrevNode(1);
            assertEquals("node2", generator.getRandomNextNode("node1"));
            assertEquals(0, StaticClass.getPrevNode());
        }
        fill("node1", new String[] {"node2", "5"});
        // prevNode is 0 from the loop, so the lone row is also the previous row; the timeout fails
        // the test instead of letting it hang.
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> assertEquals("node2", generator.getRandomNextNode("node1")));
    }
}
