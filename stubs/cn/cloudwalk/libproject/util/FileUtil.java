// Stand-in for the CloudWalk face SDK's FileUtil (vendor SDK): makes folders and writes image files.
package cn.cloudwalk.libproject.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    public static void mkDir(String path) {
        new File(path).mkdirs();
    }

    /**
     * Writes data to the file at path, making its folder; false when it can't be written.
     */
    public static boolean writeByteArrayToFile(byte[] data, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
