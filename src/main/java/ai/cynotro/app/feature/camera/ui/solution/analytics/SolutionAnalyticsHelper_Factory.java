/*
 * Builds SolutionAnalyticsHelper objects for Dagger. The factory holds an Amplitude provider. Each
 * get call takes an Amplitude from that provider and passes it to newInstance, which runs the
 * helper's constructor.
 */
package ai.cynotro.app.feature.camera.ui.solution.analytics;

import com.amplitude.android.Amplitude;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SolutionAnalyticsHelper_Factory implements Factory<SolutionAnalyticsHelper> {
  private final Provider<Amplitude> amplitudeProvider;

  private SolutionAnalyticsHelper_Factory(Provider<Amplitude> amplitudeProvider) {
    this.amplitudeProvider = amplitudeProvider;
  }

  @Override
  public SolutionAnalyticsHelper get() {
    // Creates a new helper on every call. Only the Amplitude instance comes from the provider.
    return newInstance(amplitudeProvider.get());
  }

  public static SolutionAnalyticsHelper_Factory create(Provider<Amplitude> amplitudeProvider) {
    return new SolutionAnalyticsHelper_Factory(amplitudeProvider);
  }

  public static SolutionAnalyticsHelper newInstance(Amplitude amplitude) {
    return new SolutionAnalyticsHelper(amplitude);
  }
}
