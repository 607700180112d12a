/*
 * Registers SavedDesignViewModel in Hilt's view-model lookup. BindsModule puts the instance into
 * the ViewModel map keyed by its full class name, and KeyModule contributes that same name to the
 * key set.
 */
package com.dranevan.android.mehndidressdesigns.screens.saved_design;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SavedDesignViewModel_HiltModules {
  private SavedDesignViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dranevan.android.mehndidressdesigns.screens.saved_design.SavedDesignViewModel")
    public abstract ViewModel binds(SavedDesignViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same full class name used as the StringKey in BindsModule. A mismatch between
     * the two would leave the map entry and the key set out of step.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dranevan.android.mehndidressdesigns.screens.saved_design.SavedDesignViewModel";
    }
  }
}
