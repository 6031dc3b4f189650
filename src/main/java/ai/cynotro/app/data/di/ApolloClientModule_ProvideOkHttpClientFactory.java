/*
 * Dagger factory for the OkHttpClient: on each get() it pulls a Context, the SupabaseClient and
 * the logging interceptor from their providers, in that order, and passes them to
 * ApolloClientModule.provideOkHttpClient. The providers are held, not their values, so each
 * dependency is resolved only when a client is built.
 */
package ai.cynotro.app.data.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.github.jan.supabase.SupabaseClient;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApolloClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;
  /**
   * Supplies the client whose auth session the request interceptor reads for the bearer token.
   */
  private final Provider<SupabaseClient> supabaseClientProvider;
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public ApolloClientModule_ProvideOkHttpClientFactory(Provider<Context> contextProvider, Provider<SupabaseClient> supabaseClientProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.supabaseClientProvider = supabaseClientProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(contextProvider.get(), supabaseClientProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static ApolloClientModule_ProvideOkHttpClientFactory create(Provider<Context> contextProvider, Provider<SupabaseClient> supabaseClientProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new ApolloClientModule_ProvideOkHttpClientFactory(contextProvider, supabaseClientProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Calls through INSTANCE since the module is a Kotlin object; a null return throws
   * NullPointerException.
   */
  public static OkHttpClient provideOkHttpClient(Context context, SupabaseClient supabaseClient, HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(ApolloClientModule.INSTANCE.provideOkHttpClient(context, supabaseClient, httpLoggingInterceptor));
  }
}
