/*
 * Holds the state behind an audio message card: a waveform of bar heights, a playing flag and a 0
 * to 1 progress fraction, each exposed as a read-only StateFlow. loadAudioFile decodes amplitudes
 * off the main thread and normalizes them into at most 100 bars. togglePlayback starts or stops a
 * MediaPlayer, whose position a coroutine polls into the progress flow. The player and that
 * polling job are shared between start and stop, and onCleared stops playback.
 */
package ai.cynotro.app.feature.chat.ui.view.message.useraudio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.linc.amplituda.Amplituda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class UserAudioCardViewModel : ViewModel() {

    private val _waveformData = MutableStateFlow<List<Float>>(emptyList())
    val waveformData = _waveformData.asStateFlow()

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying = _isPlaying.asStateFlow()

    // Prosentasi progressi (0f-1f)
    private val _playbackProgress = MutableStateFlow(0f)
    val playbackProgress = _playbackProgress.asStateFlow()

    private var player: MediaPlayer? = null
    private var playbackJob: Job? = null

    // 1. Prosessi ljudfilen
    fun loadAudioFile(context: Context, audioFileUrl: String) {
        // Decoding runs on the IO dispatcher and the result is published back on the scope's
        // dispatcher; any failure is only logged, so the waveform keeps its previous value.
        viewModelScope.launch {
            try {
                val amplituda = Amplituda(context)
                val result = withContext(Dispatchers.IO) {
                    amplituda.processAudio(audioFileUrl)
                        .get()
                }

                val normalizedData = normalizeAmplitudes(result.amplitudesAsList())
                _waveformData.value = normalizedData

            } catch (e: Exception) {
                Log.e("AudioWaveform", "Error processing audio file: ${e.message}")
            }
        }
    }

    // 2. Normaliseringsmetod: utjämning, skalning och nedsampling till targetSize staplar
    private fun normalizeAmplitudes(
        amplitudes: List<Int>,
        targetSize: Int = 100,
        smoothingFactor: Int = 3
    ): List<Float> {
        // The chunk size is rounded up, so no more than targetSize chunks cover the whole input:
        // for 250 amplitudes it is 3, giving 84 chunks.
        if (amplitudes.isEmpty()) return emptyList()

        // With partial windows kept and step 1, the output has one value per input, and the last
        // entries average fewer values: [3, 6, 9] with factor 3 gives [6, 7.5, 9].
        val smoothed = amplitudes.windowed(smoothingFactor, 1, true) { window ->
            window.average().toFloat()
        }

        // The maximum is floored at 1 so the division below never divides by zero; all-zero input
        // then yields bars of 0.05, the lower clamp.
        val max = smoothed.maxOrNull()?.coerceAtLeast(1f) ?: 1f

        // Ta bort överflödiga poster och behåll proportionerna mellan staplarna
        return smoothed.chunked(((smoothed.size + targetSize - 1) / targetSize).coerceAtLeast(1))
            .map { chunk ->
                val avg = chunk.average().toFloat()
                (avg / max).coerceIn(0.05f, 1.0f)
            }
            .take(targetSize) // Högst targetSize element
    }

    fun togglePlayback(context: Context, audioFileUrl: String) {
        if (_isPlaying.value) {
            stopPlayback()
        } else {
            startPlayback(context, audioFileUrl) // Skicka med URL
        }
    }

    private fun startPlayback(context: Context, audioFileUrl: String) {
        try {
            // prepare() is the blocking variant, so start() runs only after the source is ready;
            // if either throws, the catch logs and isPlaying stays false.
            player = MediaPlayer().apply {
                setDataSource(audioFileUrl)
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
                prepare()
                start()
            }

            _isPlaying.value = true

            // The loop ends on cancellation or once the player stops playing, then resets progress
            // and the flag; at 1500 ms of 6000 ms, progress reads 0.25.
            playbackJob = viewModelScope.launch {
                while (isActive && player?.isPlaying == true) {
                    player?.let {
                        _playbackProgress.value = it.currentPosition.toFloat() / it.duration
                    }
                    delay(50) // Uppdatera var 50ms
                }
                _playbackProgress.value = 0f
                _isPlaying.value = false
            }

            player?.setOnCompletionListener {
                stopPlayback()
            }

        } catch (e: Exception) {
            Log.e("AudioWaveform", "Error playing audio: ${e.message}")
        }
    }

    private fun stopPlayback() {
        // Cancelling first stops the polling loop before the player it reads is released and set
        // to null.
        playbackJob?.cancel()
        player?.apply {
            if (isPlaying) stop()
            release()
        }
        player = null
        _isPlaying.value = false
        _playbackProgress.value = 0f
    }

    override fun onCleared() {
        super.onCleared()
        // Stopping here releases the player when the ViewModel is destroyed.
        stopPlayback()
    }
}
