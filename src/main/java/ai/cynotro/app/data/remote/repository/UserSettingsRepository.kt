/*
 * Keeps the user's settings in a local preference store and refreshes them from the backend
 * through UserSettingsMutation. fetch refreshes the auth session and runs the mutation. On success
 * it maps the result to UserSettings and writes it to the store before returning it. The
 * userSettings flow reads from that same store.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.core.model.domain.UserSettings
import ai.cynotro.app.data.UserSettingsMutation
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.data.storage.UserSettingsPrefDataStore
import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.gotrue.refreshSessionIfTokenIsExpiring
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UserSettingsRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val supabaseClient: SupabaseClient,
    private val prefDataStore: UserSettingsPrefDataStore,
) {

    /**
     * Obtained once at construction. Later values come from whatever the preference store holds,
     * including writes made by fetch.
     */
    val userSettings: Flow<UserSettings> = prefDataStore.getUserSettings()

    suspend fun fetch(): ApolloResponse<UserSettings> {
        return try {
            supabaseClient.auth.refreshSessionIfTokenIsExpiring()
            val response = apolloClient.mutation(UserSettingsMutation())
                .executeV3()
            when {
                // The nested userSettings field is checked, not just data. So a payload without
                // settings takes the error branch and, with no exception or errors, gets the
                // generic message.
                response.data?.userSettings == null -> {
                    when {
                        response.exception != null -> {
                            when (response.exception) {
                                is ApolloHttpException, is ApolloNetworkException ->
                                    ApolloResponse.Error("Please, Check your internet connection")

                                else -> ApolloResponse.Error("Oops! Something went wrong")
                            }
                        }

                        // Only the first GraphQL error's message is used. A missing message gives
                        // an empty string.
                        response.hasErrors() -> ApolloResponse.Error(
                            response.errors?.firstOrNull()?.message ?: ""
                        )

                        else -> ApolloResponse.Error("Oops! Something went wrong")
                    }
                }

                else -> {
                    // The non-null assertion relies on the branch above having handled a null
                    // userSettings.
                    val model = mapToModel(response.data?.userSettings!!)
                    prefDataStore.setUserSettings(model)
                    ApolloResponse.Success(model)
                }
            }
        } catch (e: ApolloException) {
            // Only ApolloException is caught here. Exceptions of other types, such as from the
            // session refresh or the store write, reach the caller. A null message becomes the
            // text "null" in both the log and the Error.
            Log.d(TAG, e.message.toString())
            ApolloResponse.Error(e.message.toString())
        }
    }

    /**
     * A null name falls back to "user", while locale is copied through unchanged, null included.
     */
    private fun mapToModel(userSettings: UserSettingsMutation.UserSettings): UserSettings {
        return UserSettings(
            name = userSettings.name ?: "user",
            locale = userSettings.locale,
        )
    }

    companion object {
        private const val TAG = "USER_SETTINGS_REPOSITORY"
    }
}
