/*
 * Holds NonStemSolutionViewModel's fully qualified name as a string key and an unassigned typed
 * static field.
 */
package ai.cynotro.app.feature.camera.ui.solution.nonstem;

public final class NonStemSolutionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.solution.nonstem.NonStemSolutionViewModel";

  static NonStemSolutionViewModel keepFieldType;
}
