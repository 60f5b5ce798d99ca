/*
 * Debug screen that runs Android speech recognition and shows the outcome. onCreate inflates the
 * layout and creates a SpeechRecognizer whose listener relabels the start button when listening
 * begins and ends, and writes errors or recognized text into the result view. startRecorder builds
 * a free-form recognition intent and starts listening, and onDestroy releases the recognizer.
 */
package walkie.talkie.talk

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import walkie.talkie.talk.databinding.ActivityDebugSpeedToTextBinding

class DebugSpeedToTextActivity : AppCompatActivity() {

    /**
     * Created in onCreate and destroyed in onDestroy; calls made through it while it is null are
     * skipped by the safe calls.
     */
    var speechRecognizer: SpeechRecognizer? = null

    /**
     * Inflated on first access, which happens at setContentView in onCreate, so the listener
     * callbacks below reuse the same views.
     */
    val bindingLazy = lazy {
        ActivityDebugSpeedToTextBinding.inflate(layoutInflater)
    }

    val binding
        get() = bindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer?.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {
                // Shown while the recognizer is listening; onEndOfSpeech puts the label back.
                binding.startButton.text = "Ready for speech"
            }

            override fun onBeginningOfSpeech() {

            }

            override fun onRmsChanged(rmsdB: Float) {
            }

            override fun onBufferReceived(buffer: ByteArray?) {
            }

            override fun onEndOfSpeech() {
                binding.startButton.text = "Start"
            }

            override fun onError(error: Int) {
                // Shows the raw numeric SpeechRecognizer error code.
                binding.resultText.text = "error: $error"
            }

            override fun onResults(results: Bundle?) {
                // Formats the whole candidate list, e.g. "[hello, hallo]", and is null if the
                // bundle or the list is missing.
                val result =
                    results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.toString()
                binding.resultText.text = result ?: result
            }

            override fun onPartialResults(partialResults: Bundle?) {
            }

            override fun onEvent(eventType: Int, params: Bundle?) {
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        speechRecognizer?.destroy()
    }

    fun startRecorder(view: View) {
        val languageModel = RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, languageModel)
            putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
            // Asks for at most five candidates, so the result text lists up to five entries.
            putExtra(
                RecognizerIntent.EXTRA_MAX_RESULTS, 5
            )
        }
        // Results arrive in the listener registered in onCreate.
        speechRecognizer?.startListening(intent)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
