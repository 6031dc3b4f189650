/*
 * Holds the fully qualified MidSummaryNotesViewModel class name that serves as the lazy key for
 * the BindsModule map entry.
 */
package ai.cynotro.app.feature.chat.ui.tutoringchat.bottomsheet;

public final class MidSummaryNotesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static MidSummaryNotesViewModel keepFieldType;

  public static String lazyClassKeyName = "ai.cynotro.app.feature.chat.ui.tutoringchat.bottomsheet.MidSummaryNotesViewModel";
}
