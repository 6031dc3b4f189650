/*
 * Exposes KeyModule's boolean entry, which is always true, as a Factory<Boolean> through one
 * shared instance that is created lazily.
 */
package ai.cynotro.app.feature.usage.ui.usage;

import dagger.internal.Factory;

public final class UsageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result of provide() is autoboxed to Boolean here.
    return provide();
  }

  public static UsageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Unlike the string key factory, this has no null check, because a primitive boolean cannot be
   * null.
   */
  public static boolean provide() {
    return UsageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final UsageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UsageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
