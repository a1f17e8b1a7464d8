package com.zallavik.corelib.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextUtilTest {

    @Test
    public void nullAndEmptyAreEmpty() {
        assertFalse(TextUtil.isNotEmpty((String) null));
        assertFalse(TextUtil.isNotEmpty(""));
        assertTrue(TextUtil.isNotEmpty(" "));
        assertFalse(TextUtil.isNotEmpty((List<String>) null));
        assertFalse(TextUtil.isNotEmpty(new ArrayList<String>()));
        assertTrue(TextUtil.isNotEmpty(Collections.singletonList("a")));
    }
}
