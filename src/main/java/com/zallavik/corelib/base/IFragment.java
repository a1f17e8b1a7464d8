/*
 * Marker interface for fragment views; it adds nothing to IView.
 */
package com.zallavik.corelib.base;

public interface IFragment extends IView {

}
