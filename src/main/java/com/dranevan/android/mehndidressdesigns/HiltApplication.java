/*
 * Makes the application the owner of the app-wide Hilt component. The component manager builds the
 * singleton component on demand, with an ApplicationContextModule that wraps this application.
 * onCreate injects the application's own fields from that component before the framework's
 * onCreate runs.
 */
package com.dranevan.android.mehndidressdesigns;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Holds the committed Hilt component, which Dagger's compiler builds from
 * HiltApplication_HiltComponents, and injects itself from it, as Hilt's generated base class would.
 */
public class HiltApplication extends Application implements GeneratedComponentManagerHolder {

    /**
     * The supplier passes this application as the context module, so bindings that need the
     * application context get this instance.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> DaggerHiltApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(this))
                    .build());

    @Override
    public ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((HiltApplication_GeneratedInjector) generatedComponent()).injectHiltApplication(this);
        // The call comes after injection, so any code reached from Application.onCreate already
        // sees the injected fields.
        super.onCreate();
    }
}
