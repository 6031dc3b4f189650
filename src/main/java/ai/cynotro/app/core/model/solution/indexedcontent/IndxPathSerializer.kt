/*
 * Serializes a list of IndexPathElement as an ordinary list, delegating each item to
 * IndexPathElement's own serializer. serialize writes the elements in list order, using each
 * position as the element index. deserialize reads elements until the decoder reports DECODE_DONE,
 * so the order is kept and an empty input gives an empty list.
 */
package ai.cynotro.app.core.model.solution.indexedcontent

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Custom serializer for IndxPath, encoded as a list of IndexPathElement
 */
object IndxPathSerializer : KSerializer<List<IndexPathElement>> {
    /**
     * Using a list descriptor lets formats encode the path as a plain array of elements.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = listSerialDescriptor(IndexPathElement.serializer().descriptor)
    
    override fun serialize(encoder: Encoder, value: List<IndexPathElement>) {
        encoder.encodeStructure(descriptor) {
            value.forEachIndexed { index, element ->
                encodeSerializableElement(descriptor, index, IndexPathElement.serializer(), element)
            }
        }
    }
    
    override fun deserialize(decoder: Decoder): List<IndexPathElement> {
        return decoder.decodeStructure(descriptor) {
            val list = mutableListOf<IndexPathElement>()
            // Elements are appended in the order the decoder yields them; the returned index is
            // not used to place them.
            while (true) {
                val index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                list.add(decodeSerializableElement(descriptor, index, IndexPathElement.serializer()))
            }
            list
        }
    }
}
