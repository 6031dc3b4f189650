/*
 * Supplies the constant true from KeyModule.provide as a Factory<Boolean>. Callers reach it
 * through the one shared instance that create returns.
 */
package ai.cynotro.app.feature.signin.ui.codevalidation;

import dagger.internal.Factory;

public final class CodeValidationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CodeValidationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CodeValidationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded only when create first reads INSTANCE. JVM class initialization
   * makes that creation happen once, even across threads.
   */
  private static final class InstanceHolder {
    static final CodeValidationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CodeValidationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
