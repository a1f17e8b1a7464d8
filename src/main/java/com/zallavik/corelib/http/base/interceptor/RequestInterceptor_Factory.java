/*
 * Dagger Factory that builds a RequestInterceptor around the HttpRequestHandler its provider
 * returns.
 */
package com.zallavik.corelib.http.base.interceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestInterceptor_Factory implements Factory<RequestInterceptor> {
  private final Provider<HttpRequestHandler> handlerProvider;

  public RequestInterceptor_Factory(Provider<HttpRequestHandler> handlerProvider) {
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public RequestInterceptor get() {
    // Each call creates a new interceptor and asks the provider for a handler again; no instance
    // is kept here.
    return new RequestInterceptor(handlerProvider.get());
  }

  public static Factory<RequestInterceptor> create(Provider<HttpRequestHandler> handlerProvider) {
    return new RequestInterceptor_Factory(handlerProvider);
  }
}
