/*
 * Supplies MoreDesignViewModel's key string as a Factory. Both get and provide call
 * KeyModule.provide and wrap the result in a not-null check. create always returns the same
 * instance, which the nested holder class builds lazily on first access.
 */
package com.dranevan.android.mehndidressdesigns.screens.more;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreDesignViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoreDesignViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MoreDesignViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MoreDesignViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoreDesignViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
