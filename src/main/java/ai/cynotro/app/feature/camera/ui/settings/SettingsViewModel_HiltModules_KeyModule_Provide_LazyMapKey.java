package ai.cynotro.app.feature.camera.ui.settings;

/**
 * A map key type that wraps the actual key type and avoids initializing it statically.
 */
public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must name the same class as the binds key so both maps match.
   */
  static SettingsViewModel keepFieldType;

  /**
   * Key ai.cynotro.app.feature.camera.ui.settings.SettingsViewModel
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.settings.SettingsViewModel";
}
