package ai.cynotro.app.feature.usage.ui.usage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps no state, so create() returns one shared instance.
 */
public final class UsageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UsageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws on a null result. provide() returns a constant string, so the check always passes.
    return Preconditions.checkNotNullFromProvides(UsageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UsageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UsageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
