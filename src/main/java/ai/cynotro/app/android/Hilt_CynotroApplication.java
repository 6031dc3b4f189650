/*
 * Gives the application an app-wide component that is built on first use, and injects the
 * application's fields at the start of onCreate.
 */
package ai.cynotro.app.android;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of CynotroApplication (@HiltAndroidApp): builds the app-wide component on first use and
 * injects the application in onCreate, before the subclass's onCreate body runs.
 */
public abstract class Hilt_CynotroApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The lambda runs only when the manager first needs the component. ApplicationContextModule
   * receives this application, so bindings that ask for the application context get it.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerCynotroApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_CynotroApplication.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate. As a result, fields are already set when
    // CynotroApplication's own onCreate code reads them after its super call.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes injection happen at most once, so a second call leaves the fields set by the
    // first.
    if (!injected) {
      injected = true;
      ((CynotroApplication_GeneratedInjector) generatedComponent())
          .injectCynotroApplication(UnsafeCasts.<CynotroApplication>unsafeCast(this));
    }
  }
}
