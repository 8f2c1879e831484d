/*
 * Runs a screen that collects feedback and posts it to a server. Intent extras configure the
 * screen: a feedback type, a serialized FeedbackModel, a flag for the FAQ list and a list of
 * author suggestions. onCreate wires colors, extras, toolbar, theme and views in a fixed order.
 * For book requests, two spinners suggest authors and book titles as the user types, and the typed
 * title is checked against the kitab list before anything is sent. Submitting builds a map of
 * message, user, device, app and location fields and sends it with Retrofit; on success it shows
 * the configured message, returns RESULT_OK and finishes.
 */
package com.melvolio.feedback

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ImageViewCompat

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.skydoves.powerspinner.PowerSpinnerView
import com.melvolio.BuildConfig
import com.melvolio.R
import com.melvolio.book_module.model.kitab.Kitab
import com.melvolio.book_module.utility.UrlsParams
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.sign_in_helper.CustomerData
import com.melvolio.core_module.sign_in_helper.getUserCustomer
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityFeedbackBinding
import com.melvolio.question.helper.setupFrequentlyAskQuestionAdapter
import com.melvolio.webapi.WebInterface
import com.melvolio.webapi.feedback.ErrorPojoClass
import com.melvolio.webapi.feedback.Feedback
import com.utils.BanglaEditText
import com.utils.Utils
import com.utils.listeners.KitabListener
import com.utils.volley.VolleyCallback
import com.utils.volley.VolleyClass

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The theme colors are copied into nullable fields by init and read with !! elsewhere, so any
 * method that uses them must run after init.
 */
class FeedbackActivity : AppCompatActivityLib() {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityFeedbackBinding by lazy { ActivityFeedbackBinding.inflate(layoutInflater) }
    /**
     * context and activity both hold this activity; init assigns them before setBundle needs
     * activity for the hijri dialog.
     */
    private lateinit var context: Context
    private lateinit var activity: Activity

    // ToolBar Initialization
    private lateinit var toolbar: Toolbar

    // Color Initialization
    private lateinit var colorUtils: ColorUtils
    private lateinit var colorModel: ColorModel
    /**
     * Each of these color fields stays null until init copies it from colorModel.
     */
    private var toolbarColor: Int? = null
    private var toolbarTitleColor: Int? = null
    private var navigationColor: Int? = null
    private var backgroundColor: Int? = null
    private var backgroundColorSelected: Int? = null
    private var textColorLight: Int? = null
    private var textColor: Int? = null
    private var textColorBold: Int? = null
    private var colorfulTitleColor: Int? = null
    private var colorfulTitleColorBold: Int? = null

    // Drawable Initialization
    private lateinit var drawableUtils: DrawableUtils
    /**
     * Passed with feedbackTitle to Utils.spannable for the toolbar title; it stays 1F unless a
     * FeedbackModel supplies titleRatio.
     */
    private var titleBarRatio = 1F

    // For Suggestions
    private var headerItems = ArrayList<String>()
    /**
     * Rebuilt from the kitab rows on every book lookup; headerItems instead comes once from the
     * "feedback_items" extra.
     */
    private var detailsItems = ArrayList<String>()
    /**
     * items is a working copy of whichever list is being filtered, and searchedItems holds the
     * filtered subset that clearSpinner loads into the spinner; both spinners share these two
     * lists.
     */
    private var items = ArrayList<String>()
    private var searchedItems = ArrayList<String>()

    // Utils
    private lateinit var progressDialog: ProgressDialog
    /**
     * Stays empty unless the extras carry "feedback_type"; only the book-request and hijri values
     * change the screen.
     */
    private var feedbackType = ""
    /**
     * Joins a book title to its author in suggestions, and is split on again to recover the bare
     * title: "Abc - (Def)" splits to "Abc".
     */
    private val authorBefore = " - ("

    // Texts
    private val isBangla = isBanglaLanguage()
    /**
     * setBundle may overwrite this before initActionBar renders it into the toolbar.
     */
    private var feedbackTitle: String = if (isBangla) "ফিডব্যাক পাঠান" else "Send Feedback"
    /**
     * Shown as a long toast after a successful send; a FeedbackModel extra replaces it.
     */
    private var feedbackMessage = "Feedback Submitted Successfully"

