/*
 * Shows a paged, themed list of the signed-in user's donations, with pull-to-refresh, a
 * fast-scroll bar, a total-amount card and an empty-state message. onCreate builds the bearer
 * token, the toolbar and the refresh listener, then starts the data load before it applies the
 * theme. The load step builds the web request service and view model and connects the paging
 * adapter to the RecyclerView. It then runs two coroutines in the lifecycle scope: one passes
 * paging data to the adapter, the other turns load states into visibility of the progress bar,
 * refresh spinner, list and empty text. Colors and drawables come from helpers that are created on
 * first use and shared by all the theming code.
 */
package com.melvolio.others.history

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.View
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

    private lateinit var activity: Activity
    /**
     * Created on first use by the getter below; the other helpers follow the same pattern.
     */
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null

    /**
     * Holds the "Bearer "-prefixed token that ViewModelFactory receives in doMySearch.
     */
    private var token: String = ""
    private lateinit var binding: ActivityDonationHistoryBinding

    private lateinit var viewModel: AllViewModel
    private lateinit var webRequest: WebRequest
    /**
     * Assigned in doMySearch, so it is only usable after loadAPI has run.
     */
    internal lateinit var donationHistoryListAdapterPaging: DonationHistoryListAdapterPaging

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDonationHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        activity = this@DonationHistoryActivity
        // Must be set before loadAPI, because doMySearch passes this token into the view model
        // factory.
        token = "Bearer " + getUserBearerToken(activity)

        initActionBar(binding.appBar)

        // The listener only fires after onCreate returns, and by then loadAPI has assigned the
        // adapter.
        binding.swipeRefreshLayout.setOnRefreshListener {
            donationHistoryListAdapterPaging.refresh()
        }

        // The data load starts before theming; the adapter gets the color model and drawable
        // helpers through the same getters, which create them on first call.
        loadAPI(binding)
        loadTheme(binding)
    }


    private fun loadTheme(binding: ActivityDonationHistoryBinding) {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        val model = getColorModel()!!
        val drawableUtils = getDrawableUtils()!!

        binding.appBar.appBar.setBackgroundColor(model.toolbarColorInt)
        binding.appBar.tvTitle.setTextColor(model.toolbarTitleColorInt)

        binding.rootLayout.setBackgroundColor(model.backgroundColorInt)

        // Fills the profile header layout with the user's details, styled by the shared color
        // model and drawables.
        UserProfile(
            activity,
            binding.layoutProfile,
            getColorModel()!!,
            getDrawableUtils()!!
        ).setUpUserProfile()

        // RecyclerView
        initRecyclerViewFastScroller(binding.recyclerView)

        // Progress Bar Color
        binding.progressBar.indeterminateDrawable?.setColorFilter(
            PorterDuffColorFilter(
                model.backgroundColorfulTitleColorInt,
                PorterDuff.Mode.MULTIPLY
            )
        )

        // Empty Layout
        binding.tvNotFound.setTextColor(model.backgroundTitleColorLightInt)
        binding.tvNotFound.text = Constants.localizedString.noDonationHistoryFound
    }


    /**
     * Colors the fast-scroll thumb and popup from the same color model as the toolbar and titles.
     */
    private fun initRecyclerViewFastScroller(view: FastScrollRecyclerView) {
        val model = getColorModel()!!
        view.setFastScrollEnabled(true)
        view.setThumbColor(model.backgroundColorfulTitleColorInt)
        view.setThumbInactiveColor(model.backgroundTitleColorLightInt)
        view.setPopupBgColor(model.toolbarColorInt)
        view.setPopupTextColor(model.toolbarTitleColorInt)
    }

    /**
     * onCreate passes no search, so the blank branch runs and an empty query is sent. A non-blank
     * search also replaces the toolbar title with the search text.
     */
    private fun loadAPI(
        binding: ActivityDonationHistoryBinding,
        search: String? = null
    ) {
        if (search.isNullOrBlank()) {
            doMySearch(binding, "")
        } else {
            binding.appBar.tvTitle.text = search
            doMySearch(binding, search)
        }
    }


    private fun initActionBar(binding: AppBarBinding) {
        setSupportActionBar(binding.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            getDrawableUtils()!!.getToolbarLeftArrow(
                activity,
                getColorModel()!!
            )?.let { setHomeAsUpIndicator(it) }

        }
        binding.appBar.setNavigationOnClickListener { onBackPressed() }
        binding.tvTitle.text = Constants.localizedString.donationHistory
    }

    /**
     * Each call builds a new service and adapter. ViewModelProvider returns the AllViewModel
     * already stored for this activity, if there is one, so the factory's webRequest and token
     * only take effect when the view model is first created.
     */
    private fun doMySearch(
        binding: ActivityDonationHistoryBinding,
        search: String,
    ) {
        // View Model
        webRequest =
            APIService(activity, true).createService(
                WebRequest::class.java,
                "https://api.payments.example/muslimbangla-payment/"
            )
        viewModel = ViewModelProvider(
            this, ViewModelFactory(
                activity,
                webRequest = webRequest,
                token = token,
            )
        )[AllViewModel::class.java]

        donationHistoryListAdapterPaging = DonationHistoryListAdapterPaging(
            DonationParams(
                activity,
                getColorModel()!!,
                getDrawableUtils()!!,
            )
        )

        binding.recyclerView.apply {
            setLayoutManager(LinearLayoutManager(context))
            setHasFixedSize(true)
            // The footer shows the append load state below the list, and its retry action calls
            // the adapter's retry.
            adapter = donationHistoryListAdapterPaging.withLoadStateFooter(
                FooterView(activity, donationHistoryListAdapterPaging::retry)
            )
        }.also {
            // collectLatest cancels an unfinished submitData when a newer PagingData arrives, so
            // the adapter always ends on the latest stream.
            lifecycleScope.launch {
                viewModel.donationHistoryListData(
                    search,
                    setTotalAmountCallback()
                ).collectLatest { pagingData ->
                    donationHistoryListAdapterPaging.submitData(pagingData)
                    Log.d("DREG_DONATION_HISTORY", "itemCount:" + donationHistoryListAdapterPaging.itemCount)
                }
            }

            lifecycleScope.launch {
                // While refresh is loading, the centre progress bar shows only when the swipe
                // spinner is not already visible. Once the source refresh is idle and no more
                // pages remain, the item count picks between the empty text and the list. For
                // example, a first page with zero items and the end of pagination reached gives
                // itemCount 0, so notFoundTextVisible runs. In every other non-loading state,
                // including errors or more pages pending, only the spinners are cleared.
                donationHistoryListAdapterPaging.loadStateFlow.collectLatest { loadState ->
                    if (loadState.refresh is LoadState.Loading) {
                        if (!binding.swipeRefreshLayout.isRefreshing) {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                    } else {
                        if (loadState.source.refresh is LoadState.NotLoading
                            && loadState.append.endOfPaginationReached
                        ) {
                            binding.swipeRefreshLayout.isRefreshing = false
                            if (donationHistoryListAdapterPaging.itemCount < 1) notFoundTextVisible(
                                binding
                            ) else itemFoundVisible(binding)

                        } else {
                            binding.swipeRefreshLayout.isRefreshing = false
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }
            }

        }


    }

    /**
     * Handed to the view model, which reports the total as a string; a null total leaves the card
     * as it is.
     */
    private fun setTotalAmountCallback(): (String?) -> Unit = {
        if (it != null) {
            setTotalAmount( it )
        }
    }

    private fun setTotalAmount( it: String ) {
        if( it.toDouble() > 0.0 ) {
            val c = getColorModel()
            // If no color model is available, the card is not shown.
            if( c != null ) {
                binding.cvTotalAmount.visibility = View.VISIBLE
                binding.cvTotalAmount.setCardBackgroundColor( c.backgroundColorInt )
                binding.tvTotalAmount.setTextColor( c.backgroundTitleColorInt )
                // The label depends on whether LANGUAGE_CODE is "bn". The amount is converted by
                // Utils.getLocalizedNumber, and a fixed character is added after it.
                binding.tvTotalAmount.text = "${if(Constants.LANGUAGE_CODE=="bn" ) "\u09b8\u09b0\u09cd\u09ac\u09ae\u09cb\u099f \u09ac\u09bf\u09a8\u09bf\u09df\u09cb\u0997\u09c7\u09b0 \u09aa\u09b0\u09bf\u09ae\u09be\u09a8\u0983" else "Total Donation Amount:" } ${Utils.getLocalizedNumber( it )}\u09f3"
            }
        }
    }

    /**
     * Hides the progress bar and the list so that only the empty-state text is visible.
     */
    internal fun notFoundTextVisible(binding: ActivityDonationHistoryBinding) {
        binding.tvNotFound.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * The reverse of notFoundTextVisible: it shows the list and hides both the empty text and the
     * progress bar.
     */
    internal fun itemFoundVisible(binding: ActivityDonationHistoryBinding) {
        binding.tvNotFound.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun getColorUtils(): ColorUtils? {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils
    }

    private fun getColorModel(): ColorModel? {
        if (colorModel == null) {
            // The color model is built once from the activity and then reused by every theming
            // call.
            colorModel = getColorUtils()!!.initColorModel(activity)
        }
        return colorModel
    }

    private fun getDrawableUtils(): DrawableUtils? {
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils
    }

}
