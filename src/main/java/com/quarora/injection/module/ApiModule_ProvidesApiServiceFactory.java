/*
 * Supplies the non-auth ApiInterface. It takes a Retrofit from its provider and calls
 * ApiModule.providesApiService, which creates the service proxy. A null result throws a
 * NullPointerException.
 */
package com.quarora.injection.module;

import com.quarora.api.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesApiServiceFactory implements Factory<ApiInterface> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesApiServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    // Nothing here caches, so the single-instance scope must come from how the component holds
    // this factory.
    return Preconditions.checkNotNull(
        module.providesApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiInterface> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesApiServiceFactory(module, retrofitProvider);
  }
}
