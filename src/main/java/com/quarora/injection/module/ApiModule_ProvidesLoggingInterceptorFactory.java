/*
 * Supplies the non-auth logging interceptor by calling ApiModule.providesLoggingInterceptor() on
 * each get(), so every call returns a new interceptor. A null result raises a NullPointerException
 * with the message below.
 */
package com.quarora.injection.module;

import com.ihsanbal.logging.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidesLoggingInterceptorFactory implements Factory<LoggingInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvidesLoggingInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public LoggingInterceptor get() {
    return Preconditions.checkNotNull(
        module.providesLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoggingInterceptor> create(ApiModule module) {
    return new ApiModule_ProvidesLoggingInterceptorFactory(module);
  }
}
