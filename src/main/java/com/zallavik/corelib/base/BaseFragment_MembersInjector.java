/*
 * Assigns presenter with one get() from the provider; the shared package gives it access to the
 * protected field.
 */
package com.zallavik.corelib.base;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector {

  public static <P extends IPresenter> void injectPresenter(
      BaseFragment<P, ?> instance, Provider<P> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
