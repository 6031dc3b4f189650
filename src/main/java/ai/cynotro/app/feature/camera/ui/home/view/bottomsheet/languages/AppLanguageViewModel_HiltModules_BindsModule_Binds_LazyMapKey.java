package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.languages;

/**
 * A map key type that wraps the actual key type and avoids initializing it statically.
 */
public final class AppLanguageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds no value here; only its declared type matters, pairing the string key below with
   * AppLanguageViewModel.
   */
  static AppLanguageViewModel keepFieldType;

  /**
   * Key ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.languages.AppLanguageViewModel
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.languages.AppLanguageViewModel";
}
