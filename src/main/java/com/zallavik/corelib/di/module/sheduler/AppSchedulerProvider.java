package com.zallavik.corelib.di.module.sheduler;

/**
 * Declares no members, so it serves only as a SchedulerProvider type.
 */
public class AppSchedulerProvider implements SchedulerProvider {
}
