/*
 * Supplies the auth stack's logging interceptor by calling
 * ApiModule.providesAuthLoggingInterceptor() on each get(), so every call returns a new
 * interceptor. A null result raises a NullPointerException with the message below.
 */
package com.quarora.injection.module;

import com.ihsanbal.logging.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidesAuthLoggingInterceptorFactory implements Factory<LoggingInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvidesAuthLoggingInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public LoggingInterceptor get() {
    return Preconditions.checkNotNull(
        module.providesAuthLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoggingInterceptor> create(ApiModule module) {
    return new ApiModule_ProvidesAuthLoggingInterceptorFactory(module);
  }
}
