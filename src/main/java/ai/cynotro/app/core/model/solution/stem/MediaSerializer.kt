/*
 * Encodes each Media variant as one flat structure whose "type" string names the variant,
 * alongside only that variant's own fields, and rebuilds the variant from such a structure. The
 * descriptor fixes the element indices that serialize and deserialize both use. Decoding first
 * gathers every element it sees, in whatever order the format delivers them, and only afterwards
 * picks the variant by type and checks that variant's required fields.
 */
package ai.cynotro.app.core.model.solution.stem

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MediaSerializer : KSerializer<Media> {
    /**
     * Element order here sets the indices 0 to 5 that both methods hard-code, so inserting or
     * reordering elements shifts them; only "type" is required.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("Media") {
            element("type", String.serializer().descriptor)
            element("mimeType", String.serializer().descriptor, isOptional = true)
            element("base64", String.serializer().descriptor, isOptional = true)
            element("text", String.serializer().descriptor, isOptional = true)
            element("state", PlaceholderState.serializer().descriptor, isOptional = true)
            element("description", String.serializer().descriptor, isOptional = true)
        }

    override fun serialize(
        encoder: Encoder,
        value: Media,
    ) {
        val composite = encoder.beginStructure(descriptor)
        when (value) {
            is Media.Image -> {
                // The discriminator goes at index 0, then only this variant's elements; elements
                // that belong to other variants are left out entirely.
                composite.encodeStringElement(descriptor, 0, "image")
                composite.encodeStringElement(descriptor, 1, value.mimeType)
                composite.encodeStringElement(descriptor, 2, value.base64)
            }
            is Media.Text -> {
                composite.encodeStringElement(descriptor, 0, "text")
                composite.encodeStringElement(descriptor, 3, value.text)
            }
            is Media.ImagePlaceholder -> {
                composite.encodeStringElement(descriptor, 0, "image-placeholder")
                composite.encodeSerializableElement(
                    descriptor,
                    4,
                    PlaceholderState.serializer(),
                    value.state,
                )
                composite.encodeStringElement(descriptor, 5, value.description)
            }
            is Media.Empty -> composite.encodeStringElement(descriptor, 0, "empty")
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Media {
        val composite = decoder.beginStructure(descriptor)
        var type: String? = null
        var mimeType: String? = null
        var base64: String? = null
        var text: String? = null
        var state: PlaceholderState? = null
        var description: String? = null

        // Reads until DECODE_DONE; if an element repeats, the later value replaces the earlier
        // one.
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> type = composite.decodeStringElement(descriptor, 0)
                1 -> mimeType = composite.decodeStringElement(descriptor, 1)
                2 -> base64 = composite.decodeStringElement(descriptor, 2)
                3 -> text = composite.decodeStringElement(descriptor, 3)
                4 -> state = composite.decodeSerializableElement(descriptor, 4, PlaceholderState.serializer())
                5 -> description = composite.decodeStringElement(descriptor, 5)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index for Media")
            }
        }

        // The variant is chosen only after the loop because type need not arrive first. Elements
        // of other variants are ignored: with type "text", text "hi" and base64 "x", the result is
        // Media.Text with text "hi". A missing type stays null and falls to the unknown-type
        // error; error throws IllegalStateException.
        val result =
            when (type) {
                "image" -> Media.Image(
                    mimeType = mimeType ?: error("mimeType is required for image media"),
                    base64 = base64 ?: error("base64 is required for image media"),
                )
                "text" -> Media.Text(
                    text = text ?: error("text is required for text media"),
                )
                "image-placeholder" -> Media.ImagePlaceholder(
                    state = state ?: error("state is required for image-placeholder media"),
                    description = description ?: error("description is required for image-placeholder media"),
                )
                "empty" -> Media.Empty
                else -> error("Unknown media type: $type")
            }

        composite.endStructure(descriptor)
        return result
    }
}
