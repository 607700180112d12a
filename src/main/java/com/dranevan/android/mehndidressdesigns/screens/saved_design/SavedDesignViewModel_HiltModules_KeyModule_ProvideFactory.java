/*
 * Supplies SavedDesignViewModel's key string to Dagger as a Factory. Both get and provide delegate
 * to KeyModule.provide and pass the result through a not-null check. create always returns one
 * shared instance, built lazily by the nested holder class.
 */
package com.dranevan.android.mehndidressdesigns.screens.saved_design;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedDesignViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SavedDesignViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SavedDesignViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SavedDesignViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedDesignViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
