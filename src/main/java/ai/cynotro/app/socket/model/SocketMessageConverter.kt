/*
 * Turns text frames from the server socket into typed SocketMessage values. A JSON string is
 * decoded into SocketMessageRaw by a lenient decoder, and then the event type picks one of the
 * private converters. Chunk and tag events are split a second time by messagesKey, because one
 * event type carries content for many different features. Each converter reads the nullable fields
 * its target type needs; if any required one is absent it prints the raw message and returns null,
 * and otherwise it builds the result, sometimes filling optional fields with defaults. The class
 * holds no state beyond the decoder, so calls need no particular order and each frame is converted
 * on its own.
 */
package ai.cynotro.app.socket.model

import ai.cynotro.app.core.utilities.utils.supabaseIsoDateToUtcDateTime
import ai.cynotro.app.socket.model.chat.toChatType
import ai.cynotro.app.socket.model.raw.SocketMessageRaw
import ai.cynotro.app.socket.model.raw.SocketMessageRawKey
import ai.cynotro.app.socket.model.raw.SocketMessageRawType
import javax.inject.Inject
import kotlinx.serialization.json.Json

/**
 * Provides utilities for converting server socket messages into [SocketMessage] for easier use by
 * other layers of the app.
 */
class SocketMessageConverter @Inject constructor() {
    /**
     * One decoder is shared by every call to convert(String), so the same lenient rules apply to
     * each frame. With coerceInputValues, kotlinx.serialization also replaces an unrecognized enum
     * string with the property's declared default, where the property has one, instead of failing
     * the decode.
     */
    private val jsonDecoder = Json {
        ignoreUnknownKeys = true // Unknown properties should be ignored.
        coerceInputValues = true // Known properties should be replaced with their default value if the value is null.
    }

    /**
     * Converts a server socket message in text string format in to a more useful socket
     * mesage object.
     *
     * It decodes the text/JSON, and calls `convert(message: SocketMessageRaw)` to return the
     * final result.
     *
     * If [message] can't be parsed due to invalid JSON, or some required properties are missing, we
     * throw an error.
     */
    fun convert(message: String): SocketMessage? {
        // Decoding failures are not caught here and reach the caller as exceptions. A caller
        // therefore sees two outcomes: a thrown error for text that cannot be decoded, and a null
        // return for a frame that decoded but has an ignored type or lacks a field its converter
        // requires.
        return convert(jsonDecoder.decodeFromString<SocketMessageRaw>(message))
    }

