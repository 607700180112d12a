/*
 * Builds one Retrofit client that parses JSON replies with Gson and creates the API service from
 * it; the @Singleton scope makes every injection within its component share that instance.
 */
package com.dranevan.android.mehndidressdesigns.injector

import com.dranevan.android.mehndidressdesigns.service.ApiServiceInterface
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

@Module
class SingletonModule {

    @Provides
    @Singleton
    fun provideRetrofitInstance(): ApiServiceInterface {
        return Retrofit.Builder()
            .baseUrl("http://designs-api.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiServiceInterface::class.java)
    }
}
