package com.zallavik.statusbar;

public final class R {

    public static final class id {
        public static final int statusbarutil_fake_status_bar_view   = 0x7f090194;
        public static final int statusbarutil_translucent_view   = 0x7f090195;
    }

    public static final class string{
        public static final int status_bar = 0x7f0f0179;
    }

    public static final class style{
        public static final int transparent_statusbar_fit = 0x7f10019a;
    }

}
