/*
 * Registers ImageViewScreenViewModel with Hilt. BindsModule adds it to the ViewModel map under its
 * full class name, and KeyModule adds that same name to the key set. A private constructor keeps
 * the outer holder from being instantiated.
 */
package com.dranevan.android.mehndidressdesigns.screens.image_view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImageViewScreenViewModel_HiltModules {
  private ImageViewScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dranevan.android.mehndidressdesigns.screens.image_view.ImageViewScreenViewModel")
    public abstract ViewModel binds(ImageViewScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must return exactly the string in BindsModule's StringKey, because the key set and the map
     * are matched on that name.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dranevan.android.mehndidressdesigns.screens.image_view.ImageViewScreenViewModel";
    }
  }
}
