/*
 * Keeps the view model's fully qualified name as a string key, plus an unassigned static field of
 * that class type.
 */
package ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback;

public final class DissatisfactionFeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback.DissatisfactionFeedbackViewModel";

  static DissatisfactionFeedbackViewModel keepFieldType;
}
