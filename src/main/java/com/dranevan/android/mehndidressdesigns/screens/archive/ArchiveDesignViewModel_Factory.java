/*
 * Creates ArchiveDesignViewModel objects for Dagger from a PagingImageRepository and an
 * OnlineImageRepository. Both are held as providers and resolved on each get(), paging first, then
 * online, before newInstance runs the constructor. create() and the public constructor are
 * interchangeable ways to build the factory.
 */
package com.dranevan.android.mehndidressdesigns.screens.archive;

import com.dranevan.android.mehndidressdesigns.repository.OnlineImageRepository;
import com.dranevan.android.mehndidressdesigns.repository.PagingImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchiveDesignViewModel_Factory implements Factory<ArchiveDesignViewModel> {
  private final Provider<PagingImageRepository> pagingRepositoryProvider;

  private final Provider<OnlineImageRepository> onlineRepositoryProvider;

  public ArchiveDesignViewModel_Factory(Provider<PagingImageRepository> pagingRepositoryProvider,
      Provider<OnlineImageRepository> onlineRepositoryProvider) {
    this.pagingRepositoryProvider = pagingRepositoryProvider;
    this.onlineRepositoryProvider = onlineRepositoryProvider;
  }

  @Override
  public ArchiveDesignViewModel get() {
    // Java evaluates arguments left to right, so the paging provider is always asked before the
    // online one; every call yields a new view model.
    return newInstance(pagingRepositoryProvider.get(), onlineRepositoryProvider.get());
  }

  public static ArchiveDesignViewModel_Factory create(
      Provider<PagingImageRepository> pagingRepositoryProvider,
      Provider<OnlineImageRepository> onlineRepositoryProvider) {
    return new ArchiveDesignViewModel_Factory(pagingRepositoryProvider, onlineRepositoryProvider);
  }

  /**
   * Usable directly when both repositories are already in hand, bypassing the providers.
   */
  public static ArchiveDesignViewModel newInstance(PagingImageRepository pagingRepository,
      OnlineImageRepository onlineRepository) {
    return new ArchiveDesignViewModel(pagingRepository, onlineRepository);
  }
}
