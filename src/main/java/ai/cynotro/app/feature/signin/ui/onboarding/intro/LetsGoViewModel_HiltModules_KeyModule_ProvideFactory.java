/*
 * Serves KeyModule's constant true through Factory<Boolean>. create returns the single instance
 * from InstanceHolder, built on first use, and get() and provide both return the same value.
 */
package ai.cynotro.app.feature.signin.ui.onboarding.intro;

import dagger.internal.Factory;

public final class LetsGoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LetsGoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LetsGoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LetsGoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LetsGoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
