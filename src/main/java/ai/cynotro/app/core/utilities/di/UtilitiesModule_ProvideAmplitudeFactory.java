/*
 * Dagger factory that yields the Amplitude client by asking the context provider for a Context on
 * each get() and passing it to UtilitiesModule.provideAmplitude.
 */
package ai.cynotro.app.core.utilities.di;

import android.content.Context;

import com.amplitude.android.Amplitude;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_ProvideAmplitudeFactory implements Factory<Amplitude> {
  private final UtilitiesModule module;

  /**
   * Read in get(), not at construction.
   */
  private final Provider<Context> contextProvider;

  public UtilitiesModule_ProvideAmplitudeFactory(UtilitiesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Amplitude get() {
    return provideAmplitude(module, contextProvider.get());
  }

  public static UtilitiesModule_ProvideAmplitudeFactory create(UtilitiesModule module,
      Provider<Context> contextProvider) {
    return new UtilitiesModule_ProvideAmplitudeFactory(module, contextProvider);
  }

  public static Amplitude provideAmplitude(UtilitiesModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideAmplitude(context));
  }
}
