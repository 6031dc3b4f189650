/*
 * Two Dagger modules add RemotePhotoViewModel, keyed by class name through LazyClassKey, to a
 * ViewModel map via BindsModule and to a Boolean map via KeyModule.
 */
package ai.cynotro.app.feature.chat.ui.view.message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RemotePhotoViewModel_HiltModules {
  private RemotePhotoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RemotePhotoViewModel.class)
    public abstract ViewModel binds(RemotePhotoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RemotePhotoViewModel.class)
    public static boolean provide() {
      // The entry's presence is what counts; the value is always true.
      return true;
    }
  }
}
