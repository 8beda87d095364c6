package com.quarora.injection.module;

import dagger.Module;

/**
 * Provides nothing; AppComponent lists it and DaggerAppComponent.Builder only null-checks it.
 */
@Module
public class PersistentModule {
}
