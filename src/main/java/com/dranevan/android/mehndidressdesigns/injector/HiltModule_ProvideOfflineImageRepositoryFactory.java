/*
 * Supplies OfflineImageRepository values to Dagger: get() passes the stored HiltModule to the
 * static provideOfflineImageRepository, which calls the module's method on every request and
 * caches nothing here.
 */
package com.dranevan.android.mehndidressdesigns.injector;

import com.dranevan.android.mehndidressdesigns.repository.OfflineImageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HiltModule_ProvideOfflineImageRepositoryFactory implements Factory<OfflineImageRepository> {
  private final HiltModule module;

  public HiltModule_ProvideOfflineImageRepositoryFactory(HiltModule module) {
    this.module = module;
  }

  @Override
  public OfflineImageRepository get() {
    return provideOfflineImageRepository(module);
  }

  public static HiltModule_ProvideOfflineImageRepositoryFactory create(HiltModule module) {
    return new HiltModule_ProvideOfflineImageRepositoryFactory(module);
  }

  public static OfflineImageRepository provideOfflineImageRepository(HiltModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineImageRepository());
  }
}
