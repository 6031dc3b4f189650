package ai.cynotro.app.socket.repository

/**
 * # Send Messages Repository
 *
 * Parent interface of repositories that deal with...
 * ...sending messages for Snap solving
 * ...sending messages for Math practice problems (helping with steps, asking questions)
 * ...sending messages for Action prompts (ask for original solution, answer intro questions)
 * ...sending feedback
 *
 */
interface SendMessagesRepository {

    /**
     * ## Send Chat Message (with image message)
     */
    fun sendChatMessage(photoUrl: String, content: String?, solutionId: Int, lensSlug: String, solverTaskId: String?)

    /**
     * Omitting solverTaskId passes null. Overriding implementations inherit this default and
     * cannot declare a default of their own.
     */
    fun sendChatMessage(message: String, solutionId: Int, solverTaskId: String? = null)

    /**
     * A call with only a string resolves to this overload, because the one above still requires
     * solutionId.
     */
    fun sendChatMessage(message: String)

    /**
     * This is kept under its own name because its parameter types match the overload above once
     * the default is used, so another sendChatMessage overload with them would clash.
     */
    fun sendTutoringChatMessage(message: String, solutionId: Int)

    /**
     * ## Send Step Prompt Chat Message
     */
    fun sendStepPromptChatMessage(solutionId: Int, stepNumber: Int, stepContent: String)

    /**
     * ## Send Audio Chat Message
     */
    fun sendAudioMessage(audioUrl: String, solutionId: Int?, audioStreamUuid: String?)

    /**
     * ## Start Solver Chat
     */
    fun startSolverMessage(
        lensSlug: String,
        fileUploadId: Int?,
        problemText: String? = null,
        additionalInstructions: String?,
        instructionPromptId: String,
        language: String
    )

    /**
     * ## Send Feedback Message
     */
    fun sendFeedbackMessage(solutionId: Int, isPositive: Boolean, reason: String? = null, content: String? = null)

    /**
     * ## Send Switch Lens Message
     */
    fun sendSwitchLensMessage(solverTaskId: String, lensSlug: String)

    /**
     * ## Request Tutoring End Summary
     */
    fun requestTutoringEndSummary(solutionId: Int)

    /**
     * ## Request Tutoring Mid Summary
     */
    fun requestTutoringMidSummary(solutionId: Int)

    /**
     * ## Request Tutoring Intro Message
     */
    fun requestTutoringIntroQuestion(solutionId: Int, tutoringIntroRequestSlug: String, question: String)

    /**
     * ## Add Fake AI Message
     */
    fun addFakeAiMessage(solutionId: Int, message: String)

    /**
     * When called with no argument, solutionId is 0.
     */
    fun addProgressMessage(solutionId: Int = 0)

    /**
     * ## Send Easier Help Step Question
     */
    fun sendEasierHelpStepQuestion(solutionId: Int, problem: String, stepNumber: Int, stepContent: String, question: String, allSteps: List<String>)

    /**
     * ## Request Easier Help Step Help
     */
    fun onRequestEasierHelpStepHelp(solutionId: Int, problem: String, stepNumber: Int, stepContent: String, allSteps: List<String>)

    /**
     * ## Request Easy Help Questions
     */
    fun requestEasyHelpQuestions(solutionId: Int, stepNumber: Int, allStepsContent: String)

    fun onAskQuestionClicked(solutionId: Int, stepNumber: Int, stepContent: String)
}
