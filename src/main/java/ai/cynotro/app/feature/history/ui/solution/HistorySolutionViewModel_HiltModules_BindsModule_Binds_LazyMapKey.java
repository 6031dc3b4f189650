package ai.cynotro.app.feature.history.ui.solution;

/**
 * The lazy class key identifier for the {@link Binds @Binds} associated with {@link HistorySolutionViewModel_HiltModules.BindsModule}.
 */
public final class HistorySolutionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps HistorySolutionViewModel referenced; lazyClassKeyName must equal its fully qualified name.
   */
  static HistorySolutionViewModel keepFieldType;

  /**
   * The lazy class key name for the {@link Binds @Binds} method associated with {@link HistorySolutionViewModel_HiltModules.BindsModule}.
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.history.ui.solution.HistorySolutionViewModel";
}
