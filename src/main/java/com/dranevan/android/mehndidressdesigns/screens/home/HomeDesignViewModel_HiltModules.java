/*
 * Registers HomeDesignViewModel with Hilt's view-model lookup through two Dagger modules, grouped
 * in a holder whose private constructor keeps it from being instantiated.
 */
package com.dranevan.android.mehndidressdesigns.screens.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeDesignViewModel_HiltModules {
  private HomeDesignViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as a ViewModel entry under its full class name. KeyModule's provide
     * returns the same string, and the map and the key set are matched on it, so the two must stay
     * identical.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dranevan.android.mehndidressdesigns.screens.home.HomeDesignViewModel")
    public abstract ViewModel binds(HomeDesignViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dranevan.android.mehndidressdesigns.screens.home.HomeDesignViewModel";
    }
  }
}