    /**
     * Converts a `SocketMessageRaw` object in to a more useful [SocketMessage] object.
     *
     * There are times when `SocketMessageRaw` objects won't contain the fields/properties that we
     * would expect a non-null based on the event type, in which case the missing fields are
     * printed and null is returned.
     */
    internal fun convert(message: SocketMessageRaw): SocketMessage? {
        // This when has no else branch, so it must name every SocketMessageRawType. A type added
        // to that set stops compilation here until it is mapped, so new events cannot be dropped
        // by default. Events that need no payload map straight to fixed SocketMessage values, and
        // no field checks are made for them.
        val result = when (message.eventType) {
            // Both completion stream error events collapse into the same generic solution error.
            // No raw field is copied into the result, so any detail in the payload is lost at this
            // point.
            SocketMessageRawType.CompletionStreamError,
            SocketMessageRawType.CompletionStreamHandlerError,
            -> SocketMessage.ServerError(SolutionErrorType.SOLUTION_ERROR)

            /** Currently unsupported events */
            SocketMessageRawType.AiDeletedMessage,
            SocketMessageRawType.AiReAnsweringStart,
            SocketMessageRawType.AiReAnsweringEnd,
            SocketMessageRawType.ChatSuggestion,
            SocketMessageRawType.IncorrectSolverFormat,
            SocketMessageRawType.SolutionStatus,
            SocketMessageRawType.AiImageProcessingStart,
            SocketMessageRawType.AiImageProcessingEnd,
            SocketMessageRawType.AiSolvingStart,
            SocketMessageRawType.AiSolvingEnd,
            SocketMessageRawType.ExtractedTextUpdated,
            SocketMessageRawType.CreateSnapError,
            -> {
                // These events are recognized but produce nothing: the whole raw message is
                // printed and null is returned. That is the same result a caller gets for a frame
                // with missing fields, so the two cases cannot be told apart from the return
                // value.
                println("Unknown socket message $message")
                null
            }

            // CompletionChunk, CompletionChunkV2 and CompletionTagV2 go to converters that branch
            // again on messagesKey, and the result type depends on that key.
            SocketMessageRawType.CompletionChunk -> convertCompletionChunk(message)
            SocketMessageRawType.CompletionChunkV2 -> convertCompletionChunkV2(message)
            SocketMessageRawType.CompletionTagV2 -> convertCompletionTagV2(message)
            SocketMessageRawType.ChatTag -> convertChatTag(message)
            SocketMessageRawType.IndexedContentChunk -> convertIndexedContentChunk(message)
            SocketMessageRawType.MathPracticeOptionAnswer -> convertMathPracticeOptionAnswer(message)
            SocketMessageRawType.SnapCreated -> convertSnapCreated(message)
            // ProfanityDetected, MathContextReceived, SnapAccepted and AiAnsweringStart never
            // return null, whatever the raw fields hold, because their results carry no data.
            SocketMessageRawType.ProfanityDetected -> SocketMessage.ProfanityDetected
            SocketMessageRawType.MathContextNeeded -> convertContextNeeded(message)
            SocketMessageRawType.MathContextReceived -> SocketMessage.ContextReceived
            SocketMessageRawType.IncorrectLensChoice -> convertIncorrectLensChoice(message)
            SocketMessageRawType.SnapAccepted -> SocketMessage.SnapAccepted
            SocketMessageRawType.SolutionCreated -> convertSolutionCreated(message)
            SocketMessageRawType.AiAnsweringStart -> SocketMessage.AnsweringStart
            SocketMessageRawType.AiAnsweringEnd -> convertAnsweringEnd(message)
            SocketMessageRawType.AiEasyHelpExplanationStart -> convertEasyHelpExplanationStart(message)
            SocketMessageRawType.AiEasyHelpExplanationEnd -> convertEasyHelpExplanationEnd(message)
            SocketMessageRawType.AiEasyHelpV2QuestionsStart -> convertEasyHelpQuestionsStart(message)
            SocketMessageRawType.AiEasyHelpV2QuestionsEnd -> convertEasyHelpQuestionsEnd(message)
            SocketMessageRawType.OverCharacterLimit -> convertOverCharacterLimit(message)
            SocketMessageRawType.OverMessageLimit -> convertOverMessageLimit(message)
            SocketMessageRawType.FileUploaded -> convertFileUploaded(message)

            // Both S3 upload receiver failures, with or without a solution id, share
            // UPLOAD_RECEIVER_ERROR. Only the no-extracted-text failure gets its own error type
            // below.
            SocketMessageRawType.S3UploadReceiverError,
            SocketMessageRawType.S3UploadReceiverMissingSolutionIdError,
            -> SocketMessage.ServerError(SolutionErrorType.UPLOAD_RECEIVER_ERROR)
            SocketMessageRawType.S3UploadReceiverNoExtractedTextError -> SocketMessage.ServerError(
                SolutionErrorType.NO_EXTRACTED_TEXT
            )

            // A failure to create the chat maps to SOCKET_EVENT_RECEIVER_ERROR, which is a
            // different error type from the completion stream errors above.
            SocketMessageRawType.CreateOpenAiChatError -> SocketMessage.ServerError(SolutionErrorType.SOCKET_EVENT_RECEIVER_ERROR)
        }

        return result
    }


    /**
     * Only extractedText is required. Only null is rejected, so an empty string still produces a
     * FileUploaded.
     */
    private fun convertFileUploaded(message: SocketMessageRaw): SocketMessage? {
        val extractedText = message.extractedText
        return if (extractedText != null) SocketMessage.FileUploaded(
            extractedText = extractedText
        ) else {
            println("Missing extractedText in $message")
            null
        }
    }

    /**
     * snapId is required, but solverTaskId is passed through unchecked, so SnapCreated can carry a
     * null solverTaskId.
     */
    private fun convertSnapCreated(message: SocketMessageRaw): SocketMessage? {
        val snapId = message.snapId
        return if (snapId != null) SocketMessage.SnapCreated(
            snapId = snapId,
            solverTaskId = message.solverTaskId
        ) else {
            println("Missing snapId in $message")
            null
        }
    }

    /**
     * This is the one converter here that never returns null. A missing solutionId becomes 0 and a
     * missing solverTaskId becomes "", so consumers must treat those as "unknown".
     */
    private fun convertContextNeeded(message: SocketMessageRaw): SocketMessage.ContextNeeded {
        return SocketMessage.ContextNeeded(
            solutionId = message.solutionId ?: 0,
            solverTaskId = message.solverTaskId ?: "",
        )
    }

    /**
     * Both snapId and lensSlug must be present. They are passed by position, so their order must
     * match the IncorrectLensChoice constructor.
     */
    private fun convertIncorrectLensChoice(message: SocketMessageRaw): SocketMessage? {
        val snapId = message.snapId
        val lensSlug = message.lensSlug
        return if (snapId != null && lensSlug != null) SocketMessage.IncorrectLensChoice(
            snapId,
            lensSlug
        ) else {
            println("Missing snapId or lensSlug in $message")
            null
        }
    }

    /**
     * SolutionCreated carries only the solution id. Only null is checked, so an id of 0 is
     * accepted like any other.
     */
    private fun convertSolutionCreated(message: SocketMessageRaw): SocketMessage? {
        val solutionId = message.solutionId
        return if (solutionId != null) SocketMessage.SolutionCreated(solutionId) else {
            println("Missing solutionId in $message")
            null
        }
    }

