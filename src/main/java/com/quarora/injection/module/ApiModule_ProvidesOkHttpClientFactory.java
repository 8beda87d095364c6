/*
 * Supplies the non-auth OkHttpClient. Each get() fetches a logging interceptor from its provider
 * and calls ApiModule.providesOkHttpClient, which adds no headers. A null result throws a
 * NullPointerException.
 */
package com.quarora.injection.module;

import com.ihsanbal.logging.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  public ApiModule_ProvidesOkHttpClientFactory(ApiModule module, Provider<LoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call builds a separate client, with its own connection pool and dispatcher from a fresh
    // OkHttpClient.Builder.
    return Preconditions.checkNotNull(
        module.providesOkHttpClient(loggingInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApiModule module, Provider<LoggingInterceptor> loggingInterceptorProvider) {
    return new ApiModule_ProvidesOkHttpClientFactory(module, loggingInterceptorProvider);
  }
}
