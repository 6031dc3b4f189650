/*
 * Wraps KeyModule.provide as a Factory<Boolean> whose get() always returns true. create hands out
 * one shared instance.
 */
package ai.cynotro.app.feature.signin.ui.manabiesignin;

import dagger.internal.Factory;

public final class ManabieSignInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManabieSignInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManabieSignInViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is created on the first call to create, exactly once, guarded by JVM
   * class initialization.
   */
  private static final class InstanceHolder {
    static final ManabieSignInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManabieSignInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
