/*
 * Builds paths and creates files under a fixed "Sample" folder in external storage, mainly in its
 * tmp subfolder. Each call to getTmpDir tries to create that folder before returning its path. As
 * a result, getTmpFilePath and createTmpFile build paths inside it. createTmpFile also creates an
 * empty file when none exists.
 */
package com.zallavik.corelib.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    /**
     * Computed once when the class loads, from the external storage root at that moment.
     */
    public static final String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Sample";


    /**
     * True only when the state is exactly MEDIA_MOUNTED; read-only storage counts as not mounted.
     */
    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * mkdirs creates missing directories together with their parents. Existing paths are skipped.
     * The mkdirs result is ignored, so a failure goes unreported.
     */
    public static void createDirs(String... dirPaths) {
        for (int i = 0; i < dirPaths.length; i++) {
            File directory = new File(dirPaths[i]);
            if (!directory.exists()) {
                if (!directory.isDirectory())
                    directory.mkdirs();
            }
        }
    }

    public static String getTmpFilePath(String fileName) {
        return getTmpDir() + File.separator + fileName;
    }

    /**
     * Returns null when createNewFile throws IOException, for example when the tmp folder could
     * not be made; callers must check for null.
     */
    public static File createTmpFile(String fileName) {
        String path = getTmpDir() + File.separator + fileName;
        File f = null;
        try {
            f = createFileIfAbsent(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f;
    }

    public static String getTmpDir() {
        createDirs(APP_DIR + File.separator + "tmp");
        return APP_DIR + File.separator + "tmp";
    }

    /**
     * Creates the file only when it is absent and returns a File for the path either way, so an
     * existing file keeps its content. An IOException from createNewFile propagates to the caller.
     */
    public static File createFileIfAbsent(String filePath) throws IOException {
        File result = null;

        File filePathFile = new File(filePath);
        if (!filePathFile.exists()) {
            result = new File(filePath);

            result.createNewFile();
        } else {
            result = new File(filePath);
        }
        return result;
    }
}
