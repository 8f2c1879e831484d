/*
 * Runs a screen with a side drawer that lists categories and their entries from HajjDao, using the
 * Hajj or the Omra queries depending on an intent flag. The content frame starts on
 * GridViewFragment. Tapping a drawer child swaps in a KitabulHajjFragment, which goes on the back
 * stack. Typing in the drawer's search box reloads the filtered data and rebuilds the adapter.
 * Back presses pass through backStack and then exitApp, which close the drawer, pop fragments,
 * stop the talbiya audio held in PopupActivityMethodTalbiya, or finish. onCreate must read the
 * intent and open the DAO before loading the list, and must set up the views before loadTheme
 * colours them.
 */
package com.melvolio.hajj.kitab

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentTransaction

import com.dorrovia.utils.fab.FloatingActionButton
import com.dorrovia.utils.fab.FloatingActionMenu
import com.melvolio.R
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.hajj.db.EntityHajjCategories
import com.melvolio.hajj.db.EntityHajjDetails
import com.melvolio.hajj.db.HajjDao
import com.melvolio.hajj.db.HajjDb
import com.utils.Constants
import com.utils.Keys
import com.utils.Utils

/**
 * Acts as the drawer list's child-click listener. It is registered again each time the search
 * adapter is rebuilt.
 */
class KitabulHajjActivity : AppCompatActivityLib(), ExpandableListView.OnChildClickListener {
    /**
     * Category rows, in DAO order. Each prepareListData call replaces the list, and group
     * positions index into it.
     */
    private var listDataHeader: ArrayList<EntityHajjCategories>? = null
    /**
     * Maps each trimmed category title to its entries. If two categories trim to the same title,
     * the later one's list replaces the earlier.
     */
    private var listDataChild: HashMap<String, ArrayList<EntityHajjDetails>>? = null
    private lateinit var listAdapter: ExpandableListAdapter
    private lateinit var mDrawerToggle: ActionBarDrawerToggle

    lateinit var mDrawerLayout: DrawerLayout
    lateinit var leftDrawer: LinearLayout
    private lateinit var mDrawerList: ExpandableListView

    private lateinit var rootLayout: RelativeLayout
    private lateinit var searchLayout: RelativeLayout
    private lateinit var toolbar: Toolbar
    private lateinit var tvTitle: TextView
    private lateinit var etSearch: EditText
    private lateinit var tvEmpty: TextView
    private lateinit var ivSearchClose: AppCompatImageView
    lateinit var fabMenu: FloatingActionMenu
    private lateinit var fabTalbiya: FloatingActionButton
    /**
     * Flat search results across all categories. It is set only by the search overload and stays
     * null until the first search; it decides whether the empty message shows.
     */
    var items: ArrayList<EntityHajjDetails>? = null
    /**
     * Renames the JVM getter so this String property does not clash with the getTitle method
     * inherited from Activity.
     */
    @get:JvmName("getTitle_2")
    var title = ""
    /**
     * Defaults to the Hajj queries. A false intent extra switches every detail query to the Omra
     * variants.
     */
    var isHajj = true

    /**
     * The colour fields stay 0 until loadTheme copies them from the colour model. The fab colour
     * setters read them afterwards.
     */
    private var toolbarColor = 0
    private var navbarColor = 0
    private var backgroundColor = 0
    private var backgroundColorSelected = 0
    private var textColor = 0
    private var hintColor = 0
    private var iconColor = 0

    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null
    private lateinit var hajjDao: HajjDao

    companion object {
        /**
         * Holds the most recently created activity. playTalbiya and exitApp reach it through this
         * field.
         */
        lateinit var instance: KitabulHajjActivity
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kitabul_hajj)
        // Assigned first so that later steps in onCreate, such as the preference write and the
        // talbiya popup, can use it.
        instance = this

        // Must run before prepareListData, because isHajj picks which detail queries run.
        bundle()

        // The DAO has to exist before prepareListData. Otherwise the lateinit access throws.
        hajjDao = HajjDb.getReferences(this).getHajjDao()

