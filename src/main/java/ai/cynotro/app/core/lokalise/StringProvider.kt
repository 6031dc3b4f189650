/*
 * Resolves strings by key through a globally set provider, with the companion acting as the
 * default and returning the key itself while no provider is set.
 */
package ai.cynotro.app.core.lokalise

interface StringProvider {

    fun getString(key: String): String
    fun getString(key: String, vararg objects: Any): String
    fun getQuantityString(key: String, count: Int): String

    companion object Default : StringProvider {

        private var provider: StringProvider? = null

        fun setDefaultProvider(stringProvider: StringProvider) {
            provider = stringProvider
        }

        override fun getString(key: String): String {
            return provider?.getString(key) ?: key
        }

        override fun getString(key: String, vararg objects: Any): String {
            return try {
                provider?.getString(key, *objects) ?: key
            } catch (e: Exception) {
                key
            }
        }

        override fun getQuantityString(key: String, count: Int): String {
            return provider?.getQuantityString(key, count) ?: key
        }
    }
}
