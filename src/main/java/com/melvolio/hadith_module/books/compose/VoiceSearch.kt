/*
 * Wraps the system speech recognizer as a plain function the search UI can call with a language
 * tag. The recognizer's result comes back through the remembered launcher's callback, not through
 * the returned function.
 */
package com.melvolio.hadith_module.books.compose

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

/**
 * Speech-to-text for the search field: the returned function starts the system's speech
 * recognizer in the given language ("bn-BD", "ar" ...), and [onResult] gets the best match.
 */
@Composable
fun voiceSearchLauncher(onResult: (String) -> Unit): (String) -> Unit {
    // The launcher is registered during composition, so the returned function can launch only from
    // within a composed screen.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Takes the first entry of the recognizer's result list; a missing intent or empty
            // list gives null.
            val spoken = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            // A cancelled, empty or blank result never reaches onResult.
            if (!spoken.isNullOrBlank()) onResult(spoken)
        }
    }
    return { language ->
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
        }
        // When the device has no speech recognizer, the exception is logged and the tap does
        // nothing.
        try {
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
