/*
 * Shows the signed-in user's paged zakat payment history in a list, with pull-to-refresh, a footer
 * for load state and retry, an empty-state message and an optional total-amount card. onCreateView
 * reads the bearer token, builds the service, view model and paging adapter, and starts two
 * collectors on the view lifecycle. One collector feeds pages into the adapter. The other turns
 * load states into progress, refresh, empty or list visibility. Colour and drawable helpers are
 * created on first use and cached in fields, so the list setup and the theming share one colour
 * model.
 */
package com.melvolio.zakat.history

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrovia.tos.quran.necessary.Utils
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.common.PaymentHistoryActivity
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.whatsAppBackgroundColor
import com.melvolio.core_module.whatsAppBackgroundPressedColor
import com.melvolio.core_module.whatsAppContentColor
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.important_classes.CornerRadius
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.FragmentPaymentHistoryBinding
import com.melvolio.paging.FooterView
import com.melvolio.paging.network.WebRequest
import com.melvolio.paging.view_model.AllViewModel
import com.melvolio.paging.view_model.ViewModelFactory
import com.melvolio.zakat.ZakatActivity
import com.melvolio.zakat.history.model.ZakatHistoryRow
import com.utils.formatFloat
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ZakatHistoryFragment : Fragment() {

    private lateinit var binding: FragmentPaymentHistoryBinding
    /**
     * Resolved on first access, so it must not be read before the fragment is attached; its first
     * read is in onCreateView.
     */
    private val fragmentActivity by lazy { requireActivity() }

    private lateinit var webRequest: WebRequest
    /**
     * Holds the full header value, "Bearer " plus the stored token, and is handed to the view
     * model factory.
     */
    private var token = ""
    private lateinit var viewModel: AllViewModel
    lateinit var zakatHistoryListAdapterPaging: ZakatHistoryListAdapterPaging
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, ): View {
        binding = FragmentPaymentHistoryBinding.inflate(inflater, container, false)
        // Must be set before loadAPI, because the factory built there copies this value.
        token = "Bearer " + fragmentActivity.getUserBearerToken()

        // The listener only reads the adapter when a swipe happens, which is after loadAPI below
        // has assigned it. The spinner is turned off by the load-state collector in doMySearch.
        binding.swipeRefreshLayout.setOnRefreshListener {
            zakatHistoryListAdapterPaging.refresh()
        }
        loadAPI(binding)
        loadTheme(binding)
        return binding.root
    }

    private fun loadTheme(binding: FragmentPaymentHistoryBinding) {
        val colorModel = getColorModel()
        val drawableUtils = getDrawableUtils()
        binding.cvScreen.apply {
            // The shortcut card shows only when the host is PaymentHistoryActivity and its
            // isFromZakatScreen flag is false. Any other host hides it.
            visibility = if (fragmentActivity is PaymentHistoryActivity
                && !(fragmentActivity as PaymentHistoryActivity).isFromZakatScreen
            ) View.VISIBLE else View.GONE
            setCardBackgroundColor(colorModel.backgroundColorInt)
            setOnClickListener {
                val intent = Intent(fragmentActivity, ZakatActivity::class.java)
                startActivity(intent)
            }
        }
        binding.layoutScreen.background = drawableUtils.getAdaptiveRippleDrawable(
            whatsAppBackgroundColor,
            whatsAppBackgroundPressedColor,
            drawableUtils.dpToPx(20f)
        )
        binding.tvScreen.apply {
            text = "যাকাতের স্ক্রীনে যান"
            setTextColor(whatsAppContentColor)
        }

        val recyclerView = binding.recyclerView
        initRecyclerViewFastScroller(recyclerView)
        binding.progressBar.indeterminateDrawable?.setColorFilter(
            PorterDuffColorFilter(
                colorModel.backgroundColorfulTitleColorInt,
                PorterDuff.Mode.MULTIPLY
            )
        )
        binding.tvNotFound.apply {
            setTextColor(colorModel.backgroundTitleColorLightInt)
            // This check uses isBanglaLanguage(), while setTotalAmount compares
            // Constants.LANGUAGE_CODE with "bn".
            text = if (isBanglaLanguage()) {
                "আপনার যাকাতের পূর্বের কোন তথ্য আমাদের কাছে নেই।"
            } else {
                "No Zakat History found."
            }
        }
    }

    private fun initRecyclerViewFastScroller(recyclerView: FastScrollRecyclerView) {
        val colorModel = getColorModel()
        recyclerView.setFastScrollEnabled(true)
        recyclerView.setThumbColor(colorModel.backgroundColorfulTitleColorInt)
        recyclerView.setThumbInactiveColor(colorModel.backgroundTitleColorLightInt)
        recyclerView.setPopupBgColor(colorModel.toolbarColorInt)
        recyclerView.setPopupTextColor(colorModel.toolbarTitleColorInt)
    }

    private fun loadAPI(binding: FragmentPaymentHistoryBinding) {
        doMySearch(binding, "")
    }

    /**
     * Called once, from loadAPI with an empty query. Each call builds a new service and adapter
     * and launches two more collectors, which live until the view is destroyed.
     */
    private fun doMySearch(binding: FragmentPaymentHistoryBinding, query: String) {
        webRequest = NetworkClient.createService(
            NetworkClient.getClient(),
            WebRequest::class.java,
            "https://api.service.example/payment/"
        )

        val factory = ViewModelFactory(fragmentActivity, service = webRequest, token = token)
        // The provider is scoped to the fragment, so a view model that already exists is reused
        // and the factory is not consulted.
        viewModel = ViewModelProvider(this, factory)[AllViewModel::class.java]

        zakatHistoryListAdapterPaging =
            ZakatHistoryListAdapterPaging(
                ZakatParams(
                    fragmentActivity,
                    getColorModel(),
                    getDrawableUtils()
                )
            )

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter =
            zakatHistoryListAdapterPaging.withLoadStateFooter(
                FooterView(
                    fragmentActivity,
                    zakatHistoryListAdapterPaging::retry
                ),
            )

        // collectLatest cancels any submitData still running when a newer PagingData arrives. The
        // total-amount callback is passed with the request, so the view model decides when it
        // fires.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.zakatHistoryListData(query, setTotalAmountCallback())
                .collectLatest { pagedData: PagingData<ZakatHistoryRow> ->
                    zakatHistoryListAdapterPaging.submitData(pagedData)
                    Log.d("ZAKAT_HISTORY", "itemCount:" + zakatHistoryListAdapterPaging.itemCount)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            zakatHistoryListAdapterPaging.loadStateFlow.collectLatest { loadStates ->
                if (loadStates.refresh is LoadState.Loading) {
                    if (!binding.swipeRefreshLayout.isRefreshing) {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                } else {
                    // Empty and list states are decided only once the source refresh has finished
                    // and append reports the end of pagination. For example, a first page with
                    // more pages remaining falls to the else branch: the progress bar is hidden,
                    // but the list and empty text keep their visibility.
                    if (loadStates.source.refresh is LoadState.NotLoading
                        && loadStates.append.endOfPaginationReached
                    ) {
                        binding.swipeRefreshLayout.isRefreshing = false
                        // itemCount here counts only history rows, not the footer, because it is
                        // read from the inner adapter rather than the concatenated one.
                        if (zakatHistoryListAdapterPaging.itemCount < 1) {
                            notFoundTextVisible(binding)
                        } else {
                            itemFoundVisible(binding)
                        }
                    } else {
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Null totals are ignored, so the card keeps its layout visibility.
     */
    private fun setTotalAmountCallback(): (String?) -> Unit {
        return { totalAmount ->
            if (totalAmount != null) {
                setTotalAmount(totalAmount)
            }
        }
    }

    private fun setTotalAmount(totalAmount: String) {
        // Only a positive total shows the card. "0" leaves it untouched, while "1250.5" gives
        // 1250.5, which shows the card. The same string is then formatted as a float, localized,
        // and suffixed with the taka sign.
        if (totalAmount.toDouble() > 0) {
            val colorModel = getColorModel()
            binding.cvTotalAmount.apply {
                visibility = View.VISIBLE
                setCardBackgroundColor(colorModel.backgroundColorInt)
            }
            binding.tvTotalAmount.apply {
                setTextColor(colorModel.backgroundTitleColorInt)
                text = (if (Constants.LANGUAGE_CODE == "bn") {
                    "সর্বমোট যাকাতের পরিমানঃ"
                } else {
                    "Total Zakat Amount:"
                }) + " ${Utils.getLocalizedNumber(formatFloat(totalAmount.toFloat()))}৳"
            }
        }
    }

    /**
     * Hides the list and spinner and shows the message. itemFoundVisible below is its mirror.
     */
    fun notFoundTextVisible(binding: FragmentPaymentHistoryBinding) {
        binding.tvNotFound.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    fun itemFoundVisible(binding: FragmentPaymentHistoryBinding) {
        binding.tvNotFound.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Creates the helper on the first call and returns the cached one after that. The !! cannot
     * fail, because the field was set on the line before.
     */
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) colorUtils = ColorUtils()
        return colorUtils!!
    }

    private fun getColorModel(): ColorModel {
        // The colour model is built from the host activity once, then shared by theming, the fast
        // scroller, the adapter params and the total card.
        if (colorModel == null) colorModel = getColorUtils().initColorModel(fragmentActivity)
        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) drawableUtils = DrawableUtils()
        return drawableUtils!!
    }
}
