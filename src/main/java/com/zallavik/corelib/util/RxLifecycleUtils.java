/*
 * Returns an AutoDispose converter, used with an Rx stream's as() operator, that disposes the
 * subscription when the given lifecycle owner reaches ON_DESTROY.
 */
package com.zallavik.corelib.util;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class RxLifecycleUtils {

    /**
     * Because the event is fixed, subscriptions made in onCreate, onStart or onResume all end at
     * ON_DESTROY, not at the matching stop or pause.
     */
    public static <T> AutoDisposeConverter<T> bindUntilDestroy(LifecycleOwner lifecycleOwner) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY));
    }

}
