/*
 * Wraps KeyModule.provide() as a Factory<Boolean> whose get() returns the boxed constant true.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.languages;

import dagger.internal.Factory;

public final class AppLanguageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppLanguageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppLanguageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The first create() call loads this holder and builds INSTANCE, and later calls reuse that same
   * object.
   */
  private static final class InstanceHolder {
    static final AppLanguageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppLanguageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
