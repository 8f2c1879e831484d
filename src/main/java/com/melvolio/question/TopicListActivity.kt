/*
 * Shows a themed list of topics fetched from a web API in a RecyclerView, with an up arrow and a
 * bookmark menu action. onCreate resolves a ColorModel and styles the toolbar and window. It then
 * builds the adapter from the colors that loadTheme just copied out of that model, and only then
 * starts an asynchronous request. The response goes to dataBindWithView, which hands the rows to
 * the adapter, or to showLoadError, and both of them hide the progress bar. The color helpers are
 * created on first access and cached in lateinit fields, so later getter calls reuse the same
 * instances.
 */
package com.melvolio.question

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.melvolio.R
import com.melvolio.bookmark.presentation.activity.BookmarkActivity
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.notice.noticeActivityOrPermissionResult
import com.melvolio.core_module.notice.noticeViewSetup
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityTopicListBinding
import com.melvolio.question.adapter.TopicListAdapter
import com.melvolio.webapi.WebInterface
import com.melvolio.webapi.topicResponse.TopicResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TopicListActivity : AppCompatActivityLib() {


    /**
     * Lazily yields this same instance, which is passed as the context argument to
     * getToolbarLeftArrow inside the action-bar lambda.
     */
    private val activity: TopicListActivity by lazy { this }

    private lateinit var adapter: TopicListAdapter

    private val binding: ActivityTopicListBinding by lazy {
        ActivityTopicListBinding.inflate(layoutInflater)
    }

    /**
     * These start at 0 and are filled by loadTheme; the adapter constructor reads them, so
     * loadTheme has to run before it.
     */
    private var textColor: Int = 0
    private var backgroundColor: Int = 0
    private var iconColor: Int = 0

    private lateinit var drawableUtils: DrawableUtils
    private lateinit var colorUtils: ColorUtils
    private lateinit var colorModel: ColorModel
    private var toolbarTitleColor : Int = 0
    private var navbarColor : Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        // Calling both getters here creates and caches the helper and the model up front;
        // getColorModel throws a NullPointerException if initColorModel returns null.
        getColorUtils()
        getColorModel()

        initActionBar()
        loadTheme()
        // The adapter receives the color ints by value, so building it before loadTheme would hand
        // it the initial zeros.
        adapter = TopicListAdapter(textColor, backgroundColor, iconColor)
        binding.recyclerView.adapter = adapter


        // The request is enqueued asynchronously, so the list stays empty and the progress bar
        // stays visible until a callback arrives.
        webApi()
        noticeViewSetup(binding.layoutHomeInfo.layoutHomeInfo, 19, "MASAYEL")

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        noticeActivityOrPermissionResult(requestCode, resultCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        noticeActivityOrPermissionResult(requestCode)
    }



    private fun initActionBar() {
        setSupportActionBar(binding.appBar.appBar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)

            // The stock chevron is set first as a fallback and is replaced only when
            // getToolbarLeftArrow returns a non-null drawable.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left)

            getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())?.let {
                actionBar.setHomeAsUpIndicator(it)
            }

        }

        binding.appBar.ivSync.visibility = View.GONE


        binding.appBar.tvTitle.text = "\u09ac\u09bf\u09b7\u09df\u09be\u09a6\u09bf"

    }

    private fun dataBindWithView(topicResponse: TopicResponse) {

        // The body itself is non-null here, but rows is not checked; the !! throws a
        // NullPointerException when rows is null.
        val dataList = topicResponse.data.rows!!

            // The progress bar is hidden here on success; a failed or empty-bodied response hides
            // it in showLoadError.
            adapter.swapData(dataList)
            binding.progressBar.visibility = View.GONE
            // No finer-grained change is reported, so every visible row is rebound after the swap.
            adapter.notifyDataSetChanged()

    }

    private fun webApi() {

        NetworkClient.createService(
            NetworkClient.getClientWithCacheWithoutAuth(),
            WebInterface::class.java, "https://api.backend.example/quran-hadith/api/v2/"
        ).getTopicListWithChildren("all").enqueue(object : Callback<TopicResponse> {
            override fun onResponse(call: Call<TopicResponse>, response: Response<TopicResponse>) {
                val body = response.body()
                // Both a non-2xx status and a 2xx response with a null body take the error path,
                // so the progress bar is hidden in every outcome.
                if (response.isSuccessful && body != null) {
                    dataBindWithView(body)
                } else {
                    showLoadError()
                }
            }

            // Failures hide the progress bar and show a message.
            override fun onFailure(call: Call<TopicResponse>, t: Throwable) {
                showLoadError()
            }
        })
    }

    /**
     * Shared by the onResponse error branch and onFailure, so it shows the same localized message
     * whatever the cause.
     */
    private fun showLoadError() {
        binding.progressBar.visibility = View.GONE
        val message = Constants.localizedString.cannotConnectToTheServerRetry
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns true for every item id, including ids neither branch handles, so each selection is
     * reported as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.book_mark -> {
                val intent = Intent(this, BookmarkActivity::class.java)
                // The bookmark screen receives its category through the "EXTRA_CATEGORY_TYPE"
                // extra.
                intent.putExtra("EXTRA_CATEGORY_TYPE", "MASAIL")
                startActivity(intent)
            }
        }
        return true
    }


    /**
     * Creates the instance on the first call and returns the cached one afterwards; getColorModel
     * and loadTheme rely on it through this getter.
     */
    private fun getColorUtils(): ColorUtils {
        if (!this::colorUtils.isInitialized) {
            colorUtils = ColorUtils()
        }
        return colorUtils
    }

    private fun getColorModel(): ColorModel {
        if (!this::colorModel.isInitialized) {
            colorModel = getColorUtils().initColorModel(this)!!
        }

        return colorModel
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (!this::drawableUtils.isInitialized) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils
    }



    private fun loadTheme() {

        StatusNavigation(this).setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(this, getColorModel(), getColorUtils())

        // The model's color ints are copied into fields here, and the adapter receives copies of
        // textColor, backgroundColor and iconColor when it is constructed.
        backgroundColor = getColorModel().backgroundColorInt
        navbarColor = getColorModel().backgroundColorInt
        val toolbarColor = getColorModel().toolbarColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        val inactiveTabColor = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt

        binding.apply {

            appBar.appBar.setBackgroundColor(toolbarColor)
            appBar.tvTitle.setTextColor(toolbarTitleColor)

            // The root background uses backgroundColorInt, the same value stored in
            // backgroundColor, so the page and the color given to the adapter match.
            rootLayout.setBackgroundColor(inactiveTabColor)
        }
    }
}
