package ai.cynotro.app.feature.signin.ui.manabiesignin;

// Holds the class name used as the lazy map key.
public final class ManabieSignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, or the lazy key lookup misses.
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.signin.ui.manabiesignin.ManabieSignInViewModel";
  /**
   * Referencing the type keeps the class from being renamed away from the string above.
   */
  static ManabieSignInViewModel keepFieldType;
}
