/*
 * Records the StemSolutionViewModel class name as the lazy map key for KeyModule's Boolean entry,
 * matching the BindsModule entry's string.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem;

public final class StemSolutionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.solution.stem.StemSolutionViewModel";

  @SuppressWarnings("unused")
  static StemSolutionViewModel keepFieldType;
}
