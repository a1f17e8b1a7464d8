package com.zallavik.corelib.di.module.sheduler;

/**
 * Declares no methods, so AppSchedulerProvider satisfies it without adding any.
 */
public interface SchedulerProvider {
}
