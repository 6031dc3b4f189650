/*
 * Parses timestamp strings into UTC LocalDateTime values, returning null on any parse failure.
 */
package ai.cynotro.app.core.utilities.utils

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

fun String.supabaseIsoDateToUtcDateTime(): LocalDateTime? {
  return try {
    // Requires a space separator, exactly six fraction digits and an offset; +09:00 turns 03:04
    // into 18:04 of the previous day.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSSXXX")
    val ts = ZonedDateTime.parse(this, formatter)
    ts.withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()
  } catch (e: Exception) {
    null
  }
}
fun String.snapCreatedAtToUtcDateTime(): LocalDateTime? {
  return try {
    val oft = OffsetDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    oft.withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime()  // same instant, expressed in UTC
  } catch (_: Exception) { null }
}
