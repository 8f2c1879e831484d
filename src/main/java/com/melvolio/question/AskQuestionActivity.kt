/*
 * Lets the user post a question once the terms are accepted. onCreate opens a dialog that cannot
 * be dismissed until every term is ticked; its Cancel button closes the activity. The question
 * field is filled from a draft kept in preferences or from the auto greeting, and the draft is
 * saved again on every edit. webApi loads the topic list in the background into topicSubList.
 * Submit checks the text, then opens a topic dialog that copies the ticked ids into
 * topicSublistIds, and postQuestion sends those ids with the text. On success the form gives way
 * to a success view and the draft is cleared.
 */
package com.melvolio.question

import android.app.Dialog
import android.app.ProgressDialog
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.utils.VerticalImageSpan
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.melvolio.R
import com.melvolio.common.ErrorLogHandler
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setJustificationMode
import com.melvolio.core_module.sign_in_helper.UserResponse
import com.melvolio.core_module.sign_in_helper.setUserResponse
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityAskQuestionBinding
import com.melvolio.model.MasayelConfirmationItem
import com.melvolio.question.adapter.MasayelConfirmationAdapter
import com.melvolio.question.adapter.TopicSublistConfirmationAdapter
import com.melvolio.question.model.TopicSublistConfirmationItem
import com.melvolio.webapi.APIServiceCached
import com.melvolio.webapi.WebInterface
import com.melvolio.webapi.ask_question_response.AskQuestionResponse
import com.melvolio.webapi.feedback.ErrorPojoClass
import com.melvolio.webapi.topicResponse.Child
import com.melvolio.webapi.topicResponse.TopicResponse
import com.utils.Constants.ASK_QUESTION_MAX_LENGTH
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.fromHtml
import com.utils.getAskQuestionDialogItems
import com.utils.getUserBearerToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.reRegistrationException

/**
 * Reached once the account's phone number is verified (VerificationHelper.getAskQuestionClass),
 * so it asks for no phone number: the terms, the question (at most ASK_QUESTION_MAX_LENGTH
 * characters, counted under the field), the topics, then the post.
 */
class AskQuestionActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later use gets
     * the same instance.
     */
    private val binding: ActivityAskQuestionBinding by lazy { ActivityAskQuestionBinding.inflate(layoutInflater) }
    private var userInfo: UserResponse? = null
    /**
     * Created in onCreate. Both branches of postQuestion's onResponse dismiss it only when it is
     * showing.
     */
    private lateinit var progressDialog: ProgressDialog

    private lateinit var toolbar: Toolbar
    /**
     * Assigned only when the topic dialog opens. The dialog's search watcher and OK button read
     * it, and both run only after that assignment.
     */
    lateinit var topicSublistConfirmationAdapter: TopicSublistConfirmationAdapter

    /**
     * Empty until the topic request answers. If the user submits before then, the topic dialog
     * lists nothing and OK always gives the "select a topic" toast.
     */
    private var topicSubList = ArrayList<Child>()
    /**
     * Rebuilt each time OK is pressed in the topic dialog. postQuestion sends it as the question's
     * topics.
     */
    private var topicSublistIds = ArrayList<Int>()
    /**
     * These four are set in loadTheme. textColor colours the question field and the success text.
     */
    private var backgroundColor = 0
    private var navbarColor = 0
    private var textColor = 0
    private var iconColor = 0

    /**
     * The order below matters. The toolbar must exist before loadTheme colours it. The topic list
     * is fetched last and fills in asynchronously.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Shown over the form as soon as the content is set. It stays on top until every term is
        // ticked.
        showConfirmationDialog()

        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Please wait")

        userInfo = KotlinUtils.getUserResponse(context)

        initActionBar()
        loadTheme()
        // loadTheme must come before setupUI, because setupUI reads textColor; if the order were
        // swapped, the question text would get colour 0, which is fully transparent.
        setupUI()
        Utils.loadAdvertisement(activity)
        webApi()
    }

    private fun initActionBar() {

        toolbar = binding.appBar.appBar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            // When drawableUtils returns a themed arrow, it replaces the default chevron set just
            // above.
            val toolbarLeftArrow = drawableUtils.getToolbarLeftArrow(activity, colorModel)
            if (toolbarLeftArrow != null) {
                setHomeAsUpIndicator(toolbarLeftArrow)
            }
        }

        binding.appBar.ivSync.visibility = View.GONE
        binding.appBar.tvTitle.text = "প্রশ্ন করুন"
    }

    private fun setupUI() {
        binding.apply {

            btnSubmit.background = buttonDrawable
            btnSubmit.setTextColor(colorModel.backgroundTitleColorInt)

            // Restores an unsent draft. With no draft, or an empty one, the field starts with the
            // auto greeting, which the submit checks reject if it is sent unchanged.
            val question = Utils.getString(context, "ASK_QUESTION_TEXT")
            if (question != null && !question.isEmpty()) {
                edQuestionTitle.setText(question)
            } else {
                edQuestionTitle.setText(Constants.localizedString.autoSalam)
            }

            edQuestionTitle.setHintTextColor(ColorStateList.valueOf(textColor))
            edQuestionTitle.setTextColor(ColorStateList.valueOf(textColor))

            // The question is held to ASK_QUESTION_MAX_LENGTH characters; the count under the
            // field shows how much is used, and the warning shows once the limit is reached.
            edQuestionTitle.filters = arrayOf(InputFilter.LengthFilter(ASK_QUESTION_MAX_LENGTH))
            tvMaxLimit.setTextColor(colorModel.backgroundTitleColorLightInt)
            textWarning.setTextColor(colorModel.backgroundColorfulTitleColorInt)
            textWarning.text = Utils.getLocalizedNumber("প্রশ্নটি সর্বোচ্চ $ASK_QUESTION_MAX_LENGTH অক্ষরের মধ্যে লিখুন")
            // Sets the counter for the prefilled text, since the watcher below fires only on later
            // edits.
            showQuestionLength(edQuestionTitle.text?.length ?: 0)

            edQuestionTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Each change updates the counter and overwrites the stored draft. The draft
                    // is therefore kept if the user leaves and comes back; postQuestion clears it
                    // only after a successful post.
                    showQuestionLength(s?.length ?: 0)
                    Utils.putString(
                        context,
                        "ASK_QUESTION_TEXT",
                        s?.toString() ?: ""
                    )
                }
            })

            btnSubmit.setOnClickListener {
                // Without a network, submitting only shows the no-internet toast and nothing is
                // checked or sent.
                if (Utils.isNetworkAvailable(activity)) {

                    val questionTitle = edQuestionTitle.text.toString()

                    // The checks run in order: blank text, text exactly equal to the auto
                    // greeting, then fewer than 10 characters. For example "abcdefgh" has 8
                    // characters and gets the same toast as the greeting case. The greeting
                    // comparison uses the untrimmed text.
                    if (questionTitle.isBlank()) {
                        showShortToast("দয়া করে আপনার প্রশ্নটি লিখুন")
                        return@setOnClickListener
                    }
                    if (questionTitle == Constants.localizedString.autoSalam) {
                        showShortToast("আপনার প্রশ্নটি বিস্তারিত লিখুন")
                        return@setOnClickListener
                    }

                    if (questionTitle.length < 10) {
                        showShortToast("আপনার প্রশ্নটি বিস্তারিত লিখুন")
                        return@setOnClickListener
                    }

                    // Nothing is posted here; the topic dialog's OK button calls submitQuestion.
                    showSubmitWithConfirmationDialog(questionTitle)

                } else {
                    showShortToast(resources.getString(R.string.no_internet_bn))
                }
            }

        }
    }

    /**
     * The LengthFilter stops typing at the limit, so the warning appears exactly when the field is
     * full. For example, a limit of 500 with 500 characters typed shows "500/500" in Bangla digits
     * together with the warning.
     */
    private fun showQuestionLength(length: Int) {
        binding.tvMaxLimit.text = Utils.getLocalizedNumber("$length/$ASK_QUESTION_MAX_LENGTH")
        binding.textWarning.visibility = if (length >= ASK_QUESTION_MAX_LENGTH) View.VISIBLE else View.GONE
    }

    /**
     * Each read builds a new ripple drawable from the current colour model.
     */
    private val buttonDrawable: Drawable
        get() = drawableUtils.getAdaptiveRippleDrawable(
            colorModel.backgroundColorSelectedInt,
            colorModel.backgroundColorInt
        )

    /**
     * The submit button is disabled to block duplicate posts. The error and failure handlers of
     * postQuestion turn it back on. After success it stays off because the success view replaces
     * the form.
     */
    private fun submitQuestion(questionTitle: String) {
        binding.btnSubmit.isEnabled = false
        postQuestion(questionTitle)
    }

    private fun postQuestion(questionTitle: String) {

        binding.apply {

            // The request sends this helper's result, not the raw field text. The length checks in
            // setupUI ran on the raw text.
            val questionText = KotlinUtils.replaceSpaceWhitespaceAndNewlinesFromFirst(questionTitle)
            // Purchased users get the other constant. The chosen value goes to
            // KotlinUtils.saveTime only after a successful post.
            var masalaEnableTime = com.utils.Constants.MASALA_ENABLE_TIME
            if (Utils.isPurchasedUser(activity)) {
                masalaEnableTime = com.utils.Constants.MASALA_ENABLE_TIME_PURCHASED
            }

            // A new cached service is built for each post, on the base without the v2 path that
            // webApi uses.
            val apiServiceCached = APIServiceCached()
            val service =
                apiServiceCached.createService(WebInterface::class.java, "https://api.qna-backend.example/quran-hadith/api/")
            val token = getUserBearerToken(context)
            // The country sent with the question comes from preferences.
            val countryCode = context.getStringPrefValue("country_code")
            // The arguments are the bearer token, the text, the ids ticked in the topic dialog,
            // false, and the stored country code.
            service.requestForQuestion(
                token,
                questionText,
                topicSublistIds,
                false,
                countryCode
            ).enqueue(object : Callback<AskQuestionResponse> {
                override fun onResponse(
                    call: Call<AskQuestionResponse>,
                    response: Response<AskQuestionResponse>
                ) {
                    // Called with the status code for every response, before the success check.
                    reRegistrationException(this@AskQuestionActivity, "postQuestion", response.code())
                    if (response.isSuccessful) {

                        try {
                            // Both branches dismiss the dialog inside a try, so an exception from
                            // the dismiss cannot stop the rest of the handler.
                            if (progressDialog.isShowing) {
                                progressDialog.dismiss()
                            }
                        } catch (e: Exception) {
                        }

                        // The success view replaces the form. The saved time and the cleared draft
                        // mean the next visit starts empty.
                        setupSuccessView()

                        KotlinUtils.saveTime(context, masalaEnableTime)
                        Utils.putString(context, "ASK_QUESTION_TEXT", "")

                    } else {

                        try {
                            if (progressDialog.isShowing) {
                                progressDialog.dismiss()
                            }
                        } catch (e: Exception) {
                        }

                        // Turned back on so the user can retry after a server error.
                        btnSubmit.isEnabled = true

                        try {
                            // The error body is read once and parsed as an ErrorPojoClass. A blank
                            // error field gives the generic toast. A null or malformed body gives
                            // the same toast through the catch, because Gson returns null for null
                            // input and reading error from null then throws.
                            val errorResponse = response.errorBody()?.string()
                            Log.d("DREG_FEEDBACK", "errorResponse: $errorResponse")
                            val gson = Gson()
                            val errorPojo =
                                gson.fromJson(errorResponse, ErrorPojoClass::class.java)
                            val error = errorPojo.error
                            Log.d("DREG_FEEDBACK", "error: $error")
                            if (!error.isNullOrBlank()) {
                                showLongToast(error.toString())
                            } else {
                                showLongToast("Submission Error")
                            }
                        } catch (e: Exception) {
                            showLongToast("Submission Error")
                        }

                        // Logged with the status code and message, whatever the toast showed.
                        ErrorLogHandler(
                            activity,
                            "Masala",
                            "Submission Error",
                            "Respons Code:" + response.code() + " Cause:" + response.message()
                        )
                    }
                }

                // Runs on transport failures such as no connection or a timeout. The button is
                // turned back on and the throwable's message is shown and logged.
                override fun onFailure(call: Call<AskQuestionResponse>, t: Throwable) {
                    btnSubmit.isEnabled = true
                    showShortToast("Submission Error: " + t.message)
                    ErrorLogHandler(
                        activity,
                        "Masala",
                        "Submission Error",
                        " Cause:" + t.message
                    )
                    reRegistrationException(activity, t, "postQuestion - onFailure")
                }
            })
        }

    }

    /**
     * Hides the question layout and shows the success layout, then schedules the ad.
     */
    private fun setupSuccessView() {
        binding.apply {

            layoutQuestion.visibility = View.GONE
            layoutSuccess.visibility = View.VISIBLE
            tvSuccess.setTextColor(ColorStateList.valueOf(textColor))
            tvSuccess.text = fromHtml(getString(R.string.after_question_submitted))

            showAd(2000L)

        }
    }

    /**
     * The ad toast shows at once. The ad itself shows milis later on the main thread, for example
     * 2 seconds for 2000L, and only if Utils.iAd is non-null at that moment.
     */
    private fun showAd(milis: Long) {
        Utils.showAdToast(activity)
        Handler(Looper.getMainLooper()).postDelayed({
            if (Utils.iAd != null) {
                Utils.showAd(this, Utils.iAd)
            }
        }, milis)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadTheme() {
        // Passing null for both colours leaves the choice of status and navigation bar colours to
        // StatusNavigation.
        val setStatusNavigation = StatusNavigation(this)
        setStatusNavigation.setStatusNavigationColor(null, null)

        backgroundColor = colorModel.backgroundColorInt
        navbarColor = colorModel.backgroundColorInt

        val toolbarColor = colorModel.toolbarColorInt
        val toolbarTextColor = colorModel.toolbarTitleColorInt
        // This local shadows the field set above; both hold the same colour.
        val backgroundColor = colorModel.backgroundColorInt

        textColor = colorModel.backgroundTitleColorBoldInt
        iconColor = colorModel.backgroundColorfulTitleColorInt

        toolbar.setBackgroundColor(toolbarColor)
        binding.apply {
            appBar.tvTitle.setTextColor(toolbarTextColor)
            rootLayout.setBackgroundColor(backgroundColor)
        }
    }

    private fun showShortToast(message: String) {
        Utils.showToast(this, message, Toast.LENGTH_SHORT)
    }

    private fun showLongToast(message: String) {
        Utils.showToast(this, message, Toast.LENGTH_LONG)
    }

    /**
     * With setCancelable(false), back and outside touches do nothing. The dialog closes only
     * through OK when every item is ticked, or through Cancel, which also finishes the activity.
     */
    private fun showConfirmationDialog() {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.masayel_hint_layout)

        val backgroundColor = colorModel.backgroundColorInt
        val layoutMasayelHintDialog: LinearLayout = dialog.findViewById(R.id.layoutMasayelHintDialog)
        layoutMasayelHintDialog.setBackgroundColor(backgroundColor)

        val tvTitle: TextView = dialog.findViewById(R.id.tvTitle)
        tvTitle.setText(R.string.ask_question_title)
        tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)

        val tvShareHint: TextView = dialog.findViewById(R.id.tvShareHint)
        context.setJustificationMode(tvShareHint)
        tvShareHint.setText(R.string.ask_question_hint)
        tvShareHint.setTextColor(colorModel.backgroundTitleColorLightInt)
        tvShareHint.visibility = View.VISIBLE
        tvShareHint.gravity = Gravity.START

        val confirmationItems: MutableList<MasayelConfirmationItem> = ArrayList()
        // Every term starts unticked, because MasayelConfirmationItem starts with isChecked false.
        for (mItem in getAskQuestionDialogItems(activity)) {
            confirmationItems.add(MasayelConfirmationItem(mItem))
        }

        val rvMasayelHintItem: RecyclerView = dialog.findViewById(R.id.rvMasayelHintItem)
        val masayelConfirmationAdapter =
            MasayelConfirmationAdapter(activity, confirmationItems as ArrayList<MasayelConfirmationItem>, colorModel)
        rvMasayelHintItem.adapter = masayelConfirmationAdapter

        val btnCancel: Button = dialog.findViewById(R.id.btnCancel)
        val btnOk: Button = dialog.findViewById(R.id.btnOk)

        val okButtonColor = colorModel.statusBarColorInt
        val cancelButtonColor = colorModel.backgroundColorSelectedInt

        btnCancel.background = drawableUtils.getRectNormalDrawable(cancelButtonColor, 0)
        btnCancel.setTextColor(colorModel.backgroundTitleColorLightInt)

        btnOk.background = drawableUtils.getRectNormalDrawable(okButtonColor, 0)
        btnOk.setTextColor(colorModel.toolbarTitleColorInt)

        btnCancel.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        btnOk.setOnClickListener {
            var uncheckedItemExists = false
            // Reads the adapter's list, where the ticks made in the rows are kept. A single
            // unticked item is enough to block OK.
            for (confirmationItem in masayelConfirmationAdapter.confirmationItems) {
                if (!confirmationItem.isChecked) {
                    uncheckedItemExists = true
                    break
                }
            }
            if (uncheckedItemExists) {
                showLongToast("মাসায়েল জিজ্ঞেস করার জন্য সবগুলো শর্ত চেক করুন।")
                return@setOnClickListener
            } else {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Can be cancelled. Each opening builds new items from topicSubList and a new adapter, so
     * ticks from an earlier opening are not kept.
     */
    private fun showSubmitWithConfirmationDialog(questionTitle: String) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.ask_question_topic_layout)

        val backgroundColor = colorModel.backgroundColorInt
        val layoutTopicCheckDialog: LinearLayout = dialog.findViewById(R.id.layoutTopicCheckDialog)
        layoutTopicCheckDialog.setBackgroundColor(backgroundColor)

        val tvTitle: TextView = dialog.findViewById(R.id.tvTitle)
        tvTitle.text = "টপিক সিলেক্ট করুন…"
        tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)

        val tvSubTitle: TextView = dialog.findViewById(R.id.tvSubTitle)
        tvSubTitle.text = "প্রশ্ন প্রেরন করার জন্য আপনাকে অবশ্যই কমপক্ষে যেকোন একটি টপিক সিলেক্ট করে দিতে হবে।\nসঠিক টপিক সিলেক্ট না করলে আপনার প্রশ্নের উত্তরটি না-ও পেতে পারেন।"
        tvSubTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)

        val etSearch: AppCompatEditText = dialog.findViewById(R.id.etSearch)
        // The first of the two leading spaces is covered by the search icon span below, and the
        // second space separates the icon from the text.
        val spannableString = SpannableString("  টপিক সার্চ")
        val drawable = AppCompatResources.getDrawable(this, R.drawable.ic_search)
        var imageDrawable = drawableUtils.getImageDrawable(
            drawable,
            colorModel.backgroundTitleColorLightInt
        )!!
        // The icon is sized to one line of the field so it matches the hint text height.
        imageDrawable.setBounds(0, 0, etSearch.lineHeight, etSearch.lineHeight)

        spannableString.setSpan(
            VerticalImageSpan(imageDrawable),
            0,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        etSearch.hint = SpannableString(spannableString)
        etSearch.setBackgroundColor(colorModel.backgroundColorSelectedInt)
        etSearch.setHintTextColor(colorModel.backgroundTitleColorLightInt)
        etSearch.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)

        val confirmationItems: MutableList<TopicSublistConfirmationItem> = ArrayList()
        for (mItem in topicSubList) {
            confirmationItems.add(TopicSublistConfirmationItem(mItem))
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The adapter filters by the current query, then the range covering every item is
            // refreshed.
            override fun afterTextChanged(s: Editable?) {
                val query: String = etSearch.text.toString()
                topicSublistConfirmationAdapter.update(query)
                topicSublistConfirmationAdapter.notifyItemRangeChanged(0, confirmationItems.size)
            }
        })

        val rvTopicSubItems: RecyclerView = dialog.findViewById(R.id.rvTopicSubItems)
        // getDimension already returns pixels, and applyDimension with COMPLEX_UNIT_PX returns the
        // value unchanged, so the list is 2.5 item heights tall. For example, an 80 px item height
        // gives 200 px.
        val sizeInDP = dimens
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            sizeInDP,
            resources.displayMetrics
        ).toInt()
        Utils.setWidthHeight(rvTopicSubItems, LayoutParams.MATCH_PARENT, size)
        topicSublistConfirmationAdapter =
            TopicSublistConfirmationAdapter(activity, confirmationItems as ArrayList<TopicSublistConfirmationItem>, colorModel)
        rvTopicSubItems.adapter = topicSublistConfirmationAdapter

        val btnCancel: Button = dialog.findViewById(R.id.btnCancel)
        val btnOk: Button = dialog.findViewById(R.id.btnOk)

        val okButtonColor = colorModel.statusBarColorInt
        val cancelButtonColor = colorModel.backgroundColorSelectedInt

        btnCancel.background = drawableUtils.getRectNormalDrawable(cancelButtonColor, 0)
        btnCancel.setTextColor(colorModel.backgroundTitleColorLightInt)

        btnOk.background = drawableUtils.getRectNormalDrawable(okButtonColor, 0)
        btnOk.setTextColor(colorModel.toolbarTitleColorInt)
        btnOk.text = "প্রেরন করুন"

        btnCancel.setOnClickListener { dialog.dismiss() }

        btnOk.setOnClickListener {
            // Cleared first so ids from an earlier attempt are not sent again.
            topicSublistIds.clear()
            var atLeastOneTopicChecked = false
            for (confirmationItem in topicSublistConfirmationAdapter.confirmationItems) {
                if (confirmationItem.isChecked) {
                    atLeastOneTopicChecked = true
                    topicSublistIds.add(confirmationItem.child.id)
                }
            }
            // The dialog closes before the post starts. With no topic ticked it stays open and
            // shows a toast.
            if (atLeastOneTopicChecked) {
                dialog.dismiss()
                submitQuestion(questionTitle)
            } else {
                showLongToast("প্রশ্ন প্রেরন করার জন্য আপনাকে অবশ্যই কমপক্ষে যেকোন একটি টপিক সিলেক্ট করে দিতে হবে।")
            }
        }
        dialog.show()
    }

    /**
     * Runs once from onCreate against the v2 base and asks for "all" topics with their children.
     */
    private fun webApi() {

        val retrofitService = APIServiceCached()
        val service = retrofitService.createService(
            WebInterface::class.java,
            "https://api.qna-backend.example/quran-hadith/api/v2/"
        )

        service.getTopicListWithChildren("all").enqueue(object : Callback<TopicResponse?> {
            override fun onResponse(
                call: Call<TopicResponse?>,
                response: Response<TopicResponse?>
            ) {
                if (response.isSuccessful) {
                    // A successful response with no body leaves topicSubList empty.
                    response.body()?.let { dataBindWithView(it) }
                }

                // A 401 signs the user out of Firebase, clears the stored user and asks them to
                // log in again. The request is not retried.
                if (response.code() == 401) {
                    FirebaseAuth.getInstance().signOut()
                    activity.setUserResponse(null)
                    showLongToast("দয়াকরে আবার লগইন করুন")
                }
            }

            // On failure topicSubList stays empty, so the topic dialog has nothing to tick.
            override fun onFailure(call: Call<TopicResponse?>, t: Throwable) {}
        })
    }

    /**
     * Flattens the children of every row into one list. If rows is null, the !! throws inside the
     * callback.
     */
    private fun dataBindWithView(topicResponse: TopicResponse) {
        topicSubList.clear()
        val rows = topicResponse.data.rows!!
        for (row in rows) {
            topicSubList.addAll(row.children)
        }
        // Replaces the field with a new list. The topic dialog reads the field each time it opens,
        // so later openings see the deduplicated list.
        topicSubList = removeDuplicates(topicSubList)
    }

    /**
     * Keeps the first child for each id, in the original order. For example, ids [3, 5, 3, 7] give
     * [3, 5, 7]. Each element is compared with all elements kept so far.
     */
    private fun removeDuplicates(topicSubList: ArrayList<Child>): ArrayList<Child> {
        val newList = ArrayList<Child>()
        for (elem in topicSubList) {
            var found = false
            for (e in newList) {
                found = e.id == elem.id
                if (found) {
                    break
                }
            }
            if (!found) newList.add(elem)
        }
        return newList
    }

    /**
     * Two and a half times the home list item height, in pixels.
     */
    private val dimens: Float
        get() = resources.getDimension(R.dimen.home_recyclerview_item_height) * 2.5f
}