    /**
     * The order of these calls matters. init sets activity and the colors; setBundle fixes the
     * title and ratio before initActionBar draws them; initActionBar assigns toolbar and
     * drawableUtils, which loadTheme and setSpinner read; loadTheme creates progressDialog before
     * the submit button can show it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init()
        val bundle = intent.extras
        if (bundle != null) {
            setBundle(bundle)
        }
        initActionBar()
        loadTheme()
        setupUI()

        Utils.loadAdvertisement(this)
    }

//    Applies the feedback type, the prefilled texts and the spinner items passed in the extras.
    private fun setBundle(bundle: Bundle) {
        // Sets the default hint and button text first, so the FeedbackModel branch below can
        // override them.
        binding.etFeedbackMessage.setHint(if (isBangla) "অ্যাপটি সম্পর্কে আপনার প্রতিক্রিয়া জানান" else "Give your feedback about the app")
        binding.btnSubmit.setText(if (isBangla) "প্রেরণ করুন" else "Send Feedback")
        if (bundle.containsKey("feedback_type")) {
            feedbackType = bundle.getString("feedback_type")!!
            // Book request: the subject field becomes an author field with a Bangla hint. setupUI
            // attaches the suggestion spinners only for this type.
            if (feedbackType == "feedback_type_book_request") {
                feedbackTitle = "কিতাবের জন্য আবেদন"
                binding.layoutSubject.visibility = View.VISIBLE
                binding.etFeedbackSubject.apply {
                    visibility = View.VISIBLE
                    setHint("লেখকের নাম")
                }
                binding.etFeedbackMessage.hint = "যে কিতাবখানা পেতে চান, এখানে সেই কিতাবের নাম লিখুন"
            } else if (feedbackType == "feedback_type_hijri_request") {
                feedbackTitle = if (isBangla) "হিজরি তারিখ ফিডব্যাক" else "Hijri Date Feedback"
                binding.layoutSubject.visibility = View.VISIBLE
                val subject = if (isBangla) "সাবজেক্ট" else "Subject"
                val message =
                    if (isBangla) "হিজরি তারিখে সমস্যা" else "Hijri Date Issue"
                val etDetailsHint = if (isBangla) "হিজরি তারিখের সমস্যার ব্যপারে বিস্তারিত লিখুন" else "Write in detail about Hijri date issue"
                val title: String = if (isBangla) "হিজরি তারিখ এডজাষ্টমেন্ট" else "Hijri Date Adjustment"
                val lItems: ArrayList<String> = if (isBangla) {
                    arrayListOf("১ দিন বাড়বে", "১ দিন কমবে")
                } else {
                    arrayListOf("1 day will increase", "1 day will decrease")
                }

                binding.etFeedbackSubject.apply {
                    visibility = View.VISIBLE
                    hint = subject
                    setText(message)
                }
                binding.etFeedbackMessage.hint = etDetailsHint
                // The callback gets a position into lItems and writes that choice into the message
                // field.
                DialogItems(activity, title, lItems, loadColorModel())
                    .initDialog { position -> binding.etFeedbackMessage.setText(lItems[position]) }
            }
        }

        // This branch runs after the type branch, so its title, hints, texts and button text win.
        // The subject field is hidden but still filled, and sendFeedback still reads its text as
        // the subject.
        if (bundle.containsKey("feedback_object")) {
            fun extractValuesAndSetupUI(bundle: Bundle) {
                val feedbackObj = bundle.getSerializable("feedback_object") as FeedbackModel

                // Toolbar Part
                feedbackTitle = feedbackObj.title
                titleBarRatio = feedbackObj.titleRatio

                // Linear Part
                binding.layoutSubject.visibility = View.VISIBLE
                binding.etFeedbackSubject.apply {
                    visibility = View.GONE
                    hint = feedbackObj.etSubjectHint
                    setText(feedbackObj.etSubjectText)
                }
                binding.etFeedbackMessage.apply {
                    hint = feedbackObj.etMessageHint
                    setText(feedbackObj.etMessageText)
                }

                binding.btnSubmit.setText(feedbackObj.submitText)

                // Response
                feedbackMessage = feedbackObj.message
            }
            extractValuesAndSetupUI(bundle)
        }

        // The FAQ list shows only when the flag key is present and true; a missing key hides it.
        binding.rvFrequentlyAskQuestion.visibility =
            if (
                bundle.containsKey("will_show_frequently_ask_questions") &&
                bundle.getBoolean("will_show_frequently_ask_questions")
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Items for spinner
        if (bundle.containsKey("feedback_items")) {
            // These strings become the author suggestions for the subject spinner; only the size
            // and the first item are logged.
            headerItems = bundle.getSerializable("feedback_items") as ArrayList<String>
            Log.d("FEEDBACK", "feedback_items_size: " + headerItems.size)
            if (headerItems.size > 0) {
                Log.d("FEEDBACK", "feedback_items: " + headerItems[0])
            }
        }
    }

    /**
     * loadColorModel builds its own ColorUtils, so colorUtils is replaced right after
     * createColorUtils assigns it.
     */
    private fun init() {
        context = this
        activity = this

        createColorUtils()
        loadColorModel()

        toolbarColor = colorModel.toolbarColorInt
        toolbarTitleColor = colorModel.toolbarTitleColorInt
        navigationColor = colorModel.navigationColorInt
        backgroundColor = colorModel.backgroundColorInt
        backgroundColorSelected = colorModel.backgroundColorSelectedInt
        textColorLight = colorModel.backgroundTitleColorLightInt
        textColor = colorModel.backgroundTitleColorInt
        textColorBold = colorModel.backgroundTitleColorBoldInt
        colorfulTitleColor = colorModel.backgroundColorfulTitleColorInt
        colorfulTitleColorBold = colorModel.backgroundColorfulTitleColorBoldInt
    }

