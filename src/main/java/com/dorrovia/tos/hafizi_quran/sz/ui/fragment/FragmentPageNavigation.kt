/*
 * Runs a three-panel navigator for suras and ayahs, paras and pages, and bookmarks, and reports
 * positions to a host. A list tap, setPanels, initPanels or most update* extension functions asks
 * the view model for the other coordinates, refills the ayah or page list and posts a
 * CurrentPageInfo. The currentPageInfo observer then re-selects and scrolls all four lists through
 * setAdapters. Bookmarks are kept as one pipe-delimited string under KEY_BOOKMARK. The toggle
 * methods edit that string, and refreshBookmarks parses it into bookmarksLiveData, which
 * setBookmarks filters by the chosen tab. onViewCreated must run before the public methods, since
 * it assigns viewModel and the adapters.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrovia.tos.hafizi_quran.sz.data.model.SuraRow
import com.dorrovia.tos.hafizi_quran.sz.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.sz.ui.adapter.BookmarkAdapter
import com.dorrovia.tos.hafizi_quran.sz.ui.adapter.BookmarkAdapter.Bookmark
import com.dorrovia.tos.hafizi_quran.sz.ui.adapter.SimpleRecyclerViewAdapter
import com.dorrovia.tos.hafizi_quran.sz.ui.viewModel.PageNavigationViewModel
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.localization.model.LocalizedString
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.databinding.FragmentPageNavigationBinding
import kotlinx.coroutines.launch

private const val TAG = "FragmentPageNavigation"

class FragmentPageNavigation : Fragment() {
    /**
     * Inflated in onCreateView; every view access below assumes that has run, or the lateinit read
     * throws.
     */
    private lateinit var binding: FragmentPageNavigationBinding
    /**
     * Created on first use in onViewCreated, only to build colorModel.
     */
    private val colorUtils by lazy { ColorUtils() }
    /**
     * Internal so the update* extension functions can query it; assigned in onViewCreated, so any
     * delegating method called earlier throws.
     */
    internal lateinit var viewModel: PageNavigationViewModel

    /**
     * Rows for suras; a tapped row at position p is sura p + 1.
     */
    private lateinit var suraListAdapter: SimpleRecyclerViewAdapter
    /**
     * Rows 1..N for the ayahs of the current sura, refilled by setTotalAyahIn.
     */
    private lateinit var ayahListAdapter: SimpleRecyclerViewAdapter

    /**
     * Fixed 30 rows for paras, filled once in onViewCreated.
     */
    private lateinit var paraListAdapter: SimpleRecyclerViewAdapter
    /**
     * Rows 1..N for the pages of the current para, refilled by setTotalPagesIn.
     */
    private lateinit var pageListAdapter: SimpleRecyclerViewAdapter

    private lateinit var bookmarkListAdapter: BookmarkAdapter

    /**
     * Exactly one of these panels is VISIBLE at a time; the other two are GONE.
     */
    private enum class SelectablePanel { SURA_VIEW, PARA_VIEW, BOOKMARK_VIEW }

    /**
     * Observed in onViewCreated to switch panel visibility and highlight the matching header tab.
     */
    private val selectedPanel = MutableLiveData<SelectablePanel>()

    /**
     * Null until onViewCreated; colouring code skips its work while null, but BookmarkAdapter
     * creation asserts it is set.
     */
    private var colorModel: ColorModel? = null

    /**
     * Every call goes through ?. so nothing is reported before setFragmentListeners.
     */
    private var fragmentListeners: FragmentListeners? = null

    /**
     * setBookmarks treats any value other than 0 as the page tab.
     */
    private val showingBookmarkType = MutableLiveData(0) // 0 for Ayah bookmark, 1 for Page Bookmark
    /**
     * Each posted value reaches setAdapters through the observer; postValue is asynchronous, so
     * .value still holds the old position right after a post.
     */
    internal val currentPageInfo = MutableLiveData<CurrentPageInfo>()

    /**
     * All fields are 1-based, and setAdapters subtracts 1 to get list positions; pageInPara counts
     * within the para, pageInQuran is the number from getPageOf or getCumulativePageNo.
     */
    internal data class CurrentPageInfo(
        val para: Int,
        val pageInPara: Int,
        val pageInQuran: Int,
        val sura: Int,
        val ayah: Int,
    )
    /**
     * Holds both bookmark kinds sorted by page; starting as an empty list makes the first observe
     * show the empty layout.
     */
    private val bookmarksLiveData = MutableLiveData<List<Bookmark>>(emptyList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentPageNavigationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before loadThemeColors, setSelectedColor and BookmarkAdapter creation, which
        // all read colorModel.
        colorModel = colorUtils.initColorModel(requireContext())
        loadThemeColors()
        setLocalization(Constants.localizedString)

        // Assigned before any adapter handler or observer below can use it.
        viewModel = ViewModelProvider(this)[PageNavigationViewModel::class.java]
        // initialize view
        selectedPanel.observe(viewLifecycleOwner) { selectedCategory ->
            when (selectedCategory) {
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

                else -> {}
            }
        }
        // postValue delivers on a later main-thread pass, so the tab colour is also set directly
        // on the next line to show the default at once.
        selectedPanel.postValue(SelectablePanel.SURA_VIEW)
        setSelectedColor(binding.suraListText)
        // Header taps set the value synchronously, since click handlers already run on the main
        // thread.
        binding.suraListText.setOnClickListener {
            selectedPanel.value = SelectablePanel.SURA_VIEW
        }
        binding.paraListText.setOnClickListener {
            selectedPanel.value = SelectablePanel.PARA_VIEW
        }
        binding.bookmarkListText.setOnClickListener {
            selectedPanel.value = SelectablePanel.BOOKMARK_VIEW
        }

        // Switching bookmark tab re-filters the current list through the showingBookmarkType
        // observer.
        binding.bookmarkView.bookmarkTabAyah.setOnClickListener {
            showingBookmarkType.postValue(0)
        }
        binding.bookmarkView.bookmarkTabPage.setOnClickListener {
            showingBookmarkType.postValue(1)
        }

        // Sura tap: position p selects sura p + 1 at ayah 1, looks up its page and para, refills
        // both the ayah and page lists, then posts and reports the position. Example: position 1
        // gives sura 2, ayah 1.
        suraListAdapter = SimpleRecyclerViewAdapter { position ->
            lifecycleScope.launch {
                val sura = position + 1
                val ayah = 1
                val pageInQuran = viewModel.getPageOf(sura, ayah)
                val paraPage = viewModel.getParaPage(pageInQuran)
                setTotalAyahIn(sura)
                setTotalPagesIn(paraPage.first)
                val pageInfo = CurrentPageInfo(paraPage.first, paraPage.second, pageInQuran, sura, ayah)
                currentPageInfo.postValue(pageInfo)
                notifyListeners(pageInfo)
            }
        }.apply {
            setTextAlignment(SimpleRecyclerViewAdapter.TextAlignment.Left)
        }
        // Ayah tap keeps the current sura and changes only the ayah; taps are ignored until
        // currentPageInfo has its first value, and the ayah list is not refilled because the sura
        // stays the same.
        ayahListAdapter = SimpleRecyclerViewAdapter { position ->
            if (currentPageInfo.value != null) {
                lifecycleScope.launch {
                    val sura = currentPageInfo.value!!.sura
                    val ayah = position + 1
                    val pageInQuran = viewModel.getPageOf(sura, ayah)
                    val paraPage = viewModel.getParaPage(pageInQuran)
                    setTotalPagesIn(paraPage.first)
                    val pageInfo = CurrentPageInfo(paraPage.first, paraPage.second, pageInQuran, sura, ayah)
                    currentPageInfo.postValue(pageInfo)
                    notifyListeners(pageInfo)
                }
            }
        }
        // Para tap: position p opens page 1 of para p + 1; sura and ayah are those that start that
        // page, so the ayah list is refilled for that sura.
        paraListAdapter = SimpleRecyclerViewAdapter { position ->
            lifecycleScope.launch {
                val para = position + 1
                val pageInPara = 1
                val pageInQuran = viewModel.getCumulativePageNo(para, pageInPara)
                val sura = viewModel.getSuraStartFor(para, pageInPara)
                val ayah = viewModel.getAyahStartFor(para, pageInPara)
                setTotalAyahIn(sura)
                setTotalPagesIn(para)
                val pageInfo = CurrentPageInfo(para, pageInPara, pageInQuran, sura, ayah)
                currentPageInfo.postValue(pageInfo)
                notifyListeners(pageInfo)
            }
        }
        // Page tap within the current para; runs synchronously instead of in a coroutine and
        // leaves the page list as is, since the para does not change.
        pageListAdapter = SimpleRecyclerViewAdapter { position ->
            if (currentPageInfo.value != null) {
                val para = currentPageInfo.value!!.para
                val pageInPara = position + 1
                val pageInQuran = viewModel.getCumulativePageNo(para, pageInPara)
                val sura = viewModel.getSuraStartFor(para, pageInPara)
                val ayah = viewModel.getAyahStartFor(para, pageInPara)
                setTotalAyahIn(sura)
                val pageInfo = CurrentPageInfo(
                    para,
                    pageInPara,
                    pageInQuran,
                    sura,
                    ayah,
                )
                currentPageInfo.postValue(pageInfo)
                notifyListeners(pageInfo)
            }
        }

        // Bookmark tap jumps to the stored page, sura and ayah, recomputing para and page-in-para
        // from pageInQuran instead of reading the bookmark's own para fields.
        bookmarkListAdapter = BookmarkAdapter(colorModel!!) { bookmark ->
            lifecycleScope.launch {
                val paraPage = viewModel.getParaPage(bookmark.pageInQuran)
                setTotalAyahIn(bookmark.sura)
                setTotalPagesIn(paraPage.first)
                val pageInfo = CurrentPageInfo(
                    paraPage.first,
                    paraPage.second,
                    bookmark.pageInQuran,
                    bookmark.sura,
                    bookmark.ayah,
                )
                currentPageInfo.postValue(pageInfo)
                notifyListeners(pageInfo)
            }
        }

        binding.suraView.navSuraList.adapter = suraListAdapter
        binding.suraView.verseList.adapter = ayahListAdapter
        binding.paraView.paraRecyclerView.adapter = paraListAdapter
        binding.paraView.pagesRecyclerView.adapter = pageListAdapter
        binding.bookmarkView.rvBookmark.adapter = bookmarkListAdapter
        // Para rows are the localized numbers 1 to 30; page and ayah lists are filled later for
        // each selection.
        paraListAdapter.setItems((1..30).map { Utils.getLocalizedNumber(it) })
        // Sura names come from the view model and refill the sura list whenever they change.
        viewModel.suraRowList.observe(viewLifecycleOwner) { suraRowList ->
            setSuraListItems(suraRowList)
        }
        // Fires at once with the initial empty list, then after each refreshBookmarks post.
        bookmarksLiveData.observe(viewLifecycleOwner) { bookmarks ->
            setBookmarks(bookmarks)
        }
        // On a tab change the existing list is re-filtered; the active tab gets navigationColorInt
        // and the other toolbarColorInt, and values other than 0 and 1 leave the colours
        // unchanged.
        showingBookmarkType.observe(viewLifecycleOwner) { type ->
            bookmarksLiveData.value?.let { setBookmarks(it) }
            colorModel?.let {
                if (type == 0) {
                    binding.bookmarkView.bookmarkTabAyah.setBackgroundColor(it.navigationColorInt)
                    binding.bookmarkView.bookmarkTabPage.setBackgroundColor(it.toolbarColorInt)
                } else if (type == 1) {
                    binding.bookmarkView.bookmarkTabAyah.setBackgroundColor(it.toolbarColorInt)
                    binding.bookmarkView.bookmarkTabPage.setBackgroundColor(it.navigationColorInt)
                }
            }

        }
        // Each posted position re-selects and scrolls all four lists and updates both titles.
        currentPageInfo.observe(viewLifecycleOwner) { info ->
            setAdapters(info)
        }
        // Runs last so the observers above are registered before the first page info is posted.
        initPanels()
    }

    /**
     * Pads the root view; needs binding, so call it only after onCreateView.
     */
    fun setContentViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.root.setPadding(left, top, right, bottom)
    }

    /**
     * Syncs the panel to a page chosen elsewhere: derives para, page-in-para and the starting sura
     * and ayah, refills both lists and posts the position, but never calls notifyListeners, so the
     * host gets no onPageChanged from it.
     */
    fun setPanels(pageInQuran: Int) {
        lifecycleScope.launch {
            val paraPage = viewModel.getParaPage(pageInQuran)
            val para = paraPage.first
            val pageNoInPara = paraPage.second
            val sura = viewModel.getSuraStartFor(para, pageNoInPara)
            val ayah = viewModel.getAyahStartFor(para, pageNoInPara)
            setTotalAyahIn(sura)
            setTotalPagesIn(para)

            val pageInfo = CurrentPageInfo(para, pageNoInPara, pageInQuran, sura, ayah)
            currentPageInfo.postValue(pageInfo)
        }
    }

    /**
     * Looks up a text for the page, localizes its digits and passes it to the callback on the UI
     * thread; an empty lookup result means the callback is never called.
     */
    fun getCurrentPageInfo(pageInQuran: Int, info: (String) -> Unit) {
        lifecycleScope.launch {
            val pageInfo = viewModel.getPageInfo(pageInQuran)
            if (pageInfo.isEmpty()) return@launch
            val localText = Utils.getLocalizedNumber(pageInfo)
            requireActivity().runOnUiThread {
                info(localText)
            }
        }
    }

    /**
     * Returns this so the call can be chained.
     */
    fun setFragmentListeners(listeners: FragmentListeners): FragmentPageNavigation {
        fragmentListeners = listeners
        return this
    }

    /**
     * onBookmarkChanged fires after every setBookmarks, tab switches included; onPageChanged
     * receives 1-based page, sura and ayah.
     */
    interface FragmentListeners {
        fun onBookmarkChanged()
        fun onPageChanged(page: Int, sura: Int, ayah: Int)
    }

    /**
     * These three methods delegate to the view model and work only after onViewCreated has
     * assigned it.
     */
    fun getSuraName(sura: Int): String {
        return viewModel.getSuraName(sura)
    }

    fun getVerseStartFrom(sura: Int): Int {
        return viewModel.getVerseStartFrom(sura)
    }

    fun getPageStartingAyahInfo(pageInQuran: Int): AyahInfo {
        return viewModel.getStartingAyahOf(pageInQuran)
    }

    /**
     * Toggles an ayah bookmark in the stored string, where each entry is wrapped in pipes.
     * Example: with "|2:5|" stored, (2, 5) removes it and leaves "", while (3, 1) appends to give
     * "|2:5||3:1|". The pipes keep "|2:5|" from matching inside "|12:5|".
     */
    fun addRemoveBookmark(sura: Int, ayah: Int) {
        val bookmarks = Utils.getString(requireContext(), "KEY_BOOKMARK")
        val newBookmarks = if (bookmarks.contains("|$sura:$ayah|")) {
            Toast.makeText(requireContext(), Constants.localizedString.removedFromBookmark, Toast.LENGTH_SHORT).show()
            bookmarks.replace("|$sura:$ayah|", "")
        } else {
            Toast.makeText(requireContext(), Constants.localizedString.addedToBookmark, Toast.LENGTH_SHORT).show()
            bookmarks + "|$sura:$ayah|"
        }
        // Writes first, then refreshBookmarks re-reads the string, so the displayed list is
        // rebuilt from what was stored.
        Utils.putString(requireContext(), "KEY_BOOKMARK", newBookmarks)
        refreshBookmarks()
    }

    /**
     * Page variant of the toggle; a page entry has no colon, so "|5|" never matches inside an ayah
     * entry such as "|1:5|".
     */
    fun addRemoveBookmark(page: Int) {
        val bookmarks = Utils.getString(requireContext(), "KEY_BOOKMARK")
        val newBookmarks = if (bookmarks.contains("|$page|")) {
            Toast.makeText(requireContext(), Constants.localizedString.removedFromBookmark, Toast.LENGTH_SHORT).show()
            bookmarks.replace("|$page|", "")
        } else {
            Toast.makeText(requireContext(), Constants.localizedString.addedToBookmark, Toast.LENGTH_SHORT).show()
            bookmarks + "|$page|"
        }
        Utils.putString(requireContext(), "KEY_BOOKMARK", newBookmarks)
        refreshBookmarks()
    }

    /**
     * Checks page bookmarks only; returns false while the list is null.
     */
    fun isCurrentPageBookmarked(page: Int): Boolean {
        return bookmarksLiveData.value?.any { it.isFullPageHighlighted && it.pageInQuran == page } == true
    }

    /**
     * Matches ayah bookmarks by sura and ayah alone, whatever their page.
     */
    fun isCurrentAyahBookmarked(ayahInfo: AyahInfo): Boolean {
        return bookmarksLiveData.value?.any {
            !it.isFullPageHighlighted && it.sura == ayahInfo.surah && it.ayah == ayahInfo.ayah
        } == true
    }

    /**
     * Ayah bookmarks on the given page as AyahInfo; empty when no list is loaded.
     */
    fun getCurrentPageBookmarks(page: Int): List<AyahInfo> {
        return (bookmarksLiveData.value ?: return emptyList()).filter {
            !it.isFullPageHighlighted && it.pageInQuran == page
        }.map { AyahInfo(it.pageInQuran, it.sura, it.ayah) }
    }

    /**
     * Sets a fixed starting position at para 1, sura 1, ayah 1 and loads bookmarks; listeners are
     * not notified.
     */
    private fun initPanels() {
        lifecycleScope.launch {
            val sura = 1
            setTotalAyahIn(sura)
            setTotalPagesIn(1)
            val pageInfo = CurrentPageInfo(1, 1, 3, 1, 1)
            currentPageInfo.postValue(pageInfo)
            refreshBookmarks()
        }
    }

    /**
     * Each row is the localized sura number, a dot and the local name; the sura tap handler maps
     * row p to sura p + 1, so the rows must start at sura 1 in order.
     */
    internal fun setSuraListItems(suraRowList: List<SuraRow>) {
        suraListAdapter.setItems(suraRowList.map { "${Utils.getLocalizedNumber(it.suraNo)}. ${it.nameLocal}" })
    }

    /**
     * Type 0 keeps ayah bookmarks and any other type keeps page bookmarks; the empty layout shows
     * when nothing passes. Example: type 1 with two ayah bookmarks and no page bookmarks shows the
     * empty layout.
     */
    internal fun setBookmarks(bookmarks: List<Bookmark>) {
        val showFullPageSelected = showingBookmarkType.value != 0
        val filtered = bookmarks.filter { it.isFullPageHighlighted == showFullPageSelected }
        bookmarkListAdapter.submitList(filtered)
        binding.bookmarkView.layoutEmpty.layoutEmpty.visibility = if (filtered.isEmpty()) View.VISIBLE else View.GONE
        // Called on every filter pass, so tab switches also reach the host.
        fragmentListeners?.onBookmarkChanged()
    }

    /**
     * Null is ignored; runOnUiThread goes through requireActivity, which throws when the fragment
     * is not attached.
     */
    internal fun notifyListeners(pageInfo: CurrentPageInfo?) {
        if (pageInfo != null) {
            requireActivity().runOnUiThread {
                fragmentListeners?.onPageChanged(pageInfo.pageInQuran, pageInfo.sura, pageInfo.ayah)
            }
        }
    }

    /**
     * Null falls back to row 0 in every list and title number 1. Example: sura 2, ayah 7 selects
     * sura row 1 and ayah row 6 and scrolls each to the top. The casts require each RecyclerView
     * to use a LinearLayoutManager.
     */
    internal fun setAdapters(pageInfo: CurrentPageInfo?) {
        val suraPosition = (pageInfo?.sura ?: 1) - 1
        suraListAdapter.setSelectedItem(suraPosition)
        (binding.suraView.navSuraList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(suraPosition, 0)

        val ayahPosition = (pageInfo?.ayah ?: 1) - 1
        ayahListAdapter.setSelectedItem(ayahPosition)
        (binding.suraView.verseList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(ayahPosition, 0)

        val paraPosition = (pageInfo?.para ?: 1) - 1
        paraListAdapter.setSelectedItem(paraPosition)
        (binding.paraView.paraRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(paraPosition, 0)

        val pageInParaPosition = (pageInfo?.pageInPara ?: 1) - 1
        pageListAdapter.setSelectedItem(pageInParaPosition)
        (binding.paraView.pagesRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pageInParaPosition, 0)

        setParaTitle(pageInfo?.para ?: 1)
        setSuraTitle(pageInfo?.sura ?: 1)
    }

    /**
     * Builds rows 1..totalAyah with localized numbers; a total of 0 gives an empty list because
     * the range is empty.
     */
    internal fun setTotalAyahIn(suraNo: Int) {
        val totalAyah = viewModel.getTotalAyahIn(suraNo)
        requireActivity().runOnUiThread {
            ayahListAdapter.setItems((1..totalAyah).map { Utils.getLocalizedNumber(it) })
        }
    }

    /**
     * Builds rows 1..totalPages for the para in the same way as setTotalAyahIn.
     */
    internal fun setTotalPagesIn(paraNo: Int) {
        val totalPages = viewModel.getTotalPagesIn(paraNo)
        requireActivity().runOnUiThread {
            pageListAdapter.setItems((1..totalPages).map { Utils.getLocalizedNumber(it) })
        }
    }

    /**
     * Reads names from the loaded sura rows; if they are not loaded yet or the number is missing,
     * the title becomes empty but stays visible.
     */
    private fun setSuraTitle(suraNo: Int) {
        val suraTitle = viewModel.suraRowList.value?.find { it.suraNo == suraNo }?.nameLocal
        binding.suraView.tvSuraNameNative.visibility = View.VISIBLE
        binding.suraView.tvSuraNameNative.text = suraTitle
    }

    /**
     * Keeps the previous titles when the view model returns no info for the para.
     */
    private fun setParaTitle(paraNo: Int) {
        val paraObj = viewModel.getParaInfo(paraNo)
        if (paraObj != null) {
            binding.paraView.tvParaNameAr.visibility = View.VISIBLE
            binding.paraView.tvParaNameAr.text = paraObj.nameAr
            binding.paraView.tvParaNameEng.text = paraObj.name
        }
    }

    /**
     * Applies the colour scheme once and does nothing if colorModel is null. The ayah bookmark tab
     * starts with the toolbar colour and the page tab with the navigation colour; the
     * showingBookmarkType observer then recolours them by type.
     */
    private fun loadThemeColors() {
        colorModel?.let {
            val toolbarColorInt = it.toolbarColorInt
            val toolbarTitleColorInt = it.toolbarTitleColorInt
            val statusBarColorInt = it.statusBarColorInt
            val navigationColorInt = it.navigationColorInt
            val backgroundColorInt = it.backgroundColorInt
            val backgroundTitleColorInt = it.backgroundTitleColorInt
            val toolbarColorTransparent = it.toolbarColorTransparentInt

            binding.root.setBackgroundColor(toolbarColorInt)
            binding.suraListText.setBackgroundColor(toolbarColorInt)
            binding.suraListText.setTextColor(toolbarTitleColorInt)

            binding.paraListText.setBackgroundColor(toolbarColorInt)
            binding.paraListText.setTextColor(toolbarTitleColorInt)

            binding.bookmarkListText.setBackgroundColor(toolbarColorInt)
            binding.bookmarkListText.setTextColor(toolbarTitleColorInt)

            // sura panel
            binding.suraView.layoutSuraVerseTitle.setBackgroundColor(statusBarColorInt)

            binding.suraView.tvSuraNameNative.setBackgroundColor(toolbarColorInt)
            binding.suraView.tvSuraNameNative.setTextColor(it.toolbarTitleColorInt)

            binding.suraView.tvSura.setBackgroundColor(navigationColorInt)
            binding.suraView.tvSura.setTextColor(it.toolbarTitleColorInt)

            binding.suraView.tvVerse.setBackgroundColor(navigationColorInt)
            binding.suraView.tvVerse.setTextColor(it.toolbarTitleColorInt)

            binding.suraView.navSuraList.setBackgroundColor(backgroundColorInt)

            binding.suraView.verseList.setBackgroundColor(backgroundColorInt)

            // para panel
            binding.paraView.tvParaNameAr.setBackgroundColor(toolbarColorInt)
            binding.paraView.tvParaNameAr.setTextColor(it.toolbarTitleColorInt)

            binding.paraView.tvParaNameEng.setBackgroundColor(statusBarColorInt)
            binding.paraView.tvParaNameEng.setTextColor(it.toolbarTitleColorInt)

            binding.paraView.layoutParaPageTitle.setBackgroundColor(navigationColorInt)
            binding.paraView.tvPara.setTextColor(it.toolbarTitleColorInt)
            binding.paraView.tvPage.setTextColor(it.toolbarTitleColorInt)

            binding.paraView.paraRecyclerView.setBackgroundColor(backgroundColorInt)

            binding.paraView.pagesRecyclerView.setBackgroundColor(backgroundColorInt)

            // bookmark panel
            binding.bookmarkView.rvBookmark.setBackgroundColor(backgroundColorInt)

            binding.bookmarkView.layoutEmpty.layoutEmpty.setBackgroundColor(backgroundColorInt)
            binding.bookmarkView.layoutEmpty.tvNoBookmarkMessage.setTextColor(backgroundTitleColorInt)
            binding.bookmarkView.layoutEmpty.tvNoBookmarkText.setTextColor(backgroundTitleColorInt)

            binding.bookmarkView.bookmarkTabAyah.setBackgroundColor(toolbarColorInt)
            binding.bookmarkView.bookmarkTabPage.setBackgroundColor(navigationColorInt)
            binding.bookmarkView.bookmarkTabAyah.setTextColor(it.toolbarTitleColorInt)
            binding.bookmarkView.bookmarkTabPage.setTextColor(it.toolbarTitleColorInt)

            // separators
            binding.suraView.layoutSuraAyat.setBackgroundColor(toolbarColorTransparent)
            binding.suraView.viewSAParaNameBorder.setBackgroundColor(toolbarColorTransparent)
            binding.suraView.viewSuraVerseBorder.setBackgroundColor(toolbarColorTransparent)
            binding.suraView.viewSuraVerseListSeparator.setBackgroundColor(toolbarColorTransparent)
            binding.paraView.viewPPParaNameBorder1.setBackgroundColor(toolbarColorTransparent)
            binding.paraView.viewPPParaNameBorder2.setBackgroundColor(toolbarColorTransparent)
            binding.paraView.viewParaPageTitleSeparator.setBackgroundColor(toolbarColorTransparent)
            binding.paraView.viewParaPageTitleBorder.setBackgroundColor(toolbarColorTransparent)
            binding.paraView.viewParaPageSeparator.setBackgroundColor(toolbarColorTransparent)
        }
    }

    /**
     * Resets all three headers to the toolbar colour, then marks the given one with the navigation
     * colour, so only one stays highlighted.
     */
    private fun setSelectedColor(view: TextView) {
        colorModel?.let {
            binding.suraListText.setBackgroundColor(it.toolbarColorInt)
            binding.paraListText.setBackgroundColor(it.toolbarColorInt)
            binding.bookmarkListText.setBackgroundColor(it.toolbarColorInt)
            view.setBackgroundColor(it.navigationColorInt)
        }
    }

    /**
     * The chapter string labels both the para tab and the para column.
     */
    private fun setLocalization(localized: LocalizedString) {
        binding.paraView.tvPara.text = localized.chapter
        binding.paraView.tvPage.text = localized.pageNumber

        binding.suraListText.text = localized.surah
        binding.paraListText.text = localized.chapter

        binding.suraView.tvSura.text = localized.surah
        binding.suraView.tvVerse.text = localized.verse
        binding.bookmarkListText.text = localized.bookmark
        binding.bookmarkView.bookmarkTabAyah.text = localized.verse
        binding.bookmarkView.bookmarkTabPage.text = localized.pageNumber
    }

    /**
     * Rebuilds bookmarksLiveData from the stored string. An entry with a colon is an ayah bookmark
     * whose page comes from getPageOf. An entry without one is a page bookmark whose sura and ayah
     * are the page's first ayah.
     */
    private fun refreshBookmarks() {
        lifecycleScope.launch {
            val bookmarks: String = Utils.getString(requireContext(), "KEY_BOOKMARK")
            val bookmarksList = mutableSetOf<Bookmark>()
            // stored entries are either |page| or |sura:ayah|
            val pattern = Regex("\\|[0-9]+\\||\\|[0-9]+:[0-9]+\\|")
            // findAll scans left to right without overlap; example: "|1:2||5|" yields "|1:2|" then
            // "|5|", and text outside these forms is skipped.
            pattern.findAll(bookmarks).forEach {
                // Strips the enclosing pipes, e.g. "|1:2|" becomes "1:2".
                val shortBookmark = it.value.drop(1).dropLast(1)
                val bookmark = if (shortBookmark.contains(":")) {
                    val sura = shortBookmark.split(":")[0].toInt()
                    val ayah = shortBookmark.split(":")[1].toInt()
                    val pageInQuran = viewModel.getPageOf(sura, ayah)
                    val paraPage = viewModel.getParaPage(pageInQuran)
                    val suraName = viewModel.getSuraName(sura)
                    Bookmark(paraPage.first, paraPage.second, pageInQuran, sura, ayah, suraName, false)
                } else {
                    val page = shortBookmark.toInt()
                    val pageInfo = getPageStartingAyahInfo(page)
                    val paraPage = viewModel.getParaPage(page)
                    val suraName = viewModel.getSuraName(pageInfo.surah)
                    Bookmark(paraPage.first, paraPage.second, page, pageInfo.surah, pageInfo.ayah, suraName, true)
                }
                // mutableSetOf keeps insertion order and keeps entries equal under Bookmark.equals
                // only once.
                bookmarksList.add(bookmark)
            }
            // Sorted by page only; sortedBy is stable, so bookmarks on one page keep their stored
            // order.
            bookmarksLiveData.postValue(bookmarksList.toList().sortedBy { it.pageInQuran })
        }
    }


}
