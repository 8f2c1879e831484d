/*
 * Shows the signed-in user's donation history as a themed, paged list with a fast scroller,
 * pull-to-refresh and a total-amount card. onCreate inflates the layout, stores the activity and
 * bearer token, and sets up the toolbar and refresh gesture. It then builds the network service,
 * view model and paging adapter, and finally applies the theme colours. The view model's paging
 * flow feeds the adapter, while a second collector on the adapter's load states switches between
 * the progress bar, refresh spinner, empty text and list. A callback handed to the view model
 * fills in the total amount when it is positive.
 */
package com.melvolio.donation.history

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsano.AppCompatActivityOrientation
import com.dorrovia.tos.quran.necessary.Utils
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.authentication.UserProfile
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityDonationHistoryBinding
import com.melvolio.databinding.AppBarBinding
import com.melvolio.paging.FooterView
import com.melvolio.paging.network.WebRequest
import com.melvolio.paging.view_model.AllViewModel
import com.melvolio.paging.view_model.ViewModelFactory
import com.melvolio.webapi.APIService
import com.utils.getUserBearerToken
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DonationHistoryActivity : AppCompatActivityOrientation() {
    /**
     * Holds "Bearer " plus the stored user token; set in onCreate before the view model factory
     * reads it.
     */
    private var token = ""
    private lateinit var binding: ActivityDonationHistoryBinding
    private lateinit var webRequest: WebRequest
    private lateinit var viewModel: AllViewModel
    private lateinit var activity: AppCompatActivity

    private val colorUtils: ColorUtils by lazy {
        ColorUtils()
    }
    private val colorModel: ColorModel by lazy {
        // Built on first use from activity, so reading it before onCreate assigns activity fails
        // on the lateinit field; the !! makes a null colour model throw here.
        colorUtils.initColorModel(activity)!!
    }
    private val drawableUtils: DrawableUtils by lazy {
        DrawableUtils()
    }

    /**
     * Assigned in doMySearch; the refresh listener set in onCreate reads it only when the user
     * pulls, which is after loadAPI has run.
     */
    lateinit var donationHistoryListAdapterPaging: DonationHistoryListAdapterPaging

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDonationHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come first: the token lookup and the lazy colorModel used by initActionBar both
        // read activity.
        activity = this
        token  = "Bearer " + activity.getUserBearerToken()
        initActionBar(binding.appBar)

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Reloads the paging data from the start; the load-state collector later clears the
            // swipe spinner.
            donationHistoryListAdapterPaging.refresh()
        }

        // Called with no query, so the blank branch runs and the search string is empty.
        loadAPI(binding)

        loadTheme(binding)
    }

    private fun loadTheme(binding: ActivityDonationHistoryBinding) {
        StatusNavigation(activity).setStatusNavigationColor(null, null)

        binding.appBar.let { appBarBinding ->
            appBarBinding.appBar.setBackgroundColor(colorModel.toolbarColorInt)
            appBarBinding.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        }
        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)

        binding.layoutProfile.let {
            UserProfile(activity, it,colorModel,drawableUtils)
                .setUpUserProfile()
        }

        binding.recyclerView.let {
            initRecyclerViewFastScroller(it)
        }

        // Multiply mode tints the indeterminate spinner with the colourful title colour; nothing
        // happens when the bar has no indeterminate drawable.
        binding.progressBar.indeterminateDrawable?.setColorFilter(PorterDuffColorFilter(colorModel.backgroundColorfulTitleColorInt, PorterDuff.Mode.MULTIPLY))
        binding.tvNotFound.let { textView ->
            textView.setTextColor(colorModel.backgroundTitleColorLightInt)
            textView.text = Constants.localizedString.noBiniyogHistoryFound
        }

    }

    private fun initRecyclerViewFastScroller(fastScrollRecyclerView: FastScrollRecyclerView) {
        fastScrollRecyclerView.setFastScrollEnabled(true)
        fastScrollRecyclerView.setThumbColor(colorModel.backgroundColorfulTitleColorInt)
        fastScrollRecyclerView.setThumbInactiveColor(colorModel.backgroundTitleColorLightInt)
        fastScrollRecyclerView.setPopupBgColor(colorModel.toolbarColorInt)
        fastScrollRecyclerView.setPopupTextColor(colorModel.toolbarTitleColorInt)
    }

    private fun loadAPI(binding: ActivityDonationHistoryBinding, query: String? = null) {
        // A null or blank query falls to the else branch and searches with ""; a real query also
        // replaces the toolbar title.
        if (query.isNullOrBlank().not()) {
            binding.appBar.tvTitle.text = query
            doMySearch(binding, query!!)
        } else {
            doMySearch(binding, "")
        }
    }

    private fun initActionBar(appBar: AppBarBinding) {
        setSupportActionBar(appBar.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            (drawableUtils.getToolbarLeftArrow(activity, colorModel))?.let {
                setHomeAsUpIndicator(it)
            }
        }

        // Toolbar navigation clicks go through the normal back handling.
        appBar.appBar.setNavigationOnClickListener {
            onBackPressed()
        }

        appBar.tvTitle.let {
            it.text = Constants.localizedString.biniyogHistory
        }
    }

    private fun doMySearch(binding: ActivityDonationHistoryBinding, query: String) {
        // Each call builds a fresh service and adapter, while ViewModelProvider hands back the
        // same AllViewModel for this activity's store as long as that store lives.
        webRequest = APIService(activity, true).createService(
            WebRequest::class.java,
            "https://payments.example/api/"
        )
        viewModel = ViewModelProvider(
            this, ViewModelFactory(
                activity,
                service = webRequest,
                token = token
            )
        ).get(AllViewModel::class.java)

        donationHistoryListAdapterPaging = DonationHistoryListAdapterPaging(DonationParams(activity, colorModel, drawableUtils))
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // The footer reflects append load state, and its retry asks the adapter to repeat the
            // failed load.
            adapter =
                donationHistoryListAdapterPaging.withLoadStateFooter(
                    FooterView(
                        activity,
                        retry = { donationHistoryListAdapterPaging.retry() })
                )
        }

        lifecycleScope.launch {
            // collectLatest drops work on an older PagingData as soon as a newer one arrives.
            viewModel.donationHistoryListData(query, setTotalAmountCallback())
                .collectLatest { pagingSource ->
                    donationHistoryListAdapterPaging.submitData(pagingSource)
                    Log.d(
                        "DREG_DONATION_HISTORY",
                        "itemCount:" + donationHistoryListAdapterPaging.itemCount
                    )
                }
        }

        //paging listener
        lifecycleScope.launch {
            donationHistoryListAdapterPaging.loadStateFlow.collectLatest {
                // Branches are tested in order. Example: a refresh that ends with zero rows and no
                // further pages hits the second branch, which shows the empty text and hides the
                // list and progress bar.
                when {
                    it.refresh is LoadState.Loading -> {
                        // During pull-to-refresh the swipe spinner is already showing, so the
                        // progress bar is not shown as well.
                        if (!binding.swipeRefreshLayout.isRefreshing) {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                    }
                    it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        if (donationHistoryListAdapterPaging.itemCount < 1) {
                            notFoundTextVisible(binding)
                        } else {
                            itemFoundVisible(binding)
                        }
                    }
                    else -> {
                        // Any other state, such as loaded with more pages pending or an error,
                        // only stops both indicators.
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun setTotalAmountCallback(): ((String?) -> Unit) {
        return {
            // Null totals are dropped; any other string is passed on to setTotalAmount.
            it?.let {
                setTotalAmount(totalAmount = it)
            }
        }
    }

    private fun setTotalAmount(totalAmount: String) {
        // The string must parse as a Double. Example: "1500" parses to 1500.0 and shows the card;
        // "0" leaves the card as it is.
        if (totalAmount.toDouble() > 0) {
            colorModel?.let {
                binding.cvTotalAmount.apply {
                    visibility = View.VISIBLE
                    setCardBackgroundColor(it.backgroundColorInt)
                }

                binding.tvTotalAmount.apply {
                    setTextColor(it.backgroundTitleColorInt)
                    // The label is chosen by language code and is followed by the amount in
                    // localized digits and a fixed trailing character.
                    text = "${if (Constants.LANGUAGE_CODE == "bn") "\u09b8\u09b0\u09cd\u09ac\u09ae\u09cb\u099f \u09ac\u09bf\u09a8\u09bf\u09df\u09cb\u0997\u09c7\u09b0 \u09aa\u09b0\u09bf\u09ae\u09be\u09a8\u0983" else "Total Donation Amount:"} ${
                        Utils.getLocalizedNumber(totalAmount)
                    }\u09f3"
                }
            }
        }
    }

    /**
     * Used when loading has finished with no rows, so only the empty message stays visible.
     */
    fun notFoundTextVisible(binding: ActivityDonationHistoryBinding) {
        binding.apply {
            tvNotFound.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * Used when loading has finished with at least one row, hiding the empty text and spinner.
     */
    fun itemFoundVisible(binding: ActivityDonationHistoryBinding) {
        binding.apply {
            tvNotFound.visibility = View.GONE
            progressBar.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }
}