        rootLayout = findViewById(R.id.rootLayout)

        searchLayout = findViewById(R.id.searchLayout)
        // An empty listener makes the search bar clickable, so taps on it are consumed there
        // rather than falling through.
        searchLayout.setOnClickListener { }

        etSearch = findViewById(R.id.etSearch)
        etSearch.typeface = Utils.getBanglaFont(this)
        etSearch.addTextChangedListener(searchListener)
        Utils.setMyBanglaHint(this, etSearch, resources.getString(R.string.search))

        // Fills listDataHeader and listDataChild before the adapter is built from them.
        prepareListData()

        mDrawerLayout = findViewById(R.id.drawer_layout)

        leftDrawer = findViewById(R.id.left_drawer)
        mDrawerList = findViewById(R.id.left_drawer_expand_list)

        tvEmpty = findViewById(R.id.tvEmpty) as TextView
        listAdapter = ExpandableListAdapter(this, listDataHeader, listDataChild, getColorModel(), getDrawableUtils())

        mDrawerList.setAdapter(listAdapter)
        // Opens the first category with an animation when the drawer is first shown.
        mDrawerList.expandGroup(0, true)

        toolbar = findViewById(R.id.app_bar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        tvTitle = toolbar.findViewById(R.id.tvTitle)
        tvTitle.text = title
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // ActionBarDrawerToggle ties together the the proper interactions
        // between the sliding drawer and the action bar app icon
        mDrawerToggle = object : ActionBarDrawerToggle(
            this,  /* host Activity */
            mDrawerLayout,  /* DrawerLayout object */
            toolbar, R.string.drawer_open,  /* "open drawer" description for accessibility */
            R.string.drawer_close /* "close drawer" description for accessibility */

        ) {

            // When the drawer starts settling while it is open, the keyboard is hidden and the
            // drawer is told to close.
            override fun onDrawerStateChanged(newState: Int) {
                if (newState == DrawerLayout.STATE_SETTLING) {
                    if (mDrawerLayout.isDrawerOpen(leftDrawer)) {
                        hideKeyboard()
                        mDrawerLayout.closeDrawer(leftDrawer)
                    }
                }
            }
        }

        // Syncs the toggle icon after the layout pass. onPostCreate syncs it as well.
        mDrawerLayout.post(Runnable { mDrawerToggle.syncState() })

        mDrawerLayout.addDrawerListener(mDrawerToggle)

        mDrawerList.setOnChildClickListener(this)

        ivSearchClose = findViewById(R.id.searchClose)
        ivSearchClose.setOnClickListener {
            etSearch.setText("")
        }

        // Writes "1" under my_category_id each time the activity is created.
        Utils.putString(instance, "my_category_id", "1")

        // Must come before loadTheme, which colours fabMenu and fabTalbiya and would otherwise
        // touch uninitialized lateinit fields.
        floatingActionMenu()

        loadGridFragment()
        loadTheme()

        // Routes every back press to backStack instead of finishing directly.
        onBackPressedDispatcher.addCallback(this) {
            backStack()
        }
    }

    private fun bundle() {
        //arguments
        val bundle = intent.extras
        if (bundle != null) {
            // A present title key is expected to hold a non-null string.
            if (bundle.containsKey("title")) title = bundle.getString("title")!!
            if (bundle.containsKey(Keys.IS_HAJJ)) isHajj = bundle.getBoolean(Keys.IS_HAJJ)
        }
    }

