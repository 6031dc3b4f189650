/*
 * Builds the camera flow as a nested navigation graph. Home is the start, followed by crop, four
 * kinds of solution screen, image preview and a schools screen. A picked image travels from Home
 * to CropRoute as a URI, lens and fill flag. The crop screen's events then open one solution
 * route, which carries the lens, solutionId and the image URI as a string. Solution screens hand
 * off to chat or paywall through caller-supplied lambdas, or return to a fresh Home. The only
 * shared state is the NavController back stack, and each destination reads its typed arguments
 * back with toRoute.
 */
package ai.cynotro.app.feature.camera.navigation

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.navigation.PaywallSource
import ai.cynotro.app.core.utilities.navigation.CynotroGraph
import ai.cynotro.app.core.utilities.utils.encodeBase64
import ai.cynotro.app.feature.camera.ui.classroom.CynotroClassroomScreen
import ai.cynotro.app.feature.camera.ui.crop.CropScreen
import ai.cynotro.app.feature.camera.ui.crop.CropScreenNavigation
import ai.cynotro.app.feature.camera.ui.home.HomeScreen
import ai.cynotro.app.feature.camera.ui.home.HomeScreenNavigation
import ai.cynotro.app.feature.camera.ui.imagepreview.ImagePreviewScreen
import ai.cynotro.app.feature.camera.ui.solution.navigation.StemSolutionScreenNavigation
import ai.cynotro.app.feature.camera.ui.solution.nonstem.NonStemSolutionScreen
import ai.cynotro.app.feature.camera.ui.solution.reading.ReadingSolutionScreen
import ai.cynotro.app.feature.camera.ui.solution.stem.StemSolutionScreen
import ai.cynotro.app.feature.camera.ui.solution.tutoring.TutoringScreen
import ai.cynotro.app.feature.camera.ui.solution.tutoring.TutoringScreenNavigation
import ai.cynotro.app.feature.chat.navigation.ChatScreen
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute

/**
 * The five lambdas let the enclosing app decide how chat, paywall and history open, so this graph
 * never builds those routes itself. Developer, usage and invite-friends are the exception: they
 * are pushed directly on the same navController as CynotroGraph routes.
 */
