/*
 * Builds OnlineImageRepository through its constructor, with no module method involved: get()
 * pulls an ApiServiceInterface from the provider and passes it to newInstance.
 */
package com.dranevan.android.mehndidressdesigns.repository;

import com.dranevan.android.mehndidressdesigns.service.ApiServiceInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineImageRepository_Factory implements Factory<OnlineImageRepository> {
  private final Provider<ApiServiceInterface> apiServiceProvider;

  public OnlineImageRepository_Factory(Provider<ApiServiceInterface> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OnlineImageRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static OnlineImageRepository_Factory create(
      Provider<ApiServiceInterface> apiServiceProvider) {
    return new OnlineImageRepository_Factory(apiServiceProvider);
  }

  /**
   * No null check is needed here, because a constructor call cannot yield null; each call creates
   * a new repository.
   */
  public static OnlineImageRepository newInstance(ApiServiceInterface apiService) {
    return new OnlineImageRepository(apiService);
  }
}
