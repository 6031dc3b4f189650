package ai.cynotro.app.feature.history.ui.solution;

/**
 * The lazy class key identifier for the {@link Provides @Provides} associated with {@link HistorySolutionViewModel_HiltModules.KeyModule}.
 */
public final class HistorySolutionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Both key names must spell HistorySolutionViewModel exactly, or the key map and the ViewModel map
   * would disagree.
   */
  static HistorySolutionViewModel keepFieldType;

  /**
   * The lazy class key name for the {@link Provides @Provides} method associated with {@link HistorySolutionViewModel_HiltModules.KeyModule}.
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.history.ui.solution.HistorySolutionViewModel";
}
