package ai.cynotro.app.core.ui.cropify

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.exifinterface.media.ExifInterface
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private val MASK_COLOR = Color.Black.copy(alpha = 0.5f)
private val FRAME_WIDTH = 2.dp
private val CORNER_LENGTH = 20.dp
private val CORNER_WIDTH = 4.dp
private val TOUCH_SIZE = 24.dp
private val MIN_FRAME_SIZE = 64.dp
private val LABEL_PADDING = 8.dp
private val LABEL_STYLE = TextStyle(color = Color.White, fontSize = 14.sp)

/** Longest side of the decoded image, so large photos stay drawable and affordable. */
private const val MAX_IMAGE_SIDE = 4096

/**
 * Shows the image at [src] fitted into the available space, under a crop frame that the user
 * moves by dragging inside it and resizes by dragging its edges or corners. The frame stays on
 * the image and the area outside it is dimmed.
 *
 * After [CropifyState.crop], [onCropComplete] gets the image under the frame and that region in
 * pixels of the decoded image; the image is null (and the region empty) when no image could be
 * loaded. [onImageLoadFailure] gets the error when the image cannot be decoded.
 */
@Composable
fun Cropify(
    src: Uri,
    state: CropifyState,
    onCropComplete: (ImageBitmap?, IntRect) -> Unit,
    onImageLoadFailure: (Throwable) -> Unit,
    modifier: Modifier = Modifier,
    option: CropifyOption = CropifyOption(),
) {
    val context = LocalContext.current
    val currentOnCropComplete by rememberUpdatedState(onCropComplete)
    val currentOnImageLoadFailure by rememberUpdatedState(onImageLoadFailure)
    var image by remember(src) { mutableStateOf<ImageBitmap?>(null) }
    var isDecoding by remember(src) { mutableStateOf(true) }

    LaunchedEffect(src) {
        state.isImageLoaded = false
        try {
            image = withContext(Dispatchers.IO) { context.decodeBitmap(src) }.asImageBitmap()
            state.isImageLoaded = true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            currentOnImageLoadFailure(e)
        }
        isDecoding = false
    }

    // A crop asked for while the image is decoding waits for it.
    LaunchedEffect(state.shouldCrop, isDecoding) {
        if (!state.shouldCrop || isDecoding) return@LaunchedEffect
        try {
            val source = image
            if (source == null) {
                currentOnCropComplete(null, IntRect.Zero)
            } else {
                val region = state.currentFrame.toPixels(source.width, source.height)
                val cropped = withContext(Dispatchers.Default) {
                    val pixels = source.asAndroidBitmap()
                    with(region) { Bitmap.createBitmap(pixels, left, top, width, height) }
                }.asImageBitmap()
                currentOnCropComplete(cropped, region)
            }
        } finally {
            state.shouldCrop = false
        }
    }

    val textMeasurer = rememberTextMeasurer()
    val shown = image
    Canvas(
        modifier = modifier.pointerInput(shown, state) {
            if (shown == null) return@pointerInput
            // What a drag moves is decided where the finger goes down, before any touch slop.
            awaitEachGesture {
                val down = awaitFirstDown()
                val bounds = imageBounds(shown, size.toSize())
                val frame = state.currentFrame.toView(bounds)
                val edges = findEdges(frame, down.position, TOUCH_SIZE.toPx())
                    ?: return@awaitEachGesture
                drag(down.id) { change ->
                    val amount = change.positionChange()
                    change.consume()
                    state.frame = state.currentFrame.dragged(
                        edges = edges,
                        dx = amount.x / bounds.width,
                        dy = amount.y / bounds.height,
                        minWidth = min(MIN_FRAME_SIZE.toPx() / bounds.width, 1f),
                        minHeight = min(MIN_FRAME_SIZE.toPx() / bounds.height, 1f),
                    )
                }
            }
        }
    ) {
        val source = shown ?: return@Canvas
        val bounds = imageBounds(source, size)
        drawImage(
            image = source,
            dstOffset = IntOffset(bounds.left.roundToInt(), bounds.top.roundToInt()),
            dstSize = IntSize(bounds.width.roundToInt(), bounds.height.roundToInt()),
        )
        val frame = state.currentFrame.toView(bounds)
        clipRect(frame.left, frame.top, frame.right, frame.bottom, ClipOp.Difference) {
            drawRect(MASK_COLOR)
        }
        drawRect(option.frameColor, frame.topLeft, frame.size, style = Stroke(FRAME_WIDTH.toPx()))

        // Thicker L-shaped marks on the corners show where the frame can be resized.
        val length = min(CORNER_LENGTH.toPx(), min(frame.width, frame.height) / 2)
        for (corner in listOf(frame.topLeft, frame.topRight, frame.bottomLeft, frame.bottomRight)) {
            val towardsX = if (corner.x == frame.left) length else -length
            val towardsY = if (corner.y == frame.top) length else -length
            for (end in listOf(corner + Offset(towardsX, 0f), corner + Offset(0f, towardsY))) {
                drawLine(option.frameColor, corner, end, CORNER_WIDTH.toPx(), StrokeCap.Square)
            }
        }

        // The label sits on a tab centred above the frame, or just inside it at the top edge.
        if (option.label.isNotBlank()) {
            val text = textMeasurer.measure(option.label, LABEL_STYLE)
            val padding = LABEL_PADDING.toPx()
            val tab = Size(text.size.width + 2 * padding, text.size.height + padding)
            val top = (frame.top - tab.height).takeIf { it >= 0f } ?: frame.top
            val tabTopLeft = Offset(frame.center.x - tab.width / 2, top)
            drawRoundRect(option.frameColor, tabTopLeft, tab, CornerRadius(padding / 2))
            drawText(text, topLeft = tabTopLeft + Offset(padding, padding / 2))
        }
    }
}

