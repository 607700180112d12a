/*
 * Creates CameraDesignViewModel objects for Dagger from one OfflineImageRepository. The repository
 * is held as a provider and resolved on each get(), then passed to newInstance, which calls the
 * constructor, so every request yields a new view model.
 */
package com.dranevan.android.mehndidressdesigns.screens.camera_design;

import com.dranevan.android.mehndidressdesigns.repository.OfflineImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraDesignViewModel_Factory implements Factory<CameraDesignViewModel> {
  private final Provider<OfflineImageRepository> offlineRepositoryProvider;

  public CameraDesignViewModel_Factory(
      Provider<OfflineImageRepository> offlineRepositoryProvider) {
    this.offlineRepositoryProvider = offlineRepositoryProvider;
  }

  @Override
  public CameraDesignViewModel get() {
    // Resolving the provider here, not at construction, defers building the repository until a
    // view model is requested.
    return newInstance(offlineRepositoryProvider.get());
  }

  public static CameraDesignViewModel_Factory create(
      Provider<OfflineImageRepository> offlineRepositoryProvider) {
    return new CameraDesignViewModel_Factory(offlineRepositoryProvider);
  }

  public static CameraDesignViewModel newInstance(OfflineImageRepository offlineRepository) {
    return new CameraDesignViewModel(offlineRepository);
  }
}
