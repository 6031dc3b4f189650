/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, so the StemSolutionViewModel key
 * entry yields true. Being stateless, its create() returns one shared instance held in a lazily
 * initialized nested class.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem;

import dagger.internal.Factory;

public final class StemSolutionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StemSolutionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StemSolutionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StemSolutionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StemSolutionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