    /**
     * solutionId is required, but solutionType is forwarded as received and may be null.
     */
    private fun convertAnsweringEnd(message: SocketMessageRaw): SocketMessage? {
        val solutionId = message.solutionId
        return if (solutionId != null) SocketMessage.AnsweringEnd(
            solutionId, message.solutionType
        ) else {
            println("Missing solutionId in $message")
            null
        }
    }

    /**
     * The four easy-help start and end converters share one shape: solutionId and stepNumber are
     * both required and passed by position, and only the result type differs. For example,
     * solutionId 12 with stepNumber 3 gives EasyHelpExplanationStart(12, 3), while a frame missing
     * stepNumber is printed and dropped.
     */
    private fun convertEasyHelpExplanationStart(message: SocketMessageRaw): SocketMessage? {
        val solutionId = message.solutionId
        val stepNumber = message.stepNumber
        return if (solutionId != null && stepNumber != null) SocketMessage.EasyHelpExplanationStart(
            solutionId, stepNumber
        ) else {
            println("Missing solutionId or stepNumber in $message")
            null
        }
    }

    /**
     * This uses the same checks as the start event. Each frame is converted alone, so an end with
     * no matching start is not detected here.
     */
    private fun convertEasyHelpExplanationEnd(message: SocketMessageRaw): SocketMessage? {
        val solutionId = message.solutionId
        val stepNumber = message.stepNumber
        return if (solutionId != null && stepNumber != null) SocketMessage.EasyHelpExplanationEnd(
            solutionId, stepNumber
        ) else {
            println("Missing solutionId or stepNumber in $message")
            null
        }
    }

    /**
     * Questions start uses the same two required fields as the explanation converters, but yields
     * EasyHelpQuestionsStart.
     */
    private fun convertEasyHelpQuestionsStart(message: SocketMessageRaw): SocketMessage? {
        val solutionId = message.solutionId
        val stepNumber = message.stepNumber
        return if (solutionId != null && stepNumber != null) SocketMessage.EasyHelpQuestionsStart(
            solutionId, stepNumber
        ) else {
            println("Missing solutionId or stepNumber in $message")
            null
        }
    }

    /**
     * Questions end mirrors questions start. Pairing the two events is left to whoever consumes
     * the results.
     */
    private fun convertEasyHelpQuestionsEnd(message: SocketMessageRaw): SocketMessage? {
        val solutionId = message.solutionId
        val stepNumber = message.stepNumber
        return if (solutionId != null && stepNumber != null) SocketMessage.EasyHelpQuestionsEnd(
            solutionId, stepNumber
        ) else {
            println("Missing solutionId or stepNumber in $message")
            null
        }
    }

    /**
     * Both the count and the limit must be present. The two are not compared, so a count below the
     * limit still passes through unchanged.
     */
    private fun convertOverCharacterLimit(message: SocketMessageRaw): SocketMessage? {
        val characterCount = message.characterCount
        val characterLimit = message.characterLimit
        return if (characterCount != null && characterLimit != null) SocketMessage.OverCharacterLimit(
            characterCount, characterLimit
        ) else {
            println("Missing characterCount or characterLimit in $message")
            null
        }
    }

    private fun convertOverMessageLimit(message: SocketMessageRaw): SocketMessage? {
        val messageCount = message.messageCount
        val messageLimit = message.messageLimit
        // The timestamp string is converted to a UTC date-time only when it is present. When the
        // field is absent, nextResetDate is null, and the whole message is dropped just as it
        // would be for a missing count or limit.
        val nextResetDate = message.nextResetTimestamp?.supabaseIsoDateToUtcDateTime()
        return if (messageCount != null && messageLimit != null && nextResetDate != null) SocketMessage.OverMessageLimit(
            messageCount, messageLimit, nextResetDate
        ) else {
            println("Missing characterCount or characterLimit in $message")
            null
        }
    }

