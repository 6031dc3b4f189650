/*
 * Records the ReadingSolutionViewModel class name as the lazy map key for KeyModule's Boolean
 * entry, the same string used for the BindsModule entry.
 */
package ai.cynotro.app.feature.camera.ui.solution.reading;

public final class ReadingSolutionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.solution.reading.ReadingSolutionViewModel";

  @SuppressWarnings("unused")
  static ReadingSolutionViewModel keepFieldType;
}
