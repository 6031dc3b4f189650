package ai.cynotro.app.android

import android.util.Base64
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * An invite link the stand-in servers issue for another account than the app's own: that friend
 * signs in once to the stand-in's auth with a Google ID token, as the app's sign-in does, and asks
 * the GraphQL stand-in for its referral link (MyReferralCode), as Invite friends does.
 */
object InviteLink {
    fun ofFriend(email: String = "friend@example.com"): String {
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), flags)
        val idToken = part("""{"alg":"none"}""") + "." + part("""{"email":"$email","name":"Inviting Friend"}""") + "."
        val session = post("${System.getProperty("cynotro.supabase.url")}/auth/v1/token?grant_type=id_token",
            JSONObject().put("id_token", idToken).put("provider", "google"), "apikey" to System.getProperty("cynotro.supabase.key"))
        val answer = post(System.getProperty("cynotro.graphql.url"),
            JSONObject().put("operationName", "MyReferralCode").put("query", "query MyReferralCode { myReferralCode { referral_code_url } }"),
            "Authorization" to "Bearer ${session.getString("access_token")}")
        return answer.getJSONObject("data").getJSONObject("myReferralCode").getString("referral_code_url")
    }

    private fun post(url: String, body: JSONObject, header: Pair<String, String>): JSONObject {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty(header.first, header.second)
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(connection.inputStream.use { it.readBytes().decodeToString() })
    }
}