    /**
     * The built-in title is turned off so that tvTitle shows feedbackTitle scaled by
     * titleBarRatio. The chevron resource is replaced by the themed arrow when DrawableUtils
     * returns one.
     */
    private fun initActionBar() {
        var appBar = binding.appBar
        toolbar = appBar.appBar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            // Assigns drawableUtils, which setSpinner later uses without creating it again.
            createDrawableUtils()
            val drawable = drawableUtils.getToolbarLeftArrow(activity, loadColorModel())
            if (drawable != null) {
                setHomeAsUpIndicator(drawable)
            }
        }
        appBar.ivSync.visibility = View.GONE
        appBar.tvTitle.text = Utils.spannable(feedbackTitle, titleBarRatio)
    }

    private fun setupUI() {
        with(binding) {
            val activity = this@FeedbackActivity
            btnSubmit.setBackgroundColor(loadColorModel().backgroundColorSelectedInt)
            btnSubmit.setTextColor(loadColorModel().backgroundTitleColorInt)

            setEditText(etFeedbackSubject)
            setEditText(etFeedbackMessage)

            // Only book requests get the spinners. The arrow button appears only when there are
            // author suggestions, and tapping it filters headerItems by the current subject text,
            // or lists them all when the text is empty.
            if (feedbackType == "feedback_type_book_request") {
                setSpinner(spSubjects, etFeedbackSubject)
                setSpinner(spMessages, etFeedbackMessage)
                if (headerItems.size > 0) {
                    ivArrow.visibility = View.VISIBLE
                    ivArrow.background =
                        createDrawableUtils().getDrawable(
                            backgroundColor!!,
                            0F,
                            colorfulTitleColorBold!!,
                            Utils.dpToPx(1.5F)
                        )
                    ImageViewCompat.setImageTintList(ivArrow, ColorStateList.valueOf(colorfulTitleColorBold!!))
                    ivArrow.setOnClickListener { autoSuggest(etFeedbackSubject, spSubjects) }
                }
            }

            // A blank message or one under 2 characters goes straight to submit, which repeats the
            // same check and shows a prompt, or shows the no-internet toast when offline.
            btnSubmit.setOnClickListener { v ->
                if (etFeedbackMessage.text.isNullOrBlank() || etFeedbackMessage.text!!.length < 2) {
                    activity.submit(etFeedbackMessage)
                } else {
                    // The message text is used as the search query. If any returned row's English
                    // or Bangla title equals it exactly, the request is not sent: a toast is shown
                    // and the screen closes with RESULT_OK. Any other result falls through to
                    // submit.
                    if (feedbackType == "feedback_type_book_request") {
                        activity.showProgressDialog()
                        // If the requested book is already in the kitab list, tell the user instead of sending the request.
                        val feedbackMsg = etFeedbackMessage.text.toString()
                        // If the lookup fails, bookResponse's onError submits because the dialog
                        // is showing; submit's own showProgressDialog does nothing while it is
                        // already open.
                        activity.bookResponse(etFeedbackMessage) {
                            if ((it.count ?: 0) > 0) {
                                val books = it.kitabRows
                                var isBookAvailable = false
                                books?.forEach { book ->
                                    if (feedbackMsg == book.titleEnglish || feedbackMsg == book.titleBangla) {
                                        isBookAvailable = true
                                    }
                                }
                                if (isBookAvailable) {
                                    activity.dismissProgressDialog()
                                    Utils.showToast(
                                        activity.activity,
                                        "এই বইটি কিতাবের লিষ্টে আছে…",
                                        Toast.LENGTH_LONG
                                    )
                                    setResult(android.app.Activity.RESULT_OK, Intent())
                                    finish()
                                } else {
                                    activity.submit(etFeedbackMessage)
                                }
                            } else {
                                activity.submit(etFeedbackMessage)
                            }
                        }
                    } else {
                        activity.submit(etFeedbackMessage)
                    }
                }
            }

            // The FAQ adapter is attached even when the list is hidden.
            rvFrequentlyAskQuestion.setupFrequentlyAskQuestionAdapter(activity,loadColorModel())
        }
    }

    /**
     * Relies on init having set textColorLight and textColorBold.
     */
    private fun setEditText(editText: BanglaEditText) {
        editText.apply {
            setHintTextColor(textColorLight!!)
            setTextColor(textColorBold!!)
        }
    }

    /**
     * The network check comes first, then the same rule of at least 2 characters. The subject is
     * read from etFeedbackSubject even when that field is hidden.
     */
    private fun submit(editText: BanglaEditText) {
        if (Utils.isNetworkAvailable(activity)) {
            val message = editText.text.toString()
            if (message.isNotEmpty() && message.length >= 2) {
                showProgressDialog()
                sendFeedback(
                    binding.etFeedbackSubject.text.toString(),
                    message
                )
            } else {
                Toast.makeText(
                    activity,
                    if (isBangla) "দয়া করে আপনার ফিডব্যাক লিখুন" else "Please write your feedback",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(activity, Constants.localizedString.checkInternet, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Every edit goes through autoSuggest: the subject spinner filters locally, while the message
     * spinner makes a network lookup for each change. An emptied field clears the spinner instead.
     */
    private fun setEditTextAndSpinner(editText: BanglaEditText, sp: PowerSpinnerView) {
        clearSpinner(sp)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
            // Picking a spinner item calls setText, which fires this again;
            // isSearchItemEqualsToFieldText then keeps the spinner closed when the single match
            // equals the text.
            override fun afterTextChanged(s: Editable) {
                if (editText.text.toString().isNotEmpty()) {
                    autoSuggest(editText, sp)
                } else {
                    clearSpinner(sp)
                }
            }
        })
    }

    /**
     * Chooses the source by which spinner is passed: headerItems for subjects, and a fresh kitab
     * lookup for messages.
     */
    internal fun autoSuggest(editText: BanglaEditText, sp: PowerSpinnerView) {
        if (sp == binding.spSubjects) {
            afterTextChanged(editText, sp, headerItems)
        } else if (sp == binding.spMessages) {
            bookResponse(editText) {
                detailsItems.clear()
                // Rows with no author object are skipped. A title gets the " - (name)" suffix only
                // when the author's Bangla name is non-empty, and a null title is not added.
                it.kitabRows?.forEach { books ->
                    val authorObj = books.kitabAuthor
                    if (authorObj != null) {
                        var title = books.titleBangla
                        if (!com.melvolio.book_module.utility.Utils.isEmpty(authorObj.nameBangla)) {
                            title += authorBefore + authorObj.nameBangla + ")"
                        }
                        if (title != null) {
                            detailsItems.add(title)
                        }
                    }
                }
                afterTextChanged(editText, sp, detailsItems)
            }
        }
    }

    /**
     * The "&q=" parameter is added only for non-empty text, so an empty field requests the
     * unfiltered list. Results are dropped if the activity is no longer active, or if the parsed
     * data object is null. On error the listener is not called; if the progress dialog is showing,
     * the feedback is submitted without the lookup.
     */
    private fun bookResponse(editText: BanglaEditText, kitabListener: KitabListener) {
        // The raw field text becomes the q filter after Utils.encoded; the result is appended to
        // the kitab list URL.
        val query = editText.text.toString()
        var queryParam = ""
        if (!com.melvolio.book_module.utility.Utils.isEmpty(query)) {
            queryParam = "&q=" + Utils.encoded(query)
        }
        val url = UrlsParams.URL.getKitabsUrl() + queryParam
        VolleyClass().getVolleyResponse(activity, url, "Books", object : VolleyCallback {
            override fun onSuccess(response: String) {
                Log.d("URL", "response: $response")
                if (com.dorrovia.tos.quran.necessary.Utils.isActivityActive(activity)) {
                    val kitabObj = Gson().fromJson(response, Kitab::class.java)
                    kitabObj.kitabDataObj?.let { _kitabObj -> kitabListener?.onKitabLoaded(_kitabObj) }
                }
            }

            override fun onError(error: VolleyError) {
                if (progressDialog.isShowing) {
                    dismissProgressDialog()
                    submit(editText)
                }
            }
        })
    }

    /**
     * When the source list is empty, nothing is filtered and the spinner is left as it was,
     * neither shown nor cleared.
     */
    private fun afterTextChanged(editText: BanglaEditText, sp: PowerSpinnerView, mytems: ArrayList<String>) {
        items.clear()
        items.addAll(mytems)
        // Non-empty text filters with Utils.contains, while empty text keeps every item.
        if (items.size > 0) {
            val text = editText.text.toString()
            if (text.isNotEmpty()) {
                setSearchItems(text)
            } else {
                setSearchItemsAsItems(text)
            }
            loadDismissSpinner(text, sp)
        }
    }

    private fun setSearchItems(query: String) {
        searchedItems.clear()
        items.forEach { item -> if (Utils.contains(item, query)) { searchedItems.add(item) } }
    }

    private fun setSearchItemsAsItems(query: String) {
        searchedItems.clear()
        searchedItems.addAll(items)
    }

    /**
     * clearSpinner first loads searchedItems into the spinner, then its visibility is decided. For
     * example, with ["Abc - (Def)"] the query "Abc" keeps it closed, "Ab" opens it, and no matches
     * close it.
     */
    private fun loadDismissSpinner(query: String, sp: PowerSpinnerView) {
        Log.d("FEEDBACK", "searchedItems_size: " + searchedItems.size)
        clearSpinner(sp)
        searchedItems.forEach { Log.d("FEEDBACK", "searchedItem: $it") }
        if (searchedItems.size == 1 && isSearchItemEqualsToFieldText(query)) {
            dismissSpinner(sp)
        } else if (searchedItems.size > 0) {
            showSpinner(sp)
        } else {
            dismissSpinner(sp)
        }
    }

    /**
     * Strips the author suffix before comparing, so a selected suggestion counts as equal to the
     * bare title now in the field.
     */
    private fun isSearchItemEqualsToFieldText(query: String): Boolean {
        val item = if (searchedItems.size == 1) searchedItems[0] else ""
        val result = if (item.contains(authorBefore)) item.split(authorBefore)[0] else item
        return result == query
    }

    /**
     * Despite clearing the selection, it refills the spinner with the current searchedItems, which
     * start out empty.
     */
    internal fun clearSpinner(sp: PowerSpinnerView) {
        dismissSpinner(sp)
        sp.apply {
            clearSelectedItem()
            clearAnimation()
            setItems(searchedItems)
        }
    }

    /**
     * Styles the spinner from the theme colors, then wires its events. An outside touch closes the
     * popup, and a selected item writes only its title part (before authorBefore) into the linked
     * field.
     */
    private fun setSpinner(sp: PowerSpinnerView, et: BanglaEditText) {
        sp.apply {
            setTypeface(
                Typeface.createFromAsset(assets, com.melvolio.book_module.utility.Constants.FONT_LOCALIZED),
                Typeface.NORMAL
            )

            dividerColor = textColorLight!!
            spinnerPopupBackground = ColorDrawable(backgroundColor!!)
            background =
                drawableUtils.getAdaptiveRippleDrawable(
                    backgroundColor!!,
                    backgroundColorSelected!!,
                    Utils.dpToPx(3),
                    colorfulTitleColor!!,
                    Utils.dpToPx(1)
                )

            setTextColor(textColorBold!!)
            setHintTextColor(textColorLight!!)
            setOnSpinnerOutsideTouchListener { _, _ -> dismiss() }
            arrowDrawable =
                drawableUtils.getImageDrawable(arrowDrawable, textColor!!)

            setOnSpinnerItemSelectedListener<String> { _, _, _, newItem ->
                try {
                    var text = newItem
                    text = if (text.contains(authorBefore)) text.split(authorBefore)[0] else text
                    et.setText(text)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The text watcher is attached last; setEditTextAndSpinner first resets the spinner
        // through clearSpinner.
        setEditTextAndSpinner(et, sp)
    }

    /**
     * The description is the subject, a blank line and the message, or just the message when the
     * subject is empty. A timestamp is appended in both cases: weekday, month name, day, year,
     * then the hour and minute with AM/PM, in the default locale.
     */
    private fun sendFeedback(subject: String, message: String) {
        val params: HashMap<String, String> = HashMap()
        val customerInfo: CustomerData? = activity.getUserCustomer()
        val calendar = Calendar.getInstance()
        val timeStamp =
            "\n\n" + SimpleDateFormat("EEEE, MMMM d, yyyy 'at' h:mm a").format(calendar.time)
        params["description"] =
            if (com.melvolio.book_module.utility.Utils.isEmpty(subject)) message + timeStamp else "$subject\n\n$message$timeStamp"
        // Name and email are sent empty when there is no signed-in customer.
        params["name"] = customerInfo?.fullName ?: ""
        params["email"] = customerInfo?.email ?: ""
        params["device_model"] = Build.BRAND + " ~~ " + Build.MODEL
        params["device_type"] = "Android"
        params["app_version_name"] = BuildConfig.VERSION_NAME
        params["app_version_code"] = BuildConfig.VERSION_CODE.toString()
        params["language"] = Utils.getDeviceLanguage()
        params["feedback_type_id"] = "1"
        val cityName = Utils.getString(activity, "city_name")
        val districtName = Utils.getString(activity, "district_name")
        val countryCode = Utils.getString(activity, "country_code")
        // The district is used only when the language code is "bn", the country code is "bd"
        // (ignoring case) and the district is non-empty. Otherwise the city is used: for example
        // "bn" with "BD" and district "X" gives "X, BD", while "en" gives "city, BD".
        params["location"] =
            if (!Constants.LANGUAGE_CODE.equals("bn", true) || !countryCode.equals(
                    "bd", true
                ) || com.melvolio.book_module.utility.Utils.isEmpty(districtName)
            ) "$cityName, $countryCode" else "$districtName, $countryCode"
        retrofitCallback(params)
    }

    /**
     * A new service is created for each send. Only a successful response closes the screen; every
     * failure dismisses the dialog and leaves the form open for another try.
     */
    private fun retrofitCallback(params: HashMap<String, String>) {
        val apiService = NetworkClient.createService(
            NetworkClient.getClientWithCacheWithoutAuth(),
            WebInterface::class.java,
            "https://api.appmaker.example/quran-hadith/api/"
        )
        apiService.sendFeedback(params).enqueue(
            object : Callback<Feedback?> {
                override fun onResponse(call: Call<Feedback?>, response: Response<Feedback?>) {
                    if (response.isSuccessful) {
                        dismissProgressDialog()
                        Log.d("DREG", "response: " + response.message())
                        Utils.showToast(activity, feedbackMessage, Toast.LENGTH_LONG)
                        setResult(android.app.Activity.RESULT_OK, Intent())
                        finish()
                    } else {
                        dismissProgressDialog()
                        Log.d("DREG", "error: $response")
                        Log.d("DREG", "error message: " + response.message())
                        // For a 400 response, the error body is parsed as ErrorPojoClass and its
                        // error field is shown. A parse failure, or any other status, falls back
                        // to the generic message.
                        if (response.code() == 400) {
                            val errorResponse = response.errorBody()!!.string()
                            Log.d("DREG", "errorResponse: $errorResponse")

                            try {
                                val errorPojo =
                                    Gson().fromJson(errorResponse, ErrorPojoClass::class.java)
                                val error = errorPojo.error
                                Log.d("DREG", "error: $error")
                                Utils.showToast(context, "$error", Toast.LENGTH_LONG)
                            } catch (e: Exception) {
                                Utils.showToast(
                                    activity,
                                    "An error occured when submitting",
                                    Toast.LENGTH_LONG
                                )
                            }
                        } else {
                            Utils.showToast(
                                activity,
                                "An error occured when submitting",
                                Toast.LENGTH_LONG
                            )
                        }
                    }
                }

                // Network or conversion failures take the same path as a server error: the dialog
                // is dismissed and the generic toast is shown.
                override fun onFailure(call: Call<Feedback?>, t: Throwable) {
                    dismissProgressDialog()
                    Log.d("DREG", "error: $t")
                    Log.d("DREG", "error message: " + t.message)
                    Utils.showToast(activity, "An error occured when submitting", Toast.LENGTH_LONG)
                }
            }
        )
    }

    /**
     * Opens the dialog only while the activity is active and not already showing it, and swallows
     * any exception. Repeated calls are therefore harmless.
     */
    private fun showProgressDialog() {
        try {
            if (com.dorrovia.tos.quran.necessary.Utils.isActivityActive(activity)) {
                if (!progressDialog.isShowing) {
                    progressDialog.show()
                }
            }
        } catch (ignored: Exception) {

        }
    }

    /**
     * The counterpart of showProgressDialog, with the same activity check and exception handling.
     */
    private fun dismissProgressDialog() {
        try {
            if (com.dorrovia.tos.quran.necessary.Utils.isActivityActive(activity)) {
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            }
        } catch (ignored: Exception) {

        }
    }

    /**
     * Shows the ad toast at once, then after milis on the main looper shows Utils.iAd if it is
     * non-null at that moment.
     */
    private fun showAd(milis: Long) {
        Utils.showAdToast(activity)
        Handler(Looper.getMainLooper()).postDelayed({
            Utils.iAd?.let { Utils.showAd(this, Utils.iAd) }
        }, milis)
    }

    /**
     * The toolbar arrow goes through onBackPressed, so an open spinner popup closes before the
     * screen does.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each call makes a new instance and stores it in colorUtils.
     */
    private fun createColorUtils() = ColorUtils().also { colorUtils = it }

    /**
     * Each call builds a new ColorUtils, throws if initColorModel returns null, and replaces
     * colorModel; the color fields copied in init are not refreshed.
     */
    private fun loadColorModel() = createColorUtils().initColorModel(activity)!!.also { colorModel = it }

    private fun createDrawableUtils() = DrawableUtils().also { drawableUtils = it }

    /**
     * Creates progressDialog, which the submit path needs, and applies the toolbar, title and
     * background colors with !!, so init must have run first.
     */
    private fun loadTheme() {
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Please wait")

        activity = this

        // Navigation
        StatusNavigation(activity).setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(activity, loadColorModel(), createColorUtils())

        toolbar.setBackgroundColor(toolbarColor!!)
        binding.appBar.apply {
            tvTitle.setTextColor(toolbarTitleColor!!)
        }

        binding.apply {
            rootLayout.setBackgroundColor(backgroundColor!!)
        }
    }

    /**
     * Back first closes whichever spinner popup is open, subjects before messages, and leaves the
     * screen only when neither is showing.
     */
    override fun onBackPressed() {
        with (binding) {
            if (spSubjects.isShowing) {
                spSubjects.dismiss()
            } else if (spMessages.isShowing) {
                spMessages.dismiss()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Waits 200 ms and checks again before showing, so repeated calls during typing open the popup
     * only once.
     */
    private fun showSpinner(sp: PowerSpinnerView) {
        sp.postDelayed({
            if (!sp.isShowing) {
                sp.show()
            }
        }, 200)
    }

    /**
     * Closes the popup only if it is open.
     */
    private fun dismissSpinner(sp: PowerSpinnerView) {
        if (sp.isShowing) {
            sp.dismiss()
        }
    }

    /**
     * Serializable so it can be passed as the "feedback_object" extra. title and titleRatio drive
     * the toolbar, the hint and text pairs fill the two fields, submitText labels the button, and
     * message replaces the success toast.
     */
    data class FeedbackModel(
        val title: String,
        val titleRatio: Float,
        val etSubjectHint: String,
        val etSubjectText: String,
        val etMessageHint: String,
        val etMessageText: String,
        val submitText: String,
        val message: String,
    ): Serializable
}