    /**
     * Version-one chunks carry their text in chatEvent.choices[0].delta.content, so every branch
     * reads only the first choice and ignores any others. The branches differ in which ids they
     * require and in whether a frame with a finishReason but no content gets through.
     */
    private fun convertCompletionChunk(message: SocketMessageRaw): SocketMessage? {
        return when (message.messagesKey) {
            // The ?. chain yields null when chatEvent, choices, the first choice or delta is
            // missing, or when choices is empty. A closing frame that has a finishReason but no
            // content is therefore dropped in this branch.
            SocketMessageRawKey.SnapSolution -> {
                val solutionId = message.solutionId
                val chunkNumber = message.chunkNumber
                val chunkContent = message.chatEvent?.choices?.firstOrNull()?.delta?.content
                return if (solutionId == null || chunkNumber == null || chunkContent == null) {
                    println("Missing solutionId or chunkNumber or chunkContent in $message")
                    null
                } else {
                    SocketMessage.NonStemCompletionChunk(
                        solutionId = solutionId,
                        chunkNumber = chunkNumber,
                        chunkContent = chunkContent
                    )
                }
            }

            SocketMessageRawKey.MathProblemDefinition -> {
                val solutionId = message.solutionId
                val chunkNumber = message.chunkNumber
                val chunkContent = message.chatEvent?.choices?.firstOrNull()?.delta?.content
                return if (solutionId == null || chunkNumber == null || chunkContent == null) {
                    println("Missing solutionId or chunkNumber or chunkContent in $message")
                    null
                } else {
                    // isFinished is true when the first choice has any finishReason. first()
                    // cannot throw here, because a non-null chunkContent already proved that
                    // choices exists and is non-empty.
                    SocketMessage.StemProblemDefinitionChunk(
                        solutionId = solutionId,
                        chunkNumber = chunkNumber,
                        chunkContent = chunkContent,
                        isFinished = message.chatEvent?.choices?.first()?.finishReason != null
                    )
                }
            }

            // Math solution chunks also require stepNumber, so each chunk is keyed by both its
            // step and its chunk number.
            SocketMessageRawKey.MathSnapSolution -> {
                val solutionId = message.solutionId
                val stepNumber = message.stepNumber
                val chunkNumber = message.chunkNumber
                val chunkContent = message.chatEvent?.choices?.firstOrNull()?.delta?.content
                return if (solutionId == null || stepNumber == null || chunkNumber == null || chunkContent == null) {
                    println("Missing solutionId or stepNumber or chunkNumber or chunkContent in $message")
                    null
                } else {
                    SocketMessage.StemCompletionChunk(
                        solutionId = solutionId,
                        stepNumber = stepNumber,
                        chunkNumber = chunkNumber,
                        chunkContent = chunkContent
                    )
                }
            }

            // A practice step chunk becomes a question label chunk, with stepNumber reused as
            // questionNumber.
            SocketMessageRawKey.MathPracticeStep -> {
                val solutionId = message.solutionId
                val stepNumber = message.stepNumber
                val chunkNumber = message.chunkNumber
                val chunkContent = message.chatEvent?.choices?.firstOrNull()?.delta?.content
                return if (solutionId == null || stepNumber == null || chunkNumber == null || chunkContent == null) {
                    println("Missing solutionId or stepNumber or chunkNumber or chunkContent in $message")
                    null
                } else {
                    SocketMessage.PracticeQuestionLabelChunk(
                        solutionId = solutionId,
                        questionNumber = stepNumber,
                        chunkNumber = chunkNumber,
                        chunkContent = chunkContent
                    )
                }
            }

            // A practice question chunk has the same required fields as the step branch above;
            // only the result type differs.
            SocketMessageRawKey.MathPracticeQuestion -> {
                val solutionId = message.solutionId
                val stepNumber = message.stepNumber
                val chunkNumber = message.chunkNumber
                val chunkContent = message.chatEvent?.choices?.firstOrNull()?.delta?.content
                return if (solutionId == null || stepNumber == null || chunkNumber == null || chunkContent == null) {
                    println("Missing solutionId or stepNumber or chunkNumber or chunkContent in $message")
                    null
                } else {
                    SocketMessage.PracticeQuestionChunk(
                        solutionId = solutionId,
                        questionNumber = stepNumber,
                        chunkNumber = chunkNumber,
                        chunkContent = chunkContent
                    )
                }
            }

            // Option chunks also require option, which makes five required values. stepNumber
            // again becomes questionNumber.
            SocketMessageRawKey.MathPracticeOption -> {
                val solutionId = message.solutionId
                val option = message.option
                val stepNumber = message.stepNumber
                val chunkNumber = message.chunkNumber
                val chunkContent = message.chatEvent?.choices?.firstOrNull()?.delta?.content
                return if (solutionId == null || option == null || stepNumber == null || chunkNumber == null || chunkContent == null) {
                    println("Missing solutionId or option or stepNumber or chunkNumber or chunkContent in $message")
                    null
                } else {
                    SocketMessage.PracticeQuestionOptionChunk(
                        solutionId = solutionId,
                        questionNumber = stepNumber,
                        option = option,
                        chunkNumber = chunkNumber,
                        chunkContent = chunkContent
                    )
                }
            }

            // Unlike the branches above, stepNumber is optional, and content may be absent if the
            // first choice carries a finishReason, so a closing frame with no text still passes.
            // For example, solutionId 7, chunkNumber 2, no stepNumber, no content and a
            // finishReason give stepNumber 0, questionNum 2 and content "". If content and
            // finishReason are both absent, the frame is dropped.
            SocketMessageRawKey.EasyHelpSingleQuestion -> {
                val solutionId = message.solutionId
                val stepNumber = message.stepNumber
                val chunkNumber = message.chunkNumber
                val chunkContent = message.chatEvent?.choices?.firstOrNull()?.delta?.content
                return if (
                    solutionId == null ||
                    chunkNumber == null ||
                    (chunkContent == null && message.chatEvent?.choices?.firstOrNull()?.finishReason == null)
                ) {
                    println("Missing solutionId or stepNumber or chunkNumber or chunkContent in $message")
                    null
                } else {
                    SocketMessage.EasyHelpSingleQuestion(
                        solutionId = solutionId,
                        // A missing step number defaults to 0
                        stepNumber = stepNumber ?: 0,
                        questionNum = chunkNumber,
                        content = chunkContent ?: ""
                    )
                }
            }

            // Solution chat frames require snapId, solutionId and chunkNumber. Like the branch
            // above, they accept a frame with a finishReason but no content and turn it into empty
            // content.
            SocketMessageRawKey.SolutionMessages -> {
                val snapId = message.snapId
                val solutionId = message.solutionId
                val chunkNumber = message.chunkNumber
                val chunkContent = message.chatEvent?.choices?.firstOrNull()?.delta?.content
                return if (
                    snapId == null ||
                    solutionId == null ||
                    chunkNumber == null ||
                    (chunkContent == null && message.chatEvent?.choices?.firstOrNull()?.finishReason == null)
                ) {
                    println("Missing solutionId or stepNumber or chunkNumber or chunkContent in $message")
                    null
                } else {
                    // streamUuid prefers chatEvent.id, then the top-level streamUuid, then the
                    // literal "none"; for example, a null id with streamUuid "s1" gives "s1". A
                    // missing delta role is passed to toChatType as an empty string. The first()
                    // calls cannot throw, because reaching this branch required either content or
                    // a finishReason from a first choice.
                    SocketMessage.SolutionChatCompletionChunk(
                        snapId = snapId,
                        solutionId = solutionId,
                        chunkNumber = chunkNumber,
                        chunkContent = chunkContent ?: "",
                        isFinished = message.chatEvent?.choices?.first()?.finishReason != null,
                        streamUuid = message.chatEvent?.id ?: message.streamUuid ?: "none",
                        role = (message.chatEvent?.choices?.first()?.delta?.role
                            ?: "").toChatType()

                    )
                }
            }

            // The comprehension and vocab branches read no chunkNumber, so each frame is taken as
            // a whole item. The item is keyed by solutionId and stepNumber, and stepNumber is
            // renamed to questionNumber or termNumber in the result.
            SocketMessageRawKey.ComprehensionQuestion -> {
                val solutionId = message.solutionId
                val stepNumber = message.stepNumber
                val content = message.chatEvent?.choices?.firstOrNull()?.delta?.content
                return if (solutionId == null || stepNumber == null || content == null) {
                    println("Missing solutionId or stepNumber or content in $message")
                    null
                } else {
                    SocketMessage.ComprehensionQuestion(
                        comprehensionSolutionId = solutionId,
                        questionNumber = stepNumber,
                        question = content
                    )
                }
            }

            // A comprehension answer has the same requirements as a comprehension question; only
            // the result type and its field name differ.
            SocketMessageRawKey.ComprehensionAnswer -> {
                val solutionId = message.solutionId
                val stepNumber = message.stepNumber
                val content = message.chatEvent?.choices?.firstOrNull()?.delta?.content
                return if (solutionId == null || stepNumber == null || content == null) {
                    println("Missing solutionId or stepNumber or content in $message")
                    null
                } else {
                    SocketMessage.ComprehensionAnswer(
                        comprehensionSolutionId = solutionId,
                        questionNumber = stepNumber,
                        answer = content
                    )
                }
            }

            // Easy-help explanation chunks need all four of solutionId, stepNumber, chunkNumber
            // and content. There is no exception here for a frame that has a finishReason but no
            // content.
            SocketMessageRawKey.EasyHelpExplanation -> {
                val solutionId = message.solutionId
                val stepNumber = message.stepNumber
                val chunkNumber = message.chunkNumber
                val chunkContent = message.chatEvent?.choices?.firstOrNull()?.delta?.content
                return if (solutionId == null || stepNumber == null || chunkNumber == null || chunkContent == null) {
                    println("Missing solutionId or stepNumber or chunkNumber or chunkContent in $message")
                    null
                } else {
                    SocketMessage.EasyHelpCompletionChunk(
                        solutionId = solutionId,
                        stepNumber = stepNumber,
                        chunkNumber = chunkNumber,
                        chunkContent = chunkContent
                    )
                }
            }

            // The five vocab keys each put the content into a different field of their own result
            // type, all keyed by termNumber.
            SocketMessageRawKey.VocabTerm -> {
                val solutionId = message.solutionId
                val stepNumber = message.stepNumber
                val content = message.chatEvent?.choices?.firstOrNull()?.delta?.content
                return if (solutionId == null || stepNumber == null || content == null) {
                    println("Missing solutionId or stepNumber or content in $message")
                    null
                } else {
                    SocketMessage.VocabTerm(
                        vocabSolutionId = solutionId,
                        termNumber = stepNumber,
                        term = content
                    )
                }
            }

            SocketMessageRawKey.VocabSource -> {
                val solutionId = message.solutionId
                val stepNumber = message.stepNumber
                val content = message.chatEvent?.choices?.firstOrNull()?.delta?.content
                return if (solutionId == null || stepNumber == null || content == null) {
                    println("Missing solutionId or stepNumber or content in $message")
                    null
                } else {
                    SocketMessage.VocabSource(
                        vocabSolutionId = solutionId,
                        termNumber = stepNumber,
                        source = content
                    )
                }
            }

            SocketMessageRawKey.VocabDefinition -> {
                val solutionId = message.solutionId
                val stepNumber = message.stepNumber
                val content = message.chatEvent?.choices?.firstOrNull()?.delta?.content
                return if (solutionId == null || stepNumber == null || content == null) {
                    println("Missing solutionId or stepNumber or content in $message")
                    null
                } else {
                    SocketMessage.VocabDefinition(
                        vocabSolutionId = solutionId,
                        termNumber = stepNumber,
                        definition = content
                    )
                }
            }

            // VocabInContext maps to VocabExample, with the content stored as example.
            SocketMessageRawKey.VocabInContext -> {
                val solutionId = message.solutionId
                val stepNumber = message.stepNumber
                val content = message.chatEvent?.choices?.firstOrNull()?.delta?.content
                return if (solutionId == null || stepNumber == null || content == null) {
                    println("Missing solutionId or stepNumber or content in $message")
                    null
                } else {
                    SocketMessage.VocabExample(
                        vocabSolutionId = solutionId,
                        termNumber = stepNumber,
                        example = content
                    )
                }
            }

            SocketMessageRawKey.VocabSynonyms -> {
                val solutionId = message.solutionId
                val stepNumber = message.stepNumber
                val content = message.chatEvent?.choices?.firstOrNull()?.delta?.content
                return if (solutionId == null || stepNumber == null || content == null) {
                    println("Missing solutionId or stepNumber or content in $message")
                    null
                } else {
                    SocketMessage.VocabSynonyms(
                        vocabSolutionId = solutionId,
                        termNumber = stepNumber,
                        synonyms = content
                    )
                }
            }

            else -> {
                // The keys not named above are StemV3Solution, TutoringStemSolution,
                // TutoringMidSummary, MathAskPractice, MathPracticeOptionAnswer, ChatSuggestions
                // and MathContextMessages; a null key also lands here. The exhaustive when in
                // convertCompletionChunkV2 shows that this is the full remaining set. All of them
                // become generic chat chunks: only chunkNumber is required, and a frame with a
                // finishReason but no content still passes.
                val chunkNumber = message.chunkNumber
                val chunkContent = message.chatEvent?.choices?.firstOrNull()?.delta?.content
                return if (chunkNumber == null || (chunkContent == null && message.chatEvent?.choices?.firstOrNull()?.finishReason == null)) {
                    println("Missing chunkNumber or chunkContent in $message")
                    null
                } else {
                    // Unlike the SolutionMessages branch, streamUuid here falls back directly to
                    // "none" and never reads message.streamUuid. For example, chunkNumber 4 with
                    // no solutionId, content "Hi" and no finishReason gives solutionId 0, content
                    // "Hi" and isFinished false.
                    SocketMessage.ChatCompletionChunk(
                        solutionId = message.solutionId ?: 0,
                        chunkNumber = chunkNumber,
                        chunkContent = chunkContent ?: "",
                        role = (message.chatEvent?.choices?.first()?.delta?.role
                            ?: "").toChatType(),
                        isFinished = message.chatEvent?.choices?.first()?.finishReason != null,
                        streamUuid = message.chatEvent?.id ?: "none"
                    )
                }
            }
        }

    }

