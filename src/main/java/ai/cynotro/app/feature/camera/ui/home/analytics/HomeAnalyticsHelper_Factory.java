/*
 * Builds HomeAnalyticsHelper objects. create stores an Amplitude provider, and each get call pulls
 * a client from it and passes it through newInstance to the helper's constructor, so every get
 * yields a new helper.
 */
package ai.cynotro.app.feature.camera.ui.home.analytics;

import com.amplitude.android.Amplitude;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeAnalyticsHelper_Factory implements Factory<HomeAnalyticsHelper> {
  private final Provider<Amplitude> amplitudeProvider;

  private HomeAnalyticsHelper_Factory(Provider<Amplitude> amplitudeProvider) {
    this.amplitudeProvider = amplitudeProvider;
  }

  @Override
  public HomeAnalyticsHelper get() {
    return newInstance(amplitudeProvider.get());
  }

  public static HomeAnalyticsHelper_Factory create(Provider<Amplitude> amplitudeProvider) {
    return new HomeAnalyticsHelper_Factory(amplitudeProvider);
  }

  public static HomeAnalyticsHelper newInstance(Amplitude amplitude) {
    return new HomeAnalyticsHelper(amplitude);
  }
}
