/*
 * Wraps KeyModule's constant true in a Dagger Factory of Boolean. create returns one shared
 * instance that the nested holder class initialises lazily on first access. get boxes the result
 * that provide obtains from KeyModule.
 */
package ai.cynotro.app.feature.camera.ui.solution.nonstem;

import dagger.internal.Factory;

public final class NonStemSolutionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NonStemSolutionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, because the factory holds no per-call state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NonStemSolutionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NonStemSolutionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NonStemSolutionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
