/*
 * Keeps FeedbackViewModel's fully qualified name as a string key, plus an unassigned typed static
 * field.
 */
package ai.cynotro.app.feature.camera.ui.solution.bottomsheet.feedback;

public final class FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.solution.bottomsheet.feedback.FeedbackViewModel";

  static FeedbackViewModel keepFieldType;
}
