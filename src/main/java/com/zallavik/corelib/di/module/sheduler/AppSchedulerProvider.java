/*
 * Implements SchedulerProvider, which declares no methods, so the body stays empty.
 */
package com.zallavik.corelib.di.module.sheduler;

public class AppSchedulerProvider implements SchedulerProvider {
}