    /**
     * Version-two chunks carry their text in the top-level chunkContent and locate it by indexPath
     * and chunkNumberForIndexPath instead of by step and chunk numbers. Only MathSnapSolution,
     * StemV3Solution and the two tutoring keys produce a result. Every other key, and a missing
     * key, returns null without printing anything.
     */
    private fun convertCompletionChunkV2(message: SocketMessageRaw): SocketMessage? {
        return when (message.messagesKey) {
            SocketMessageRawKey.MathSnapSolution -> {
                val solutionId = message.solutionId
                val indexPath = message.indexPath
                val chunkNumberForIndexPath = message.chunkNumberForIndexPath
                val chunkContent = message.chunkContent

                return if (solutionId == null || indexPath == null || chunkNumberForIndexPath == null || chunkContent == null) {
                    println("Missing solutionId or indexPath or chunkNumberForIndexPath or chunkContent in $message")
                    null
                } else {
                    SocketMessage.StemCompletionChunkV2(
                        solutionId = solutionId,
                        indexPath = indexPath,
                        chunkNumberForIndexPath = chunkNumberForIndexPath,
                        chunkContent = chunkContent
                    )
                }
            }

            // StemV3Solution has the same requirements as MathSnapSolution but yields the V3 chunk
            // type.
            SocketMessageRawKey.StemV3Solution -> {
                val solutionId = message.solutionId
                val indexPath = message.indexPath
                val chunkNumberForIndexPath = message.chunkNumberForIndexPath
                val chunkContent = message.chunkContent

                return if (solutionId == null || indexPath == null || chunkNumberForIndexPath == null || chunkContent == null) {
                    println("Missing solutionId or indexPath or chunkNumberForIndexPath or chunkContent in $message")
                    null
                } else {
                    SocketMessage.StemCompletionChunkV3(
                        solutionId = solutionId,
                        indexPath = indexPath,
                        chunkNumberForIndexPath = chunkNumberForIndexPath,
                        chunkContent = chunkContent
                    )
                }
            }

            // TutoringStemSolution and TutoringMidSummary share one branch and one result type, so
            // a chunk from the summary cannot be told apart from a solution chunk in the output.
            SocketMessageRawKey.TutoringStemSolution, SocketMessageRawKey.TutoringMidSummary -> {
                val solutionId = message.solutionId
                val indexPath = message.indexPath
                val chunkNumberForIndexPath = message.chunkNumberForIndexPath
                val chunkContent = message.chunkContent

                return if (solutionId == null || indexPath == null || chunkNumberForIndexPath == null || chunkContent == null) {
                    println("Missing solutionId or indexPath or chunkNumberForIndexPath or chunkContent in $message")
                    null
                } else {
                    SocketMessage.TutoringCompletionChunk(
                        solutionId = solutionId,
                        indexPath = indexPath,
                        chunkNumberForIndexPath = chunkNumberForIndexPath,
                        chunkContent = chunkContent
                    )
                }
            }

            // The remaining keys are listed one by one instead of through else. This keeps the
            // when exhaustive, so a new key must be handled here explicitly.
            SocketMessageRawKey.SnapSolution -> {
                return null
            }

            SocketMessageRawKey.MathPracticeOption -> {
                return null
            }

            SocketMessageRawKey.MathPracticeStep -> {
                return null
            }

            SocketMessageRawKey.MathPracticeQuestion -> {
                return null
            }

            SocketMessageRawKey.EasyHelpExplanation -> {
                return null
            }

            SocketMessageRawKey.MathProblemDefinition -> {
                return null
            }

            SocketMessageRawKey.MathAskPractice -> {
                return null
            }

            SocketMessageRawKey.EasyHelpSingleQuestion -> {
                return null
            }

            SocketMessageRawKey.MathPracticeOptionAnswer -> {
                return null
            }

            SocketMessageRawKey.ChatSuggestions -> {
                return null
            }

            SocketMessageRawKey.MathContextMessages -> {
                return null
            }

            SocketMessageRawKey.SolutionMessages -> {
                return null
            }

            SocketMessageRawKey.ComprehensionQuestion -> {
                return null
            }

            SocketMessageRawKey.ComprehensionAnswer -> {
                return null
            }

            SocketMessageRawKey.VocabTerm -> {
                return null
            }

            SocketMessageRawKey.VocabSource -> {
                return null
            }

            SocketMessageRawKey.VocabDefinition -> {
                return null
            }

            SocketMessageRawKey.VocabInContext -> {
                return null
            }

            SocketMessageRawKey.VocabSynonyms -> {
                return null
            }

            // A frame with no messagesKey is dropped as well.
            null -> {
                return null
            }
        }
    }

