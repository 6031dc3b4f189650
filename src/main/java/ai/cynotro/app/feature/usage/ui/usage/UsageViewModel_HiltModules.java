package ai.cynotro.app.feature.usage.ui.usage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UsageViewModel_HiltModules {
  private UsageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the view model class, the same as in KeyModule.provide, so both maps line up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UsageViewModel.class)
    public abstract ViewModel binds(UsageViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UsageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
