/*
 * Dagger factory for CynotroApiService: get() takes the Retrofit instance from its provider and
 * has the module create the service implementation from it.
 */
package ai.cynotro.app.data.di;

import ai.cynotro.app.data.remote.api.CynotroApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CynotroApiModule_ProvidesExploreApiService$data_cynotroAIProductionReleaseFactory implements Factory<CynotroApiService> {
  /**
   * Resolved on each get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public CynotroApiModule_ProvidesExploreApiService$data_cynotroAIProductionReleaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CynotroApiService get() {
    return providesExploreApiService$data_cynotroAIProductionRelease(retrofitProvider.get());
  }

  public static CynotroApiModule_ProvidesExploreApiService$data_cynotroAIProductionReleaseFactory create(Provider<Retrofit> retrofitProvider) {
    return new CynotroApiModule_ProvidesExploreApiService$data_cynotroAIProductionReleaseFactory(retrofitProvider);
  }

  /**
   * The long suffix on the method name is how Kotlin names an internal function on the JVM, which
   * lets this Java class call it; a null result throws NullPointerException.
   */
  public static CynotroApiService providesExploreApiService$data_cynotroAIProductionRelease(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(CynotroApiModule.INSTANCE.providesExploreApiService$data_cynotroAIProductionRelease(retrofit));
  }
}
