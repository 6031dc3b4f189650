/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, so the ReadingSolutionViewModel key
 * entry yields true. Being stateless, its create() returns one shared instance held in a lazily
 * initialized nested class.
 */
package ai.cynotro.app.feature.camera.ui.solution.reading;

import dagger.internal.Factory;

public final class ReadingSolutionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReadingSolutionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReadingSolutionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReadingSolutionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReadingSolutionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
