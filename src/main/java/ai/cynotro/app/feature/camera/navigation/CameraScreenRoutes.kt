/*
 * Serializable navigation keys for the camera feature, one subclass per destination, with
 * constructor fields carrying screen arguments such as image URI, lens and solution id. The sealed
 * class implements NavKey, and every case is @Serializable so kotlinx serialization can encode it.
 */
package ai.cynotro.app.feature.camera.navigation

import ai.cynotro.app.core.model.lenses.Lenses
import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable 
sealed class CameraScreenRoutes: NavKey{

    /**
     * With no arguments, Home uses the MATH lens, solutionId 0 and no solution feedback.
     */
    @Serializable
    data class Home(val showSolutionFeedback: Boolean = false, val lens: Lenses= Lenses.MATH, val solutionId:Int = 0): CameraScreenRoutes()

    @Serializable
    data class ImagePreview (val imageUri: String): CameraScreenRoutes()

    @Serializable
    data class StemSolution(val lens: Lenses= Lenses.MATH, val solutionId:Int = 0, val imageUri:String = ""): CameraScreenRoutes()


   /**
    * Unlike the other solution routes, this defaults to the SUMMARY lens, and imageUri has no
    * default, so callers must pass it.
    */
   @Serializable
   data class ReadingSolution(
       val lens: Lenses = Lenses.SUMMARY,
       val solutionId: Int = 0,
       val imageUri: String
   ): CameraScreenRoutes()

    @Serializable
    data class Tutoring (    val lens: Lenses = Lenses.MATH,
                             val solutionId:Int = 0,
                             val imageUri: String): CameraScreenRoutes()

    @Serializable
    data class NonStemSolution(val lens: Lenses= Lenses.MATH, val additionalInstructions:String = "", val imageUri:String = "", val solutionId:Int = 0 ):
        CameraScreenRoutes()

    /**
     * A data object, so this destination carries no arguments.
     */
    @Serializable
    data object CynotroForSchools: CameraScreenRoutes()

    /**
     * Both imageUri and lens have no default and must be passed; fillHeight defaults to false.
     */
    @Serializable
    data class CropRoute(
        val imageUri: String,
        val lens: Lenses,
        val fillHeight: Boolean = false): CameraScreenRoutes()
}
