/*
 * Computes a keyed HMAC of a string and renders it as lowercase hex; the companion pairs a random
 * UUID with its digest.
 */
package ai.cynotro.app.core.utilities.utils

import java.util.Formatter
import java.util.UUID

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class HmacUtil {
  fun digest(
      msg: String,
      alg: String = "HmacSHA256",
  ): String {
    // The key is a fixed UTF-8 string, so equal messages and algorithms always yield equal
    // digests.
    val key = "HMAC_SECRET_PLACEHOLDER".toByteArray(Charsets.UTF_8)
    val sk = SecretKeySpec(key, alg)
    val mac = Mac.getInstance(alg)
    mac.init(sk)
    val hash = mac.doFinal(msg.toByteArray(Charsets.UTF_8))
    return format(hash)
  }

  private fun format(hash: ByteArray): String {
    // Use %02x for lowercase hex
    val formatter = Formatter()
    for (b in hash) {
      // Each byte gives two digits; -1 becomes ff.
      formatter.format("%02x", b)
    }
    return formatter.toString()
  }

  companion object {
    fun generateHmacUuidPair(): Pair<String, String> {
      val message = UUID.randomUUID().toString()
      val digest = HmacUtil().digest(message)

      return Pair(message, digest)
    }
  }
}
