/*
 * Gives Quran search results that tolerate misspellings by expanding query words into suggestions
 * from per-translator fuzzy databases, and manages enabling those databases. Searching needs the
 * selected translators' databases to be populated; otherwise it finds nothing. Enabling runs on
 * the main thread for the consent and progress dialogs, while downloading runs on a single
 * background executor, which reports progress to the main thread through a handler. The progress
 * bar is shared state: the progress dialog hands it in, and the LiveData observer and progress
 * callbacks update it. Call dispose when finished so the database closes and the running task is
 * interrupted.
 */
package com.dorrovia.utils.fuzzy_search

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.multiple_translations.ChooseTranslator
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.utils.NetworkUtilsKotlin
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import java.io.IOException
import java.util.concurrent.Executors

class FuzzyUtil(private val context: Context, private val lifecycleOwner: LifecycleOwner) {

    companion object {
        private const val TAG = "FuzzyUtil"
    }

    private var progressBar: ProgressBar? = null
    private val executorService = Executors.newSingleThreadExecutor()
    private val fuzzyDb = FuzzyDatabase(context)
    private val pref = FuzzyPref(context)
    /**
     * Read once at construction, so a translator selection changed later is not seen by searching
     * or the enabled check.
     */
    private val chooseTranslator = ChooseTranslator(context).selectedTranslators
    private val multipleTranslation = MultipleTranslations(context)
    private val mHandler = Handler(Looper.getMainLooper())
    private val isFuzzyInitRunning = MutableLiveData(false)

    init {
        // LiveData.observe must be called on the main thread, so the observer is registered
        // through the posted runnable.
        runOnUiThread {
            isFuzzyInitRunning.observe(lifecycleOwner) {
                if (it) {
                    progressBar?.visibility = View.VISIBLE
                } else {
                    progressBar?.visibility = View.GONE
                }
            }
        }
    }

    // Collects word suggestions from the populated translators and returns the items containing them
    fun doFuzzySearch(searchText: String, allItems: List<QuranDetails>, matchAll: Boolean = false): SearchResult {
        // Words longer than two characters are replaced by database suggestions; shorter words are
        // kept as they are.
        if (searchText.isEmpty()) return SearchResult(listOf(), arrayListOf())
        val suggestions = mutableMapOf<String, List<String>>()
        val result = arrayListOf<QuranDetails>()
        chooseTranslator.filter {
            fuzzyDb.isPopulated(it)
        }.forEach { translator ->
            val content = searchText.split(" ").filter { it.isNotEmpty() }
            content.forEach { word ->
                if (word.length > 2) {
                    val wordSuggestion = fuzzyDb.getWordSuggestion(translator, word)
                    // New suggestions are prepended, so with two populated translators one word
                    // collects both lists.
                    suggestions[word] = wordSuggestion + (suggestions[word] ?: emptyList())
                } else {
                    suggestions[word] = listOf(word)
                }
            }
            println("suggestions ${translator.translator_name} $searchText --> $suggestions")
        }



        // Happens when no selected translator is populated, because then the map stays empty.
        if(suggestions.values.flatten().isEmpty()){
            return SearchResult(listOf(), arrayListOf())
        }


        for (i in allItems) {
            // An interrupted search returns the items matched so far rather than throwing.
            if (Thread.currentThread().isInterrupted) return SearchResult(
                suggestions.values.flatten(),
                result
            )
            val sb = StringBuilder()
            sb.append(i.arabic_content)
            sb.append(i.arabic_content2)
            sb.append(i.other_content)
            i.translationList.forEach { t -> sb.append(t.content) }
            // Fields are joined with no separator, and each suggestion is a plain case-sensitive
            // substring test on this text.
            val content = sb.toString()

            if (matchAll) {

                var foundAll = 0

                // Each query word counts once if any of its suggestions appears. A word with no
                // suggestions never counts, so then no item can match.
                suggestions.keys.forEach { word ->
                    val wordSuggestions = suggestions[word] ?: emptyList()
                    if (wordSuggestions.isNotEmpty()) {
                        for (w in wordSuggestions) {
                            if (content.contains(w)) {
                                foundAll++
                                break
                            }
                        }
                    }

                }
                if (foundAll == suggestions.keys.size) {
                    result.add(i)
                }

            } else {
                // Any single suggestion from any word is enough to keep the item.
                val suggestionList = suggestions.values.flatten()
                if(suggestionList.isEmpty()) continue
                for (w in suggestionList) {
                    if (content.contains(w)) {
                        result.add(i)
                        break
                    }
                }
            }
        }


        return SearchResult(suggestions.values.flatten(), result)
    }

    @JvmOverloads
    fun isFuzzySearchEnabled(onAnyTranslation:Boolean = false): Boolean {
        // True if at least one selected translator is populated.
        if (onAnyTranslation) {
            if (chooseTranslator.isEmpty()) return false
            for (translator in chooseTranslator) {
                if (fuzzyDb.isPopulated(translator)) return true
            }
            return false
        } else {
            // True only if every selected translator is populated, and also true when none is
            // selected.
            if (chooseTranslator.isEmpty()) return true
            for (translator in chooseTranslator) {
                if (!fuzzyDb.isPopulated(translator)) return false
            }
            return true
        }
    }

