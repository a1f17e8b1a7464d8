/*
 * Assigns presenter with one get() from the provider; being in the same package lets it write the
 * protected field.
 */
package com.zallavik.corelib.base;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector {

  public static <P extends IPresenter> void injectPresenter(
      BaseActivity<P, ?> instance, Provider<P> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
