/*
 * Dagger factory with no inputs whose get() returns the Retrofit built by CynotroApiModule, based
 * at the root of the GraphQL server's host.
 */
package ai.cynotro.app.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class CynotroApiModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  public CynotroApiModule_ProvidesRetrofitFactory() {
  }

  @Override
  public Retrofit get() {
    return providesRetrofit();
  }

  public static CynotroApiModule_ProvidesRetrofitFactory create() {
    return new CynotroApiModule_ProvidesRetrofitFactory();
  }

  /**
   * A null return throws NullPointerException.
   */
  public static Retrofit providesRetrofit() {
    return Preconditions.checkNotNullFromProvides(CynotroApiModule.INSTANCE.providesRetrofit());
  }
}
