package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.languages;

/**
 * A map key type that wraps the actual key type and avoids initializing it statically.
 */
public final class AppLanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must name the same class as the binds key so the key map and ViewModel map line up.
   */
  static AppLanguageViewModel keepFieldType;

  /**
   * Key ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.languages.AppLanguageViewModel
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.languages.AppLanguageViewModel";
}
