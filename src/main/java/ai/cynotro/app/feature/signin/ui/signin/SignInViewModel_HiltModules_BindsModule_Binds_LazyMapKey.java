package ai.cynotro.app.feature.signin.ui.signin;

/**
 * A map key type that wraps the actual key type and avoids initializing it statically.
 */
public final class SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SignInViewModel keepFieldType;

  /**
   * Key ai.cynotro.app.feature.signin.ui.signin.SignInViewModel
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.signin.ui.signin.SignInViewModel";
}
