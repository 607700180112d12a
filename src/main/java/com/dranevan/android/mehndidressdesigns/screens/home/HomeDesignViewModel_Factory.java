/*
 * Builds HomeDesignViewModel instances for the dependency graph from three repository providers.
 * The constructor, or create, only stores the providers and does not call them. Each get call then
 * resolves one paging, one online and one offline repository and passes them to newInstance, which
 * calls the view model's constructor in that argument order. Nothing is cached here, so whether
 * repeated get calls share repositories depends on the providers passed in.
 */
package com.dranevan.android.mehndidressdesigns.screens.home;

import com.dranevan.android.mehndidressdesigns.repository.OfflineImageRepository;
import com.dranevan.android.mehndidressdesigns.repository.OnlineImageRepository;
import com.dranevan.android.mehndidressdesigns.repository.PagingImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeDesignViewModel_Factory implements Factory<HomeDesignViewModel> {
  private final Provider<PagingImageRepository> pagingRepositoryProvider;

  private final Provider<OnlineImageRepository> onlineRepositoryProvider;

  private final Provider<OfflineImageRepository> offlineImageRepositoryProvider;

  public HomeDesignViewModel_Factory(
      Provider<PagingImageRepository> pagingRepositoryProvider,
      Provider<OnlineImageRepository> onlineRepositoryProvider,
      Provider<OfflineImageRepository> offlineImageRepositoryProvider) {
    this.pagingRepositoryProvider = pagingRepositoryProvider;
    this.onlineRepositoryProvider = onlineRepositoryProvider;
    this.offlineImageRepositoryProvider = offlineImageRepositoryProvider;
  }

  /**
   * Resolves all three providers on every call and builds a new view model each time, so calling
   * get twice gives two distinct instances.
   */
  @Override
  public HomeDesignViewModel get() {
    return newInstance(pagingRepositoryProvider.get(), onlineRepositoryProvider.get(), offlineImageRepositoryProvider.get());
  }

  public static HomeDesignViewModel_Factory create(
      Provider<PagingImageRepository> pagingRepositoryProvider,
      Provider<OnlineImageRepository> onlineRepositoryProvider,
      Provider<OfflineImageRepository> offlineImageRepositoryProvider) {
    return new HomeDesignViewModel_Factory(pagingRepositoryProvider, onlineRepositoryProvider, offlineImageRepositoryProvider);
  }

  /**
   * A static path for callers that already hold the repositories. The parameter order must match
   * the view model's constructor.
   */
  public static HomeDesignViewModel newInstance(PagingImageRepository pagingRepository,
      OnlineImageRepository onlineRepository, OfflineImageRepository offlineImageRepository) {
    return new HomeDesignViewModel(pagingRepository, onlineRepository, offlineImageRepository);
  }
}
