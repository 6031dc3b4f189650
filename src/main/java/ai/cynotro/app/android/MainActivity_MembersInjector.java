/*
 * Assigns MainActivity's experimentProvider, the work that the activity component's
 * injectMainActivity delegates here. injectMembers reads the provider once per call. The static
 * setter writes the lateinit property's backing field directly, and that field is visible to this
 * Java class.
 */
package ai.cynotro.app.android;

import ai.cynotro.app.core.utilities.experiment.DarklyExperimentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DarklyExperimentProvider> experimentProviderProvider;

  public MainActivity_MembersInjector(Provider<DarklyExperimentProvider> experimentProviderProvider) {
    this.experimentProviderProvider = experimentProviderProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DarklyExperimentProvider> experimentProviderProvider) {
    return new MainActivity_MembersInjector(experimentProviderProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectExperimentProvider(instance, experimentProviderProvider.get());
  }

  public static void injectExperimentProvider(MainActivity instance,
      DarklyExperimentProvider experimentProvider) {
    instance.experimentProvider = experimentProvider;
  }
}
