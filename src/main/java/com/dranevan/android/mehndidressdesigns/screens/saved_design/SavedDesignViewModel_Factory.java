/*
 * Builds SavedDesignViewModel from an offline and an online repository provider. The constructor,
 * or create, only stores the providers. Each get call resolves both providers and passes the
 * results to newInstance, which calls the view model's constructor, so every call yields a new
 * view model. Whether the repositories themselves are shared across calls depends on the providers
 * supplied.
 */
package com.dranevan.android.mehndidressdesigns.screens.saved_design;

import com.dranevan.android.mehndidressdesigns.repository.OfflineImageRepository;
import com.dranevan.android.mehndidressdesigns.repository.OnlineImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedDesignViewModel_Factory implements Factory<SavedDesignViewModel> {
  private final Provider<OfflineImageRepository> offlineRepositoryProvider;

  private final Provider<OnlineImageRepository> onlineRepositoryProvider;

  public SavedDesignViewModel_Factory(
      Provider<OfflineImageRepository> offlineRepositoryProvider,
      Provider<OnlineImageRepository> onlineRepositoryProvider) {
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.onlineRepositoryProvider = onlineRepositoryProvider;
  }

  /**
   * Resolves the offline provider before the online one, the same order that newInstance and the
   * view model's constructor take.
   */
  @Override
  public SavedDesignViewModel get() {
    return newInstance(offlineRepositoryProvider.get(), onlineRepositoryProvider.get());
  }

  public static SavedDesignViewModel_Factory create(
      Provider<OfflineImageRepository> offlineRepositoryProvider,
      Provider<OnlineImageRepository> onlineRepositoryProvider) {
    return new SavedDesignViewModel_Factory(offlineRepositoryProvider, onlineRepositoryProvider);
  }

  /**
   * The parameter order follows the view model's constructor: offline first, then online. This is
   * the reverse of the order in the home factory, so keep that in mind when editing either one.
   */
  public static SavedDesignViewModel newInstance(OfflineImageRepository offlineRepository,
      OnlineImageRepository onlineRepository) {
    return new SavedDesignViewModel(offlineRepository, onlineRepository);
  }
}
