/*
 * Dagger factory with no dependencies: get() returns the client built by
 * SupabaseModule.provideSupabaseClient.
 */
package ai.cynotro.app.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.github.jan.supabase.SupabaseClient;

public final class SupabaseModule_ProvideSupabaseClientFactory implements Factory<SupabaseClient> {
  public SupabaseModule_ProvideSupabaseClientFactory() {
  }

  @Override
  public SupabaseClient get() {
    return provideSupabaseClient();
  }

  public static SupabaseModule_ProvideSupabaseClientFactory create() {
    return new SupabaseModule_ProvideSupabaseClientFactory();
  }

  /**
   * Goes through the Kotlin object's INSTANCE; a null result throws NullPointerException.
   */
  public static SupabaseClient provideSupabaseClient() {
    return Preconditions.checkNotNullFromProvides(SupabaseModule.INSTANCE.provideSupabaseClient());
  }
}
