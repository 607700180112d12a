/*
 * Declares a Dagger component tree for Hilt. SingletonC is the one root component; each nested
 * builder module lists one subcomponent, which makes it a child of whichever component installs
 * that module. The resulting tree is SingletonC over ActivityRetainedC and ServiceC,
 * ActivityRetainedC over ActivityC and ViewModelC, ActivityC over FragmentC and ViewC, and
 * FragmentC over ViewWithFragmentC. Dagger implements the abstract classes, and Hilt reaches each
 * child through the builder types bound here and the entry-point interfaces the parents implement.
 */
package com.dranevan.android.mehndidressdesigns;

import com.dranevan.android.mehndidressdesigns.injector.HiltModule;
import com.dranevan.android.mehndidressdesigns.injector.SingletonModule;
import com.dranevan.android.mehndidressdesigns.screens.archive.ArchiveDesignViewModel_HiltModules;
import com.dranevan.android.mehndidressdesigns.screens.camera_design.CameraDesignViewModel_HiltModules;
import com.dranevan.android.mehndidressdesigns.screens.home.HomeDesignViewModel_HiltModules;
import com.dranevan.android.mehndidressdesigns.screens.image_view.ImageViewScreenViewModel_HiltModules;
import com.dranevan.android.mehndidressdesigns.screens.more.MoreDesignViewModel_HiltModules;
import com.dranevan.android.mehndidressdesigns.screens.saved_design.SavedDesignViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class HiltApplication_HiltComponents {
  /**
   * The class is only a namespace for the nested types, so it is never instantiated.
   */
  private HiltApplication_HiltComponents() {
  }

  /**
   * ActivityRetainedC installs this module, so view-model components are created from the retained
   * component and can see its bindings.
   */
  @Module(
      subcomponents = HiltApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds Hilt's generic builder type to this Builder, so code asking for
     * ViewModelComponentBuilder gets it without a provider method.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * SingletonC installs this module, making ActivityRetainedC a direct child of the root
   * component.
   */
  @Module(
      subcomponents = HiltApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so activity components hang under the retained
   * component rather than the root.
   */
  @Module(
      subcomponents = HiltApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityC installs this module, so each fragment component is a child of an activity
   * component.
   */
  @Module(
      subcomponents = HiltApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * FragmentC installs this module, so views created with a fragment get a child of that
   * fragment's component.
   */
  @Module(
      subcomponents = HiltApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, so plain view components are children of the activity
   * component, not of a fragment.
   */
  @Module(
      subcomponents = HiltApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * SingletonC installs this module; services sit directly under the root and do not see
   * activity-level bindings.
   */
  @Module(
      subcomponents = HiltApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          SingletonModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements HiltApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Holds each screen view model's BindsModule and HiltModule. It carries no scope annotation, so
   * its bindings are not held per component unless their own modules scope them. Through
   * ViewModelFactoriesEntryPoint the view-model factory obtains the view-model providers from it.
   */
  @Subcomponent(
      modules = {
          ArchiveDesignViewModel_HiltModules.BindsModule.class,
          CameraDesignViewModel_HiltModules.BindsModule.class,
          HiltModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeDesignViewModel_HiltModules.BindsModule.class,
          ImageViewScreenViewModel_HiltModules.BindsModule.class,
          MoreDesignViewModel_HiltModules.BindsModule.class,
          SavedDesignViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Extending Hilt's builder interface is what lets the binding in ViewModelCBuilderModule
    // compile.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ArchiveDesignViewModel_HiltModules.KeyModule.class,
          CameraDesignViewModel_HiltModules.KeyModule.class,
          HomeDesignViewModel_HiltModules.KeyModule.class,
          ImageViewScreenViewModel_HiltModules.KeyModule.class,
          MoreDesignViewModel_HiltModules.KeyModule.class,
          SavedDesignViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder, which SingletonC exposes through its
    // retained-component builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implementing the ImageViewActivity and MainActivity injector interfaces gives this component
   * the methods that inject those two activities. The entry points expose the default view-model
   * factories and the fragment and view component builders.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public static abstract class ActivityC implements ImageViewActivity_GeneratedInjector, MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityC; its entry points supply default view-model factories to fragments and a
   * builder for views created with a fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules and no child builder modules, so it is a leaf that adds no bindings of its own.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Leaf under ActivityC with no modules; a view component here sees activity-level bindings but
   * no fragment-level ones.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Leaf under SingletonC with no modules, so services resolve only root-level bindings.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
