/*
 * Registers MoreDesignViewModel with Hilt through two Dagger modules. BindsModule maps the
 * instance as a ViewModel under its full class name, and KeyModule adds the same name to a key
 * set.
 */
package com.dranevan.android.mehndidressdesigns.screens.more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoreDesignViewModel_HiltModules {
  private MoreDesignViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey here and the string returned by KeyModule.provide must stay identical, or the
     * key will not match the bound map entry.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dranevan.android.mehndidressdesigns.screens.more.MoreDesignViewModel")
    public abstract ViewModel binds(MoreDesignViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dranevan.android.mehndidressdesigns.screens.more.MoreDesignViewModel";
    }
  }
}
