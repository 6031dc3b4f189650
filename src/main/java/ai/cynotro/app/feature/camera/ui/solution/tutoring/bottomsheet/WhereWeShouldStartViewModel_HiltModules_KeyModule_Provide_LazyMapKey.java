/*
 * Holds the lazy key's class name for the key module entry; keepFieldType keeps a typed reference
 * to WhereWeShouldStartViewModel.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet;

public final class WhereWeShouldStartViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WhereWeShouldStartViewModel keepFieldType;

  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet.WhereWeShouldStartViewModel";
}
