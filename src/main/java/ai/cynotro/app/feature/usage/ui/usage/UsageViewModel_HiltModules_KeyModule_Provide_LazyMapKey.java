package ai.cynotro.app.feature.usage.ui.usage;

/**
 * A map key type that wraps the actual key type and avoids initializing it statically.
 */
public final class UsageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UsageViewModel keepFieldType;

  /**
   * Key ai.cynotro.app.feature.usage.ui.usage.UsageViewModel
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.usage.ui.usage.UsageViewModel";
}
