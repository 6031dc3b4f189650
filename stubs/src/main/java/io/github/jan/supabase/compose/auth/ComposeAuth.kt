// Stand-in for supabase-kt compose-auth (io.github.jan-tennert.supabase:compose-auth, not served here):
// the ComposeAuth plugin, installed with `install(ComposeAuth) { googleNativeLogin(serverClientId = "...") }`
// and reached through `client.composeAuth`.
package io.github.jan.supabase.compose.auth

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.plugins.SupabasePlugin
import io.github.jan.supabase.plugins.SupabasePluginProvider

class ComposeAuth(
    override val supabaseClient: SupabaseClient,
    override val config: Config,
) : SupabasePlugin<ComposeAuth.Config> {

    class Config {
        /** The OAuth client ID of the server that Google ID tokens are issued for; null when not set. */
        var serverClientId: String? = null

        fun googleNativeLogin(serverClientId: String) {
            this.serverClientId = serverClientId
        }
    }

    companion object : SupabasePluginProvider<Config, ComposeAuth> {
        override val key: String = "composeauth"

        override fun createConfig(init: Config.() -> Unit): Config = Config().apply(init)

        override fun create(supabaseClient: SupabaseClient, config: Config): ComposeAuth =
            ComposeAuth(supabaseClient, config)
    }
}

val SupabaseClient.composeAuth: ComposeAuth
    get() = pluginManager.getPlugin(ComposeAuth)
