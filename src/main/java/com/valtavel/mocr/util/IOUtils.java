/*
 * Provides static helpers that read text from assets, class-path resources or files, write bytes
 * to a file, create folders and close streams. Each reader and writer closes its stream in a
 * finally block through closeQuiet, so close errors are printed rather than thrown.
 */
package com.valtavel.mocr.util;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils {
    public static String readTextFromAsset(AssetManager assets, String pathFileInAssets) throws Exception{
        InputStream input = null;
        try {
            input = assets.open(pathFileInAssets);
            // Sizes the buffer from available() and fills it with a single read call. The bytes
            // are decoded with the platform default charset.
            int size = input.available();
            byte[] data = new byte[size];
            input.read(data);
            return new String(data);
        } finally {
            closeQuiet(input);
        }
    }

    public static String readTextFromClassPath(ClassLoader cl, String path) throws Exception{
        InputStream input = null;
        try {
            input = cl.getResourceAsStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns -1, so resources of any length are
            // collected whole.
            while ((n = input.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            byte[] data = out.toByteArray();
            return new String(data);
        } finally {
            closeQuiet(input);
        }
    }

    public static String readTextFromFile(String path) {
        File file = new File(path);
        // A missing file gives an empty string rather than an exception.
        if (!file.exists()) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder((int)file.length());
        String line;
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;

        try {
            bufferedReader = new BufferedReader(fileReader = new FileReader(file));
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are joined with "\n" and no newline follows the last one. readLine strips
                // "\r\n" endings too. On a read error, the exception is printed and the text read
                // so far is returned.
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuiet(fileReader);
            closeQuiet(bufferedReader);
        }

        return stringBuilder.toString();
    }

    /**
     * Null is ignored. A failing close is printed and never rethrown.
     */
    public static void closeQuiet(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void makeDirs(String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            // Also creates any missing parent folders. An existing path is left untouched.
            folder.mkdirs();
        }
    }

    public static void writeToFile(byte[] data, String filePath) throws IOException {
        // The false flag truncates any existing file, so the data replaces its contents. Write
        // errors propagate, but the stream is still closed.
        FileOutputStream fs = new FileOutputStream(new File(filePath), false);
        try {
            fs.write(data, 0, data.length); // 写入二进制数据

            fs.flush();
        } finally {
            closeQuiet(fs);
        }
    }
}
