/*
 * Maps each chat event to the string sent or matched as eventType on the wire, so callers read
 * type rather than the constant name. FeedbackReceiver's string is also the default eventType of
 * the outgoing FeedbackMessage. SolverReceiver alone drops the Receiver suffix and uses plain
 * solver.
 */
package ai.cynotro.app.socket.model.chat

/** Chat event types that client can receive */
enum class ChatEventType(val type: String) {
    HomeChatReceiver("homeChatReceiver"),
    SolutionChatReceiver("solutionChatReceiver"),
    TutoringChatReceiver("tutoringChatReceiver"),
    FeedbackReceiver("feedbackReceiver"),

    StepQuestionReceiver("stepQuestionReceiver"),
    StepQuestionReceiverV2("stepQuestionReceiverV2"),

    EasyHelpRequestReceiver("easyHelpRequestReceiver"),
    EasyHelpRequestReceiverV2("easyHelpRequestReceiverV2"),

    EasierHelpStepHelpReceiver("easierHelpStepHelpReceiver"),
    EasierHelpStepQuestionReceiver("easierHelpStepQuestionReceiver"),

    TutoringIntroRequestReceiver("tutoringIntroRequestReceiver"),
    TutoringMidSummaryReceiver("tutoringMidSummaryReceiver"),
    TutoringEndSummaryReceiver("tutoringEndSummaryReceiver"),

    SolverReceiver("solver"),
}
