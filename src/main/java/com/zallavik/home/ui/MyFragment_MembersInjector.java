/*
 * Dagger member injection for MyFragment. create wraps a provider of MyPresenter, and
 * injectMembers passes that provider and the fragment to
 * BaseFragment_MembersInjector.injectPresenter, the step shared by BaseFragment subclasses.
 */
package com.zallavik.home.ui;

import com.zallavik.corelib.base.BaseFragment_MembersInjector;
import com.zallavik.home.presenter.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyPresenter> presenterProvider;

  public MyFragment_MembersInjector(Provider<MyPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<MyPresenter> presenterProvider) {
    return new MyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // A null fragment fails at once with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
