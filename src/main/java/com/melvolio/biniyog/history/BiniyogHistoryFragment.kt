/*
 * Shows a paged biniyog payment history list, fetched with the user's bearer token through a view
 * model built on a network service, along with a themed total-amount card and a card that opens
 * the biniyog screen. onCreateView inflates the binding, builds the token, wires pull-to-refresh
 * to the paging adapter, then starts loading and applies theme colours. Two coroutines tied to the
 * view lifecycle run side by side: one submits each paging snapshot to the adapter, and the other
 * watches load states to switch between the spinner, the list and the not-found text. The total
 * amount arrives separately, through a callback handed to the view model.
 */
package com.melvolio.biniyog.history

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrovia.tos.quran.necessary.Utils
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.biniyog.BiniyogActivity
import com.melvolio.common.PaymentHistoryActivity
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.important_classes.CornerRadius
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.whatsAppBackgroundColor
import com.melvolio.core_module.whatsAppBackgroundPressedColor
import com.melvolio.core_module.whatsAppContentColor
import com.melvolio.databinding.FragmentPaymentHistoryBinding
import com.melvolio.paging.FooterView
import com.melvolio.paging.network.WebRequest
import com.melvolio.paging.view_model.AllViewModel
import com.melvolio.paging.view_model.ViewModelFactory
import com.utils.formatFloat
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BiniyogHistoryFragment : Fragment() {
    private lateinit var binding: FragmentPaymentHistoryBinding
    private lateinit var viewModel: AllViewModel
    private lateinit var webRequest: WebRequest
    internal lateinit var biniyogHistoryListAdapterPaging: BiniyogHistoryListAdapterPaging
    private val hostActivity: Activity by lazy { requireActivity() }
    /**
     * Set in onCreateView with a "Bearer " prefix and passed to the view-model factory, so it must
     * be filled before doMySearch runs.
     */
    private var token = ""
    private val colorUtils: ColorUtils by lazy(LazyThreadSafetyMode.NONE) { ColorUtils() }
    /**
     * Built from the host activity on first read and cached, so the getter calls initColorModel
     * again only while the cached value is still null.
     */
    private var colorModel: ColorModel? = null
        get() {
            if (field == null) {
                field = colorUtils.initColorModel(hostActivity)
            }
            return field
        }
    private val drawableUtils: DrawableUtils by lazy(LazyThreadSafetyMode.NONE) { DrawableUtils() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaymentHistoryBinding.inflate(inflater, container, false)

        // The token is read before loadAPI because doMySearch passes it into the factory.
        token = hostActivity.getUserBearerToken().let { "Bearer $it" }
        // A refresh reloads the paging source, and the load-state collector clears the swipe
        // indicator once the load settles.
        binding.swipeRefreshLayout.setOnRefreshListener {
            biniyogHistoryListAdapterPaging.refresh()
        }
        // loadAPI creates the adapter that the refresh listener above calls.
        loadAPI(binding)
        loadTheme(binding)
        return binding.root
    }

    private fun loadTheme(binding: FragmentPaymentHistoryBinding) {
        val colorModel = colorModel!!
        val drawableUtils = drawableUtils

        with(binding) {
            cvScreen.apply {
                // Shown only when the history is opened from outside the biniyog screen
                visibility = if ((hostActivity as? PaymentHistoryActivity)?.isFromBiniyogScreen == false)
                    // If the host is not a PaymentHistoryActivity, the safe cast gives null, which
                    // is not false, so the card stays hidden there as well.
                    View.VISIBLE else View.GONE
                setCardBackgroundColor(colorModel.backgroundColorInt)
                setOnClickListener {
                    startActivity(
                        Intent(
                            hostActivity,
                            BiniyogActivity::class.java,
                        )
                    )
                }
            }
            // The ripple background uses a 20dp corner radius, converted to pixels for the
            // drawable.
            layoutScreen.background = drawableUtils.getAdaptiveRippleDrawable(
                    whatsAppBackgroundColor,
                    whatsAppBackgroundPressedColor,
                    drawableUtils.dpToPx(20f)
            )
            tvScreen.apply {
                text = "\u09ac\u09bf\u09a8\u09bf\u09df\u09cb\u0997\u09c7\u09b0 \u09b8\u09cd\u0995\u09cd\u09b0\u09c0\u09a8\u09c7 \u09af\u09be\u09a8"
                setTextColor(whatsAppContentColor)
            }
            initRecyclerViewFastScroller(recyclerView)

            // MULTIPLY tints the indeterminate spinner, and the safe call skips tinting when the
            // bar has no such drawable.
            progressBar.indeterminateDrawable?.setColorFilter(
                PorterDuffColorFilter(
                    colorModel.backgroundColorfulTitleColorInt,
                    PorterDuff.Mode.MULTIPLY
                )
            )
            tvNotFound.apply {
                setTextColor(colorModel.backgroundTitleColorLightInt)
                text = Constants.localizedString.noBiniyogHistoryFound
            }
        }

    }

    private fun initRecyclerViewFastScroller(recyclerView: FastScrollRecyclerView) {
        val colorModel = colorModel!!
        recyclerView.apply {
            setFastScrollEnabled(true)
            setThumbColor(colorModel.backgroundColorfulTitleColorInt)
            setThumbInactiveColor(colorModel.backgroundTitleColorLightInt)
            setPopupBgColor(colorModel.toolbarColorInt)
            setPopupTextColor(colorModel.toolbarTitleColorInt)
        }

    }

    /**
     * Always delegates with an empty query string.
     */
    private fun loadAPI(binding: FragmentPaymentHistoryBinding, q: String? = null) {
        doMySearch(binding, "")
    }

    private fun doMySearch(binding: FragmentPaymentHistoryBinding, query: String) {

        webRequest = NetworkClient.createService(
            NetworkClient.getClient(),
            WebRequest::class.java,
            "https://api.payment-service.example/payment/"
        )
        // A ViewModelProvider scoped to this fragment returns any AllViewModel already in its
        // store, in which case the factory and the freshly created service are not used.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(activity = hostActivity, service = webRequest, token = token)
        ).get(
            AllViewModel::class.java
        )

        val biniyogParams =
            BiniyogParams(
                activity = hostActivity,
                colorModel = colorModel!!,
                drawableUtils = drawableUtils
            )
        // A new adapter is created on each call, and both the refresh listener and the load-state
        // collector read it through this property.
        biniyogHistoryListAdapterPaging = BiniyogHistoryListAdapterPaging(biniyogParams = biniyogParams)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // The footer shows append loading and error states, and its retry action is bound to
            // this adapter.
            adapter = biniyogHistoryListAdapterPaging.withLoadStateFooter(
                FooterView(hostActivity, biniyogHistoryListAdapterPaging::retry)
            )
        }

        // collectLatest abandons a pending submitData when a newer PagingData arrives, and the
        // viewLifecycleOwner scope ends collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.biniyogHistoryListData(query, setTotalAmountCallback())
                .collectLatest { responseData ->
                    biniyogHistoryListAdapterPaging.submitData(responseData)
                    Log.d("BINIYOG_HISTORY","itemCount:${biniyogHistoryListAdapterPaging.itemCount}")
                }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            biniyogHistoryListAdapterPaging.loadStateFlow.collectLatest {
                // During a refresh, the progress bar is shown only when the swipe indicator is not
                // already spinning, so the two indicators never appear together.
                when (it.refresh) {
                    is LoadState.Loading -> {
                        if (!binding.swipeRefreshLayout.isRefreshing) {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                    }

                    else -> {
                        // The item count is trusted only after the source refresh has finished and
                        // append has reached the end. For example, zero items at that point shows
                        // the not-found text. Any other settled state, such as an error or more
                        // pages to come, just hides both indicators and leaves list visibility as
                        // it was.
                        if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached) {
                            binding.swipeRefreshLayout.isRefreshing = false
                            val count = biniyogHistoryListAdapterPaging.itemCount
                            if (count < 1) {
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

    }

    /**
     * Wraps setTotalAmount so that a null total from the view model is ignored.
     */
    private fun setTotalAmountCallback(): (String?) -> Unit {

        return {toBeCalled->
            toBeCalled?.let {
                setTotalAmount(it)
            }
        }
    }

    private fun setTotalAmount(it: String) {
        // Only a positive total reveals the card, so "0" or "0.00" leaves it hidden. For example,
        // "1500.5" passes the check, is formatted by formatFloat, converted to localized digits,
        // and followed by the currency sign.
        if (it.toDouble() > 0.0) {
            // If no colour model is available, the method returns before the card is made visible.
            val colorModel = colorModel ?: return
            binding.cvTotalAmount.apply {
                visibility = View.VISIBLE
                setCardBackgroundColor(colorModel.backgroundColorInt)
            }
            binding.tvTotalAmount.apply {
                setTextColor(colorModel.backgroundTitleColorInt)
                // The label is picked by LANGUAGE_CODE, where "bn" selects the Bengali label and
                // any other code uses the English one.
                text = "${
                    if (Constants.LANGUAGE_CODE == "bn") {
                        "\u09b8\u09b0\u09cd\u09ac\u09ae\u09cb\u099f \u09ac\u09bf\u09a8\u09bf\u09df\u09cb\u0997\u09c7\u09b0 \u09aa\u09b0\u09bf\u09ae\u09be\u09a8\u0983"
                    } else {
                        "Total Akhirat Biniyog Amount:"
                    }
                } ${Utils.getLocalizedNumber(it.toFloat().formatFloat())}\u09f3"
            }
        }
    }

    /**
     * This and itemFoundVisible set the three views to mutually exclusive states, and both always
     * hide the progress bar.
     */
    internal fun notFoundTextVisible(binding: FragmentPaymentHistoryBinding) {
        binding.tvNotFound.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    internal fun itemFoundVisible(binding: FragmentPaymentHistoryBinding) {
        binding.tvNotFound.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }
}
