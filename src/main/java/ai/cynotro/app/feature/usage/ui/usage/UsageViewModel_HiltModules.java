package ai.cynotro.app.feature.usage.ui.usage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UsageViewModel_HiltModules {
  private UsageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the fully qualified class name and must equal the string in KeyModule.provide.
     * Moving or renaming the class means changing both literals together.
     */
    @Binds
    @IntoMap
    @StringKey("ai.cynotro.app.feature.usage.ui.usage.UsageViewModel")
    public abstract ViewModel binds(UsageViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ai.cynotro.app.feature.usage.ui.usage.UsageViewModel";
    }
  }
}
