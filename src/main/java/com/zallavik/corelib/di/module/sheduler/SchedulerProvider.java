/*
 * Declares no methods; AppSchedulerProvider implements it with an empty body.
 */
package com.zallavik.corelib.di.module.sheduler;

public interface SchedulerProvider {
}
