/*
 * Supplies HomeDesignViewModel's key string to Dagger as a Factory. Both get and the static
 * provide call KeyModule.provide and pass the result through a not-null check. create always
 * returns one shared instance, held in a nested class that the JVM initializes on first access,
 * which is possible because the factory keeps no state.
 */
package com.dranevan.android.mehndidressdesigns.screens.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeDesignViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeDesignViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeDesignViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HomeDesignViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeDesignViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
