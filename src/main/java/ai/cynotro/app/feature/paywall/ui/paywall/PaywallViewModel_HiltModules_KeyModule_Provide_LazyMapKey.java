package ai.cynotro.app.feature.paywall.ui.paywall;

/**
 * A map key type that wraps the actual key type and avoids initializing it statically.
 */
public final class PaywallViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PaywallViewModel keepFieldType;

  /**
   * Key ai.cynotro.app.feature.paywall.ui.paywall.PaywallViewModel
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.paywall.ui.paywall.PaywallViewModel";
}
