/*
 * Dagger factory for DarklyExperimentProvider: get() delegates to the module method, which takes
 * no inputs, so the factory holds only the module instance.
 */
package ai.cynotro.app.core.utilities.di;

import ai.cynotro.app.core.utilities.experiment.DarklyExperimentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilitiesModule_ProvideLaunchDarklyExperimentProviderFactory implements Factory<DarklyExperimentProvider> {
  private final UtilitiesModule module;

  public UtilitiesModule_ProvideLaunchDarklyExperimentProviderFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public DarklyExperimentProvider get() {
    return provideLaunchDarklyExperimentProvider(module);
  }

  /**
   * Static entry point for wiring the graph; each call builds a new factory.
   */
  public static UtilitiesModule_ProvideLaunchDarklyExperimentProviderFactory create(
      UtilitiesModule module) {
    return new UtilitiesModule_ProvideLaunchDarklyExperimentProviderFactory(module);
  }

  public static DarklyExperimentProvider provideLaunchDarklyExperimentProvider(
      UtilitiesModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLaunchDarklyExperimentProvider());
  }
}
