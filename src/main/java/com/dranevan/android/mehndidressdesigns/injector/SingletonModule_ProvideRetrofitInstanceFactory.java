/*
 * Supplies the ApiServiceInterface value produced by SingletonModule's provideRetrofitInstance;
 * whatever that method builds, it is bound here under the ApiServiceInterface type, and get()
 * calls it again on every request.
 */
package com.dranevan.android.mehndidressdesigns.injector;

import com.dranevan.android.mehndidressdesigns.service.ApiServiceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvideRetrofitInstanceFactory implements Factory<ApiServiceInterface> {
  private final SingletonModule module;

  public SingletonModule_ProvideRetrofitInstanceFactory(SingletonModule module) {
    this.module = module;
  }

  @Override
  public ApiServiceInterface get() {
    return provideRetrofitInstance(module);
  }

  public static SingletonModule_ProvideRetrofitInstanceFactory create(SingletonModule module) {
    return new SingletonModule_ProvideRetrofitInstanceFactory(module);
  }

  public static ApiServiceInterface provideRetrofitInstance(SingletonModule instance) {
    // A null result from the module method raises an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitInstance());
  }
}