/** Frame edges a drag moves; all four means the whole frame moves. */
private data class Edges(
    val left: Boolean,
    val top: Boolean,
    val right: Boolean,
    val bottom: Boolean,
)

private fun findEdges(frame: Rect, point: Offset, touch: Float): Edges? {
    if (!frame.inflate(touch).contains(point)) return null
    val left = abs(point.x - frame.left) < touch
    val right = !left && abs(point.x - frame.right) < touch
    val top = abs(point.y - frame.top) < touch
    val bottom = !top && abs(point.y - frame.bottom) < touch
    return when {
        left || top || right || bottom -> Edges(left, top, right, bottom)
        else -> Edges(left = true, top = true, right = true, bottom = true)
    }
}

/** Moves [edges] of this frame (fractions of the image) by [dx], [dy], kept on the image. */
private fun Rect.dragged(
    edges: Edges,
    dx: Float,
    dy: Float,
    minWidth: Float,
    minHeight: Float,
): Rect {
    if (edges.left && edges.top && edges.right && edges.bottom) {
        return translate(
            dx.coerceAtMost(1f - right).coerceAtLeast(-left),
            dy.coerceAtMost(1f - bottom).coerceAtLeast(-top),
        )
    }
    // Each edge stops at the image border and keeps the minimum size to the opposite edge.
    return Rect(
        left = if (edges.left) (left + dx).coerceIn(0f, max(right - minWidth, 0f)) else left,
        top = if (edges.top) (top + dy).coerceIn(0f, max(bottom - minHeight, 0f)) else top,
        right = if (edges.right) (right + dx).coerceIn(min(left + minWidth, 1f), 1f) else right,
        bottom = if (edges.bottom) (bottom + dy).coerceIn(min(top + minHeight, 1f), 1f) else bottom,
    )
}

/** Where the image is drawn: fitted into [size] and centred. */
private fun imageBounds(image: ImageBitmap, size: Size): Rect {
    val scale = min(size.width / image.width, size.height / image.height)
    val drawn = Size(image.width * scale, image.height * scale)
    return Rect(Offset((size.width - drawn.width) / 2, (size.height - drawn.height) / 2), drawn)
}

/** This frame (fractions of the image) in view coordinates of the image drawn at [bounds]. */
private fun Rect.toView(bounds: Rect): Rect = Rect(
    left = bounds.left + left * bounds.width,
    top = bounds.top + top * bounds.height,
    right = bounds.left + right * bounds.width,
    bottom = bounds.top + bottom * bounds.height,
)

/** This frame (fractions of the image) in pixels of an image of [width] x [height], never empty. */
private fun Rect.toPixels(width: Int, height: Int): IntRect {
    val x = (left * width).roundToInt().coerceIn(0, width - 1)
    val y = (top * height).roundToInt().coerceIn(0, height - 1)
    return IntRect(
        left = x,
        top = y,
        right = (right * width).roundToInt().coerceIn(x + 1, width),
        bottom = (bottom * height).roundToInt().coerceIn(y + 1, height),
    )
}

private fun Context.decodeBitmap(uri: Uri): Bitmap {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // ImageDecoder applies the EXIF orientation. Software memory keeps the pixels croppable.
        val source = ImageDecoder.createSource(contentResolver, uri)
        return ImageDecoder.decodeBitmap(source) { decoder, info, _ ->
            decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
            decoder.setTargetSampleSize(sampleSize(info.size.width, info.size.height))
        }
    }
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    openStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
    val options = BitmapFactory.Options()
    options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight)
    val bitmap = openStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
        ?: throw IOException("Cannot decode $uri")
    // BitmapFactory ignores the EXIF orientation, so the rotation is applied here.
    val degrees = openStream(uri).use { ExifInterface(it).rotationDegrees }
    if (degrees == 0) return bitmap
    val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

private fun Context.openStream(uri: Uri): InputStream =
    contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())

/** Power of two that brings the longest side down to [MAX_IMAGE_SIDE] at most. */
private fun sampleSize(width: Int, height: Int): Int {
    var sample = 1
    while (max(width, height) / sample > MAX_IMAGE_SIDE) sample *= 2
    return sample
}
