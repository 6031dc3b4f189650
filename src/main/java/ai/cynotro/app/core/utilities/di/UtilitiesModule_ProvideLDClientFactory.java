/*
 * Supplies an LDClient for dependency injection by having UtilitiesModule build one from the
 * Application, and refuses a null result.
 */
package ai.cynotro.app.core.utilities.di;

import android.app.Application;

import com.launchdarkly.sdk.android.LDClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_ProvideLDClientFactory implements Factory<LDClient> {
  private final UtilitiesModule module;

  private final Provider<Application> applicationProvider;

  public UtilitiesModule_ProvideLDClientFactory(UtilitiesModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LDClient get() {
    // Each call fetches the Application from its Provider and asks the module again, so this
    // factory itself keeps no instance between calls.
    return provideLDClient(module, applicationProvider.get());
  }

  public static UtilitiesModule_ProvideLDClientFactory create(UtilitiesModule module,
      Provider<Application> applicationProvider) {
    return new UtilitiesModule_ProvideLDClientFactory(module, applicationProvider);
  }

  public static LDClient provideLDClient(UtilitiesModule module, Application application) {
    // If the module returns null, this throws a NullPointerException instead of handing null to
    // the caller.
    return Preconditions.checkNotNullFromProvides(module.provideLDClient(application));
  }
}
