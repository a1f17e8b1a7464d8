/*
 * Entry point that fills the injected members of a BaseApplication instance.
 */
package com.zallavik.di;

import com.zallavik.corelib.base.BaseApplication;

public interface AppComponent {
    void inject(BaseApplication inst);
}
