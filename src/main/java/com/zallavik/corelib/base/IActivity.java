/*
 * Marker interface for activity views; it adds nothing to IView.
 */
package com.zallavik.corelib.base;

public interface IActivity extends IView {

}
