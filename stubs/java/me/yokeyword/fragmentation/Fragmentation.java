// Stand-in for Fragmentation 1.x's me.yokeyword.fragmentation.Fragmentation: the global settings
// QemsApplication installs. Outside debug mode, a transaction made after the host saved its state
// is reported to the ExceptionHandler (and committed allowing state loss) instead of thrown.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class Fragmentation {
    public static final int BUBBLE = 2;

    private static Fragmentation sInstance = new Fragmentation(new FragmentationBuilder());

    private final boolean debug;
    private final ExceptionHandler handler;

    private Fragmentation(FragmentationBuilder builder) {
        debug = builder.debug;
        handler = builder.handler;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    static Fragmentation getDefault() {
        return sInstance;
    }

    /** 调试模式或未设置 handler 时抛出，否则交给 handler */
    void report(RuntimeException e) {
        if (debug || handler == null) {
            throw e;
        }
        handler.onException(e);
    }

    public static class FragmentationBuilder {
        private boolean debug;
        private ExceptionHandler handler;

        /**
         * 栈视图（列出 Fragment 栈的悬浮球）只在 debug 时显示；此替身不画它，模式不起作用
         */
        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            sInstance = new Fragmentation(this);
            return sInstance;
        }
    }
}
