/*
 * Dagger factory with no dependencies: get() returns what
 * ApolloClientModule.providesHttpLoggingInterceptor builds, a logging interceptor at BASIC level.
 */
package ai.cynotro.app.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApolloClientModule_ProvidesHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  public ApolloClientModule_ProvidesHttpLoggingInterceptorFactory() {
  }

  @Override
  public HttpLoggingInterceptor get() {
    return providesHttpLoggingInterceptor();
  }

  public static ApolloClientModule_ProvidesHttpLoggingInterceptorFactory create() {
    return new ApolloClientModule_ProvidesHttpLoggingInterceptorFactory();
  }

  /**
   * Throws NullPointerException on a null result; the module is reached through its Kotlin object
   * INSTANCE.
   */
  public static HttpLoggingInterceptor providesHttpLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(ApolloClientModule.INSTANCE.providesHttpLoggingInterceptor());
  }
}
