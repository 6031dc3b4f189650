/*
 * Supplies the KeyModule map value for MidSummaryNotesViewModel, always true, by delegating to
 * KeyModule.provide; create() hands back one shared instance that the nested holder class builds
 * lazily on first access.
 */
package ai.cynotro.app.feature.chat.ui.tutoringchat.bottomsheet;

import dagger.internal.Factory;

public final class MidSummaryNotesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MidSummaryNotesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MidSummaryNotesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MidSummaryNotesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MidSummaryNotesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
