/*
 * Shows a three-page intro pager in a scaffold and moves through it on each next click from the
 * content. The click handler reads the pager's current page: before the last page it launches an
 * animated scroll in a scope remembered by the composable, and on the last page it calls the
 * caller's navigation callback. The previews render the screen with a no-op callback.
 */
package ai.cynotro.app.feature.onboarding.ui.intro

import ai.cynotro.app.core.ui.component.LeftToRightLayout
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.launch

/**
 * Sets the pager's page count, so the last index checked in onClickNext is 2.
 */
private const val NUMBER_OF_PAGES = 3

@Composable
fun IntroScreen(
    onNavigateToNextScreen: () -> Unit
) {
    val pagerState: PagerState = rememberPagerState(pageCount = { NUMBER_OF_PAGES })
    // animateScrollToPage suspends, so the click lambda launches it in this scope, which is
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    Scaffold { paddingValues: PaddingValues ->
        LeftToRightLayout {
            IntroScreenContent(
                paddingValues = paddingValues,
                pagerState = pagerState,
                onClickNext = {
                    onClickNext(
                        pagerState = pagerState,
                        onNavigateToNextPage = { nextPage ->
                            scope.launch {
                                pagerState.animateScrollToPage(nextPage)
                            }
                        },
                        onNavigateToNextScreen = onNavigateToNextScreen
                    )
                }
            )
        }
    }
}

@Preview
@Composable
private fun IntroScreenPreview() {
    IntroScreen(
        onNavigateToNextScreen = {}
    )
}

@Preview
@Composable
private fun IntroScreenArabicPreview() {
    IntroScreen(
        onNavigateToNextScreen = {}
    )
}

// Finishes the intro on the last page, otherwise moves to the next one.
private fun onClickNext(
    pagerState: PagerState,
    onNavigateToNextPage: (Int) -> Unit,
    onNavigateToNextScreen: () -> Unit
) {
    // With three pages, clicks on pages 0 and 1 scroll to pages 1 and 2, and a click on page 2
    // leaves the intro.
    if (pagerState.currentPage == pagerState.pageCount - 1) {
        onNavigateToNextScreen()
    } else {
        onNavigateToNextPage(pagerState.currentPage + 1)
    }
}
