/*
 * Injects the dependencies of a SearchActivity from three providers: two dispatching injectors,
 * one for support-library fragments and one for framework fragments, and a search presenter. The
 * providers are stored at construction. Each injection call then hands them to the base-class
 * injectors, which fill the inherited fields. The activity must therefore exist before its members
 * can be injected.
 */
package com.zallavik.search;

import android.support.v4.app.Fragment;

import com.zallavik.corelib.base.BaseActivity_MembersInjector;
import com.zallavik.corelib.base.BaseInjectActivity_MembersInjector;
import com.zallavik.search.presenter.SearchPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      fragmentInjector;

  private final Provider<SearchPresenter> searchPresenter;

  public SearchActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<SearchPresenter> searchPresenter) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert supportFragmentInjector != null;
    this.supportFragmentInjector = supportFragmentInjector;
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert searchPresenter != null;
    this.searchPresenter = searchPresenter;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<SearchPresenter> searchPresenter) {
    return new SearchActivity_MembersInjector(
        supportFragmentInjector, fragmentInjector, searchPresenter);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectSearchActivity(instance);
  }

  public void injectSearchActivity(SearchActivity instance) {
    // A null instance is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call passes the provider itself rather than a value, so the base injector decides when
    // get is called.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjector);
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, fragmentInjector);
    BaseActivity_MembersInjector.injectPresenter(instance, searchPresenter);
  }
}
