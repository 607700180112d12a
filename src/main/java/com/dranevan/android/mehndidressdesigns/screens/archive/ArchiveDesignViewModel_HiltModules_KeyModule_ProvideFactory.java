/*
 * Wraps KeyModule.provide's class-name string as a Factory; get() and the static provide() both
 * route through a null check. The factory holds no state, so create() returns one shared instance.
 */
package com.dranevan.android.mehndidressdesigns.screens.archive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArchiveDesignViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArchiveDesignViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ArchiveDesignViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, on first use of create().
   */
  private static final class InstanceHolder {
    private static final ArchiveDesignViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArchiveDesignViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
