/*
 * Exposes the KeyModule's constant true as a Dagger factory for Boolean. get boxes the value
 * returned by provide, which delegates to TryPersonalTutorViewModel_HiltModules.KeyModule.provide.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet;

import dagger.internal.Factory;

public final class TryPersonalTutorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TryPersonalTutorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TryPersonalTutorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create call, so INSTANCE is built once and shared by all callers.
   */
  private static final class InstanceHolder {
    static final TryPersonalTutorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TryPersonalTutorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
