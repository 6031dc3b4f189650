/*
 * Shows a scanned problem either as an image card or as a text card. The two overloads that take a
 * title resolve the bitmap at once with getBitmap and fall back to ProblemTextCard when it returns
 * null. The URL-only overload instead starts urlToBitmap from a LaunchedEffect and keeps the
 * result in remembered state. urlToBitmap runs a Coil request on the IO dispatcher and reports
 * back only through its callbacks. toProblemString maps a lens to the string resource id used as a
 * problem title.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.cards.problem

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.ui.image.getBitmap
import ai.cynotro.app.feature.camera.ui.solution.stem.model.StemSolutionItem

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@Composable
fun ProblemCard(
    imageUri: String,
    problemTitle: String,
    extractedText: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val ctx = LocalContext.current
    // A null bitmap selects the text card, which is given neither modifier nor onClick.
    ctx.getBitmap(imageUri)?.let {
        ImageProblemCard(
            bitmap = it,
            modifier = modifier,
            onClick = onClick
        )
    } ?: run {
        ProblemTextCard(
            problemTitle = problemTitle,
            extractedText = extractedText
        )
    }
}

@Composable
fun ProblemCard(
    imageUri: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Remembered so the loaded bitmap survives recomposition; it starts as null.
    var mBitmap by remember {
        mutableStateOf<Bitmap?>(null)
    }
    val scope = rememberCoroutineScope()
    val ctx = LocalContext.current
    // Keyed on imageUri, so a new URI starts a new load, and an error result clears the bitmap.
    LaunchedEffect(imageUri) {
        urlToBitmap(
            scope = scope,
            imageURL = imageUri,
            context = ctx,
            onSuccess = {
                mBitmap = it
            },
            onError = { mBitmap = null }
        )
    }
    // While the bitmap is null, this overload draws nothing.
    mBitmap
        ?.run {
            ImageProblemCard(
                bitmap = this,
                modifier = modifier,
                onClick = onClick
            )
        }
}

@Composable
fun ProblemCard(
    model: StemSolutionItem.ProblemUiModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Destructuring takes the model's first three components in order, and problemTitle is a
    // resource id passed to stringResource.
    val (imageUri, problemTitle, extractedText) = model
    val ctx = LocalContext.current
    ctx.getBitmap(imageUri)?.let {
        ImageProblemCard(
            bitmap = it,
            modifier = modifier,
            onClick = onClick
        )
    } ?: run {
        ProblemTextCard(
            problemTitle = stringResource(problemTitle),
            extractedText = extractedText
        )
    }
}

fun urlToBitmap(
    scope: CoroutineScope,
    imageURL: String,
    context: Context,
    onSuccess: (Bitmap) -> Unit,
    onError: (error: Throwable) -> Unit,
) {
    // Shared between the coroutine body and the completion handler, which decides the outcome from
    // this value alone.
    var mBitmap: Bitmap? = null
    scope.launch(Dispatchers.IO) {
        val loading = ImageLoader(context)
        // allowHardware(false) asks Coil for a software-backed bitmap instead of a hardware one.
        val request = ImageRequest.Builder(context)
            .data(imageURL)
            .allowHardware(false)
            .build()

        when (val result = loading.execute(request)) {
            is SuccessResult -> {
                val drawable: Drawable = result.drawable
                // A drawable that is not a BitmapDrawable throws here, and the completion handler
                // then receives that exception.
                mBitmap = (drawable as BitmapDrawable).bitmap
            }

            is ErrorResult -> {
                // Cancels the loading coroutine itself so completion reports the failure
                cancel(
                    message = result.throwable.localizedMessage ?: "ErrorResult",
                    cause = result.throwable
                )
            }
        }
    }.invokeOnCompletion {
        // A bitmap wins first, then any completion cause, including the cancellation from an
        // ErrorResult, and otherwise a generic error.
        when {
            mBitmap != null -> {
                mBitmap?.let { onSuccess(it) }
            }

            it != null -> {
                onError(it)
            }

            else -> onError(Throwable("Undefined Error"))
        }
    }
}

/**
 * The when has no else branch, so adding a Lenses constant requires a new mapping here.
 */
fun Lenses.toProblemString(): Int = when (this) {
    Lenses.TRANSLATE -> R.string.lens_translate_problem_title
    Lenses.SUMMARY -> R.string.lens_summary_problem_title
    Lenses.MATH -> R.string.lens_math_problem_title
    Lenses.MAGIC -> R.string.lens_magic_problem_title
    Lenses.CHEMISTRY -> R.string.lens_chemistry_problem_title
    Lenses.PHYSICS -> R.string.lens_physics_problem_title
    Lenses.BIOLOGY -> R.string.lens_biology_problem_title
}

@Preview
@Composable
fun ProblemImageCardPreview() {
    // Uses the overload that takes a title and text, so the preview goes through the getBitmap
    // choice.
    ProblemCard("", "", "", onClick = {})
}
