/*
 * Supplies Dagger with the OkHttpClient that SocketModule builds. Each get() asks its provider for
 * an HttpLoggingInterceptor, then calls the module again, and nothing here caches the client.
 */
package ai.cynotro.app.socket.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class SocketModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public SocketModule_ProvideOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(httpLoggingInterceptorProvider.get());
  }

  public static SocketModule_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new SocketModule_ProvideOkHttpClientFactory(httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null client fails at this point rather than where it is later used.
    return Preconditions.checkNotNullFromProvides(SocketModule.INSTANCE.provideOkHttpClient(httpLoggingInterceptor));
  }
}
