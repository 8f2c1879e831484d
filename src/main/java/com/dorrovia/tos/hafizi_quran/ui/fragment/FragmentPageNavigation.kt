/*
 * Fragment with three switchable panels (a sura list with its ayah list, a para list with its page
 * list, and a bookmark list) used to pick a position in the text. Each pick is turned, through
 * PageNavigationViewModel lookups, into a CurrentPageInfo that is posted to currentPageInfo and
 * reported to the registered FragmentListeners. Observing currentPageInfo then re-highlights and
 * scrolls all four lists through setAdapters. The host can also drive the panel from outside with
 * setPanels, which moves the lists without notifying listeners. refreshBookmarks rebuilds
 * bookmarksLiveData from the ayah and page bookmark stores, and setBookmarks filters that list by
 * the ayah/page tab. viewModel, binding and the adapters are lateinit and assigned during view
 * creation, so calling public methods before that throws.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

import com.dorrovia.tos.common.bookmark.QuranBookmarkUtil.getAllQuranBookmarks
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrovia.tos.common.bookmark.QuranBookmarkUtil
import com.dorrovia.tos.hafizi_quran.data.model.SuraRow
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.ui.adapter.BookmarkAdapter
import com.dorrovia.tos.hafizi_quran.ui.adapter.BookmarkAdapter.Bookmark
import com.dorrovia.tos.hafizi_quran.ui.adapter.SimpleRecyclerViewAdapter
import com.dorrovia.tos.hafizi_quran.ui.viewModel.PageNavigationViewModel
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.localization.model.LocalizedString
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.databinding.FragmentPageNavigationBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "FragmentPageNavigation"

class FragmentPageNavigation : Fragment() {

    private lateinit var binding: FragmentPageNavigationBinding
    /**
     * Internal so the package-level extension functions (updateFromCurrentSura and the others) can
     * query it; it is assigned in onViewCreated.
     */
    internal lateinit var viewModel: PageNavigationViewModel

    /**
     * Each adapter's click callback receives a zero-based row index, which the handlers below turn
     * into a one-based number by adding 1.
     */
    private lateinit var suraListAdapter: SimpleRecyclerViewAdapter
    private lateinit var ayahListAdapter: SimpleRecyclerViewAdapter
    private lateinit var paraListAdapter: SimpleRecyclerViewAdapter
    private lateinit var pageListAdapter: SimpleRecyclerViewAdapter
    private lateinit var bookmarkListAdapter: BookmarkAdapter

    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * Decides which one of the three panels is visible; the observer in onViewCreated applies it.
     */
    private val selectedPanel = MutableLiveData<SelectablePanel>()
    /**
     * 0 shows ayah bookmarks and 1 shows page bookmarks; setBookmarks treats every value other
     * than 0, null included, as the page tab.
     */
    private val showingBookmarkType = MutableLiveData(0)

    /**
     * The single current position that all lists follow; it stays null until initPanels posts the
     * starting position.
     */
    internal val currentPageInfo = MutableLiveData<CurrentPageInfo?>()
    /**
     * Unfiltered ayah and page bookmarks sorted by pageInQuran; the isCurrent…Bookmarked queries
     * read this list, not the filtered adapter contents.
     */
    private val bookmarksLiveData = MutableLiveData(emptyList<BookmarkAdapter.Bookmark>())

    /**
     * Null until setFragmentListeners is called; until then, page-change and bookmark-change
     * callbacks are skipped.
     */
    private var fragmentListeners: FragmentListeners? = null
    /**
     * Must be non-null by the time the BookmarkAdapter is built, because that call uses
     * colorModel!!.
     */
    private var colorModel: ColorModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPageNavigationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The color model is set first because loadThemeColors and the BookmarkAdapter below both
        // read it.
        colorModel = colorUtils.initColorModel(requireContext())
        loadThemeColors()
        setLocalization(Constants.localizedString)
        viewModel = ViewModelProvider(this)[PageNavigationViewModel::class.java]

        // Each panel value shows exactly one panel, hides the other two and highlights the
        // matching tab.
        selectedPanel.observe(viewLifecycleOwner) { selectedPanel ->
            when (selectedPanel) {
                SelectablePanel.SURA_VIEW -> {
                    binding.suraView.suraView.visibility = View.VISIBLE
                    binding.paraView.paraView.visibility = View.GONE
                    binding.bookmarkView.bookmarkView.visibility = View.GONE
                    setSelectedColor(binding.suraListText)
                }

                SelectablePanel.PARA_VIEW -> {
                    binding.suraView.suraView.visibility = View.GONE
                    binding.paraView.paraView.visibility = View.VISIBLE
                    binding.bookmarkView.bookmarkView.visibility = View.GONE
                    setSelectedColor(binding.paraListText)
                }

                SelectablePanel.BOOKMARK_VIEW -> {
                    binding.suraView.suraView.visibility = View.GONE
                    binding.paraView.paraView.visibility = View.GONE
                    binding.bookmarkView.bookmarkView.visibility = View.VISIBLE
                    setSelectedColor(binding.bookmarkListText)
                }

                null -> {}
            }
        }
        // postValue reaches the observer only on a later main-loop pass, so the sura tab is also
        // colored directly here to highlight it at once.
        selectedPanel.postValue(SelectablePanel.SURA_VIEW)
        setSelectedColor(binding.suraListText)

        binding.suraListText.setOnClickListener { selectedPanel.value = SelectablePanel.SURA_VIEW }
        binding.paraListText.setOnClickListener { selectedPanel.value = SelectablePanel.PARA_VIEW }
        binding.bookmarkListText.setOnClickListener {
            selectedPanel.value = SelectablePanel.BOOKMARK_VIEW
        }
        // A posted tab value triggers the showingBookmarkType observer, which re-filters the list
        // and swaps the tab colors.
        binding.bookmarkView.bookmarkTabAyah.setOnClickListener { showingBookmarkType.postValue(0) }
        binding.bookmarkView.bookmarkTabPage.setOnClickListener { showingBookmarkType.postValue(1) }

        suraListAdapter = SimpleRecyclerViewAdapter { sura ->
            lifecycleScope.launch { selectSura(sura) }
        }.apply { textAlignment = SimpleRecyclerViewAdapter.TextAlignment.Left }

        // Ayah taps are ignored until a position exists, because selectAyah needs the current
        // sura.
        ayahListAdapter = SimpleRecyclerViewAdapter { ayah ->
            if (currentPageInfo.value != null) {
                lifecycleScope.launch { selectAyah(ayah) }
            }
        }
        paraListAdapter = SimpleRecyclerViewAdapter { para ->
            lifecycleScope.launch { selectPara(para) }
        }
        // Row taps here are pages inside the current para. For example, para 2, row 4 gives
        // pageInPara 5, and the view model then supplies the overall page and the sura and ayah
        // that start it. The page list is not reloaded because the para is unchanged.
        pageListAdapter = SimpleRecyclerViewAdapter { page ->
            currentPageInfo.value?.let { pageInfo ->
                val para = pageInfo.para
                val pageInPara = page + 1
                val pageInQuran = viewModel.getCumulativePageNo(para, pageInPara)
                val sura = viewModel.getSuraStartFor(para, pageInPara)
                val ayah = viewModel.getAyahStartFor(para, pageInPara)
                setTotalAyahIn(sura)
                val info = CurrentPageInfo(para, pageInPara, pageInQuran, sura, ayah)
                currentPageInfo.postValue(info)
                notifyListeners(info)
            }
        }
        // colorModel!! throws if initColorModel returned null.
        bookmarkListAdapter = BookmarkAdapter(
            colorModel!!,
            this::onBookmarkItemClick,
            this::onBookmarkItemLongClick
        )

        binding.suraView.navSuraList.adapter = suraListAdapter
        binding.suraView.verseList.adapter = ayahListAdapter
        binding.paraView.paraRecyclerView.adapter = paraListAdapter
        binding.paraView.pagesRecyclerView.adapter = pageListAdapter
        binding.bookmarkView.rvBookmark.adapter = bookmarkListAdapter

        // The para list is fixed at 1 to 30, with numbers localized.
        paraListAdapter.setItems((1..30).map { Utils.getLocalizedNumber(it) })

        viewModel.suraRowList.observe(viewLifecycleOwner, ::setSuraListItems)
        // Every bookmark list change re-runs setBookmarks, which also fires onBookmarkChanged.
        bookmarksLiveData.observe(viewLifecycleOwner, ::setBookmarks)
        // On a tab change, the stored list is filtered again; the selected tab gets
        // navigationColorInt and the other tab gets toolbarColorInt.
        showingBookmarkType.observe(viewLifecycleOwner) {
            bookmarksLiveData.value?.let { setBookmarks(it) }
            colorModel?.let { colorModel ->
                when (it) {
                    0 -> {
                        binding.bookmarkView.bookmarkTabAyah.setBackgroundColor(
                            colorModel.navigationColorInt
                        )
                        binding.bookmarkView.bookmarkTabPage.setBackgroundColor(
                            colorModel.toolbarColorInt
                        )
                    }

                    1 -> {
                        binding.bookmarkView.bookmarkTabAyah.setBackgroundColor(
                            colorModel.toolbarColorInt
                        )
                        binding.bookmarkView.bookmarkTabPage.setBackgroundColor(
                            colorModel.navigationColorInt
                        )
                    }
                }
            }
        }
        // Every posted position re-selects and scrolls all four lists and updates the titles.
        currentPageInfo.observe(viewLifecycleOwner, ::setAdapters)

        // This runs last so the adapters and observers already exist when the first position and
        // bookmarks are posted.
        initPanels()
    }

    // Positions from the list adapters are zero-based.
    private fun selectSura(position: Int) {
        // For example, position 0 gives sura 1. The page holding its ayah 1 is looked up and split
        // into para and pageInPara, and both dependent lists are reloaded for the new sura and
        // para.
        val sura = position + 1
        val pageInQuran = viewModel.getPageOf(sura = sura, ayah = 1)
        val (para, pageInPara) = viewModel.getParaPage(pageInQuran)
        setTotalAyahIn(sura)
        setTotalPagesIn(para)
        val info = CurrentPageInfo(para, pageInPara, pageInQuran, sura, 1)
        currentPageInfo.postValue(info)
        notifyListeners(info)
    }

    /**
     * Keeps the current sura and only changes the ayah. The ayah list is not reloaded because the
     * sura is unchanged, and the method does nothing if no position is set yet.
     */
    private fun selectAyah(position: Int) {
        val pageInfo = currentPageInfo.value ?: return
        val sura = pageInfo.sura
        val ayah = position + 1
        val pageInQuran = viewModel.getPageOf(sura = sura, ayah = ayah)
        val (para, pageInPara) = viewModel.getParaPage(pageInQuran)
        setTotalPagesIn(para)
        val info = CurrentPageInfo(para, pageInPara, pageInQuran, sura, ayah)
        currentPageInfo.postValue(info)
        notifyListeners(info)
    }

    /**
     * Always lands on page 1 of the chosen para; for example, position 4 gives para 5, page 1,
     * plus the sura and ayah that start that page.
     */
    private fun selectPara(position: Int) {
        val para = position + 1
        val pageInPara = 1
        val pageInQuran = viewModel.getCumulativePageNo(para, pageInPara)
        val sura = viewModel.getSuraStartFor(para, pageInPara)
        val ayah = viewModel.getAyahStartFor(para, pageInPara)
        setTotalAyahIn(sura)
        setTotalPagesIn(para)
        val info = CurrentPageInfo(para, pageInPara, pageInQuran, sura, ayah)
        currentPageInfo.postValue(info)
        notifyListeners(info)
    }

    /**
     * Uses the positions stored in the bookmark directly, with no view-model lookups apart from
     * the list sizes.
     */
    private fun openBookmark(bookmark: BookmarkAdapter.Bookmark) {
        setTotalAyahIn(bookmark.sura)
        setTotalPagesIn(bookmark.para)
        val info = CurrentPageInfo(
            bookmark.para,
            bookmark.pageInPara,
            bookmark.pageInQuran,
            bookmark.sura,
            bookmark.ayah
        )
        currentPageInfo.postValue(info)
        notifyListeners(info)
    }

    fun setContentViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.root.setPadding(left, top, right, bottom)
    }

    /**
     * Syncs the lists to a page chosen elsewhere. It posts the position but does not call
     * notifyListeners, so the host gets no onPageChanged call back for its own change.
     */
    fun setPanels(pageInQuran: Int) {
        lifecycleScope.launch {
            val (para, page) = viewModel.getParaPage(pageInQuran)
            val sura = viewModel.getSuraStartFor(para, page)
            val ayah = viewModel.getAyahStartFor(para, page)
            setTotalAyahIn(sura)
            setTotalPagesIn(para)
            currentPageInfo.postValue(CurrentPageInfo(para, page, pageInQuran, sura, ayah))
        }
    }

    /**
     * Looks up the text describing the page, localizes its digits and hands it to the callback on
     * the UI thread. An empty result skips the callback, and for one fixed package name the lookup
     * first waits one second.
     */
    fun getCurrentPageInfo(pageInQuran: Int, info: (String) -> Unit) {
        lifecycleScope.launch {
            if (requireActivity().packageName == "com.melvolio.hafeziquran") {
                delay(1000)
            }
            val pageInfo = viewModel.getPageInfo(pageInQuran)
            if (pageInfo.isEmpty()) return@launch
            val localizedInfo = Utils.getLocalizedNumber(pageInfo)
            requireActivity().runOnUiThread { info.invoke(localizedInfo) }
        }
    }

    /**
     * Returns this so the call can be chained when the fragment is created.
     */
    fun setFragmentListeners(listeners: FragmentListeners): FragmentPageNavigation {
        this.fragmentListeners = listeners
        return this
    }

    fun getSuraName(sura: Int): String = viewModel.getSuraName(sura)

    /**
     * The !! throws if the view model has no starting ayah for the page.
     */
    fun getPageStartingAyahInfo(pageInQuran: Int): AyahInfo =
        viewModel.getStartingAyahOf(pageInQuran)!!

    /**
     * The ayah bookmark toggle is delegated to QuranBookmarkUtil, and the list is refreshed only
     * through its change callback. Nothing happens while the fragment has no activity.
     */
    fun addRemoveBookmark(sura: Int, ayah: Int) {
        activity?.let { activity ->
            with(QuranBookmarkUtil) {
                activity.addRemoveQuranBookmark(
                    colorModel = colorModel,
                    suraId = sura,
                    verseID = ayah,
                    onBookmarkChanged = { refreshBookmarks() }
                )
            }
        }
    }

    /**
     * The page bookmark toggle flips the stored state and then always rebuilds the list.
     */
    fun addRemoveBookmark(page: Int) {
        val context = requireContext()
        if (QuranBookmarkUtil.isPageBookmarked(context, page)) {
            QuranBookmarkUtil.removePageBookmark(context, page)
        } else {
            QuranBookmarkUtil.addPageBookmark(context, page)
        }
        refreshBookmarks()
    }

    /**
     * Only ayah bookmarks count, matched on sura and ayah; the result is false while the list is
     * null.
     */
    fun isCurrentAyahBookmarked(ayahInfo: AyahInfo) =
        bookmarksLiveData.value?.any { it.isFullPageHighlighted.not() && it.sura == ayahInfo.surah && it.ayah == ayahInfo.ayah } == true

    /**
     * Returns the ayah bookmarks on one page as AyahInfo, or an empty list when there are none or
     * the list is null.
     */
    fun getCurrentPageBookmarks(page: Int) =
        bookmarksLiveData.value
            ?.filter { it.isFullPageHighlighted.not() && (it.pageInQuran == page) }
            ?.map { AyahInfo(it.pageInQuran, it.sura, it.ayah) }
            ?: emptyList()

    /**
     * Only full-page bookmarks count here, matched on pageInQuran.
     */
    fun isCurrentPageBookmarked(page: Int): Boolean {
        return bookmarksLiveData.value?.any { it.isFullPageHighlighted && it.pageInQuran == page } == true
    }


    internal fun onBookmarkItemClick(bookmark: BookmarkAdapter.Bookmark) {
        lifecycleScope.launch { openBookmark(bookmark) }
    }

    internal fun onBookmarkItemLongClick(bookmark: BookmarkAdapter.Bookmark) {
    }


    /**
     * Sets a fixed starting position of para 1, page 1, sura 1, ayah 1, fills the ayah and page
     * lists for it, and loads the bookmarks.
     */
    private fun initPanels() {
        lifecycleScope.launch {
            setTotalAyahIn(1)
            setTotalPagesIn(1)
            currentPageInfo.postValue(CurrentPageInfo(1, 1, 3, 1, 1))
            refreshBookmarks()
        }
    }

    /**
     * For example, a row with suraNo 2 becomes the localized "2", then ". ", then nameLocal.
     */
    internal fun setSuraListItems(rows: List<SuraRow>) {
        suraListAdapter.setItems(rows.map { "${Utils.getLocalizedNumber(it.suraNo)}. ${it.nameLocal}" })
    }

    /**
     * With tab 0 only ayah bookmarks (isFullPageHighlighted false) pass; otherwise only page
     * bookmarks pass. The empty-state layout is shown when nothing passes, and listeners are told
     * on every call, even when the list is unchanged.
     */
    internal fun setBookmarks(bookmarks: List<Bookmark>) {
        val bookmarks = bookmarks.filter {
            showingBookmarkType.value?.takeIf { it == 0 }?.let { _ ->
                !it.isFullPageHighlighted
            } ?: run {
                it.isFullPageHighlighted
            }
        }
        bookmarkListAdapter.submitList(bookmarks)
        binding.bookmarkView.layoutEmpty.layoutEmpty.visibility =
            if (bookmarks.isEmpty()) View.VISIBLE else View.GONE

        fragmentListeners?.onBookmarkChanged()
    }

    /**
     * A null position is ignored. The callback is marshalled to the UI thread because callers may
     * run inside coroutines.
     */
    internal fun notifyListeners(pageInfo: CurrentPageInfo?) {
        pageInfo?.let {
            requireActivity().runOnUiThread {
                fragmentListeners?.onPageChanged(
                    page = it.pageInQuran,
                    sura = it.sura,
                    ayah = it.ayah
                )
            }
        }
    }

    /**
     * Each list row is the one-based value minus 1, for example sura 3, ayah 10 → rows 2 and 9,
     * and each row is scrolled to the top. A null position falls back to row 0 and titles for para
     * and sura 1. The casts require every list to use a LinearLayoutManager.
     */
    internal fun setAdapters(pageInfo: CurrentPageInfo?) {
        val suraIndex = pageInfo?.let { it.sura - 1 } ?: 0
        suraListAdapter.setSelectedItem(suraIndex)
        (binding.suraView.navSuraList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            suraIndex,
            0
        )

        val ayahIndex = pageInfo?.let { it.ayah - 1 } ?: 0
        ayahListAdapter.setSelectedItem(ayahIndex)
        (binding.suraView.verseList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            ayahIndex,
            0
        )

        val paraIndex = pageInfo?.let { it.para - 1 } ?: 0
        paraListAdapter.setSelectedItem(paraIndex)
        (binding.paraView.paraRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            paraIndex,
            0
        )

        val pageIndex = pageInfo?.let { it.pageInPara - 1 } ?: 0
        pageListAdapter.setSelectedItem(pageIndex)
        (binding.paraView.pagesRecyclerView.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(pageIndex, 0)

        setParaTitle(pageInfo?.para ?: 1)
        setSuraTitle(pageInfo?.sura ?: 1)
    }

    /**
     * The count is read on the calling thread, and only the adapter update is posted to the UI
     * thread; a count of 7 gives rows 1 to 7 as localized numbers.
     */
    internal fun setTotalAyahIn(sura: Int) {
        val totalAyahIn = viewModel.getTotalAyahIn(sura)
        requireActivity().runOnUiThread {
            ayahListAdapter.setItems((1..totalAyahIn).map { Utils.getLocalizedNumber(it) })
        }
    }

    /**
     * Same pattern as setTotalAyahIn, sized by the para's page count.
     */
    internal fun setTotalPagesIn(para: Int) {
        val totalPagesIn = viewModel.getTotalPagesIn(para)
        requireActivity().runOnUiThread {
            pageListAdapter.setItems((1..totalPagesIn).map { Utils.getLocalizedNumber(it) })
        }
    }

    /**
     * The name comes from the already loaded sura rows; before they arrive, the lookup gives null
     * and the title stays blank.
     */
    private fun setSuraTitle(sura: Int) {
        val nameLocal = viewModel.suraRowList.value?.firstOrNull { it.suraNo == sura }?.nameLocal
        binding.suraView.tvSuraNameNative.isVisible = true
        binding.suraView.tvSuraNameNative.text = nameLocal
    }

    /**
     * When the view model has no info for the para, the previous title text is kept.
     */
    private fun setParaTitle(para: Int) {
        val paraInfo = viewModel.getParaInfo(para)
        if (paraInfo != null) {
            binding.paraView.tvParaNameAr.isVisible = true
            binding.paraView.tvParaNameAr.text = paraInfo.nameAr
            binding.paraView.tvParaNameEng.text = paraInfo.name
        }
    }

    /**
     * Does nothing while colorModel is null.
     */
    private fun loadThemeColors() {
        colorModel?.run {
            val colorPrimary = toolbarColorInt
            val colorPrimaryText = toolbarTitleColorInt
            val colorPrimaryDark = statusBarColorInt
            val colorAccent = navigationColorInt
            val bgColor = backgroundColorInt
            val textColor = backgroundTitleColorInt
            val colorPrimaryAlpha = toolbarColorTransparentInt

            binding.root.setBackgroundColor(colorPrimary)

            binding.suraListText.setBackgroundColor(colorPrimary)
            binding.suraListText.setTextColor(colorPrimaryText)
            binding.paraListText.setBackgroundColor(colorPrimary)
            binding.paraListText.setTextColor(colorPrimaryText)
            binding.bookmarkListText.setBackgroundColor(colorPrimary)
            binding.bookmarkListText.setTextColor(colorPrimaryText)

            binding.suraView.layoutSuraVerseTitle.setBackgroundColor(colorPrimaryDark)
            binding.suraView.tvSuraNameNative.setBackgroundColor(colorPrimary)
            binding.suraView.tvSuraNameNative.setTextColor(toolbarTitleColorInt)
            binding.suraView.tvSura.setBackgroundColor(colorAccent)
            binding.suraView.tvSura.setTextColor(toolbarTitleColorInt)
            binding.suraView.tvVerse.setBackgroundColor(colorAccent)
            binding.suraView.tvVerse.setTextColor(toolbarTitleColorInt)
            binding.suraView.navSuraList.setBackgroundColor(bgColor)
            binding.suraView.verseList.setBackgroundColor(bgColor)

            binding.paraView.tvParaNameAr.setBackgroundColor(colorPrimary)
            binding.paraView.tvParaNameAr.setTextColor(toolbarTitleColorInt)
            binding.paraView.tvParaNameEng.setBackgroundColor(colorPrimaryDark)
            binding.paraView.tvParaNameEng.setTextColor(toolbarTitleColorInt)
            binding.paraView.layoutParaPageTitle.setBackgroundColor(colorAccent)
            binding.paraView.tvPara.setTextColor(toolbarTitleColorInt)
            binding.paraView.tvPage.setTextColor(toolbarTitleColorInt)
            binding.paraView.paraRecyclerView.setBackgroundColor(bgColor)
            binding.paraView.pagesRecyclerView.setBackgroundColor(bgColor)

            binding.bookmarkView.rvBookmark.setBackgroundColor(bgColor)
            binding.bookmarkView.layoutEmpty.layoutEmpty.setBackgroundColor(bgColor)
            binding.bookmarkView.layoutEmpty.tvNoBookmarkMessage.setTextColor(textColor)
            binding.bookmarkView.layoutEmpty.tvNoBookmarkText.setTextColor(textColor)
            binding.bookmarkView.bookmarkTabAyah.setBackgroundColor(colorPrimary)
            binding.bookmarkView.bookmarkTabPage.setBackgroundColor(colorAccent)
            binding.bookmarkView.bookmarkTabAyah.setTextColor(toolbarTitleColorInt)
            binding.bookmarkView.bookmarkTabPage.setTextColor(toolbarTitleColorInt)

            binding.suraView.layoutSuraAyat.setBackgroundColor(colorPrimaryAlpha)
            binding.suraView.viewSAParaNameBorder.setBackgroundColor(colorPrimaryAlpha)
            binding.suraView.viewSuraVerseBorder.setBackgroundColor(colorPrimaryAlpha)
            binding.suraView.viewSuraVerseListSeparator.setBackgroundColor(colorPrimaryAlpha)
            binding.paraView.viewPPParaNameBorder1.setBackgroundColor(colorPrimaryAlpha)
            binding.paraView.viewPPParaNameBorder2.setBackgroundColor(colorPrimaryAlpha)
            binding.paraView.viewParaPageTitleSeparator.setBackgroundColor(colorPrimaryAlpha)
            binding.paraView.viewParaPageTitleBorder.setBackgroundColor(colorPrimaryAlpha)
            binding.paraView.viewParaPageSeparator.setBackgroundColor(colorPrimaryAlpha)
        }
    }

    /**
     * Resets all three tabs to the toolbar color, then marks only the given one.
     */
    private fun setSelectedColor(view: TextView) {
        colorModel?.run {
            binding.suraListText.setBackgroundColor(toolbarColorInt)
            binding.paraListText.setBackgroundColor(toolbarColorInt)
            binding.bookmarkListText.setBackgroundColor(toolbarColorInt)
            view.setBackgroundColor(navigationColorInt)
        }
    }

    /**
     * The para tab and the para column header both use the chapter string.
     */
    private fun setLocalization(localizedString: LocalizedString) {
        binding.paraView.tvPara.text = localizedString.chapter
        binding.paraView.tvPage.text = localizedString.pageNumber
        binding.suraListText.text = localizedString.surah
        binding.paraListText.text = localizedString.chapter
        binding.suraView.tvSura.text = localizedString.surah
        binding.suraView.tvVerse.text = localizedString.verse
        binding.bookmarkListText.text = localizedString.bookmark
        binding.bookmarkView.bookmarkTabAyah.text = localizedString.verse
        binding.bookmarkView.bookmarkTabPage.text = localizedString.pageNumber
    }

    /**
     * Ayah bookmarks are stored as "sura:ayah" strings, for example "2:255" → sura 2, ayah 255,
     * and toInt throws on any part that is not a number. Page bookmarks store only a page, so
     * their sura and ayah are the page's starting ayah. The two lists are joined and sorted stably
     * by pageInQuran, keeping ayah bookmarks ahead of a page bookmark on the same page, and then
     * posted.
     */
    private fun refreshBookmarks() {
        lifecycleScope.launch {
            // With no context, the ayah list is empty, but requireContext in the page step below
            // throws in that state.
            val ayahBookmarks = context?.let {
                return@let it.getAllQuranBookmarks().map { bookmark ->
                    val ayahInfo = bookmark.split(":")
                    val sura = ayahInfo[0].toInt()
                    val ayah = ayahInfo[1].toInt()
                    val pageInQuran =
                        viewModel.getPageOf(sura = sura, ayah = ayah)
                    val (para, paraPage) = viewModel.getParaPage(pageInQuran)
                    val suraName = viewModel.getSuraName(sura)
                    Bookmark(
                        para = para,
                        pageInPara = paraPage,
                        pageInQuran = pageInQuran,
                        sura = sura,
                        ayah = ayah,
                        suraName = suraName,
                        isFullPageHighlighted = false
                    )
                }
            } ?: emptyList()
            val pageBookmarks = QuranBookmarkUtil.getPageBookmarks(requireContext()).map {
                val pageStartingAyahInfo = getPageStartingAyahInfo(it)
                val (para, paraPage) = viewModel.getParaPage(it)
                val suraName = viewModel.getSuraName(pageStartingAyahInfo.surah)
                Bookmark(
                    para = para,
                    pageInPara = paraPage,
                    pageInQuran = it,
                    sura = pageStartingAyahInfo.surah,
                    ayah = pageStartingAyahInfo.ayah,
                    suraName = suraName,
                    isFullPageHighlighted = true
                )
            }
            val combinedList = (ayahBookmarks + pageBookmarks).sortedBy { it.pageInQuran }
            bookmarksLiveData.postValue(combinedList)
        }
    }

    /**
     * All fields are one-based; pageInPara counts within the para, and pageInQuran counts across
     * the whole text.
     */
    internal data class CurrentPageInfo(
        val para: Int, val pageInPara: Int, val pageInQuran: Int, val sura: Int, val ayah: Int
    )

    private enum class SelectablePanel {
        SURA_VIEW, PARA_VIEW, BOOKMARK_VIEW
    }

    /**
     * onPageChanged fires after each user navigation, and onBookmarkChanged fires after every
     * setBookmarks call.
     */
    interface FragmentListeners {
        val quranType: String
        fun onPageChanged(page: Int, sura: Int, ayah: Int)
        fun onBookmarkChanged()
    }
}
