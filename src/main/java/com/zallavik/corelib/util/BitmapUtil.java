/*
 * Decodes image files at reduced size and writes bitmaps as JPEG files into the shared tmp folder.
 * decodeSampledBitmap first reads only the image bounds, then decodes with a sample size chosen
 * from them. compressAndSaveBitmap starts a new thread, scales the bitmap with scaleBitmap when it
 * is wider than the limit, and hands it to saveBitmapToFile. saveBitmapToFile writes through
 * FileUtil.createTmpFile and reports to an OnSaveBitmapListener on that background thread.
 */
package com.zallavik.corelib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    /**
     * 解码图片，宽或高超过1280时按1/4采样
     *
     * @param imgPath   源图路径
     * @return 压缩后的图片
     */
    public static Bitmap decodeSampledBitmap(String imgPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds为true时, 可以在不将图片载入到内存中的情况下检测图片的大小, 将图片大小赋值给options.outWidth, options.outHeight
        options.inJustDecodeBounds = true;
        // This first decode returns no bitmap; it only fills outWidth and outHeight, and leaves
        // them at -1 if the file cannot be decoded.
        BitmapFactory.decodeFile(imgPath, options);
        // 获取图片实际高宽
        int height = options.outHeight;
        int width = options.outWidth;
        int minWidth = 1280;
        int minHeight = 1280;

        // If either side is above 1280, the sample size is 4, so a 4000x3000 image decodes to
        // 1000x750. Otherwise the 0 is raised to 1 below, meaning full size; an undecodable file
        // with sides of -1 also ends at 1.
        int inSampleSize = (height > minHeight || width > minWidth) ? 4 : 0;

        if (inSampleSize <= 0) inSampleSize = 1;
        options.inTempStorage = new byte[100 * 1024];
        // RGB_565 uses 2 bytes per pixel and has no alpha channel, so the 1000x750 example needs
        // about 1.5 MB.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        options.inInputShareable = true;
        // Must be reset to false, or the second decodeFile would again return no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imgPath, options);
    }

    /**
     * 在子线程中将图片按宽度等比缩放后保存
     *
     * @param lessWidth  图片宽度超过该值时按比例缩放到该宽度
     * @param bitmap     已经解码的原始图片对象
     * @param path       保存的文件名，位于临时目录下，已存在的文件将被覆盖
     */
    public static void compressAndSaveBitmap(final Context context, final float lessWidth,
                                             final long lessLength, final Bitmap bitmap,
                                             final String path, final OnSaveBitmapListener listener) {
        // Each call starts a new thread, so the listener runs off the main thread and must post
        // back to the main thread itself before touching views. A null bitmap produces no callback
        // at all.
        new Thread() {
            @Override
            public void run() {
                if (bitmap != null) {
                    // The ratio is computed in float as lessWidth / width. For example, lessWidth
                    // 720 with a 1440x1080 bitmap gives 0.5 and a 720x540 result. Widths at or
                    // below the limit are saved unscaled.
                    if (bitmap.getWidth() > lessWidth) {
                        Bitmap scaled = scaleBitmap(bitmap, lessWidth / bitmap.getWidth());
                        BitmapUtil.saveBitmapToFile(context, scaled, path, 10, lessLength, listener);
                    } else {
                        BitmapUtil.saveBitmapToFile(context, bitmap, path, 10, lessLength, listener);
                    }
                }

            }
        }.start();
    }

    /**
     * Removes any earlier file at the name inside the tmp folder, recreates it and writes the
     * bitmap as JPEG at quality 50. If createTmpFile returns null because its IOException was
     * caught, a failure is reported.
     */
    private static void saveBitmapToFile(final Context context, final Bitmap bitmap, final String path, final int count, final long lessLength, final OnSaveBitmapListener listener) {

        // Exceptions other than IOException reach the outer catch, which logs them and reports a
        // failure to the listener.
        try {

            File tmp = FileUtil.createTmpFile(path);
            if (tmp == null) {
                if (listener != null) {
                    listener.onSaveResult(false, null);
                }
                return;
            }
            // createTmpFile has just created an empty file if none existed, so this delete runs
            // either way and clears any earlier content.
            if (tmp.isFile()) {
                tmp.delete();
            }
            if (bitmap == null) {
                if (listener != null) {
                    listener.onSaveResult(true, path);
                }
                return;
            }
            File compressImage = FileUtil.createTmpFile(path);
            if (compressImage.isFile()) {
                compressImage.delete();
            }
            FileOutputStream fos = null;
            try {
                // The file was deleted above, so createNewFile makes it again empty before the
                // JPEG is streamed into it.
                File tmpFile = FileUtil.createTmpFile(path);
                tmpFile.createNewFile();
                fos = new FileOutputStream(tmpFile);
                // Quality 50 on a 0 to 100 scale; the JPEG format stores no alpha.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);

            } catch (IOException e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onSaveResult(false, null);
                }
                return;
            } finally {
                // Closing in finally releases the stream even after a failed write. Errors from
                // close are ignored and do not change the reported result.
                try {
                    if (fos != null)
                        fos.close();
                } catch (IOException e) {
                }
            }
            if (listener != null) {
                // The listener receives the name that was passed in, not an absolute path;
                // FileUtil.getTmpFilePath(path) gives the full path.
                listener.onSaveResult(true, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onSaveResult(false, null);
            }
        }


    }


    /**
     * Returns a new filtered bitmap scaled by ratio on both axes: ratio 0.5 on 1440x1080 yields
     * 720x540. The origin bitmap is not recycled, so the caller holds both.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float ratio) {
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);

        return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
    }

    /**
     * Receives true with the saved name, or false with a null path.
     */
    public interface OnSaveBitmapListener {
        void onSaveResult(boolean success, String path);
    }
}
