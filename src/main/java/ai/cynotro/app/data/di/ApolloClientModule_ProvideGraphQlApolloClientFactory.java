/*
 * Dagger factory for the ApolloClient: get() fetches an OkHttpClient from its provider and hands
 * it to ApolloClientModule.provideGraphQlApolloClient.
 */
package ai.cynotro.app.data.di;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApolloClientModule_ProvideGraphQlApolloClientFactory implements Factory<ApolloClient> {
  /**
   * Resolved only when get() runs.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApolloClientModule_ProvideGraphQlApolloClientFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApolloClient get() {
    return provideGraphQlApolloClient(okHttpClientProvider.get());
  }

  public static ApolloClientModule_ProvideGraphQlApolloClientFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new ApolloClientModule_ProvideGraphQlApolloClientFactory(okHttpClientProvider);
  }

  /**
   * INSTANCE is used because ApolloClientModule is a Kotlin object; a null result fails with a
   * NullPointerException, as Dagger forbids null provisions.
   */
  public static ApolloClient provideGraphQlApolloClient(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(ApolloClientModule.INSTANCE.provideGraphQlApolloClient(okHttpClient));
  }
}