    /**
     * Tag events attach indexPathTags to an indexPath, and solutionId, indexPath and the tags are
     * all required. MathSnapSolution and StemV3Solution both produce StemCompletionTagV2, so their
     * tags cannot be told apart by type.
     */
    private fun convertCompletionTagV2(message: SocketMessageRaw): SocketMessage? {
        return when (message.messagesKey) {
            SocketMessageRawKey.MathSnapSolution -> {
                val solutionId = message.solutionId
                val indexPath = message.indexPath
                val indexPathTags = message.indexPathTags

                return if (solutionId == null || indexPath == null || indexPathTags == null) {
                    println("Missing solutionId or indexPath or indexPathTags in $message")
                    null
                } else {
                    SocketMessage.StemCompletionTagV2(
                        solutionId = solutionId,
                        indexPath = indexPath,
                        indexPathTags = indexPathTags
                    )
                }
            }

            SocketMessageRawKey.StemV3Solution -> {
                val solutionId = message.solutionId
                val indexPath = message.indexPath
                val indexPathTags = message.indexPathTags

                return if (solutionId == null || indexPath == null || indexPathTags == null) {
                    println("Missing solutionId or indexPath or indexPathTags in $message")
                    null
                } else {
                    SocketMessage.StemCompletionTagV2(
                        solutionId = solutionId,
                        indexPath = indexPath,
                        indexPathTags = indexPathTags
                    )
                }
            }

            // Only TutoringStemSolution yields a tutoring tag. TutoringMidSummary, which does
            // produce chunks in convertCompletionChunkV2, returns null below.
            SocketMessageRawKey.TutoringStemSolution -> {
                val solutionId = message.solutionId
                val indexPath = message.indexPath
                val indexPathTags = message.indexPathTags

                return if (solutionId == null || indexPath == null || indexPathTags == null) {
                    println("Missing solutionId or indexPath or indexPathTags in $message")
                    null
                } else {
                    SocketMessage.TutoringCompletionTag(
                        solutionId = solutionId,
                        indexPath = indexPath,
                        indexPathTags = indexPathTags
                    )
                }
            }

            SocketMessageRawKey.SnapSolution -> {
                return null
            }

            SocketMessageRawKey.MathPracticeOption -> {
                return null
            }

            SocketMessageRawKey.MathPracticeStep -> {
                return null
            }

            SocketMessageRawKey.MathPracticeQuestion -> {
                return null
            }

            SocketMessageRawKey.EasyHelpExplanation -> {
                return null
            }

            SocketMessageRawKey.TutoringMidSummary -> {
                return null
            }

            SocketMessageRawKey.MathProblemDefinition -> {
                return null
            }

            SocketMessageRawKey.MathAskPractice -> {
                return null
            }

            SocketMessageRawKey.EasyHelpSingleQuestion -> {
                return null
            }

            SocketMessageRawKey.MathPracticeOptionAnswer -> {
                return null
            }

            SocketMessageRawKey.ChatSuggestions -> {
                return null
            }

            SocketMessageRawKey.MathContextMessages -> {
                return null
            }

            SocketMessageRawKey.SolutionMessages -> {
                return null
            }

            SocketMessageRawKey.ComprehensionQuestion -> {
                return null
            }

            SocketMessageRawKey.ComprehensionAnswer -> {
                return null
            }

            SocketMessageRawKey.VocabTerm -> {
                return null
            }

            SocketMessageRawKey.VocabSource -> {
                return null
            }

            SocketMessageRawKey.VocabDefinition -> {
                return null
            }

            SocketMessageRawKey.VocabInContext -> {
                return null
            }

            SocketMessageRawKey.VocabSynonyms -> {
                return null
            }

            null -> {
                return null
            }
        }
    }

