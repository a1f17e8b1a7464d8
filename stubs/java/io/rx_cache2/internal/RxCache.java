// Stand-in for RxCache 2 (io.rx_cache2.internal.RxCache): built with its persistence folder and
// JSON speaker, it gives an implementation of a providers interface. The app's providers
// interface (UserInfoCacheProviders) declares no methods, so the implementation only answers the
// Object methods and neither the folder nor the speaker is kept.
package io.rx_cache2.internal;

import java.io.File;
import java.lang.reflect.Proxy;

import io.victoralbertos.jolyglot.JolyglotGenerics;

public class RxCache {
    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> method.invoke(this, args));
    }

    public static class Builder {
        public RxCache persistence(File cacheDirectory, JolyglotGenerics jolyglot) {
            return new RxCache();
        }
    }
}
