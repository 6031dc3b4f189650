package ai.cynotro.app.feature.camera.ui.crop.view.bottomsheet

import androidx.compose.runtime.Composable

/** Empty composable lambda, created exactly once. */
internal val unavailableForClassroomEmptyLambda: @Composable () -> Unit = {}
