/*
 * Builds OnlineImageRepository values for Dagger from the stored HiltModule and an
 * ApiServiceInterface. Each get() first resolves the service from its provider, then hands it to
 * the module's provideOnlineImageRepository through the static helper, which throws rather than
 * return null. Nothing is cached, so every call repeats both steps.
 */
package com.dranevan.android.mehndidressdesigns.injector;

import com.dranevan.android.mehndidressdesigns.repository.OnlineImageRepository;
import com.dranevan.android.mehndidressdesigns.service.ApiServiceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HiltModule_ProvideOnlineImageRepositoryFactory implements Factory<OnlineImageRepository> {
  private final HiltModule module;

  /**
   * Kept as a Provider so the service is resolved at each get(), not when the factory is
   * constructed.
   */
  private final Provider<ApiServiceInterface> apiServiceProvider;

  public HiltModule_ProvideOnlineImageRepositoryFactory(HiltModule module,
      Provider<ApiServiceInterface> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OnlineImageRepository get() {
    return provideOnlineImageRepository(module, apiServiceProvider.get());
  }

  public static HiltModule_ProvideOnlineImageRepositoryFactory create(HiltModule module,
      Provider<ApiServiceInterface> apiServiceProvider) {
    return new HiltModule_ProvideOnlineImageRepositoryFactory(module, apiServiceProvider);
  }

  public static OnlineImageRepository provideOnlineImageRepository(HiltModule instance,
      ApiServiceInterface apiService) {
    // A null result from the module method raises an exception here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideOnlineImageRepository(apiService));
  }
}
