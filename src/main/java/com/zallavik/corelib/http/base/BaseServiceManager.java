/*
 * Method-free interface; ServiceManager implements it as its service-holder type.
 */
package com.zallavik.corelib.http.base;

public interface BaseServiceManager {
}
