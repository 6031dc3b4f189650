/*
 * Holds the view model's fully qualified class name as a string key. It also holds a static field
 * typed with that class, which is never assigned here.
 */
package ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback;

public final class DissatisfactionFeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback.DissatisfactionFeedbackViewModel";

  static DissatisfactionFeedbackViewModel keepFieldType;
}
