/*
 * Keeps the main dua screen's UI state in one StateFlow and moves it through language resolution,
 * data loading, version checks and database downloads. Startup picks the database language. It
 * then starts cache warming, the drawer load and a version check as separate coroutines that run
 * without ordering. A download only queues a zip with auto-extract metadata. The work is finished
 * by the ExtractionEventBus listener, which records the version, clears cached data and reloads
 * the drawer. A failed, cancelled or unqueued download falls back to the fallback language. The
 * listener reads effectiveLanguage and remoteDatabaseVersion, which earlier steps must have
 * written for the installed version to be recorded.
 */
package com.melvolio.dua.presentation.screen.main

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvolio.core_module.core.util.download2.DownloadManager
import com.melvolio.core_module.core.util.download2.DownloadResult
import com.melvolio.core_module.data.service.extract.ExtractionEventBus
import com.melvolio.core_module.domain.model.download.DownloadStatus
import com.melvolio.dua.core.util.constant.DuaDownloadConstants
import com.melvolio.dua.data.local.datastore.cache.DuaCache
import com.melvolio.dua.data.repository.DuaRepositoryImpl
import com.melvolio.dua.data.util.manager.DuaDatabaseManager
import com.melvolio.dua.data.util.manager.LanguageDbRequest
import com.melvolio.dua.data.util.manager.LanguageResolution
import com.melvolio.dua.domain.usecase.CheckDuaVersionUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * ViewModel for the main DUA screen.
 *
 * Startup flow:
 *
 * init {
 *   resolveLanguageAndInit()
 * }
 *
 *   [bg]  userLanguage                    → lang code
 *   [bg]  resolveEffectiveLanguage:
 *             Available     → preloadCache + loadDrawer + checkVersion
 *             NeedsDownload → show language download dialog, stop
 *             Fallback      → preloadCache + loadDrawer + checkVersion
 *   [main] onEvent(OnDownloadLanguageDb) → startDuaDownload()
 *              → download + extraction → ExtractionEventBus → reload
 *
 * Top-bar download button:
 *   Fallback language → language DB request (disk / server / not available)
 *   Otherwise         → forced version check
 *
 * ExtractionEventBus listener:
 *   - Invalidates DuaCache
 *   - Stores the remote version as the installed version
 *   - Reloads categories
 */