    @SuppressLint("RestrictedApi")
    private fun floatingActionMenu() {
        fabMenu = findViewById<FloatingActionMenu>(R.id.fabMenu)
        fabTalbiya = findViewById(R.id.fabTalbiya)

        // Closes the menu first, then starts the talbiya popup after 300 ms.
        fabTalbiya.setOnClickListener {
            fabMenu.close(true)
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ playTalbiya() }, 300)
        }

        // The menu opens only on the first launch. The persisted kitabul_hajj flag keeps it closed
        // on later launches.
        if (!Utils.getBoolean(this, "kitabul_hajj")) {
            Utils.putBoolean(this, "kitabul_hajj", true)
            fabMenu.open(true)
        }
    }


    /**
     * Stops any talbiya already playing, then builds a fresh popup with the current colour model.
     */
    private fun playTalbiya() {
        if (PopupActivityMethodTalbiya.mediaPlayer != null && PopupActivityMethodTalbiya.mediaPlayer.isPlaying) {
            PopupActivityMethodTalbiya.mediaPlayer.stop()
        }
        PopupActivityMethodTalbiya().onCreate(instance, getColorModel())
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mDrawerToggle.syncState()
    }

    override fun onChildClick(
        parent: ExpandableListView, v: View, groupPosition: Int,
        childPosition: Int, id: Long
    ): Boolean {

        // Converts the group and child pair to a packed position and then to a flat list index, so
        // the tapped row shows as checked.
        parent.setItemChecked(
            parent.getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupPosition, childPosition)),
            true
        )


        mDrawerLayout.closeDrawer(leftDrawer)

        // Pops the current detail page before pushing the new one. From the grid, the first tap
        // leaves one entry on the back stack, and a second tap pops it and pushes a new one, so
        // the count stays at 1.
        supportFragmentManager.popBackStack()
        // The entry id comes from the tag on the row's lblListItem view, and the category id from
        // the header at the same group position.
        loadViewPagerFragment(
            listDataHeader!![groupPosition].cat_id.toString(),
            v.findViewById<View>(R.id.lblListItem).tag.toString()
        )

        mDrawerLayout.closeDrawer(leftDrawer)

        // Returns false, reporting the click as not consumed.
        return false
    }

    /**
     * Back press order: an open drawer closes first; otherwise fragments pop; with an empty back
     * stack, exitApp decides.
     */
    private fun backStack() {
        if (mDrawerLayout.isDrawerOpen(leftDrawer)) {
            mDrawerLayout.closeDrawer(leftDrawer)

        } else {
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else if (supportFragmentManager.backStackEntryCount == 1) {
                supportFragmentManager.popBackStack()

                if (PopupActivityMethodTalbiya.mediaPlayer != null && PopupActivityMethodTalbiya.mediaPlayer.isPlaying) {
                } else {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        fabMenu.visibility = View.VISIBLE
                        fabMenu.showMenu(true)
                    }, 500)
                }
            } else {
                exitApp()
            }
        }
    }

    /**
     * Closes an open fab menu first. Otherwise it stops playing audio and hides the popup. Only
     * when neither applies does it stop playback and finish.
     */
    private fun exitApp() {
        if (this::fabMenu.isInitialized && fabMenu.isOpened()) {
            fabMenu.close(true)

        } else if (PopupActivityMethodTalbiya.mediaPlayer != null && PopupActivityMethodTalbiya.mediaPlayer.isPlaying) {
            PopupActivityMethodTalbiya.popUpViewWithoutTranslation.visibility = View.GONE
            instance.fabMenu.visibility = View.VISIBLE
            PopupActivityMethodTalbiya.mediaPlayer.stop()
            Constants.isPopupActivityOpen = false

        } else {
            Log.i("DREG", "Back Pressed")
            stopPlaying()
            finish()
        }
    }

    private fun stopPlaying() {
        if (PopupActivityMethodTalbiya.mediaPlayer != null && PopupActivityMethodTalbiya.mediaPlayer.isPlaying) {
            PopupActivityMethodTalbiya.mediaPlayer.stop()
        }
    }


    /**
     * Loads every category and all of its entries, with no filter.
     */
    private fun prepareListData() {
        // Initiating the Parent List and Child Lists
        listDataHeader = ArrayList<EntityHajjCategories>()
        listDataChild = HashMap<String, ArrayList<EntityHajjDetails>>()

        Log.d("HAJJ", "hajjDaoInitialized: " + this::hajjDao.isInitialized)

        listDataHeader = ArrayList(hajjDao.getAllHajjCategoriesItems())
        for (i in 0 until listDataHeader!!.size) {
            val catId = listDataHeader!![i].cat_id.toString()
            // Children are keyed by the trimmed category title
            listDataChild!![listDataHeader!![i].title!!.trim { it <= ' ' }] = ArrayList(
                if (isHajj) hajjDao.getHajjDetailsByCategoryId(catId)
                else hajjDao.getOmraDetailsByCategoryId(catId)
            )
        }
    }

    /**
     * Same loading as the unfiltered overload, but each query takes searchKey. It also runs a flat
     * search whose result size toggles between the drawer list and the empty message.
     */
    private fun prepareListData(searchKey: String) {
        // Initiating the Parent List and Child Lists
        listDataHeader = ArrayList<EntityHajjCategories>()
        listDataChild = HashMap<String, ArrayList<EntityHajjDetails>>()

        listDataHeader = ArrayList(hajjDao.getAllHajjCategoriesItems())

        for (i in 0 until listDataHeader!!.size) {
            val catId = listDataHeader!![i].cat_id.toString()
            listDataChild!![listDataHeader!![i].title!!.trim { it <= ' ' }] = ArrayList(
                if (isHajj) hajjDao.getHajjDetailsByCategoryId(catId, searchKey)
                else hajjDao.getOmraDetailsByCategoryId(catId, searchKey)
            )
        }

        items = ArrayList(
            if (isHajj) hajjDao.getHajjDetails(searchKey)
            else hajjDao.getOmraDetails(searchKey)
        )
        // Emptiness is judged from the flat search, not from the per-category map.
        if (items!!.size == 0) {
            Utils.setMyBanglaText(this, tvEmpty, resources.getString(R.string.item_not_found))

            mDrawerList.visibility = View.GONE
            tvEmpty.visibility = View.VISIBLE
        } else {
            mDrawerList.visibility = View.VISIBLE
            tvEmpty.visibility = View.GONE

        }
    }

    /**
     * Not added to the back stack, so the grid is the base page that backStack pops back to.
     */
    private fun loadGridFragment() {
        val gridViewFragment = GridViewFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.content_frame, gridViewFragment)
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
        fragmentTransaction.commit()
    }


    /**
     * Passes both ids as string arguments under catDBID and duaDBID. The transaction is added to
     * the back stack, so back returns to the previous page.
     */
    fun loadViewPagerFragment(catDBID: String?, duaDBID: String?) {

        val kitabulHajjFragment = KitabulHajjFragment()
        val bundle = Bundle()
        bundle.putString("catDBID", catDBID)
        bundle.putString("duaDBID", duaDBID)
        kitabulHajjFragment.arguments = bundle
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.content_frame, kitabulHajjFragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE)
        fragmentTransaction.commit()
    }


    internal fun hideKeyboard() {
        // Only when some view has focus
        val view = this.getCurrentFocus()
        if (view != null) {
            val inputManager = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    /**
     * Reads every colour from the lazily built colour model and applies it to the views and
     * buttons initialized earlier in onCreate.
     */
    private fun loadTheme() {
        /********* Apply Theme Begin ***********************/
        val statusNavigation = StatusNavigation(this)
        statusNavigation.setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(this, getColorModel(), getColorUtils())

        toolbarColor = getColorModel().toolbarColorInt
        navbarColor = getColorModel().navigationColorInt
        val toolbarTitleColor = getColorModel().toolbarTitleColorInt

        backgroundColor = getColorModel().backgroundColorInt
        backgroundColorSelected = getColorModel().backgroundColorSelectedInt
        textColor = getColorModel().backgroundTitleColorInt
        hintColor = getColorModel().backgroundTitleColorLightInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt

        toolbar.setBackgroundColor(toolbarColor)
        tvTitle.setTextColor(toolbarTitleColor)

        rootLayout.setBackgroundColor(backgroundColor)
        searchLayout.setBackgroundColor(backgroundColor)
        etSearch.setTextColor(textColor)
        etSearch.setHintTextColor(hintColor)
        tvEmpty.setTextColor(textColor)

        ImageViewCompat.setImageTintList(ivSearchClose, ColorStateList.valueOf(textColor))

        // The search field's underline uses the fixed ash colour rather than a theme colour.
        val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.ash_color))
        etSearch.backgroundTintList = colorStateList

        // Tints the drawer toggle icon to match the toolbar title.
        mDrawerToggle.drawerArrowDrawable.color = toolbarTitleColor

        mDrawerList.setBackgroundColor(backgroundColor)
        tvEmpty.setBackgroundColor(backgroundColor)

        setFabMenuColors(fabMenu)
        setFabButtonColors(fabTalbiya, R.drawable.ic_talbiya)

    }

    /**
     * The menu button uses the selected background colour when normal and the plain background
     * when pressed, the reverse of the single buttons below.
     */
    private fun setFabMenuColors(fabMenu: FloatingActionMenu) {
        fabMenu.menuButtonColorNormal = backgroundColorSelected
        fabMenu.menuButtonColorPressed = backgroundColor
        fabMenu.menuButtonColorRipple = backgroundColor
    }

    private fun setFabButtonColors(fab: FloatingActionButton, icon: Int) {
        fab.setColorNormal(backgroundColor)
        fab.setColorPressed(backgroundColorSelected)
        fab.setColorRipple(backgroundColorSelected)
        val image = AppCompatResources.getDrawable(this, icon)
        // The icon is tinted with the colourful title colour from the model.
        fab.setImageDrawable(getDrawableUtils().getImageDrawable(image, getColorModel().backgroundColorfulTitleColorInt))

        fab.setLabelColors(backgroundColor, backgroundColor, backgroundColor)
        fab.setLabelTextColor(textColor)

        val text = fab.labelText
        val speakableText = Utils.spannable(text, 1.1f)
        fab.setLabelText(speakableText)
        val typeface = Utils.getBanglaFont(this)
        fab.setTypeface(typeface)
    }


    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }

    /**
     * Built once on first call; initColorModel is expected to return non-null, since the result is
     * forced with a not-null assertion.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this)!!
        }
        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils!!
    }


    /**
     * Reloads data and rebuilds the drawer adapter after every edit, including when the text is
     * cleared.
     */
    private val searchListener: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(e: Editable) {
            // Single quotes are removed from the text before it is used as a query key.
            val searchKey = e.toString().replace("'", "")
            prepareListData(searchKey)

            // An empty key gives the field full width and a height of 55 dp, and hides the close
            // icon. Otherwise the field is 205 dp by 55 dp with the close icon shown; at a density
            // of 2.0 that is 410 by 110 px.
            if (TextUtils.isEmpty(searchKey)) {
                Utils.setMyBanglaHint(this@KitabulHajjActivity, etSearch, resources.getString(R.string.search))
                val pixels = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 55f, resources.displayMetrics
                ).toInt()
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    pixels
                )
                etSearch.setLayoutParams(params)
                ivSearchClose.visibility = View.GONE
            } else {
                val pixelsTW = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 205f, resources.displayMetrics
                ).toInt()
                val pixelsTH = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 55f, resources.displayMetrics
                ).toInt()

                val params = RelativeLayout.LayoutParams(pixelsTW, pixelsTH)
                etSearch.setLayoutParams(params)
                ivSearchClose.visibility = View.VISIBLE
            }

            // The new adapter takes searchKey along with the filtered data. Both the adapter and
            // the child-click listener are set again on the list.
            listAdapter =
                ExpandableListAdapter(
                    this@KitabulHajjActivity, listDataHeader, listDataChild, searchKey,
                    getColorModel(), getDrawableUtils()
                )

            mDrawerList.setAdapter(listAdapter)
            mDrawerLayout.addDrawerListener(mDrawerToggle)
            mDrawerList.setOnChildClickListener(this@KitabulHajjActivity)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

}
