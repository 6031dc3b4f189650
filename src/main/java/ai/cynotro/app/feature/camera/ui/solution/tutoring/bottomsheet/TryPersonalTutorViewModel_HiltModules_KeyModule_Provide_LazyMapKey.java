/*
 * Holds the lazy key's class name for the key module entry; keepFieldType keeps a typed reference
 * to TryPersonalTutorViewModel.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet;

public final class TryPersonalTutorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TryPersonalTutorViewModel keepFieldType;

  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet.TryPersonalTutorViewModel";
}
