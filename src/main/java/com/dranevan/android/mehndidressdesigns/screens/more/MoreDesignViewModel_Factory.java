/*
 * Builds MoreDesignViewModel from one online repository provider. The provider is stored at
 * construction and called only inside get. Each get therefore resolves the repository at that
 * moment and returns a new view model. newInstance is the static path for callers that already
 * hold a repository.
 */
package com.dranevan.android.mehndidressdesigns.screens.more;

import com.dranevan.android.mehndidressdesigns.repository.OnlineImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreDesignViewModel_Factory implements Factory<MoreDesignViewModel> {
  private final Provider<OnlineImageRepository> onlineRepositoryProvider;

  public MoreDesignViewModel_Factory(Provider<OnlineImageRepository> onlineRepositoryProvider) {
    this.onlineRepositoryProvider = onlineRepositoryProvider;
  }

  @Override
  public MoreDesignViewModel get() {
    return newInstance(onlineRepositoryProvider.get());
  }

  public static MoreDesignViewModel_Factory create(
      Provider<OnlineImageRepository> onlineRepositoryProvider) {
    return new MoreDesignViewModel_Factory(onlineRepositoryProvider);
  }

  public static MoreDesignViewModel newInstance(OnlineImageRepository onlineRepository) {
    return new MoreDesignViewModel(onlineRepository);
  }
}
