package ai.cynotro.app.feature.chat.ui.stepchat

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import java.io.File
import java.util.Calendar

class AudioRecorder {

    /**
     * The MediaRecorder used to record audio.
     */
    private var mediaRecorder: MediaRecorder? =
        null

    /**
     * The path to the output file for the recorded audio.
     */
    var outputFile: String = ""

    /**
     * Starts recording audio.
     *
     * @param context The context used to create the recorder and locate the cache directory.
     */
    fun startRecording(
        context:
        Context
    ) {
        // Each call names a new file from the current time in milliseconds, so a recording never
        // overwrites an earlier one.
        val outputFile = File(
            context.cacheDir,
            "audio_${Calendar.getInstance().timeInMillis}.mp3"
        )

        this.outputFile = outputFile.absolutePath

        // The context-taking constructor exists only from API 31; older devices need the
        // no-argument one.
        mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(context)
        } else {
            MediaRecorder()
        }

        // Source, then output format, then encoder must be set in this order, and all of them
        // before prepare().
        mediaRecorder?.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioChannels(1)
            // Mono AAC at 128 kbps and 44.1 kHz.
            setAudioEncodingBitRate(128000)
            setAudioSamplingRate(44100)
            setOutputFile(outputFile.absolutePath)

            // If prepare or start throws, the recorder is released and no audio is captured.
            try {
                prepare()
                start()
            } catch (e: Exception) {
                release()
                mediaRecorder = null
                this@AudioRecorder.outputFile = ""
            }
        }
    }

    /**
     * Stops recording audio.
     */
    fun stopRecording() {
        // The recorder is released and the field cleared even when stop fails.
        try {
            mediaRecorder?.stop()
        } catch (e: RuntimeException) {
            // The recorder was not in a state that allows stopping, or had no data; ignored.
        } finally {
            mediaRecorder?.release()
            mediaRecorder = null
        }
    }
}
