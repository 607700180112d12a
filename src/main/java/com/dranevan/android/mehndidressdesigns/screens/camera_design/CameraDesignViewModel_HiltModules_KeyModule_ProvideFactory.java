/*
 * Wraps KeyModule.provide's class-name string as a Factory; get() and the static provide() both
 * route through a null check. The factory holds no state, so create() returns one shared instance.
 */
package com.dranevan.android.mehndidressdesigns.screens.camera_design;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraDesignViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CameraDesignViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CameraDesignViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, on first use of create().
   */
  private static final class InstanceHolder {
    private static final CameraDesignViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CameraDesignViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
