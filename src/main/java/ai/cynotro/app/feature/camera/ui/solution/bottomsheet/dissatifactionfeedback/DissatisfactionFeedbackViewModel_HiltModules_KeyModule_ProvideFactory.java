/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean. create hands out one shared
 * instance held in a nested class, which the JVM initialises on first access. get and provide both
 * delegate to KeyModule.provide.
 */
package ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback;

import dagger.internal.Factory;

public final class DissatisfactionFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean.
    return provide();
  }

  public static DissatisfactionFeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DissatisfactionFeedbackViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DissatisfactionFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DissatisfactionFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
