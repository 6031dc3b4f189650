/*
 * Exposes the KeyModule's constant true as a Dagger factory for Boolean. get boxes the value
 * returned by provide, which delegates to KeyModule.provide.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring;

import dagger.internal.Factory;

public final class TutoringViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TutoringViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TutoringViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on the first create call, so INSTANCE is built once and then shared.
   */
  private static final class InstanceHolder {
    static final TutoringViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TutoringViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
