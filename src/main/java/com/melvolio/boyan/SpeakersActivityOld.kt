/*
 * Shows a list of speakers fetched from a web API, with one header row above it, and opens
 * LecturesActivityOld when the header or a speaker is tapped. onCreate wires the header and
 * speaker adapters into a ConcatAdapter and starts checkForUpdates. The Retrofit callback hands
 * the body to parseResponse, which refills the shared speakersList that MyRecyclerViewAdapter
 * reads directly. Every outcome ends in showErrorView, which stops the loading indicators and
 * shows or hides the message. Colors come from one lazily built ColorModel that is shared by the
 * toolbar, the theme, the header and each row.
 */
package com.melvolio.boyan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lorsano.AppCompatActivityOrientation
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.melvolio.R
import com.melvolio.book_module.utility.Constants
import com.melvolio.boyan.adapters.HeaderAdapterParams
import com.melvolio.boyan.adapters.HeaderAdapterSpeaker
import com.melvolio.boyan.model.speaker.SpeakerItem
import com.melvolio.boyan.model.speaker.SpeakerResponse
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivitySpeakerBinding
import com.melvolio.databinding.AppBarSpeakerBinding
import com.melvolio.core_module.ImageUtils
import com.melvolio.question.FrequentlyAskedQuestionActivity
import com.melvolio.webapi.APIServiceBoyan
import com.melvolio.webapi.WebInterface
import com.dorrovia.utils.ItemClickSupport
import com.utils.Utils
import com.yarolegovich.lovelydialog.LovelyInfoDialog

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpeakersActivityOld : AppCompatActivityOrientation() {
    /**
     * Written only by parseResponse and read by the adapter by index, so every change here must be
     * followed by a notify call on the adapter.
     */
    private val speakersList = ArrayList<SpeakerItem>()

    private val binding: ActivitySpeakerBinding by lazy {
        ActivitySpeakerBinding.inflate(layoutInflater)
    }


    private var imageUtils: ImageUtils? = null

    private var drawableUtils: DrawableUtils? = null
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var adapter: MyRecyclerViewAdapter? = null
    private var banglaTypeface: Typeface? = null

    /**
     * Assigned first in onCreate, because getColorModel and the click listeners read it, and
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must come before initActionBar and the header adapter, since both call getColorModel,
        // which needs activity.
        activity = this
        val bind = binding
        val appBar: AppBarSpeakerBinding = bind.appBar
        // Loaded before any row is bound. The rows apply it only to text whose first character
        // Utils.isFirstCharacterBangla accepts.
        banglaTypeface = Typeface.createFromAsset(assets, Constants.FONT_LOCALIZED)
        initActionBar(appBar)
        val headerTitle = "\u09a8\u09a4\u09c1\u09a8 \u09ac\u09df\u09be\u09a8\u09b8\u09ae\u09c2\u09b9"
        val headerAdapter = HeaderAdapterSpeaker(
                HeaderAdapterParams(
                        this.activity,
                        getColorModel()!!,
                        getDrawableUtils()!!,
                        headerTitle,
                        ItemClickSupport.OnClickListener {
                            // Unlike a speaker row, the header sends no speaker_id. It sends the
                            // header title and show_latest_lectures set to true.
                            val intent = Intent(this@SpeakersActivityOld.activity, LecturesActivityOld::class.java)
                            val bundle = Bundle()
                            bundle.putString("title", headerTitle)
                            bundle.putBoolean("show_latest_lectures", true)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                )
        )
        headerAdapter.adapterSize(1)
        adapter = MyRecyclerViewAdapter(activity)
        // The header's rows come first. Each speaker row's bindingAdapterPosition is counted
        // within MyRecyclerViewAdapter alone, so speakersList can be indexed without subtracting
        // the header rows.
        val concatAdapter = ConcatAdapter(headerAdapter, adapter!!)
        bind.rvSpeaker.adapter = concatAdapter

        // The first fetch, which pull-to-refresh repeats through the same method.
        checkForUpdates()

        bind.swipeRefreshLayout.setOnRefreshListener { checkForUpdates() }
        Utils.showBannerAd(activity)
        // This only warns. The request from checkForUpdates has already been enqueued and will end
        // in onFailure or onResponse.
        if (!Utils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, resources.getString(R.string.no_internet_bn), Toast.LENGTH_SHORT).show()
        }
        loadTheme()
        bind.appBar.ivInfo.visibility = View.VISIBLE
        bind.appBar.ivInfo.setOnClickListener { startActivity(Intent(activity, FrequentlyAskedQuestionActivity::class.java)) }
    }

    private fun initActionBar(appBar: AppBarSpeakerBinding) {
        setSupportActionBar(appBar.appBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            // The arrow is tinted from the shared color model, and the default indicator stays if
            // getToolbarLeftArrow returns null.
            val toolbarLeftArrow = getDrawableUtils()!!.getToolbarLeftArrow(activity, getColorModel()!!)
            if (toolbarLeftArrow != null) {
                actionBar.setHomeAsUpIndicator(toolbarLeftArrow)
            }
        }
        appBar.appBar.setNavigationOnClickListener { onBackPressed() }
        appBar.tvTitle.setText(R.string.speaker_list)
    }

    private fun checkForUpdates() {
        // A new service is built on every call, so each refresh creates its own client.
        val apiService = APIServiceBoyan.createService(WebInterface::class.java, "https://api.lecture-service.example/quran-hadith/api/")
        apiService.getSpeakers("all", "sequence", "asc").enqueue(object : Callback<SpeakerResponse?> {
            // Unsuccessful responses or an empty body show the error text and stop the progress
            // bar and refresh spinner.
            override fun onResponse(call: Call<SpeakerResponse?>, response: Response<SpeakerResponse?>) {
                // A successful HTTP status with a null body is treated as an error, just like a
                // failed status.
                if (response.isSuccessful && response.body() != null) {
                    parseResponse(response.body()!!)
                } else {
                    showErrorView("Error")
                }
            }

            // Failures also show the error text and stop the loading indicators.
            override fun onFailure(call: Call<SpeakerResponse?>, t: Throwable) {
                showErrorView("Error")
            }
        })
    }

    private fun parseResponse(speakerResponse: SpeakerResponse) {
        // The list is emptied and the adapter notified before the rebuild. On any later failure
        // the screen therefore shows no stale rows.
        speakersList.clear()
        adapter?.notifyDataSetChanged()
        try {
            // If this cast or the access fails, the exception is caught below, which shows "Error"
            // and leaves the list empty.
            val speakerList = speakerResponse.data.speakers as ArrayList<SpeakerItem>
            if (speakerList.size > 0) {
                for (item in speakerList) {
                    // Only speakers with a featured lecture that has a non-empty title are kept.
                    // For example, 5 speakers with 2 lacking a featured title give 3 rows. The
                    // adapter's featured!! accesses rely on this filter.
                    if (item.featured != null && !TextUtils.isEmpty(item.featured?.title)) {
                        speakersList.add(item)
                    }
                }
                if (speakersList.size > 0) {
                    // An empty message hides the not-found text, so the success path also goes
                    // through showErrorView to stop the spinners.
                    showErrorView("")
                    if (adapter != null) {
                        adapter!!.notifyDataSetChanged()
                    }
                } else {
                    showErrorView("No Speakers Found.")
                }
            } else {
                showErrorView("No Speakers Found.")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showErrorView("Error")
        }
    }

    /**
     * Called on every outcome, success included. It always clears the refresh spinner and hides
     * the progress bar, then shows msg unless msg is blank.
     */
    private fun showErrorView(msg: String) {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.progressBar.visibility = View.GONE
        binding.tvNotFound.visibility = View.VISIBLE
        binding.tvNotFound.text = msg
        if (TextUtils.isEmpty(msg) || msg.isBlank()) {
            binding.tvNotFound.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Obtain the FirebaseAnalytics instance.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        // Runs on every resume, so returning from a lecture screen logs this screen again.
        mFirebaseAnalytics.setCurrentScreen(activity, "Lecture|Boyan", null)
    }

    private fun loadTheme() {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        val colorModel = getColorModel()
        val backgroundColorInt = colorModel!!.backgroundColorInt
        val toolbarColorInt = colorModel.toolbarColorInt
        val toolbarTitleColorInt = colorModel.toolbarTitleColorInt
        val backgroundTitleColorInt = colorModel.backgroundTitleColorInt
        val backgroundColorfulTitleColorInt = colorModel.backgroundColorfulTitleColorInt
        val bind = binding
        val appBar: AppBarSpeakerBinding = bind.appBar
        bind.parentLayout.setBackgroundColor(backgroundColorInt)
        appBar.appBar.setBackgroundColor(toolbarColorInt)
        appBar.tvTitle.setTextColor(toolbarTitleColorInt)
        // MULTIPLY combines the drawable's pixels with the colorful title color, tinting the
        // spinner to the theme.
        bind.progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(backgroundColorfulTitleColorInt, PorterDuff.Mode.MULTIPLY)
        bind.tvNotFound.setTextColor(backgroundTitleColorInt)
    }

    /**
     * Each of these getters creates its object on first use and caches it in the field, so every
     * later call returns the same instance.
     */
    private fun getDrawableUtils(): DrawableUtils? {
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils
    }

    private fun getColorUtils(): ColorUtils? {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils
    }

    private fun getColorModel(): ColorModel? {
        if (colorModel == null) {
            // Built once from the activity. Later theme changes are not seen until the activity is
            // recreated.
            colorModel = getColorUtils()!!.initColorModel(activity)
        }
        return colorModel
    }

    private fun getImageUtils(): ImageUtils? {
        if (imageUtils == null) {
            imageUtils = ImageUtils()
        }
        return imageUtils
    }

    private fun isLightTheme(): Boolean {
        // Light or dark is judged only from the background color. isDarkTheme negates it to decide
        // whether the row placeholder is inverted.
        return getColorUtils()!!.willBeLight(getColorModel()!!.backgroundColorInt)
    }

    private val isDarkTheme: Boolean
        get() = !isLightTheme()

    private fun setAlertInfo() {
        val colorModel = getColorModel()
        val toolbarColorInt = colorModel!!.toolbarColorInt
        val toolbarTitleColorInt = colorModel.toolbarTitleColorInt

        val okColor = ContextCompat.getColor(activity, R.color.black)
        val titleColor = ContextCompat.getColor(activity, R.color.black_title)
        val subtitleColor = ContextCompat.getColor(activity, R.color.black_subtitle)
        val icon = AppCompatResources.getDrawable(activity, R.drawable.ic_info_outline_white_36dp)
        val mIcon = getDrawableUtils()!!.getImageDrawable(icon, toolbarTitleColorInt)
        LovelyInfoDialog(this)
                .setTopColor(toolbarColorInt)
                .setIcon(mIcon)
                .setNotShowAgainOptionEnabled(1)
                .setNotShowAgainOptionChecked(false)
                .setMessage(R.string.speaker_info_message)
                .configureMessageView { tv ->
                    setInfoText(tv, android.R.style.TextAppearance_Medium, subtitleColor)
                    tv.setTextIsSelectable(true)
                }
                .setConfirmButtonColor(okColor)
                .setConfirmButtonText(com.melvolio.core_module.localization.Constants.localizedString.ok)
                .show()
    }

    private fun setInfoText(tv: TextView, titleTextAppearance: Int, mColor: Int) {
        TextViewCompat.setTextAppearance(tv, titleTextAppearance)
        tv.typeface = banglaTypeface
        tv.setTextColor(mColor)
    }

    /**
     * Adapter to show speakers list
     */
    inner class MyRecyclerViewAdapter(
            context: Context
    ) : RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder>() {

        /**
         * Built from the context passed in, which is the activity in onCreate.
         */
        private val mInflater: LayoutInflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = mInflater.inflate(R.layout.layout_speaker, parent, false)
            val viewHolder = ViewHolder(view)
            // The listener is attached once per holder and reads the position at click time, so a
            // recycled holder opens the speaker it currently shows.
            viewHolder.itemView.setOnClickListener {
                // NO_POSITION occurs while the item is being removed or the data is being changed,
                // so the click is ignored rather than indexing the list.
                if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val speakerItem = speakersList[viewHolder.bindingAdapterPosition]
                val featured = speakerItem.featured
                val intent = Intent(activity, LecturesActivityOld::class.java)
                val bundle = Bundle()
                bundle.putString("title", speakerItem.nameBangla)
                // featured!! relies on parseResponse having kept only speakers with a featured
                // lecture.
                bundle.putString("speaker_id", featured!!.speakerId.toString())
                bundle.putString("featured_lecture_id", featured.id.toString())
                intent.putExtras(bundle)
                startActivity(intent)
            }

            return viewHolder
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val speaker = speakersList[position]
            val colorModel = getColorModel()
            val backgroundColorInt = colorModel!!.backgroundColorInt
            val backgroundTitleColorInt = colorModel.backgroundTitleColorInt
            var featuredTitle = speaker.featured!!.title
            // The title is trimmed before the font check, so leading spaces do not decide the
            // typeface. A null typeface falls back to the default.
            featuredTitle = featuredTitle.trim()
            holder.tvFeaturedLecture.text = featuredTitle
            if (Utils.isFirstCharacterBangla(featuredTitle)) {
                holder.tvFeaturedLecture.typeface = banglaTypeface
            } else {
                holder.tvFeaturedLecture.typeface = null
            }
            holder.tvFeaturedLecture.setTextColor(backgroundTitleColorInt)
            val speakerName = speaker.nameBangla
            // The lambda removes every character at or below a space from both ends, including
            // control characters such as tabs and newlines. For example, "\t Name\n" becomes
            // "Name".
            val trim = speakerName.trim { it <= ' ' }
            holder.tvSpeakerTitle.text = trim
            if (Utils.isFirstCharacterBangla(trim)) {
                holder.tvSpeakerTitle.setTypeface(banglaTypeface, Typeface.BOLD)
            } else {
                holder.tvSpeakerTitle.setTypeface(null, Typeface.BOLD)
            }
            holder.tvSpeakerTitle.setTextColor(backgroundTitleColorInt)
            val views = speaker.featured!!.views
            if (views == null || (views ?: 0) <= 0) {
                holder.tvDetails.visibility = View.GONE
            } else {
                holder.tvDetails.visibility = View.VISIBLE
                holder.tvDetails.text = Utils.getLocalizedNumber(views)
            }
            holder.tvDetails.setTextColor(backgroundTitleColorInt)
            holder.tvDetails.visibility = View.GONE

            val isDark = isDarkTheme
            // The placeholder is fetched on every bind and inverted only under a dark background,
            // so it stays visible against the theme.
            val placeholder = AppCompatResources.getDrawable(activity, R.drawable.boyan)
            if (isDark) {
                getImageUtils()?.invertDrawable(placeholder)
            }
            // An exception while building the thumbnail URL or starting the Glide load is only
            // printed. The card color below is still applied.
            try {
                val url = Utils.getThumbnailFromYoutube(speaker.featured!!.videoUrl)
                Glide.with(activity)
                        .asBitmap()
                        .load(url)
                        .placeholder(placeholder)
                        .into(holder.ivSpeaker)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Set last so the card matches the activity background on every bind, even when
            // loading the image failed.
            holder.cardBg.setCardBackgroundColor(backgroundColorInt)
        }

        override fun getItemCount(): Int {
            // Counts only speaker rows. The header's rows are counted by its own adapter inside
            // the ConcatAdapter.
            return speakersList.size
        }

        /**
         * Stores and recycles views as they are scrolled off screen
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Each view is looked up once when the holder is created, and bindings reuse these
             * references.
             */
            var cardBg: CardView = itemView.findViewById(R.id.cardBg)
            var ivSpeaker: AppCompatImageView = itemView.findViewById(R.id.ivSpeaker)
            var tvFeaturedLecture: AppCompatTextView = itemView.findViewById(R.id.tvFeaturedLecture)
            var tvSpeakerTitle: AppCompatTextView = itemView.findViewById(R.id.tvSpeakerTitle)
            var tvDetails: AppCompatTextView = itemView.findViewById(R.id.tvDetails)
        }
    }


}
