package com.zallavik.corelib.http.base;

/**
 * Marker type with no methods; ServiceManager implements it.
 */
public interface BaseServiceManager {
}
