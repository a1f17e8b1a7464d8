/*
 * Dagger members injector for QieCircleFragment: it holds a CirclePresenter provider, and its
 * injectMembers passes the fragment and that provider to BaseFragment_MembersInjector, which sets
 * the presenter.
 */
package com.zallavik.home.ui;

import com.zallavik.corelib.base.BaseFragment_MembersInjector;
import com.zallavik.home.presenter.CirclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QieCircleFragment_MembersInjector
        implements MembersInjector<QieCircleFragment> {
    private final Provider<CirclePresenter> presenterProvider;

    public QieCircleFragment_MembersInjector(Provider<CirclePresenter> presenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored as
        // is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<QieCircleFragment> create(
            Provider<CirclePresenter> presenterProvider) {
        return new QieCircleFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(QieCircleFragment instance) {
        // A null target fails at once with NullPointerException instead of being handed to the
        // base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
