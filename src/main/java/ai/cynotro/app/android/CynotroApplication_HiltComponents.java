/*
 * Declares the layered components that Hilt's runtime walks at each Android lifecycle level.
 * SingletonC hands out builders for ActivityRetainedC and ServiceC, ActivityRetainedC builds
 * ActivityC, ActivityC builds FragmentC and ViewC, and FragmentC builds ViewWithFragmentC.
 * ViewModelC serves HiltViewModelFactory. Each layer is reached by casting a component object to
 * one of the interfaces its class implements. Hilt_CynotroApplication and Hilt_MainActivity do
 * exactly that with their injectors, so if an interface is dropped from a class here, the cast
 * fails at run time instead of at compile time.
 */
package ai.cynotro.app.android;

import ai.cynotro.app.feature.chat.ui.crop.ImagePickerActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component hierarchy of the app as Hilt lays it out, one abstract class per component; the
 * hand-kept DaggerCynotroApplication_HiltComponents_SingletonC implements them. Each component
 * implements the entry points Hilt's runtime looks up on it.
 */
public final class CynotroApplication_HiltComponents {
  /**
   * The constructor is private because the class only groups the nested component types and is
   * never instantiated.
   */
  private CynotroApplication_HiltComponents() {
  }

  /**
   * SingletonC is the app-wide root. Hilt_CynotroApplication.hiltInternalInject casts it to
   * CynotroApplication_GeneratedInjector, and the two builder entry points fetch the
   * activity-retained and service layers from it.
   */
  public abstract static class SingletonC implements CynotroApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * ActivityRetainedC outlives configuration changes of one activity. It supplies the ActivityC
   * builders and exposes the retained lifecycle to the component manager.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * ActivityC is the per-activity layer. Hilt_MainActivity.inject casts it to
   * MainActivity_GeneratedInjector, so each activity injected this way needs its injector
   * interface listed here.
   */
  public abstract static class ActivityC implements ActivityComponent,
      MainActivity_GeneratedInjector,
      ImagePickerActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * ViewModelC is the ViewModel scope. Its factories entry point gives HiltViewModelFactory the
   * bindings that modules such as MainViewModel_HiltModules contribute.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * FragmentC is the per-fragment layer. It supplies the fragment's default ViewModel factory and
   * builders for views created with a fragment context.
   */
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
