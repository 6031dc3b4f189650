/*
 * Holds the lazy key's class name for the binds entry; keepFieldType keeps a typed reference to
 * TryPersonalTutorViewModel.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet;

public final class TryPersonalTutorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TryPersonalTutorViewModel keepFieldType;

  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet.TryPersonalTutorViewModel";
}