    /**
     * Only solutionId and tags are required. A missing stepNumber becomes 0 and a missing
     * chunkContent becomes empty content, so a message with tags alone still gets through.
     */
    private fun convertChatTag(message: SocketMessageRaw): SocketMessage? {
        val solutionId = message.solutionId
        val stepNumber = message.stepNumber
        val tagChunk = message.tags
        // Content is read from the top-level chunkContent, as in the V2 converters, not from
        // chatEvent.
        val chunkContent = message.chunkContent

        return if (solutionId == null || tagChunk == null) {
            println("Missing solutionId or stepNumber or chunkNumber or chunkContent in $message")
            null
        } else {
            SocketMessage.ChatTag(
                solutionId = solutionId,
                stepNumber = stepNumber ?: 0,
                content = chunkContent ?: "",
                tags = tagChunk
            )
        }
    }

    /**
     * The solution id comes from chunkContext, not from the top-level solutionId, and the media
     * payload rather than text becomes chunkContent. All four values are required.
     */
    private fun convertIndexedContentChunk(message: SocketMessageRaw): SocketMessage? {
        val solutionId = message.chunkContext?.solutionId
        val indexPath = message.indexPath
        val chunkNumberForIndexPath = message.chunkNumberForIndexPath
        val media = message.media

        return if (solutionId == null || indexPath == null || chunkNumberForIndexPath == null || media == null) {
            println("Missing solutionId or indexPath or chunkNumberForIndexPath or chunkContent in $message")
            null
        } else {
            SocketMessage.StemCompletionChunkMultiModal(
                solutionId = solutionId,
                indexPath = indexPath,
                chunkNumberForIndexPath = chunkNumberForIndexPath,
                chunkContent = media
            )
        }
    }

    /**
     * The first choice's delta content is taken as the correct option for the question numbered by
     * stepNumber. No chunkNumber is read, so each frame holds a whole answer.
     */
    private fun convertMathPracticeOptionAnswer(message: SocketMessageRaw): SocketMessage? {
        val solutionId = message.solutionId
        val stepNumber = message.stepNumber
        val chunkContent = message.chatEvent?.choices?.firstOrNull()?.delta?.content
        return if (solutionId == null || stepNumber == null || chunkContent == null) {
            println("Missing solutionId or stepNumber or content in $message")
            null
        } else {
            SocketMessage.PracticeQuestionCorrectAnswer(
                solutionId = solutionId,
                questionNumber = stepNumber,
                correctOption = chunkContent
            )
        }
    }
}
