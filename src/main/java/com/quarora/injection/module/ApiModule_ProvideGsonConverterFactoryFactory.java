/*
 * Supplies the Converter.Factory binding. Each get() asks gsonProvider for a Gson and wraps it
 * through ApiModule.provideGsonConverterFactory, throwing a NullPointerException if that returns
 * null.
 */
package com.quarora.injection.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class ApiModule_ProvideGsonConverterFactoryFactory implements Factory<Converter.Factory> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * The factory keeps the module itself rather than a result, so a change to
   * provideGsonConverterFactory takes effect here without editing this class.
   */
  public ApiModule_ProvideGsonConverterFactoryFactory(ApiModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    return Preconditions.checkNotNull(
        module.provideGsonConverterFactory(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter.Factory> create(ApiModule module, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }
}
