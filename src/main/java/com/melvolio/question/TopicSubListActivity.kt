/*
 * Shows the children of one topic, chosen by the "topicId" intent extra, using the same layout,
 * theme setup and request as the top-level topic list. onCreate reads the id, resolves the cached
 * ColorModel, and sets up the toolbar with the "topicTitle" extra as its title. It then applies
 * the theme and builds the adapter from the resulting colors before starting the asynchronous
 * request. On success dataBindWithView scans the fetched rows for the one whose id equals topicId
 * and passes that row's children to the adapter; otherwise showLoadError runs, and both paths hide
 * the progress bar.
 */
package com.melvolio.question

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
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
import com.melvolio.question.adapter.TopicSubListAdapter
import com.melvolio.webapi.WebInterface
import com.melvolio.webapi.topicResponse.Child
import com.melvolio.webapi.topicResponse.TopicResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TopicSubListActivity : AppCompatActivityLib() {

    /**
     * getIntExtra yields 0 when the extra is absent, and then only a row whose id is 0 would match
     * in dataBindWithView.
     */
    private var topicId : Int = 0
    /**
     * initActionBar assigns this and loadTheme reads it, so calling loadTheme first would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbar : Toolbar

    private val binding: ActivityTopicListBinding by lazy {
        ActivityTopicListBinding.inflate(layoutInflater)
    }

    private val activity: TopicSubListActivity by lazy { this }

    private lateinit var adapter: TopicSubListAdapter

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
        topicId = this@TopicSubListActivity.intent.getIntExtra("topicId", 0)
        Log.d("TOPIC_SUBLIST", "topicId: $topicId")
        getColorUtils()
        getColorModel()

        initActionBar()
        // loadTheme must follow initActionBar because it colors the toolbar field that
        // initActionBar assigns.
        loadTheme()
        // The constructor copies the colors that loadTheme just set; built any earlier, the
        // adapter would receive zeros.
        adapter = TopicSubListAdapter(textColor, backgroundColor, iconColor)
        binding.recyclerView.adapter = adapter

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
        toolbar = binding.appBar.appBar
        setSupportActionBar(toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)

            actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left)

            // The stock chevron from the previous line stays in place unless this call returns a
            // non-null drawable.
            getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())?.let {
                actionBar.setHomeAsUpIndicator(it)
            }

        }

        binding.appBar.ivSync.visibility = View.GONE


        // getStringExtra returns null when "topicTitle" is missing, and TextView treats null text
        // as empty, so the title is then blank.
        binding.appBar.tvTitle.text = intent.getStringExtra("topicTitle")

    }

    private fun dataBindWithView(topicResponse: TopicResponse) {
        // This stays empty when no row matches topicId, so the adapter shows no items even though
        // the request succeeded.
        var list: List<Child> = listOf()

        // The !! throws a NullPointerException when the response carries no rows list.
        val dataList = topicResponse.data.rows!!

        // Every row is checked without stopping early, so with duplicate ids the last match wins.
        // For example, rows with ids 3, 5, 5 and topicId 5 end with the third row's children.
        dataList.forEach {
            if(topicId == it.id) {
                list = it.children
            }
        }

        adapter.swapData(list)
        binding.progressBar.visibility = View.GONE
        adapter.notifyDataSetChanged()
    }

    private fun webApi() {

        NetworkClient.createService(
            NetworkClient.getClientWithCacheWithoutAuth(maxStaleDays = 1),
            WebInterface::class.java, "https://api.backend.example/quran-hadith/api/v2/"
        ).getTopicListWithChildren("all").enqueue(object : Callback<TopicResponse> {
            override fun onResponse(call: Call<TopicResponse>, response: Response<TopicResponse>) {
                if (response.isSuccessful) {
                    // The return inside let is a non-local return from onResponse, so
                    // showLoadError below runs only for a non-2xx status or a null body.
                    response.body()?.let {
                        dataBindWithView(it)
                        return
                    }
                }
                showLoadError()
            }

            // Failures hide the progress bar and show a short message.
            override fun onFailure(call: Call<TopicResponse>, t: Throwable) {
                showLoadError()
            }
        })
    }

    /**
     * Reached from both the error branch of onResponse and onFailure, so the user sees the same
     * localized message in either case.
     */
    private fun showLoadError() {
        binding.progressBar.visibility = View.GONE
        val message = Constants.localizedString.cannotConnectToTheServerRetry
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns true for every item id, including ids neither branch handles.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.book_mark -> {
                val intent = Intent(this, BookmarkActivity::class.java)
            intent.putExtra("EXTRA_CATEGORY_TYPE", "MASAIL")
            startActivity(intent)
            }
        }
        return true
    }


    private fun getColorUtils(): ColorUtils {
        if (!this::colorUtils.isInitialized) {
            colorUtils = ColorUtils()
        }
        return colorUtils
    }

    private fun getColorModel(): ColorModel {
        if (!this::colorModel.isInitialized) {
            // activity is this same instance, so the model is built for this activity just as in
            // the top-level list.
            colorModel = getColorUtils().initColorModel(activity)!!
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

        backgroundColor = getColorModel().backgroundColorInt
        // navbarColor and toolbarTitleColor are kept in fields, while toolbarColor and
        // inactiveTabColor stay local to this method.
        navbarColor = getColorModel().backgroundColorInt
        val toolbarColor = getColorModel().toolbarColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        val inactiveTabColor = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt

        binding.apply {

            // This uses the toolbar field rather than binding.appBar.appBar; both refer to the
            // same view once initActionBar has run.
            toolbar.setBackgroundColor(toolbarColor)
            appBar.tvTitle.setTextColor(toolbarTitleColor)

            rootLayout.setBackgroundColor(inactiveTabColor)
        }
    }


}
