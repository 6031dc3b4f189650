/*
 * Registers the chat-history view model in two class-keyed map multibindings. KeyModule
 * contributes a true flag under ChatHistoryViewModel's key, and BindsModule maps that same key to
 * the injected instance, exposed as a ViewModel. Both modules use lazy class keys.
 */
package ai.cynotro.app.feature.chat.ui.historychat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChatHistoryViewModel_HiltModules {
  private ChatHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChatHistoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChatHistoryViewModel.class)
    public abstract ViewModel binds(ChatHistoryViewModel viewModel);
  }
}
