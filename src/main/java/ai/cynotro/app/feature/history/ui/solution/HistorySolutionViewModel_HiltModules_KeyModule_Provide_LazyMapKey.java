package ai.cynotro.app.feature.history.ui.solution;

/**
 * A map key type that wraps the actual key type and avoids initializing it statically.
 */
public final class HistorySolutionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HistorySolutionViewModel keepFieldType;

  /**
   * Key ai.cynotro.app.feature.history.ui.solution.HistorySolutionViewModel
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.history.ui.solution.HistorySolutionViewModel";
}
