/*
 * Stores FeedbackViewModel's fully qualified name as a string key, with an unassigned static field
 * of that type.
 */
package ai.cynotro.app.feature.camera.ui.solution.bottomsheet.feedback;

public final class FeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.solution.bottomsheet.feedback.FeedbackViewModel";

  static FeedbackViewModel keepFieldType;
}
