/*
 * Builds ImageViewScreenViewModel, which takes no dependencies, so get just calls newInstance and
 * returns a new view model each time. create hands out one shared factory from a nested holder
 * class, which is initialized on first use.
 */
package com.dranevan.android.mehndidressdesigns.screens.image_view;

import dagger.internal.Factory;

public final class ImageViewScreenViewModel_Factory implements Factory<ImageViewScreenViewModel> {
  @Override
  public ImageViewScreenViewModel get() {
    return newInstance();
  }

  public static ImageViewScreenViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageViewScreenViewModel newInstance() {
    return new ImageViewScreenViewModel();
  }

  private static final class InstanceHolder {
    private static final ImageViewScreenViewModel_Factory INSTANCE = new ImageViewScreenViewModel_Factory();
  }
}
