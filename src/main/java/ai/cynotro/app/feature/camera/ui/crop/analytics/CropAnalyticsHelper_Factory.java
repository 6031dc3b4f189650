/*
 * Supplies CropAnalyticsHelper instances. On each get it takes an Amplitude client from its
 * provider and passes it to the constructor through newInstance.
 */
package ai.cynotro.app.feature.camera.ui.crop.analytics;

import com.amplitude.android.Amplitude;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CropAnalyticsHelper_Factory implements Factory<CropAnalyticsHelper> {
  private final Provider<Amplitude> amplitudeProvider;

  private CropAnalyticsHelper_Factory(Provider<Amplitude> amplitudeProvider) {
    this.amplitudeProvider = amplitudeProvider;
  }

  @Override
  public CropAnalyticsHelper get() {
    return newInstance(amplitudeProvider.get());
  }

  public static CropAnalyticsHelper_Factory create(Provider<Amplitude> amplitudeProvider) {
    return new CropAnalyticsHelper_Factory(amplitudeProvider);
  }

  /**
   * Direct construction path for callers that already hold an Amplitude client; no provider is
   * consulted.
   */
  public static CropAnalyticsHelper newInstance(Amplitude amplitude) {
    return new CropAnalyticsHelper(amplitude);
  }
}
