/*
 * Supplies ImageViewScreenViewModel's key string to Dagger as a Factory. Both get and provide
 * delegate to KeyModule.provide and reject a null result through the not-null check. create
 * returns a single stateless instance that the nested holder class creates lazily the first time
 * it is accessed.
 */
package com.dranevan.android.mehndidressdesigns.screens.image_view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageViewScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImageViewScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ImageViewScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ImageViewScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageViewScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
