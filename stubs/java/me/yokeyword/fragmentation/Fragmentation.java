// Stand-in for Fragmentation 1.x's me.yokeyword.fragmentation.Fragmentation: the global settings
// QemsApplication installs. Outside debug mode, a transaction made after the host saved its state
// is reported to the ExceptionHandler (and committed allowing state loss) instead of thrown. Called
// under the short names the app's code uses: d() the builder, and on it a(int) the stack-view mode,
// a(boolean) debug, a(ExceptionHandler) the handler, a() install.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class Fragmentation {
    private static Fragmentation sInstance = new Fragmentation(new FragmentationBuilder());

    private final boolean debug;
    private final ExceptionHandler handler;

    private Fragmentation(FragmentationBuilder builder) {
        debug = builder.debug;
        handler = builder.handler;
    }

    public static FragmentationBuilder d() {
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
        handler.a(e);
    }

    public static class FragmentationBuilder {
        private boolean debug;
        private ExceptionHandler handler;

        /**
         * 栈视图（列出 Fragment 栈的悬浮球）只在 debug 时显示；此替身不画它，模式不起作用
         */
        public FragmentationBuilder a(int mode) {
            return this;
        }

        public FragmentationBuilder a(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder a(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation a() {
            sInstance = new Fragmentation(this);
            return sInstance;
        }
    }
}
