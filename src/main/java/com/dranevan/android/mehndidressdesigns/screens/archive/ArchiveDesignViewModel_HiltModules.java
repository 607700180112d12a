/*
 * Registers ArchiveDesignViewModel with Hilt's view-model lookup through two modules that share
 * one key: BindsModule puts the view model into a map keyed by its fully qualified class name, and
 * KeyModule adds that same name to a key set.
 */
package com.dranevan.android.mehndidressdesigns.screens.archive;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArchiveDesignViewModel_HiltModules {
  private ArchiveDesignViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dranevan.android.mehndidressdesigns.screens.archive.ArchiveDesignViewModel")
    public abstract ViewModel binds(ArchiveDesignViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds exactly, or the key set and the map entry no longer name
      // the same view model.
      return "com.dranevan.android.mehndidressdesigns.screens.archive.ArchiveDesignViewModel";
    }
  }
}
