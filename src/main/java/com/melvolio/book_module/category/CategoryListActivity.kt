/*
 * Shows a paged, searchable list of categories and hands the tapped one back to the caller as an
 * activity result. onCreate inflates the binding, builds the shared CategoryParams, applies theme
 * colours and installs a one-row header, then loadAPI starts paging. Each call to loadAPI rebuilds
 * the service, adapter and view model lookup, and restarts two collectors: one for paging data and
 * one for load states. Submitting a search sets searchValue and reloads. Back clears an active
 * search and reloads, and otherwise finishes. The activity field must be set before init or
 * colorModel are used.
 */
package com.melvolio.book_module.category

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrovia.utils.Utils
import com.dorrovia.utils.lorsano.AppCompatActivityOrientation
import com.dorrovia.utils.initRecyclerViewFastScroller
import com.melvolio.book_module.R
import com.melvolio.book_module.category.model.CategoryItem
import com.melvolio.book_module.databinding.ActivityRecyclerviewBinding
import com.melvolio.book_module.databinding.AppBarKitabBinding
import com.melvolio.book_module.databinding.LayoutRecyclerviewBinding
import com.melvolio.book_module.categoryHeaderTxt
import com.melvolio.book_module.noCategoryFoundTxt
import com.melvolio.book_module.showKitabEnglishLanguage
import com.melvolio.book_module.isChangeKitabLang
import com.melvolio.book_module.paging.FooterView
import com.melvolio.book_module.paging.network.WebRequest
import com.melvolio.book_module.paging.view_model.AllViewModel
import com.melvolio.book_module.paging.view_model.ViewModelFactory
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.designSearchMenu
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getMuslimDawahApiBaseUrl
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class CategoryListActivity : AppCompatActivityOrientation() {
	private lateinit var activity: Activity
	private lateinit var binding: ActivityRecyclerviewBinding
	private lateinit var webRequest: WebRequest
	private lateinit var viewModel: AllViewModel
	lateinit var categoryAdapterPaging: CategoryAdapterPaging
	private lateinit var categoryParams: CategoryParams
	private lateinit var searchItem: MenuItem
	private lateinit var searchView: SearchView
	
	private val colorUtils by lazy { ColorUtils() }
	/**
	 * Lazily reads activity, so it must not be touched before onCreate() assigns activity; the !!
	 * makes a null colour model throw on first access.
	 */
	private val colorModel by lazy { colorUtils.initColorModel(activity)!! }
	private val drawableUtils by lazy { DrawableUtils() }
	/**
	 * Empty means no search; this value drives the title, the query passed to categoryListData and
	 * what back does.
	 */
	private var searchValue = ""
	/**
	 * Kept so each reload can cancel the collectors started by the previous one.
	 */
	private var pagingDataJob: Job? = null
	private var loadStateJob: Job? = null
	private val titleText by lazy { this.categoryHeaderTxt }
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityRecyclerviewBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// Calls the no-argument overload, which does the real setup once the content view exists.
		onCreate()
		// Routes system back through afterBackPressed, so the first back press during a search
		// only clears the search.
		onBackPressedDispatcher.addCallback(this) { afterBackPressed() }
	}
	
	fun onCreate() {
		// Must come first, because init() and the lazy colorModel both read activity.
		activity = this@CategoryListActivity
		init()
		val appBar = binding.appBar
		val rvLayout = binding.rvLayout
		
		initActionBar(appBar)
		loadTheme(rvLayout)
		// Refreshes whichever adapter the property holds at the time, so it follows the adapter
		// replaced by later searches.
		rvLayout.swipeRefreshLayout.setOnRefreshListener { categoryAdapterPaging.refresh() }
		loadHeaderAdapter(binding)
		loadAPI(rvLayout)
	}
	
	private fun loadHeaderAdapter(binding: ActivityRecyclerviewBinding) {
		val cat = if (this.showKitabEnglishLanguage)
			"All Topics"
		else "সকল বিষয়"
		
		// Taken from the launching intent's "total" extra; it is null when the extra is absent and
		// goes as-is into the header item.
		val total = intent.extras?.getString("total")
		categoryParams.categoryItem = CategoryItem("", cat, null, null, null, null, null, total)
		val categoryAdapterHeader = CategoryAdapterHeader(categoryParams)
		categoryAdapterHeader.adapterSize(1)
		binding.rvHeader.adapter = categoryAdapterHeader
	}
	
	private fun init() {
		categoryParams = CategoryParams(activity, colorModel, drawableUtils)
	}
	
	private fun initActionBar(appBarBinding: AppBarKitabBinding) {
		setSupportActionBar(appBarBinding.appBar)
		supportActionBar?.apply {
			// showing the back button in action bar
			setDisplayShowTitleEnabled(false)
			setDisplayShowHomeEnabled(true)
			setDisplayHomeAsUpEnabled(true)
			
			// Change the colour of the back button
			drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let { setHomeAsUpIndicator(it) }
		}
		appBarBinding.appBar.setNavigationOnClickListener { afterBackPressed() }
		appBarBinding.tvTitle.text = titleText
	}
	
	private fun loadTheme(rvLayout: LayoutRecyclerviewBinding) {
		val appBar = binding.appBar
		
		// Passes null for both colours.
		StatusNavigation(activity).setStatusNavigationColor(null, null)
		
		fixContentOverlappingIssue(this, colorModel, colorUtils)
		
		with(appBar) {
			this.appBar.setBackgroundColor(colorModel.toolbarColorInt)
			tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
		}
		
		binding.layoutFull.setBackgroundColor(colorModel.backgroundColorInt)
		
		rvLayout.recyclerView.initRecyclerViewFastScroller(activity, colorModel)
		
		// Tints the spinner by multiplying its drawable with the theme's colourful title colour.
		rvLayout.progressBar.indeterminateDrawable?.setColorFilter(
			PorterDuffColorFilter(
				colorModel.backgroundColorfulTitleColorInt,
				PorterDuff.Mode.MULTIPLY
			)
		)
		
		rvLayout.tvNotFound.apply {
			setTextColor(colorModel.backgroundTitleColorLightInt)
			text = this@CategoryListActivity.noCategoryFoundTxt
		}
	}
	
	private fun loadAPI(rvLayout: LayoutRecyclerviewBinding) {
		rvLayout.recyclerView.scrollToPosition(0)
		Log.d("SEARCH", "searchValue: $searchValue")
		// While searching, the toolbar title shows the query instead of the default header text.
		binding.appBar.tvTitle.text = if (searchValue.isNotBlank()) searchValue else titleText
		doMySearch(rvLayout)
	}
	
	private fun doMySearch(rvLayout: LayoutRecyclerviewBinding) {
		// The language flag picks which base URL the book service is built against.
		val baseUrl = if (this.isChangeKitabLang())
			getMuslimDawahApiBaseUrl() + "book/" else "https://api.bookservice.example/quran-hadith/api/"
		
		val clientWithCacheWithoutAuth = NetworkClient.getClientWithCacheWithoutAuth()
		webRequest = NetworkClient.createService(
			clientWithCacheWithoutAuth,
			WebRequest::class.java,
			baseUrl
		)
		
		// ViewModelProvider returns the view model already stored for this activity if there is
		// one, so the factory runs only when none exists yet.
		viewModel = ViewModelProvider(
			this,
			ViewModelFactory(activity, webRequest)
		)[AllViewModel::class.java]
		
		// A fresh adapter is created on every load and replaces the recycler's adapter, together
		// with its retry footer.
		categoryAdapterPaging = CategoryAdapterPaging(categoryParams)
		
		with(rvLayout.recyclerView) {
			layoutManager = LinearLayoutManager(context)
			setHasFixedSize(true)
			
			adapter = categoryAdapterPaging.withLoadStateFooter(
				FooterView(activity, categoryAdapterPaging::retry)
			)
		}
		
		// A new collector is launched on every search or reset, and the earlier ones are cancelled;
		// collectLatest only cancels stale work within one collector.
		pagingDataJob?.cancel()
		pagingDataJob = lifecycleScope.launch {
			// Reads searchValue when the job starts, so an empty value requests the unfiltered
			// list.
			viewModel.categoryListData(searchValue).collectLatest {
				categoryAdapterPaging.submitData(it)
				Log.e("llll", "Cl")
			}
		}
		
		loadStateJob?.cancel()
		loadStateJob = lifecycleScope.launch {
			categoryAdapterPaging.loadStateFlow.collectLatest { loadStates ->
				itemFoundVisible(rvLayout)
				
				// Every emission first resets to the list view. During a refresh the progress bar
				// shows only when the pull-to-refresh indicator isn't already spinning.
				if (loadStates.refresh is LoadState.Loading) {
					if (!rvLayout.swipeRefreshLayout.isRefreshing)
						rvLayout.progressBar.visibility = View.VISIBLE
				} else if (loadStates.source.refresh is LoadState.NotLoading &&
					loadStates.append.endOfPaginationReached
				) {
					// Reached once the source refresh is done and no more pages can be appended,
					// so the final item count decides between the list and the not-found text.
					rvLayout.swipeRefreshLayout.isRefreshing = false
					val itemCount = categoryAdapterPaging.itemCount
					// For example, a search that returns no pages gives itemCount 0 and shows the
					// not-found text.
					if (itemCount < 1) notFoundTextVisible(rvLayout)
					else itemFoundVisible(rvLayout)
				} else {
					// Any other state, such as an error or further pages still pending, just stops
					// both loading indicators.
					rvLayout.swipeRefreshLayout.isRefreshing = false
					rvLayout.progressBar.visibility = View.GONE
				}
			}
		}
	}
	
	/**
	 * Returns the item under "details" with RESULT_OK and closes, so the caller reads the choice
	 * from the result intent.
	 */
	fun onCategoryClicked(categoryItem: CategoryItem) {
		val intent = Intent().apply {
			val bundle = Bundle()
			bundle.putSerializable("details", categoryItem)
			this.putExtras(bundle)
		}
		
		activity.setResult(RESULT_OK, intent)
		activity.finish()
	}
	
	private fun notFoundTextVisible(rvLayout: LayoutRecyclerviewBinding) {
		
		rvLayout.tvNotFound.visibility = View.VISIBLE
		rvLayout.progressBar.visibility = View.GONE
		rvLayout.recyclerView.visibility = View.GONE
	}
	
	private fun itemFoundVisible(rvLayout: LayoutRecyclerviewBinding) {
		
		rvLayout.tvNotFound.visibility = View.GONE
		rvLayout.progressBar.visibility = View.GONE
		rvLayout.recyclerView.visibility = View.VISIBLE
	}
	
	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		// Clearing before inflating stops items from being added twice when the menu is rebuilt.
		menu.clear()
		menuInflater.inflate(R.menu.search_menu_2, menu)
		searchItem = menu.findItem(R.id.search)
		onCreateOptionsMenu()
		
		// hide all menu items
		for (i in 0 until menu.size())
			// Hides every item, including the search item, after its search view has been
			// configured.
			menu.getItem(i).isVisible = false
		return true
	}
	
	private fun onCreateOptionsMenu() {
		val appBar = binding.appBar
		val rvLayout = binding.rvLayout
		
		val appBarLayout = appBar.appBar
		
		// Builds the styled SearchView for the search item, using the localized hint and the theme
		// colours.
		searchView = searchItem.designSearchMenu(
			activity,
			appBarLayout,
			Constants.localizedString.banglaArabicTypeHint,
			colorModel,
			drawableUtils,
		)
		
		searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
			override fun onQueryTextChange(newText: String): Boolean {
				// Returning false keeps the default handling; typing alone never triggers a load.
				return false
			}
			
			override fun onQueryTextSubmit(query: String): Boolean {
				Utils.hideKeyboard(activity)
				searchItem.collapseActionView()
				// A blank query still collapses the view and hides the keyboard, but leaves the
				// current list and searchValue unchanged.
				if (query.isNotBlank()) {
					searchValue = query
					loadAPI(rvLayout)
				}
				searchView.clearFocus()
				return false
			}
		})
	}
	
	private fun afterBackPressed() {
		// With a search active, back resets to the unfiltered list; only a second back press
		// finishes the activity.
		if (searchValue.isNotBlank()) {
			searchValue = ""
			val rvLayout = binding.rvLayout
			loadAPI(rvLayout)
		} else finish()
	}
}
