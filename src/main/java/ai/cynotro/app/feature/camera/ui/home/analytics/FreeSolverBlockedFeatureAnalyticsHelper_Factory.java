/*
 * Builds FreeSolverBlockedFeatureAnalyticsHelper objects around an Amplitude analytics client.
 * create wraps an Amplitude provider in a new factory. Each get call fetches one Amplitude value
 * from that provider and passes it to newInstance, which constructs a new helper. newInstance can
 * also be called directly with an Amplitude instance, bypassing the provider.
 */
package ai.cynotro.app.feature.camera.ui.home.analytics;

import com.amplitude.android.Amplitude;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FreeSolverBlockedFeatureAnalyticsHelper_Factory implements Factory<FreeSolverBlockedFeatureAnalyticsHelper> {
  private final Provider<Amplitude> amplitudeProvider;

  private FreeSolverBlockedFeatureAnalyticsHelper_Factory(Provider<Amplitude> amplitudeProvider) {
    this.amplitudeProvider = amplitudeProvider;
  }

  @Override
  public FreeSolverBlockedFeatureAnalyticsHelper get() {
    return newInstance(amplitudeProvider.get());
  }

  public static FreeSolverBlockedFeatureAnalyticsHelper_Factory create(
      Provider<Amplitude> amplitudeProvider) {
    return new FreeSolverBlockedFeatureAnalyticsHelper_Factory(amplitudeProvider);
  }

  public static FreeSolverBlockedFeatureAnalyticsHelper newInstance(Amplitude amplitude) {
    return new FreeSolverBlockedFeatureAnalyticsHelper(amplitude);
  }
}