@Suppress("LongMethod")
fun NavGraphBuilder.cameraGraph(
    navController: NavController,
    navigateToStepChat: (
        solutionId: Int,
        lens: Lenses,
        taskId: String?,
    ) -> Unit,
    navigateToHomeChat: (lens: Lenses) -> Unit,
    navigateToTutoringChat: (
        lens: Lenses,
        solutionId: Int,
    ) -> Unit,
    navigateToPaywall: (source: PaywallSource) -> Unit,
    navigateToHistory: () -> Unit,
) {
    // CameraScreenRoutes.Home() is built with all default arguments. The first entry into the
    // graph therefore shows Home with whatever lens, feedback flag and solutionId the route
    // defaults to.
    navigation<CynotroGraph.Camera>(
        startDestination = CameraScreenRoutes.Home(),
    ) {
        // Home's own screens (crop, schools) are pushed onto this graph. History, home chat and
        // paywall go through the callbacks, while developer, usage and invite-friends are
        // top-level CynotroGraph routes.
        composable<CameraScreenRoutes.Home> { navBackStackEntry ->
            val initialLens = navBackStackEntry.toRoute<CameraScreenRoutes.Home>().lens
            // The lens comes from the route, so a Home pushed by navigateBackToHome or by the
            // feedback path reopens on the lens the user was last solving with. The isScreenshot
            // flag from Home becomes the crop route's fillHeight.
            HomeScreen(
                lens = initialLens,
                onNavigateToNextScreen = { navigation ->
                    when (navigation) {
                        is HomeScreenNavigation.CropScreen ->
                            navController.navigate(
                                CameraScreenRoutes.CropRoute(
                                    imageUri = navigation.uri,
                                    lens = navigation.lens,
                                    fillHeight = navigation.isScreenshot,
                                ),
                            )

                        is HomeScreenNavigation.HistoryScreen -> navigateToHistory()
                        is HomeScreenNavigation.HomeChatScreen -> navigateToHomeChat(navigation.lens)
                        is HomeScreenNavigation.DeveloperScreen -> navController.navigate(CynotroGraph.Developer)
                        is HomeScreenNavigation.Paywall -> navigateToPaywall(navigation.source)
                        is HomeScreenNavigation.MyUsageScreen -> navController.navigate(CynotroGraph.Usage)
                        is HomeScreenNavigation.InviteFriendsScreen -> navController.navigate(CynotroGraph.InviteFriends)
                        is HomeScreenNavigation.CynotroForSchoolsScreen -> navController.navigate(
                            CameraScreenRoutes.CynotroForSchools,
                        )
                    }
                },
            )
        }

        // CropRoute carries the image URI, lens and fillHeight pushed from Home. Each solution
        // event below copies the lens and solutionId produced by the crop screen, not the route's
        // own lens.
        composable<CameraScreenRoutes.CropRoute> { navBackStackEntry ->
            val route = navBackStackEntry.toRoute<CameraScreenRoutes.CropRoute>()
            // The route's lens is kept only for NavigateBack, so backing out of crop returns to
            // Home on the lens that started the crop.
            val lens = route.lens
            val imageUri = route.imageUri
            // The second positional argument is fixed at false for every crop opened from this
            // graph. CropImage produces no navigation here, so only the other six events leave
            // this screen.
            CropScreen(
                imageUri,
                false,
                onNavigateToNextScreen = { navigation ->
                    when (navigation) {
                        is CropScreenNavigation.ToStemSolutionScreen ->
                            navController.navigate(
                                CameraScreenRoutes.StemSolution(
                                    lens = navigation.lens,
                                    solutionId = navigation.solutionId,
                                    imageUri = navigation.imageUri.toString(),
                                ),
                            )

                        is CropScreenNavigation.ToTutorModeScreen ->
                            navController.navigate(
                                CameraScreenRoutes.Tutoring(
                                    lens = navigation.lens,
                                    solutionId = navigation.solutionId,
                                    imageUri = navigation.imageUri.toString(),
                                ),
                            )

                        is CropScreenNavigation.ToNonStemSolutionScreen ->
                            navController.navigate(
                                CameraScreenRoutes.NonStemSolution(
                                    lens = navigation.lens,
                                    additionalInstructions = navigation.additionalInstruction.encodeBase64(),
                                    imageUri = navigation.imageUri.toString(),
                                    solutionId = navigation.solutionId,
                                ),
                            )

                        is CropScreenNavigation.ToReadingSolutionScreen ->
                            navController.navigate(
                                CameraScreenRoutes.ReadingSolution(
                                    lens = navigation.lens,
                                    solutionId = navigation.solutionId,
                                    imageUri = navigation.imageUri.toString(),
                                ),
                            )

                        is CropScreenNavigation.NavigateBack -> navigateBackToHome(
                            navController = navController,
                            initialLens = lens,
                        )

                        is CropScreenNavigation.Paywall -> navigateToPaywall(navigation.source)
                        is CropScreenNavigation.CropImage -> Unit
                    }
                },
            )
        }

        // A solution screen keeps no exit animation of its own when the next destination is the
        // step chat, in both forward and pop directions. Every other exit, such as Home, the
        // paywall or image preview, slides the screen downward. The same pair of lambdas is
        // repeated on all four solution routes.
        composable<CameraScreenRoutes.StemSolution>(
            exitTransition = {
                if (targetState.destination.hasRoute<ChatScreen.StepChatRoute>()) {
                    // Returning null from exitTransition makes navigation-compose fall back to the
                    // transition set on the NavHost, so step chat uses that default.
                    null
                } else {
                    // The slide down runs for 700 ms.
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Down,
                        animationSpec = tween(700),
                    )
                }
            },
            popExitTransition = {
                if (targetState.destination.hasRoute<ChatScreen.StepChatRoute>()) {
                    null
                } else {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Down,
                        animationSpec = tween(700),
                    )
                }
            },
        ) { navBackStackEntry ->
            val route = navBackStackEntry.toRoute<CameraScreenRoutes.StemSolution>()
            val lens = route.lens
            // The screen reports intents as StemSolutionScreenNavigation events, and this lambda
            // maps each one to a route or callback using the route's stored solutionId, lens and
            // imageUri.
            StemSolutionScreen(
                onNavigateToNextScreen = { navigation ->
                    when (navigation) {
                        is StemSolutionScreenNavigation.NavigateBack -> {
                            // Feedback is requested by pushing a Home that carries
                            // showSolutionFeedback and this solution's id. For example, solutionId
                            // 42 with lens L gives Home(showSolutionFeedback = true, lens = L,
                            // solutionId = 42). The non-feedback path instead gives Home(false, L)
                            // with solutionId left at its default.
                            if (navigation.shouldShowFeedback) {
                                navController.navigate(
                                    CameraScreenRoutes.Home(
                                        showSolutionFeedback = true,
                                        lens = lens,
                                        solutionId = route.solutionId,
                                    ),
                                ) {
                                    // This uses the same popUpTo(0) option as navigateBackToHome,
                                    // so both ways back to Home treat the back stack alike.
                                    popUpTo(0)
                                }
                            } else {
                                navigateBackToHome(navController, lens)
                            }
                        }

                        is StemSolutionScreenNavigation.ToImagePreviewScreen ->
                            navController.navigate(
                                CameraScreenRoutes.ImagePreview(route.imageUri),
                            )

                        is StemSolutionScreenNavigation.ToStepChatSolutionScreen ->
                            navigateToStepChat(route.solutionId, route.lens, navigation.solverTaskId)

                        is StemSolutionScreenNavigation.Paywall -> navigateToPaywall(navigation.source)
                    }
                },
            )
        }

        // Unlike the STEM screen, this one reports intents through four separate lambdas rather
        // than one event type. Its exit transitions match the STEM route exactly.
        composable<CameraScreenRoutes.NonStemSolution>(
            exitTransition = {
                if (targetState.destination.hasRoute<ChatScreen.StepChatRoute>()) {
                    null
                } else {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Down,
                        animationSpec = tween(700),
                    )
                }
            },
            popExitTransition = {
                if (targetState.destination.hasRoute<ChatScreen.StepChatRoute>()) {
                    null
                } else {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Down,
                        animationSpec = tween(700),
                    )
                }
            },
        ) { navBackStackEntry ->
            val route = navBackStackEntry.toRoute<CameraScreenRoutes.NonStemSolution>()
            // The paywall opened from here always reports freeSolverFeatureBlockedDrawer as its
            // source, whatever triggered it on screen.
            NonStemSolutionScreen(
                onNavigatePowerCynotro = {
                    navigateToPaywall(PaywallSource.freeSolverFeatureBlockedDrawer)
                },
                onNavigateToStepChat = {
                    navigateToStepChat(route.solutionId, route.lens, null)
                },
                onNavigateBack = {
                    navigateBackToHome(
                        navController = navController,
                        initialLens = route.lens,
                    )
                },
                onNavigateToImagePreview = {
                    navController.navigate(CameraScreenRoutes.ImagePreview(route.imageUri))
                },
            )
        }

        // This route is wired the same way as NonStemSolution: the same transitions, the same
        // fixed paywall source, a null task id for step chat, and the route's lens for going back.
        composable<CameraScreenRoutes.ReadingSolution>(
            exitTransition = {
                if (targetState.destination.hasRoute<ChatScreen.StepChatRoute>()) {
                    null
                } else {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Down,
                        animationSpec = tween(700),
                    )
                }
            },
            popExitTransition = {
                if (targetState.destination.hasRoute<ChatScreen.StepChatRoute>()) {
                    null
                } else {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Down,
                        animationSpec = tween(700),
                    )
                }
            },
        ) { navBackStackEntry ->
            val route = navBackStackEntry.toRoute<CameraScreenRoutes.ReadingSolution>()
            // The image preview receives the URI string stored in this route, which is the same
            // string the crop screen produced with toString.
            ReadingSolutionScreen(
                onNavigatePowerCynotro = {
                    navigateToPaywall(PaywallSource.freeSolverFeatureBlockedDrawer)
                },
                onNavigateToStepChat = {
                    navigateToStepChat(route.solutionId, route.lens, null)
                },
                onNavigateBack = {
                    navigateBackToHome(
                        navController = navController,
                        initialLens = route.lens,
                    )
                },
                onNavigateToImagePreview = {
                    navController.navigate(CameraScreenRoutes.ImagePreview(route.imageUri))
                },
            )
        }

        // Tutoring never opens the step chat; it hands off through navigateToTutoringChat. Because
        // that destination does not match StepChatRoute, leaving for the tutoring chat takes the
        // 700 ms slide-down exit.
        composable<CameraScreenRoutes.Tutoring>(
            exitTransition = {
                if (targetState.destination.hasRoute<ChatScreen.StepChatRoute>()) {
                    null
                } else {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Down,
                        animationSpec = tween(700),
                    )
                }
            },
            popExitTransition = {
                if (targetState.destination.hasRoute<ChatScreen.StepChatRoute>()) {
                    null
                } else {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Down,
                        animationSpec = tween(700),
                    )
                }
            },
        ) { navBackStackEntry ->
            val route = navBackStackEntry.toRoute<CameraScreenRoutes.Tutoring>()
            TutoringScreen(
                onNavigateToNextScreen = { navigation ->
                    when (navigation) {
                        // ToTutoringChat and ToProblemImagePreview are matched by value, while
                        // NavigateBack is matched by type with `is`.
                        TutoringScreenNavigation.ToTutoringChat -> {
                            // The tutoring chat receives the lens first and the solutionId second,
                            // which is the reverse of the argument order navigateToStepChat takes.
                            navigateToTutoringChat(route.lens, route.solutionId)
                        }

                        is TutoringScreenNavigation.NavigateBack -> {
                            navigateBackToHome(
                                navController = navController,
                                initialLens = route.lens,
                            )
                        }

                        TutoringScreenNavigation.ToProblemImagePreview -> {
                            navController.navigate(CameraScreenRoutes.ImagePreview(route.imageUri))
                        }
                    }
                },
            )
        }

        // Image preview is pushed over a solution screen. Popping it returns to that same entry
        // with its route arguments intact, rather than rebuilding Home.
        composable<CameraScreenRoutes.ImagePreview> { navBackStackEntry ->
            val imageUri = navBackStackEntry.toRoute<CameraScreenRoutes.ImagePreview>().imageUri
            ImagePreviewScreen(
                imageUri = imageUri,
                onNavigateBack = {
                    navController.popBackStack()
                },
            )
        }

        // This screen has two exits. Back pops to the entry beneath it, which is normally Home.
        // The home action instead resets to a Home fixed on Lenses.MATH, whatever lens was active
        // before.
        composable<CameraScreenRoutes.CynotroForSchools> {
            CynotroClassroomScreen(
                onNavigateToHomeScreen = {
                    navigateBackToHome(
                        navController = navController,
                        initialLens = Lenses.MATH,
                    )
                },
                onNavigateBack = {
                    navController.popBackStack()
                },
            )
        }
    }
}

/**
 * Every return to Home goes through this helper except the STEM feedback path: crop back,
 * non-STEM, reading, tutoring, schools and the STEM screen without feedback. It always sends
 * showSolutionFeedback = false and leaves solutionId at its default, so Home shows no feedback
 * prompt.
 */
private fun navigateBackToHome(
    navController: NavController,
    initialLens: Lenses,
) {
    // The lens passed in becomes the new Home's starting lens, so callers pass their route's lens
    // to keep the user's subject selected.
    navController.navigate(CameraScreenRoutes.Home(showSolutionFeedback = false, lens = initialLens)) {
        // popUpTo(0) applies the same pop option as the STEM feedback path before Home is pushed.
        popUpTo(0)
    }
}
