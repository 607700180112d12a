/*
 * Supplies the three image repositories through Dagger; the online repository is built around an
 * ApiServiceInterface that Dagger must resolve from another provider. None of these providers
 * carries a scope, so each injection point gets a fresh repository instance rather than a shared
 * one.
 */
package com.dranevan.android.mehndidressdesigns.injector

import com.dranevan.android.mehndidressdesigns.repository.OfflineImageRepository
import com.dranevan.android.mehndidressdesigns.repository.OfflineImageRepositoryImpl
import com.dranevan.android.mehndidressdesigns.repository.OnlineImageRepository
import com.dranevan.android.mehndidressdesigns.repository.PagingImageRepository
import com.dranevan.android.mehndidressdesigns.service.ApiServiceInterface
import dagger.Module
import dagger.Provides

@Module
class HiltModule {

    @Provides
    fun providePagingImageRepository() : PagingImageRepository {
        return PagingImageRepository()
    }

    @Provides
    fun provideOfflineImageRepository() : OfflineImageRepository {
        return OfflineImageRepositoryImpl()
    }

    @Provides
    fun provideOnlineImageRepository(
        apiService: ApiServiceInterface
    ): OnlineImageRepository {
        // The repository receives the API service it calls through this constructor.
        return OnlineImageRepository(apiService)
    }
}
