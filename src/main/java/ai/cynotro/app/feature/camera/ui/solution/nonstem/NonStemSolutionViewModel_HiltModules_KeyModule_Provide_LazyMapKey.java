/*
 * Stores NonStemSolutionViewModel's fully qualified name as a string key, plus an unassigned typed
 * static field.
 */
package ai.cynotro.app.feature.camera.ui.solution.nonstem;

public final class NonStemSolutionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.solution.nonstem.NonStemSolutionViewModel";

  static NonStemSolutionViewModel keepFieldType;
}
