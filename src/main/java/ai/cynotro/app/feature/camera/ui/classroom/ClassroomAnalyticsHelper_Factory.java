/*
 * Supplies ClassroomAnalyticsHelper instances to Dagger by resolving an Amplitude analytics client
 * from its provider and handing it to the helper constructor.
 */
package ai.cynotro.app.feature.camera.ui.classroom;

import com.amplitude.android.Amplitude;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClassroomAnalyticsHelper_Factory implements Factory<ClassroomAnalyticsHelper> {
  private final Provider<Amplitude> amplitudeProvider;

  private ClassroomAnalyticsHelper_Factory(Provider<Amplitude> amplitudeProvider) {
    this.amplitudeProvider = amplitudeProvider;
  }

  @Override
  public ClassroomAnalyticsHelper get() {
    // A new helper is constructed on every call; the Amplitude instance it wraps comes from the
    // provider each time.
    return newInstance(amplitudeProvider.get());
  }

  public static ClassroomAnalyticsHelper_Factory create(
      Provider<Amplitude> amplitudeProvider) {
    return new ClassroomAnalyticsHelper_Factory(amplitudeProvider);
  }

  public static ClassroomAnalyticsHelper newInstance(Amplitude amplitude) {
    return new ClassroomAnalyticsHelper(amplitude);
  }
}
