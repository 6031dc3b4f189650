// Stands in for Branch's API (the link and attribution service), as its Android SDK 5.2 opens a
// session: POST v1/install (first open on a device) and v1/open, under the base URL the app sets with
// Branch.setAPIUrl (cynotro.branch.url; the SDK takes only https, so this part is served over TLS).
// The link the app was opened with (the SDK sends it as android_app_link_url or external_intent_uri)
// is resolved into that link's parameters: an invite link the GraphQL stand-in hands out
// (.../invite/<code>) carries referral_code_id=<code>, and a link's query parameters (e.g.
// ?campaign=GIFT5) are its further parameters; both reach the app as the JSON of $custom_meta_tags.
// Devices get their randomized tokens here at install; nothing else of Branch is rebuilt.
package ai.cynotro.stub

import java.util.UUID
import mockwebserver3.MockResponse
import mockwebserver3.RecordedRequest
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class BranchBackend(private val baseUrl: String) {
    private val devices = mutableMapOf<String, String>()   // randomized device token -> randomized bundle token
    private val opens = mutableMapOf<String, Int>()        // randomized bundle token -> sessions opened

    fun handle(request: RecordedRequest): MockResponse = synchronized(this) {
        val body = request.jsonBody()
        when (request.url.encodedPath.substringAfter("/branch/")) {
            "v1/install", "v1/open" -> {
                val device = body.str("randomized_device_token")?.takeIf { it in devices } ?: UUID.randomUUID().toString()
                val bundle = devices.getOrPut(device) { UUID.randomUUID().toString() }
                val first = opens.merge(bundle, 1, Int::plus) == 1
                val link = body.str("android_app_link_url") ?: body.str("external_intent_uri")
                jsonResponse(200, obj("session_id" to UUID.randomUUID().toString(), "randomized_device_token" to device,
                    "randomized_bundle_token" to bundle, "link" to "$baseUrl/branch/a/$bundle",
                    "data" to linkData(link, first).toString()))
            }
            else -> jsonResponse(404, obj("error" to obj("code" to 404, "message" to "Not found")))
        }
    }

    /** The parameters of the opened [link], as Branch gives them to the SDK's listener. */
    private fun linkData(link: String?, firstSession: Boolean): Any {
        val url = link?.toHttpUrlOrNull() ?: return obj("+clicked_branch_link" to false, "+is_first_session" to firstSession)
        val invite = url.pathSegments.zipWithNext().firstOrNull { it.first == "invite" }?.second?.takeIf { it.isNotBlank() }
        val tags = url.queryParameterNames.associateWith { url.queryParameter(it) } +
            listOfNotNull(invite?.let { "referral_code_id" to it })
        return obj("+clicked_branch_link" to true, "+is_first_session" to firstSession, "~referring_link" to link,
            "~feature" to if (invite != null) "referral" else "campaign", "\$custom_meta_tags" to json(tags).toString())
    }
}
