package dynamicrouting;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public class FilePacketer {

    /**
     * Cuts the file text into 48-character packets: 100 characters give 48, 48 and 4. The buffer
     * holds one slot more than the packets, which stays null and ends the trimming loop. An empty
     * file yields one null entry.
     */
    public String[] splitFile(File file) {

        String fileToString = getFileAsString(file);
        int contSize = 48;

        int noOfPkts = fileToString.length() / contSize;
        if (fileToString.length() % contSize != 0) {
            noOfPkts = noOfPkts + 1;
        }
        String strContDataPkt[] = new String[noOfPkts + 1];
        System.out.println(fileToString.length());
        int fromIndex = 0;
        int i = 0;
        while (fromIndex < fileToString.length()) {
            if (fromIndex + contSize < fileToString.length()) {
                strContDataPkt[i] = fileToString.substring(fromIndex,
                        fromIndex + contSize);
            } else {
                strContDataPkt[i] = fileToString.substring(fromIndex,
                        fileToString.length());
            }
            fromIndex = fromIndex + contSize;
            i++;
        }
        int j = 0;

        // Finds the last filled slot, so the result is trimmed to the packets actually made.
        for (int index = 0; strContDataPkt[index] != null; index++) {
            j = index;
        }
        String packets[] = new String[j + 1];
        for (int index = 0; index < packets.length; index++) {
            packets[index] = strContDataPkt[index];
        }
        return packets;
    }

    /**
     * Reads the file in 1024-byte blocks, then decodes them together using the platform charset,
     * so a character split between two blocks stays whole. Any exception is thrown on, so no
     * partial text is packeted.
     */
    public String getFileAsString(File file) {
        String str = "";

        byte[] b = new byte[1024];
        int numOfBytesRead;
        try {
            FileInputStream fis = new FileInputStream(file);
            BufferedInputStream bis = new BufferedInputStream(fis);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            while ((numOfBytesRead = bis.read(b)) != -1) {
                bytes.write(b, 0, numOfBytesRead);
            }
            str = bytes.toString();
            bis.close();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        return str;
    }
}
