package com.zallavik.corelib.base;

import static org.junit.Assert.assertSame;

import com.zallavik.corelib.di.module.sheduler.AppSchedulerProvider;
import com.zallavik.corelib.di.module.sheduler.SchedulerProvider;
import com.zallavik.corelib.http.base.BaseServiceManager;
import com.zallavik.corelib.http.cache.CacheProviders;

import org.junit.Test;

import java.io.File;

import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

public class BaseModelInjectorTest {

    @Test
    public void injectionFillsBothFieldsFromTheProviders() {
        CacheProviders cache = new CacheProviders(new RxCache.Builder().persistence(new File("target"), new GsonSpeaker()));
        SchedulerProvider schedulers = new AppSchedulerProvider();
        BaseModel<BaseServiceManager> model = new BaseModel<>(null);
        new BaseModel_MembersInjector<BaseServiceManager>(() -> cache, () -> schedulers).injectMembers(model);
        assertSame(cache, model.cacheProviders);
        assertSame(schedulers, model.schedulers);
    }
}
