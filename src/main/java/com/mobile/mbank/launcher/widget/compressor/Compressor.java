package com.mobile.mbank.launcher.widget.compressor;

import android.content.Context;
import android.graphics.Bitmap;

import com.mobile.mbank.launcher.utils.BitmapCahche;
import com.mobile.mbank.launcher.utils.PhotoUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a photo before upload: scaled down to fit the maximum size, turned upright by its
 * EXIF orientation and re-encoded in the format and quality set, into a file of the same name in
 * the destination directory (by default "images" in the cache directory).
 */
public class Compressor {

    private int maxWidth = 612;
    private int maxHeight = 816;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int quality = 80;
    private String destinationDirectoryPath;

    public Compressor(Context context) {
        destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "images";
    }

    public Compressor setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Compressor setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public Compressor setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public Compressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public Compressor setDestinationDirectoryPath(String destinationDirectoryPath) {
        this.destinationDirectoryPath = destinationDirectoryPath;
        return this;
    }

    public File compressToFile(File imageFile) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        decode(imageFile).compress(compressFormat, quality, out);
        return write(imageFile, out.toByteArray());
    }

    /**
     * The photo scaled to fit the maximum size and turned upright.
     */
    protected Bitmap decode(File imageFile) throws IOException {
        Bitmap bitmap = PhotoUtil.createBitmap(imageFile.getAbsolutePath(), maxWidth, maxHeight);
        if (bitmap == null) {
            throw new IOException("cannot decode " + imageFile);
        }
        int degree = BitmapCahche.readPictureDegree(imageFile.getAbsolutePath());
        return degree == 0 ? bitmap : BitmapCahche.rotateBitmap(bitmap, degree);
    }

    /**
     * Writes data to the destination file named like imageFile.
     */
    protected File write(File imageFile, byte[] data) throws IOException {
        File dir = new File(destinationDirectoryPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File destination = new File(dir, imageFile.getName());
        FileOutputStream out = new FileOutputStream(destination);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        return destination;
    }
}
