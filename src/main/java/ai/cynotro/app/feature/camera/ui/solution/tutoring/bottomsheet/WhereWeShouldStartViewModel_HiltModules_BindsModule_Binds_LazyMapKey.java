/*
 * Holds the lazy key's class name for the binds entry; keepFieldType keeps a typed reference to
 * WhereWeShouldStartViewModel.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet;

public final class WhereWeShouldStartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WhereWeShouldStartViewModel keepFieldType;

  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet.WhereWeShouldStartViewModel";
}
