package ai.cynotro.app.android

import ai.cynotro.app.StandInServersListener
import ai.cynotro.app.data.remote.repository.CreateUploadUrlRepository
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.repository.SendMessagesRepositoryImp
import ai.cynotro.app.socket.repository.SocketMessagesRepositoryImpl
import android.app.Activity
import android.view.ViewGroup
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.navigation.NavHostController
import dagger.hilt.internal.GeneratedComponentManager
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.Google
import io.github.jan.supabase.auth.providers.builtin.IDToken
import io.github.jan.supabase.compose.auth.composable.localGoogleIdToken
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app as it joins itself (MainActivity, CynotroApplication's Hilt graph, the stand-in servers),
 * signed in as the sign-in screen does, for a user whom the stand-in server counts as paid: the
 * start of the jobs only a paid user reaches. [nav] is the app's own NavController, found in the
 * composition the way Android Studio's inspector reads it.
 */
class PaidApp {
    private val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
    private val compositions = mutableSetOf<CompositionData>()
    val activity: MainActivity
    val nav: NavHostController
    val send by lazy { singleton<SendMessagesRepositoryImp>("sendMessagesRepositoryImpProvider") }

    init {
        val supabase = singleton<SupabaseClient>("provideSupabaseClientProvider")
        runBlocking { supabase.auth.signInWith(IDToken) { idToken = localGoogleIdToken("test"); provider = Google } }
        StandInServersListener.state.user(supabase.auth.currentUserOrNull()!!.id)!!.tier = "PAID_UNLIMITED"
        // Frames only as the clock moves (Screens.idle), as home's endless animations would keep visible()'s idle going.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        activity = controller.get()
        composeView(activity).setTag(androidx.compose.ui.R.id.inspection_slot_table_set, compositions)
        controller.start().postCreate(null).resume().visible()
        waitFor("Paid Unlimited")
        nav = compositions.asSequence().flatMap { it.values() }.filterIsInstance<NavHostController>().first()
    }

    private fun composeView(of: Activity) = of.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup

    private fun CompositionData.values(): Sequence<Any?> = compositionGroups.asSequence().flatMap { it.data.asSequence() + it.values() }

    @Suppress("UNCHECKED_CAST")
    private fun <T> singleton(provider: String): T =
        (component.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(component) as dagger.internal.Provider<T>).get()

    /**
     * A math solve as the crop screen starts one, on the app's own socket: an upload of "2x + 3 = 7"
     * with the solver tag and [tags] (the stand-in tutors a "tutoringV1" upload). The solution's id.
     */
    fun solve(vararg tags: String): Int = runBlocking {
        val upload = (singleton<CreateUploadUrlRepository>("createUploadUrlRepositoryProvider")
            .create("image/jpeg", listOf("isSolverTask", *tags)) as ApolloResponse.Success).data
        OkHttpClient().newCall(Request.Builder().url(upload.url).put("2x + 3 = 7".toRequestBody()).build()).execute().close()
        val socket = singleton<SocketMessagesRepositoryImpl>("socketMessagesRepositoryImplProvider")
        socket.connect(this@PaidApp)
        send.startSolverMessage("math", upload.fileUploadId, null, null, "", "English")
        withTimeout(10_000) { socket.fetchSolutionMessages().filterIsInstance<SocketMessage.SolutionCreated>().first().solutionId }
    }

    /** The texts on screen once one of them holds [text]. */
    fun waitFor(text: String): List<String> {
        repeat(80) { Screens.texts(activity).let { if (it.any { t -> text in t }) return it }; Screens.idle(250) }
        error("no \"$text\" on screen: ${Screens.texts(activity)}")
    }

    /** The elements of the activity's window ([of] another one) in drawing order (a chat's clickables end with camera, send). */
    fun nodes(of: Activity = activity): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return all((composeView(of).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    fun clickables(of: Activity = activity) = nodes(of).filter { SemanticsActions.OnClick in it.config }

    fun click(node: SemanticsNode) { node.config[SemanticsActions.OnClick].action!!.invoke(); Screens.idle() }

    /** Types [text] into the chat input, sends it and waits for the stand-in's reply to it. */
    fun chat(text: String) {
        Screens.type(activity, text)
        click(clickables().last())
        waitFor("\"$text\"")
    }
}
