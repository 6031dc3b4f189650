/*
 * Builds SettingsAnalyticsHelper objects for Dagger from a stored provider of the Amplitude
 * client. create() keeps the provider, and get() fetches the client and passes it to newInstance.
 */
package ai.cynotro.app.feature.camera.ui.settings;

import com.amplitude.android.Amplitude;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsAnalyticsHelper_Factory implements Factory<SettingsAnalyticsHelper> {
  private final Provider<Amplitude> amplitudeProvider;

  private SettingsAnalyticsHelper_Factory(Provider<Amplitude> amplitudeProvider) {
    this.amplitudeProvider = amplitudeProvider;
  }

  @Override
  public SettingsAnalyticsHelper get() {
    // Every call produces a new helper object, even if the provider returns the same client.
    return newInstance(amplitudeProvider.get());
  }

  public static SettingsAnalyticsHelper_Factory create(Provider<Amplitude> amplitudeProvider) {
    return new SettingsAnalyticsHelper_Factory(amplitudeProvider);
  }

  public static SettingsAnalyticsHelper newInstance(Amplitude amplitude) {
    return new SettingsAnalyticsHelper(amplitude);
  }
}
