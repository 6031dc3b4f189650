package ai.cynotro.app.feature.signin.ui.codevalidation;

// Holds the class name used as the lazy map key.
public final class CodeValidationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, or the lazy key lookup misses.
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.signin.ui.codevalidation.CodeValidationViewModel";
  /**
   * Referencing the type keeps the class from being renamed away from the string above.
   */
  static CodeValidationViewModel keepFieldType;
}
