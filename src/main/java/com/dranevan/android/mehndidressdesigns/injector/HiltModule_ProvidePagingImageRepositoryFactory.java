/*
 * Supplies PagingImageRepository values to Dagger: get() passes the stored HiltModule to the
 * static providePagingImageRepository, which calls the module's method on every request and caches
 * nothing here.
 */
package com.dranevan.android.mehndidressdesigns.injector;

import com.dranevan.android.mehndidressdesigns.repository.PagingImageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HiltModule_ProvidePagingImageRepositoryFactory implements Factory<PagingImageRepository> {
  private final HiltModule module;

  public HiltModule_ProvidePagingImageRepositoryFactory(HiltModule module) {
    this.module = module;
  }

  @Override
  public PagingImageRepository get() {
    return providePagingImageRepository(module);
  }

  public static HiltModule_ProvidePagingImageRepositoryFactory create(HiltModule module) {
    return new HiltModule_ProvidePagingImageRepositoryFactory(module);
  }

  public static PagingImageRepository providePagingImageRepository(HiltModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePagingImageRepository());
  }
}