    /**
     * Return false when operation is interrupted
     * */
    @Throws(IOException::class)
    private fun populateFuzzyDatabase(): Boolean {

        fun onStart(total: Int) {
            runOnUiThread {
                Toast.makeText(context, "Enabling advance search. Please wait..", Toast.LENGTH_SHORT)
                    .show()
                isFuzzyInitRunning.postValue(true)
                progressBar?.isIndeterminate = false
            }
        }

        fun progressCallBack(percent: Int) {
            Log.d(TAG, "enableFuzzySearch: progress $percent")
            runOnUiThread {
                progressBar?.progress = percent
            }
        }

        fun onTranslatorFinished(it: Translator) {
            runOnUiThread {
                Toast.makeText(
                    context,
                    "Advance search enabled for ${it.translator_name}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        fun onFinished() {
            runOnUiThread {
                isFuzzyInitRunning.postValue(false)
                Toast.makeText(context, "Advance search enabled", Toast.LENGTH_SHORT).show()
            }
        }


        val filteredTranslators =
            ChooseTranslator(context).selectedTranslators.filter { !fuzzyDb.isPopulated(it) }

        // Every translator is assumed to have this fixed number of rows, so the progress reaches
        // about 100 only when the real count matches.
        var totalTasks = filteredTranslators.size * 6236
        var increment = 1f
        if (totalTasks > 0) {
            increment = 100f / totalTasks.toFloat()
            onStart(totalTasks)
        }
        Log.d(TAG, "enableFuzzySearch: increment $increment / $totalTasks")

        var counter = 0f
        filteredTranslators.forEach { translator ->
            if (!fuzzyDb.isPopulated(translator)) {
                fuzzyDb.enableFuzzySearch(translator)
                val tableName = translator.table_name!!
                // Resumes an interrupted run: rows at or below the stored pointer were already
                // added and are skipped.
                val populatedTill = pref.populatedTill(tableName)
                val translationList = multipleTranslation.getTranslationList(tableName)
                translationList.forEach {
                    if (Thread.currentThread().isInterrupted) {
                        // Returns before markAsPopulated, so the translator stays unpopulated and
                        // the next run resumes from the stored pointer.
                        return false
                    }
                    // Packs sura and verse into one rising key, e.g. sura 2 verse 5 gives 1005, so
                    // comparing keys works only while verse ids stay below 1000.
                    val currentPointer = (it.suraId!! - 1) * 1000 + it.verseId!!
                    Log.d(
                        TAG,
                        "enableFuzzySearch: ${translator.table_name} ${it.suraId} ${it.verseId} $currentPointer"
                    )
                    if (currentPointer > populatedTill) {
                        fuzzyDb.addToFuzzySearch(translator, it)
                        pref.setPopulated(translator.table_name!!, currentPointer)
                    }
                    counter += increment
                    progressCallBack(counter.toInt())
                }
                fuzzyDb.markAsPopulated(translator)
                onTranslatorFinished(translator)
            }
        }

        onFinished()
        return true
    }

    private fun downloadFuzzyDatabase(): Boolean {

        val filteredTranslators =
            ChooseTranslator(context).selectedTranslators.filter { !fuzzyDb.isDownloaded(it) }
        var counter = 0
        fun progressCallBack(percent: Int) {
            // counter is the 1-based index of the current translator, so the total runs from 0 to
            // 100 × count. With two translators at 50% of the second: (2-1)*100+50 = 150, shown as
            // 75.
            val p = (counter - 1) * 100 + percent
            runOnUiThread {
                progressBar?.progress = p / filteredTranslators.size
            }
        }

        // Nothing to download counts as success, so the caller's completion still runs.
        if (filteredTranslators.isEmpty()) {
            return true
        }
        filteredTranslators.forEach {
            counter++
            val downloader = FuzzyTranslatorDownloader(context, it)
            val ok = downloader.download(::progressCallBack)
            // Stops at the first failure, and the later translators are not tried.
            if (!ok) return false
        }
        return true
    }


    fun showEnableFuzzySearchDialog(activity: AppCompatActivity, onComplete: Runnable) {
        // Show Consent Dialog
        runOnUiThread {

            // The check runs before any dialog is shown, so with no network the user sees only the
            // toast.
            if (!NetworkUtilsKotlin.isNetworkAvailable(activity)) {
                Utils.showToast(activity, Constants.localizedString.checkInternet, Toast.LENGTH_LONG)
                return@runOnUiThread
            }

            val dialog = DialogFuzzyEnableOperation(
                progressBarCallback = {
                    progressBar = it
                },
                onCancelOperation = {
                    activity.finish()
                }
            )

            // Runs only when the consent dialog invokes it. The work then moves to the executor so
            // the download stays off the main thread.
            val runDownloader = Runnable {

                fun run() {
                    runOnUiThread {
                        dialog.show(activity.supportFragmentManager, "ongoing")
                    }

                    val ok = downloadFuzzyDatabase()

                    runOnUiThread {
                        dialog.dismiss()
                        // onComplete runs only after a fully successful download; on failure the
                        // dialog just closes.
                        if (ok) {
                            onComplete.run()
                        }
                    }
                }


                executorService.submit {
                    run()
                }
            }

            DialogFuzzyEnableConsent(runDownloader).show(activity.supportFragmentManager, "fuzzy-dialog")
        }
    }


    fun dispose() {
        fuzzyDb.close()
        try {
            executorService.shutdown()
            // shutdownNow interrupts the running task, which the interrupt checks in search and
            // population notice.
            executorService.shutdownNow()
        } catch (e: Exception) {
            Log.d("SearchDetails", "onDestroy: ${e.message}")
            e.printStackTrace()
        }
    }



    private fun runOnUiThread(runnable: Runnable) {
        // Always posts, even from the main thread, so the runnable runs later and never at once.
        mHandler.post(runnable)
    }

    data class SearchResult(val suggestions: List<String>, val result: ArrayList<QuranDetails>)
}
