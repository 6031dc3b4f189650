/*
 * Exposes KeyModule's key string as a Factory<String>, shared through a single instance that is
 * created lazily.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SolutionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SolutionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null, so null can never be injected as
    // this key.
    return Preconditions.checkNotNullFromProvides(SolutionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is not created until create() first touches the holder class, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final SolutionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SolutionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
