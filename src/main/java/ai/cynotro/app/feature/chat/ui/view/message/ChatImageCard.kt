/*
 * Renders a user's photo message as a fixed 112dp card at the end of the row. The card picks one
 * of two paths by the photo subtype. RemotePhoto asks a view model, scoped to the upload id, for
 * an image URL and loads it with Coil. LocalPhoto decodes a bitmap from a stored path and draws
 * upload progress over it. Both open ImagePreviewActivity with an "image_url" extra when tapped,
 * but only if the URL is non-empty.
 */
package ai.cynotro.app.feature.chat.ui.view.message

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.image.ImagePreviewActivity
import ai.cynotro.app.core.ui.image.getBitmap
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun ChatImageCard(
    model: ChatMessageUiModel.UserPhoto,
    modifier: Modifier = Modifier,
) {
    // The outer box fills the width with a fresh Modifier so that the caller's modifier reaches
    // only the card. This lets align push the card to the end edge.
    Box(modifier = Modifier.fillMaxWidth()) {
        // The top-end corner is square and the other three are rounded at 16dp. Elevation is zero
        // and the container is plain white.
        ElevatedCard(
            modifier = modifier
                .align(Alignment.CenterEnd)
                .padding(vertical = CynotroSpacing.none)
                .size(112.dp),
            shape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 0.dp,
                bottomEnd = 16.dp,
                bottomStart = 16.dp,
            ),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp,
            ),
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                when (model) {
                    is ChatMessageUiModel.UserPhoto.Local -> {
                        LocalPhoto(model = model)
                    }
                    is ChatMessageUiModel.UserPhoto.Remote -> {
                        RemotePhoto(model = model)
                    }
                }
            }
        }
    }
}

@Composable
fun RemotePhoto(model: ChatMessageUiModel.UserPhoto.Remote) {
    val context = LocalContext.current

    // Keying by fileUploadId gives each upload its own view model instance. Without the key,
    // several cards under the same owner would share one URL state.
    val vm = hiltViewModel<RemotePhotoViewModel>(key = model.fileUploadId.toString())
    val imageUrl = vm.imageUrlStateFlow.collectAsStateWithLifecycle()

    // The fetch runs when the card enters composition and again only if the upload id changes.
    // Recomposition alone does not repeat it.
    LaunchedEffect(key1 = model.fileUploadId) {
        vm.fetchProblemUrl(model.fileUploadId)
    }

    // The request is rebuilt only when the collected URL changes. A fetched URL therefore replaces
    // the initial value and starts a new load with a crossfade.
    val request = remember(imageUrl.value) {
        ImageRequest.Builder(context)
            .data(imageUrl.value)
            .crossfade(true)
            .build()
    }
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = Modifier
            .width(112.dp)
            .heightIn(max = 112.dp)
            .clickable {
                // The URL is read when the tap happens, not at composition, so the latest
                // collected value is used. An empty value opens nothing.
                val url = imageUrl.value
                if (url.isNotEmpty()) {
                    val intent = Intent(context, ImagePreviewActivity::class.java)
                    intent.putExtra("image_url", url)
                    context.startActivity(intent)
                }
            },
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun BoxScope.LocalPhoto(
    model: ChatMessageUiModel.UserPhoto.Local,
) {
    val context = LocalContext.current
    // This is not wrapped in remember, so the bitmap is obtained again on every recomposition. A
    // null result shows the fallback text instead.
    val bitmap = context.getBitmap(model.photoUrl)

    if (bitmap != null) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    val url = model.photoUrl
                    if (url.isNotEmpty()) {
                        val intent = Intent(context, ImagePreviewActivity::class.java)
                        intent.putExtra("image_url", url)
                        context.startActivity(intent)
                    }
                },
            contentScale = ContentScale.Crop
        )
        // Progress is shown only while the upload is running
        if (model.progress != 0 && model.progress != 100) {
            // Progress runs from 0 to 100 and is scaled to a fraction. For example, 45 becomes
            // 0.45f.
            CircularProgressIndicator(
                progress = {
                    model.progress / 100f
                },
                trackColor = CynotroColors.primaryColor
            )
        }
    } else {
        // The Text can use align because LocalPhoto is declared as a BoxScope extension.
        Text(
            text = "Sorry, Couldn't display image",
            modifier = Modifier.align(Alignment.Center),
            style = CynotroTextStyle.textSmall700,
        )
    }
}

/**
 * The Local photo is built with one argument, so its other constructor parameters take their
 * defaults. A web URL is passed as photoUrl, so what shows depends on how getBitmap handles that
 * string.
 */
@Composable
fun ChatImageCardPreview() {
    ChatImageCard(
        model = ChatMessageUiModel.UserPhoto.Local(
            "https://picsum.photos/200",
        ),
    )
}
