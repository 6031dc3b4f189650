package ai.cynotro.app.core.utilities.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The websocket URL carries a request id and its HMAC signature, which the server recomputes. */
class HmacUtilTest {
    @Test
    fun requestSignatureIsTheHmacOfTheRequestId() {
        val (requestId, signature) = HmacUtil.generateHmacUuidPair()

        assertTrue(signature, signature.matches(Regex("[0-9a-f]{64}")))
        assertEquals(HmacUtil().digest(requestId), signature)
        assertNotEquals(signature, HmacUtil.generateHmacUuidPair().second)
    }
}