class DuaMainViewModel(
    private val repository: DuaRepositoryImpl,
    private val context: Context,
) : ViewModel() {

    /**
     * The create factory only forwards both arguments to the constructor and adds no setup.
     */
    companion object {
        private const val TAG = "DuaMainViewModel"
        /**
         * Passed as moduleName with every download, so all dua downloads are tagged with the same
         * module.
         */
        private const val MODULE_NAME = "dua"

        fun create(repository: DuaRepositoryImpl, context: Context): DuaMainViewModel =
            DuaMainViewModel(repository, context)
    }

    /**
     * Every change goes through update with copy. update applies its lambda atomically, so
     * coroutines on IO and Main that write different fields at the same time do not overwrite each
     * other's fields.
     */
    private val _state = MutableStateFlow(DuaMainState())
    val state: StateFlow<DuaMainState> = _state.asStateFlow()

    private val databaseManager = DuaDatabaseManager(context)
    private val downloadManager = DownloadManager(context)
    /**
     * Holds the one active download collector. Starting a new observation or reaching a terminal
     * status cancels it, so at most one collector reacts to download status.
     */
    private var downloadObserveJob: Job? = null

    // ── ExtractionEventBus listener ───────────────────────────────────────────

    private val extractionListener: (String) -> Unit = { extractionPath ->
        Log.d(TAG, "Extraction complete — path=$extractionPath")
        viewModelScope.launch(Dispatchers.IO) {
            // Cleared first so the category reload below is not answered from entries cached
            // before the new database was extracted.
            DuaCache.invalidate()

            // Both values are read when extraction finishes. startDuaDownload set the language,
            // and the last checkDatabaseVersion set the remote version. If either is blank, the
            // installed version is not updated, but the reload still happens.
            val language        = _state.value.effectiveLanguage
            val remoteDbVersion = _state.value.remoteDatabaseVersion

            if (remoteDbVersion.isNotBlank() && language.isNotBlank()) {
                databaseManager.updateInstalledVersion(remoteDbVersion, language)
            }

            // A failed reload leaves the drawer empty rather than setting an error, and the state
            // reset below still runs.
            val categories = try {
                repository.getAllCategories()
            } catch (e: Exception) {
                Log.e(TAG, "Reload after extraction failed", e)
                emptyList()
            }

            // Clears categoryDuasMap so expanded categories query the new database again. It ends
            // fallback mode and every download or update flag in one step, and it shows the
            // success message.
            _state.update { s ->
                s.copy(
                    drawerCategories                 = categories,
                    categoryDuasMap                  = emptyMap(),
                    isLanguageFallback         = false,
                    needsUpdate          = false,
                    showUpdateDialog           = false,
                    currentDownload            = null,
                    isDatabaseDownloading              = false,
                    showDownloadSuccess        = true,
                    showLanguageDownloadDialog = false,
                    isLoading                  = false,
                    error                      = null,
                )
            }
        }
    }

    /**
     * The listener is registered before any startup work is launched, so an extraction that
     * finishes while this ViewModel exists reaches it.
     */
    init {
        ExtractionEventBus.addListener(extractionListener)
        resolveLanguageAndInit()
    }

    override fun onCleared() {
        super.onCleared()
        // Removed on clear so the bus stops calling a lambda whose viewModelScope is already
        // cancelled.
        ExtractionEventBus.removeListener(extractionListener)
    }

    // ── Event handler ─────────────────────────────────────────────────────────

    fun onEvent(event: DuaMainEvent) {
        // OnStartDuaDownload downloads the current effectiveLanguage, for example to update it.
        // OnDownloadLanguageDb downloads the user's own language, which differs from
        // effectiveLanguage while in fallback. OnRetry reruns the whole startup resolution.
        when (event) {
            is DuaMainEvent.OnDrawerOpen -> _state.update { it.copy(isDrawerOpen = true) }
            is DuaMainEvent.OnDrawerClose -> _state.update { it.copy(isDrawerOpen = false) }
            is DuaMainEvent.OnDrawerCategoryClick -> toggleCategoryExpansion(event.categoryId)
            is DuaMainEvent.OnDrawerDuaClick -> _state.update { it.copy(isDrawerOpen = false) }
            is DuaMainEvent.OnTabSelected -> _state.update { it.copy(selectedTabIndex = event.tabIndex) }
            is DuaMainEvent.OnSearchQueryChange -> _state.update { it.copy(searchQuery = event.query) }
            is DuaMainEvent.OnSearchActivate -> _state.update { it.copy(isSearchActive = true) }
            is DuaMainEvent.OnSearchDeactivate -> _state.update { it.copy(isSearchActive = false, searchQuery = "") }
            is DuaMainEvent.OnSearchClear -> _state.update { it.copy(searchQuery = "") }
            is DuaMainEvent.OnSearchSubmit -> Unit
            is DuaMainEvent.OnCheckForUpdates -> handleTopBarDownloadClick()
            is DuaMainEvent.OnStartDuaDownload -> startDuaDownload(_state.value.effectiveLanguage)
            is DuaMainEvent.OnCancelDownload -> cancelCurrentDownload()
            is DuaMainEvent.OnUpdateLaterClick -> _state.update { it.copy(showUpdateDialog = false) }
            is DuaMainEvent.OnUpToDateMessageShown -> _state.update { it.copy(showUpToDateMessage = false) }
            is DuaMainEvent.OnDownloadSuccessDismiss -> _state.update { it.copy(showDownloadSuccess = false) }
            is DuaMainEvent.OnDownloadLanguageDb -> startDuaDownload(databaseManager.userLanguage)
            is DuaMainEvent.OnSkipLanguageDownload -> applyFallbackLanguage()
            is DuaMainEvent.OnLanguageNotAvailableDismiss -> _state.update { it.copy(showLanguageNotAvailableMessage = false) }
            is DuaMainEvent.OnBackPress -> handleBackPress()
            is DuaMainEvent.OnErrorDismiss -> _state.update { it.copy(error = null) }
            is DuaMainEvent.OnRetry -> resolveLanguageAndInit()
        }
    }

    // ── Top-bar download button ───────────────────────────────────────────────

    private fun handleTopBarDownloadClick() {
        // In fallback mode the button asks for the user's language database. Otherwise it runs a
        // manual version check, which may show the up-to-date message.
        if (_state.value.isLanguageFallback) {
            handleLanguageDbRequest()
        } else {
            checkDatabaseVersion(isManualCheck = true)
        }
    }

    private fun handleLanguageDbRequest() {
        viewModelScope.launch(Dispatchers.IO) {
            // Has three outcomes: the database is already on disk and is switched to, it can be
            // downloaded and a dialog is offered, or it does not exist and a message is shown.
            when (val request = databaseManager.resolveLanguageDbRequest()) {
                is LanguageDbRequest.AlreadyAvailable -> {
                    Log.d(TAG, "Lang DB now on disk: ${request.langCode}")
                    // Cached data and loaded category duas belong to the fallback language, so
                    // both are discarded before the switch.
                    DuaCache.invalidate()
                    _state.update { s ->
                        s.copy(
                            effectiveLanguage          = request.langCode,
                            isLanguageFallback         = false,
                            requestedLanguage               = request.langCode,
                            categoryDuasMap                 = emptyMap(),
                        )
                    }
                    // Both calls launch their own coroutines and return at once. Unlike startup,
                    // no version check follows here.
                    preloadCache()
                    loadDrawerData()
                }
                is LanguageDbRequest.CanDownload -> {
                    Log.d(TAG, "Lang DB on server: ${request.langCode}")
                    // Confirming this dialog sends OnDownloadLanguageDb, which downloads
                    // databaseManager.userLanguage.
                    _state.update { it.copy(showLanguageDownloadDialog = true) }
                }
                is LanguageDbRequest.NotAvailable -> {
                    Log.d(TAG, "Lang DB not on server: ${request.langCode}")
                    _state.update { it.copy(showLanguageNotAvailableMessage = true) }
                }
            }
        }
    }

    // ── Startup: language resolution ──────────────────────────────────────────

    private fun resolveLanguageAndInit() {
        // Language resolution runs on the IO dispatcher, and every branch below updates state from
        // there.
        viewModelScope.launch(Dispatchers.IO) {
            val userLang   = databaseManager.userLanguage
            val resolution = databaseManager.resolveEffectiveLanguage()

            // Available can still mean fallback: with userLang "ar" and Available("bn"),
            // isLanguageFallback becomes true.
            when (resolution) {
                is LanguageResolution.Available -> {
                    _state.update { s ->
                        s.copy(
                            requestedLanguage               = userLang,
                            effectiveLanguage          = resolution.langCode,
                            isLanguageFallback         = resolution.langCode != userLang,
                            showLanguageDownloadDialog = false,
                        )
                    }
                    // These three calls start concurrent coroutines, so the drawer may load before
                    // the cache is warmed and before the version is known.
                    preloadCache()
                    loadDrawerData()
                    checkDatabaseVersion()
                }

                is LanguageResolution.NeedsDownload -> {
                    // Language DB is neither on disk nor bundled: offer the download.
                    _state.update { s ->
                        s.copy(
                            requestedLanguage               = userLang,
                            showLanguageDownloadDialog = true,
                        )
                    }
                }

                is LanguageResolution.Fallback -> {
                    _state.update { s ->
                        s.copy(
                            requestedLanguage               = userLang,
                            effectiveLanguage          = resolution.langCode,
                            isLanguageFallback         = true,
                            showLanguageDownloadDialog = false,
                        )
                    }
                    preloadCache()
                    loadDrawerData()
                    checkDatabaseVersion()
                }
            }
        }
    }

    // ── Fallback language ─────────────────────────────────────────────────────

    private fun applyFallbackLanguage() {
        // Runs after a skipped download and after every failed, cancelled or unqueued download.
        // Data cached for another language is dropped before the fallback loads.
        viewModelScope.launch(Dispatchers.IO) {
            val fallback = databaseManager.getFallbackLanguage()
            Log.d(TAG, "Applying fallback: $fallback")
            DuaCache.invalidate()
            _state.update { s ->
                s.copy(
                    effectiveLanguage          = fallback,
                    isLanguageFallback         = true,
                    showLanguageDownloadDialog = false,
                    categoryDuasMap            = emptyMap(),
                )
            }
            // Repeats the startup loading sequence for the fallback language, including a
            // non-manual version check.
            preloadCache()
            loadDrawerData()
            checkDatabaseVersion()
        }
    }

    // ── DUA download ──────────────────────────────────────────────────────────

    private fun startDuaDownload(langCode: String) {
        // A blank code is ignored, for example OnStartDuaDownload sent before any language has
        // been resolved.
        if (langCode.isBlank()) return
        // Runs on viewModelScope's default Main dispatcher. Only the download manager calls here
        // may suspend.
        viewModelScope.launch {
            // effectiveLanguage is set before the download so the extraction listener later
            // records the installed version under this language.
            _state.update { s ->
                s.copy(
                    effectiveLanguage          = langCode,
                    showUpdateDialog           = false,
                    isDatabaseDownloading              = true,
                    showLanguageDownloadDialog = false,
                    error                      = null,
                )
            }

            // Success here only means the download was queued. The metadata asks for the zip to be
            // extracted into the databases folder, and completion arrives later through
            // ExtractionEventBus.
            val result = downloadManager.downloadWithMeta(
                url         = DuaDownloadConstants.downloadUrlForLanguage(langCode),
                fileName    = DuaDownloadConstants.zipNameForLanguage(langCode),
                moduleName  = MODULE_NAME,
                metadata    = mapOf(
                    "auto_extract"    to "true",
                    "extraction_path" to "islamic/databases",
                ),
            )

            when (result) {
                is DownloadResult.Success -> {
                    val item = result.data
                    Log.d(TAG, "Download queued: id=${item.id} lang=$langCode")
                    observeCurrentDownload(item.id, langCode)
                }
                is DownloadResult.Error -> {
                    val msg = result.message
                    Log.e(TAG, "Failed to queue download [$langCode]: $msg")
                    _state.update { it.copy(isDatabaseDownloading = false, error = msg) }
                    // The error stays in state, and the screen still gets usable data from the
                    // fallback language.
                    applyFallbackLanguage()
                }
            }
        }
    }

    /**
     * Cancels any earlier collector so that an older download's FAILED or CANCELLED status cannot
     * trigger a fallback for the new one.
     */
    private fun observeCurrentDownload(downloadId: String, langCode: String) {
        downloadObserveJob?.cancel()
        downloadObserveJob = viewModelScope.launch {
            // Each emission, including null, replaces currentDownload so the UI can show progress.
            downloadManager.getDownloadById(downloadId).collect { item ->
                _state.update { it.copy(currentDownload = item) }
                // COMPLETED and EXTRACTING only log, and isDatabaseDownloading stays true. The
                // extraction listener clears it when the files are in place.
                when (item?.status) {
                    DownloadStatus.COMPLETED  -> Log.d(TAG, "Download complete — waiting for extraction [$langCode]")
                    DownloadStatus.EXTRACTING -> Log.d(TAG, "Extracting [$langCode]...")
                    DownloadStatus.FAILED     -> {
                        Log.e(TAG, "Download failed [$langCode]: ${item.errorMessage}")
                        // When the item carries no error message, a fixed message is shown
                        // instead.
                        val errorMsg = item.errorMessage ?: "ডাউনলোড ব্যর্থ হয়েছে"
                        _state.update { s ->
                            s.copy(
                                isDatabaseDownloading = false,
                                error         = errorMsg,
                            )
                        }
                        // Cancelling its own job does not stop this block at once.
                        // applyFallbackLanguage is a plain call that launches into viewModelScope,
                        // so it still runs.
                        downloadObserveJob?.cancel()
                        applyFallbackLanguage()
                    }
                    // A cancellation seen here clears the downloading flag without setting an
                    // error, then falls back like a failure.
                    DownloadStatus.CANCELLED  -> {
                        _state.update { it.copy(isDatabaseDownloading = false) }
                        downloadObserveJob?.cancel()
                        applyFallbackLanguage()
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun cancelCurrentDownload() {
        // Without a current download item there is nothing to cancel and the call does nothing.
        val downloadId = _state.value.currentDownload?.id ?: return
        viewModelScope.launch {
            // The observer is cancelled after the manager is told to cancel, and the fallback is
            // then applied directly here.
            downloadManager.cancelDownload(downloadId)
            downloadObserveJob?.cancel()
            _state.update { s ->
                s.copy(
                    currentDownload = null,
                    isDatabaseDownloading   = false,
                )
            }
            applyFallbackLanguage()
        }
    }

    // ── Cache + drawer ────────────────────────────────────────────────────────

    private fun preloadCache() {
        // The results are discarded. The calls matter only for what the repository stores in
        // DuaCache, and each one is skipped when DuaCache already reports that data. Failures are
        // logged and do not reach the UI.
        viewModelScope.launch(Dispatchers.IO) {
            if (!DuaCache.hasCategories()) {
                try { repository.getAllCategories() }
                catch (e: Exception) { Log.e(TAG, "Preload categories failed", e) }
            }
            if (!DuaCache.hasAllDuas()) {
                try { repository.getAllDuas() }
                catch (e: Exception) { Log.e(TAG, "Preload duas failed", e) }
            }
        }
    }

    /**
     * Runs on Main and fetches the drawer list with an empty search query. A failure sets
     * state.error, which OnErrorDismiss clears and OnRetry answers by rerunning startup.
     */
    private fun loadDrawerData() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            try {
                val categories = repository.searchCategories("")
                _state.update { it.copy(drawerCategories = categories, isLoading = false) }
            } catch (e: Exception) {
                _state.update { it.copy(isLoading = false, error = e.message ?: "Failed to load") }
            }
        }
    }

    // ── Version check ─────────────────────────────────────────────────────────

    /**
     * Checks the DUA DB version through CheckDuaVersionUseCase and applies the result.
     * On a manual check with no update (and no fallback language) the up-to-date message is shown.
     * Errors are only logged.
     */
    private fun checkDatabaseVersion(isManualCheck: Boolean = false) {
        viewModelScope.launch {
            try {
                // A new use case is built for each check. The remote version stored here is what
                // the extraction listener later writes as installed. The up-to-date message needs
                // a manual check, no update and no fallback, so a startup check never shows it.
                val versionResult = CheckDuaVersionUseCase(context)(isManualCheck)
                _state.update { s ->
                    s.copy(
                        databaseVersion          = versionResult.installedVersion,
                        needsUpdate         = versionResult.isUpdateAvailable,
                        showUpdateDialog          = versionResult.shouldShowDialog,
                        localDatabaseVersion           = versionResult.installedVersion,
                        remoteDatabaseVersion                = versionResult.remoteVersion,
                        showUpToDateMessage       = isManualCheck
                                && !versionResult.isUpdateAvailable
                                && !_state.value.isLanguageFallback,
                    )
                }
            } catch (e: Exception) {
                // On failure the state is left unchanged, so a manual check that fails gives the
                // user no feedback.
                Log.e(TAG, "checkDatabaseVersion error: ${e.message}")
            }
        }
    }

    // ── Drawer helpers ────────────────────────────────────────────────────────

    private fun toggleCategoryExpansion(categoryId: String) {
        // Only one category is expanded at a time. Tapping the expanded one collapses it, and
        // tapping another moves the expansion and loads that category's duas.
        val currentId = _state.value.expandedCategoryId
        if (currentId == categoryId) {
            _state.update { it.copy(expandedCategoryId = null) }
        } else {
            _state.update { it.copy(expandedCategoryId = categoryId) }
            loadDuasForCategory(categoryId)
        }
    }

    private fun loadDuasForCategory(categoryId: String) {
        // Duas already loaded for a category are reused until the database or language changes,
        // so collapsing and expanding again does not query the repository.
        if (_state.value.categoryDuasMap.containsKey(categoryId)) return
        // A failure is swallowed and leaves no entry for the category, so the next expansion tries
        // again.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val duas = repository.getDuasByCategoryId(categoryId)
                // Builds a new map inside update instead of changing the map held in state.
                // Concurrent loads for different categories therefore keep each other's entries.
                _state.update { s ->
                    s.copy(
                        categoryDuasMap = s.categoryDuasMap.toMutableMap().apply {
                            put(categoryId, duas)
                        },
                    )
                }
            } catch (_: Exception) { }
        }
    }

    // ── Back press ────────────────────────────────────────────────────────────

    private fun handleBackPress() {
        // The drawer is closed first. Search is only closed when the drawer is already shut, and
        // if neither is open the event changes nothing.
        when {
            _state.value.isDrawerOpen -> _state.update { it.copy(isDrawerOpen = false) }
            _state.value.isSearchActive -> _state.update { it.copy(isSearchActive = false, searchQuery = "") }
        }
    }
}
