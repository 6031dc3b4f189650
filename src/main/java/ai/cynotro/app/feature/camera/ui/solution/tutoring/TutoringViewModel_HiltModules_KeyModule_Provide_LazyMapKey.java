/*
 * Holds the lazy key's class name for the key module entry; keepFieldType keeps a typed reference
 * to TutoringViewModel.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring;

public final class TutoringViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TutoringViewModel keepFieldType;

  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.solution.tutoring.TutoringViewModel";
}
