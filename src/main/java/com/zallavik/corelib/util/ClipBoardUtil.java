/*
 * Reads, writes and clears the system clipboard as plain text. Reading and writing use the old
 * android.text.ClipboardManager API. Clearing uses the android.content API from API level 11 and
 * the old API below that.
 */
package com.zallavik.corelib.util;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;

import java.net.URLDecoder;

/**
 * 剪贴板实用工具类.
 */
public class ClipBoardUtil {

    public static String getClipboardText(Context context) {
        String ret = "";
        try {
            ClipboardManager clipboard = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // Returns the trimmed text when there is any, and "" when the clipboard holds no text
            // or anything throws.
            if (clipboard.hasText()) {
                ret = clipboard.getText().toString().trim();
            }
        } catch (Exception e) {
        }
        return ret;
    }

    public static void copyText(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is URL-decoded before copying, so "a%20b+c" becomes "a b c". A malformed escape
        // such as "%zz" throws IllegalArgumentException to the caller.
        text = URLDecoder.decode(text).trim();
        clipboard.setText(text);
    }

    public static void clearClipboard(Context context) {
        if (Build.VERSION.SDK_INT >= 11) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // Replacing the primary clip with an empty plain-text clip clears it; the null label
            // means the clip has no description.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
        } else {
            ClipboardManager clipboard = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText("");
        }
    }

}
