/*
 * Browses audio files already downloaded to device storage, using two spinners and a list. Picking
 * a category in the root spinner scans a base directory for subfolders and fills the sub spinner.
 * Picking an entry there builds a folder path and lists that folder's non-hidden files in the
 * RecyclerView. The two spinner handlers share selectedRootType and reciterNameMap, so the root
 * handler must fill them before a sub selection can be resolved. Theme colours come from a
 * ColorModel that is built on first use, and loadTheme relies on the toolbar and status bar views
 * that setUpActionbar looks up first.
 */
package com.dorrovia.tos.quran.file_folder

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrovia.tos.common.recitation.RecitationManager
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.theme.setStatusBarHeightWithTransparency
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.ActivityFolderBinding
import java.io.File

class FolderActivity : AppCompatActivityLib() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityFolderBinding by lazy {
        ActivityFolderBinding.inflate(layoutInflater)
    }
    /**
     * Set in loadTheme and read back there with a non-null assertion.
     */
    private var toolbarColor: Int? = null
    private var statusBarBackground: View? = null
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var toolbar: Toolbar? = null
    private var tvTitle: TextView? = null
    private var drawableUtils: DrawableUtils? = null
    private val recitationManager = RecitationManager()

    /**
     * Read by onSubSpinnerValueChange to choose which base path to build; the default matches the
     * index 0 item selected in onCreate.
     */
    private var selectedRootType: SpinnerType = SpinnerType.VERSE_BY_VERSE


    /**
     * Keys are the names shown in the sub spinner (Bangla when the language is "bn"), values are
     * the reciter folder code names used to build paths.
     */
    private val reciterNameMap = mutableMapOf<String, String>()

    /**
     * Declaration order matches the order of the root spinner items, index 0 to 2.
     */
    private enum class SpinnerType {
        VERSE_BY_VERSE, FULL_SURA, SURA_WITH_TRANSLATION
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpActionbar()
        loadTheme()

        // setting root_spinner
        with(binding.rootFolderSelector) {
            this.setItems(
                arrayListOf(
                    Constants.localizedString.verses,
                    Constants.localizedString.fullSura,
                    Constants.localizedString.fullSuraWithTranslation
                )
            )
        }

        // Turns the selected index into a category; any index outside 0..2 is ignored.
        binding.rootFolderSelector.setOnSpinnerItemSelectedListener<String> { _, _, newIndex, _ ->
            when (newIndex) {
                0 -> onRootSpinnerValueChange(SpinnerType.VERSE_BY_VERSE)
                1 -> onRootSpinnerValueChange(SpinnerType.FULL_SURA)
                2 -> onRootSpinnerValueChange(SpinnerType.SURA_WITH_TRANSLATION)
            }
        }

        // The displayed text is passed on as it is; for reciters it is resolved back to a folder
        // name through reciterNameMap.
        binding.subFolderSelector.setOnSpinnerItemSelectedListener<String> { _, _, _, newItem ->
            onSubSpinnerValueChange(newItem)
        }

        // Starts on the first category, which matches the default selectedRootType.
        binding.rootFolderSelector.selectItemByIndex(0)

        with(binding.rootFolderSelector) {
            this.setTextColor(getColorModel().backgroundTitleColorBoldInt)
            this.dividerColor = getColorModel().menuSeparatorColorInt
            this.arrowTint = getColorModel().backgroundColorfulTitleColorInt
            this.spinnerPopupBackground = ColorDrawable(getColorModel().prayerTimeRowColorInt)
            this.setIsFocusable(true)
        }

        with(binding.subFolderSelector) {
            this.setTextColor(getColorModel().backgroundTitleColorBoldInt)
            this.dividerColor = getColorModel().menuSeparatorColorInt
            this.arrowTint = getColorModel().backgroundColorfulTitleColorInt
            this.spinnerPopupBackground = ColorDrawable(getColorModel().prayerTimeRowColorInt)
            this.setIsFocusable(true)
        }

        binding.doNotfoundTxt.text = Constants.localizedString.downloadedFileNotFound
        binding.doNotfoundTxt.setTextColor(getColorModel().backgroundTitleColorBoldInt)

    }

    /**
     * Shows all views again before scanning, so a not-found state left by an earlier category is
     * cleared; each branch re-hides the list if it finds nothing.
     */
    private fun onRootSpinnerValueChange(spinnerType: SpinnerType) {
        selectedRootType = spinnerType

        binding.rootFolderSelector.visibility = View.VISIBLE
        binding.subFolderSelector.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE
        binding.doNotfoundTxt.visibility = View.GONE

        when (spinnerType) {
            SpinnerType.FULL_SURA,
            SpinnerType.VERSE_BY_VERSE -> {
                val baseDir = File(com.dorrovia.tos.common.Constants.QURAN_AUDIO_ROOT_DIR)
                // listFiles returns null when the directory is missing or cannot be read, so the
                // result falls back to an empty list.
                val downloadedRecitorCodeList = baseDir.listFiles()
                    ?.filter { it.isDirectory }
                    ?.map { it.name }
                    ?: emptyList()

                // Get all reciters from the recitation manager
                val allReciters = recitationManager.getAllReciters(this)

                // Filter only those reciters whose codeName exists in downloaded folders
                val filteredReciters =
                    allReciters.filter { downloadedRecitorCodeList.contains(it.codeName) }

                filteredReciters.forEach {
                    // Keyed by display name, so two reciters with the same display name keep only
                    // the later code name.
                    reciterNameMap[returnBanglaName(it.name)] = it.codeName
                }
                binding.subFolderSelector.setItems(reciterNameMap.keys.toList())

                // With no reciter, the list is hidden and the not-found text is shown instead of a
                // selection.
                if (reciterNameMap.keys.isNotEmpty()) {
                    binding.subFolderSelector.selectItemByIndex(0)
                } else {
                    binding.recyclerView.visibility = View.GONE
                    binding.doNotfoundTxt.visibility = View.VISIBLE
                }

            }

            SpinnerType.SURA_WITH_TRANSLATION -> {
                val dir = File(com.dorrovia.tos.common.Constants.SURA_WITH_TRANSLATION_DIR)
                // Translation folders are listed by raw folder name, with no name mapping, and the
                // sub handler uses that name directly as the path segment.
                val directoryNames = dir.listFiles()?.filter { it.isDirectory }?.map { it.name }
                    ?: emptyList()
                binding.subFolderSelector.setItems(directoryNames)

                if (directoryNames.isNotEmpty()) {
                    binding.subFolderSelector.selectItemByIndex(0)
                } else {
                    binding.recyclerView.visibility = View.GONE
                    binding.doNotfoundTxt.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Builds the folder path for the chosen sub item under the current category; for code "xyz",
     * FULL_SURA gives "<audio root>/xyz/sura" and VERSE_BY_VERSE gives "<audio root>/xyz/ayat".
     */
    private fun onSubSpinnerValueChange(item: String) {
        when (selectedRootType) {
            SpinnerType.FULL_SURA -> {
                // A name missing from the map does nothing, so the list keeps whatever it showed
                // before.
                reciterNameMap[item]?.let {
                    val path = File(
                        com.dorrovia.tos.common.Constants.QURAN_AUDIO_ROOT_DIR,
                        "$it/sura/"
                    ).path
                    setUpRecyclerView(path)
                }
            }

            SpinnerType.VERSE_BY_VERSE -> {
                reciterNameMap[item]?.let {
                    val path = File(
                        com.dorrovia.tos.common.Constants.QURAN_AUDIO_ROOT_DIR,
                        "$it/ayat/"
                    ).path
                    setUpRecyclerView(path)
                }
            }

            SpinnerType.SURA_WITH_TRANSLATION -> {
                val path =
                    File(com.dorrovia.tos.common.Constants.SURA_WITH_TRANSLATION_DIR, item).path
                setUpRecyclerView(path)
            }
        }
    }

    /**
     * Lists the non-hidden files of the folder at path, or shows the not-found text when the
     * folder does not exist.
     */
    private fun setUpRecyclerView(path: String) {

        binding.doNotfoundTxt.visibility = View.GONE

        val directory = File(path)

        if (directory.exists() && directory.isDirectory) {
            val files = directory.listFiles()?.filter { !it.isHidden } ?: emptyList()

            // For an empty folder, the text is shown and the list still gets an empty adapter.
            if (files.isEmpty()) {
                binding.doNotfoundTxt.visibility = View.VISIBLE
            }
            loadRecyclerView(ArrayList(files))
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.doNotfoundTxt.visibility = View.VISIBLE
        }
    }

    /**
     * Installs a new layout manager and adapter on every call, which replaces the previous list
     * contents.
     */
    private fun loadRecyclerView(arrayList: ArrayList<File>) {
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = FileFolderAdapter(arrayList) {

        }
    }

    /**
     * Looks up the status bar view and the toolbar, installs the toolbar as the action bar, hides
     * the default title in favour of the localized one, and uses the themed back arrow when
     * DrawableUtils returns one.
     */
    private fun setUpActionbar() {
        statusBarBackground = findViewById(R.id.statusBarBackground)
        setStatusBarHeightWithTransparency(this, statusBarBackground)
        toolbar = findViewById(R.id.app_bar)
        // Asserts that the layout has app_bar holding mTitleToolbar; without them this throws.
        tvTitle = toolbar!!.findViewById(R.id.mTitleToolbar)
        tvTitle!!.text = Constants.localizedString.folder
        val mActionBar: ActionBar?
        setSupportActionBar(toolbar)
        mActionBar = supportActionBar
        if (mActionBar != null) {
            mActionBar.setDisplayShowTitleEnabled(false)
            mActionBar.setDisplayShowHomeEnabled(true)
            mActionBar.setDisplayHomeAsUpEnabled(true)
            val backArrow = getDrawableUtils().getToolbarLeftArrow(this, getColorModel())
            if (backArrow != null) {
                mActionBar.setHomeAsUpIndicator(backArrow)
            }
        }
        // The toolbar's back arrow behaves like the system back action.
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Gives the Bangla form of a known reciter name only when LANGUAGE_CODE is "bn"; other names,
     * and all names in other languages, are returned unchanged, so "Ali Jaber" stays as it is
     * outside "bn".
     */
    private fun returnBanglaName(enName: String): String {
        val bnName: String = if(Constants.LANGUAGE_CODE == "bn") {
            when (enName) {
                "Saad Al Ghamidi" -> "সাদ আল গামিদি"
                "Maher al-Muaiqly" -> "মাহের আল-মুয়াইকিলি"
                "Abdur-Rahman as-Sudais" -> "আবদুর-রহমান আস-সুদাইস"
                "Ali Abdur-Rahman Al-Hudhaifi" -> "আলী আবদুর-রহমান আল-হুযাইফি"
                "Saud As-Shuraim" -> "সৌদ আল-শুরাইম"
                "Yasser Al-Dosari" -> "ইয়াসির আল-দোসারি"
                "Ali Jaber" -> "আলি জাবের"
                "Mishary Rashid Alafasy" -> "মিশরী রশিদ আল-আফসি"
                else -> enName
            }
        } else enName;
        return bnName;
    }

    /**
     * Colours the status bar area, the page background, the toolbar and its title from the shared
     * ColorModel.
     */
    private fun loadTheme() {
        val statusNavigation = StatusNavigation(this)
        statusNavigation.setStatusNavigationColor(statusBarBackground, null)

        toolbarColor = getColorModel().toolbarColorInt
        val toolbarTitleColorInt = getColorModel().toolbarTitleColorInt
        val backgroundColorInt = getColorModel().backgroundColorInt
        val backgroundColorfulColor = getColorModel().backgroundColorfulTitleColorInt

        binding.parentLayout.setBackgroundColor(backgroundColorInt)

        // toolbarColor was assigned just above, so the assertion holds here.
        toolbar?.setBackgroundColor(toolbarColor!!)
        tvTitle?.setTextColor(toolbarTitleColorInt)
    }

    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }

    /**
     * Built once on first use and then reused by every styling call in onCreate, setUpActionbar
     * and loadTheme.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this)
        }
        return colorModel!!
    }

    /**
     * Created on first call and reused afterwards, like the colour helpers above.
     */
    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils!!
    }
}
