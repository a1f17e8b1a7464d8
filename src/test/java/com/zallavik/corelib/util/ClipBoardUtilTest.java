package com.zallavik.corelib.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ClipBoardUtilTest {

    @Test
    public void copiedTextIsDecodedTrimmedAndClearable() {
        Context context = RuntimeEnvironment.getApplication();
        ClipBoardUtil.copyText(" a%20b+c ", context);
        assertEquals("a b c", ClipBoardUtil.getClipboardText(context));
        ClipBoardUtil.clearClipboard(context);
        assertEquals("", ClipBoardUtil.getClipboardText(context));
    }
}
