/*
 * Builds and wires the masayel (question) screens: it parses the bundled FAQ JSON for the FAQ
 * list, styles the floating button and fast scroller, and fills a four-column header grid whose
 * clicks are routed by each model's image key. Navigation helpers read the stored last-read row or
 * check the login state before starting the next activity. Image loading tries local assets and
 * resources before falling back to a remote URL through Glide. A lazily created Utils instance is
 * kept in a top-level variable and handed out by getHafiziUtils.
 */
package com.melvolio.question.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.R
import com.melvolio.authentication.UserProfileActivity
import com.melvolio.bookmark.presentation.activity.BookmarkActivity
import com.melvolio.core_module.fastscroll.FastScrollScrollView
import com.melvolio.core_module.getColorfulImagesBaseUrl
import com.melvolio.core_module.getDrawableFromAsset
import com.melvolio.core_module.getDrawableFromDrawable
import com.melvolio.core_module.getDrawableFromMipmap
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.toggle
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.databinding.ActivityQuestionListBinding
import com.melvolio.question.AnswerDetailActivity
import com.melvolio.question.FrequentlyAskQuestionDetailsActivity
import com.melvolio.question.QuestionListActivity
import com.melvolio.question.TopicListActivity
import com.melvolio.question.adapter.FrequentlyAskQuestionAdapter
import com.melvolio.question.adapter.MasayelHeaderAdapter
import com.melvolio.question.adapter.MasayelHeaderAdapterParams
import com.melvolio.question.adapter.MasayelHeaderModel
import com.melvolio.question.model.QuestionAnswer
import com.melvolio.webapi.questionResponse.Questions
import com.melvolio.webapi.questionResponse.Row
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.openLectureWebActivity

/**
 * The list is parsed once and the same instance goes to both the adapter and the click callback,
 * so a clicked position always indexes the rows the adapter shows.
 */
fun RecyclerView.setupFrequentlyAskQuestionAdapter(activity: Activity, colorModel: ColorModel) {
    val questions = getQuestionAnswerList(activity)
    this.adapter = FrequentlyAskQuestionAdapter(activity, questions, colorModel) { position ->
        startFrequentlyAskQuestionDetailsActivity(activity, questions, position)
    }
}


fun startFrequentlyAskQuestionDetailsActivity(
    activity: Activity,
    questionAnswers: ArrayList<QuestionAnswer>? = null,
    position: Int
) {
    // A null or empty list makes this re-read the asset. The position must be in range for
    // whichever list is used, or indexing throws IndexOutOfBoundsException.
    val questionAnswer =
        (if (!questionAnswers.isNullOrEmpty())
            ArrayList(questionAnswers)
        else
            getQuestionAnswerList(activity))[position]
    val detailIntent = Intent(activity, FrequentlyAskQuestionDetailsActivity::class.java)
    // Only the question and answer strings travel to the detail screen, under the keys "question"
    // and "answer".
    val bundle = Bundle()
    bundle.putString("question", questionAnswer.question)
    bundle.putString("answer", questionAnswer.answer)
    detailIntent.putExtras(bundle)
    activity.startActivity(detailIntent)
}

private fun getQuestionAnswerList(activity: Activity): java.util.ArrayList<QuestionAnswer> {
    // The anonymous TypeToken subclass keeps the generic element type, which erasure would
    // otherwise lose, so Gson builds QuestionAnswer objects rather than maps.
    return Gson().fromJson<java.util.ArrayList<QuestionAnswer>>(
        com.utils.Utils.loadFromAsset(
            activity, "json_files/question_answer.json"
        ),
        object : TypeToken<java.util.ArrayList<QuestionAnswer>>() {}.type
    )
}

fun FastScrollScrollView.setupFastScrollScrollView(context: Context) {
    this.fastScrollDelegate.thumbDrawable = ContextCompat.getDrawable(context, R.drawable.ic_fast_scroller)
    // The thumb keeps the fixed size set on the next line instead of scaling with the content
    // length.
    this.fastScrollDelegate.isThumbDynamicHeight = false
    this.fastScrollDelegate.setThumbSize(17, 50)
}

fun FloatingActionButton.setupMasayelFAB(
    activity: Activity,
    colorModel: ColorModel
) {
    // The background uses the toolbar colour and the icon uses the toolbar title colour, so the
    // button matches the themed toolbar.
    this.backgroundTintList = ColorStateList.valueOf(
        colorModel.toolbarColorInt
    )
    ImageViewCompat.setImageTintList(
        this,
        ColorStateList.valueOf(
            colorModel.toolbarTitleColorInt
        )
    )

    this.setOnClickListener { activity.goToAskQuestion() }
}

private fun Activity.goToAskQuestion() {
    val context = this
    // A logged-out user gets an authentication request dialog with a login prompt. Only a
    // logged-in user reaches UserProfileActivity.
    if (!context.isLoggedInUser()) com.utils.Utils.authenticationRequest(
        this,
        "মাসাইল জিজ্ঞেস করার জন্য অ্যাপে লগইন থাকা আবশ্যক। আপনি কি লগইন করতে চান?", false
    ) else {
        val i = Intent(context, UserProfileActivity::class.java)
        startActivity(i)

    }
}

fun Activity.goToMasayelLastRead() {
    val context: Context = this
    // The last-read masayel is stored as a JSON string of a Row. If that string is empty, a toast
    // is shown and no screen opens.
    val content = com.dorrovia.tos.quran.necessary.Utils.getString(context, Constants.KEY_MASAYEL_LAST_READ)
    if (com.melvolio.book_module.utility.Utils.isEmpty(content)) com.utils.Utils.showToast(
        context,
        "কোন মাসায়েল পাওয়া যায়নি।", 1
    )
    else {
        val lastRead: Row? = Gson().fromJson(content, Row::class.java)
        // These defaults are still sent as extras if Gson returns null for the stored content.
        var subTitle = ""
        var id = ""
        var titleOnly = ""
        var answer = ""
        var reference = ""
        var status = true
        var refQuestions: ArrayList<Questions> = arrayListOf()
        if (lastRead != null) {
            subTitle = if (!lastRead.sub_title.isNullOrBlank()) lastRead.sub_title!! else ""
            // The id is converted to a localized number string before it is used in the prefix and
            // in the "q_id" extra.
            id = com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(lastRead.id)
            // The number prefix is left out for rows without an id
            val idPrefix = if (lastRead.id == 0) "" else "$id. "
            // titleFull is only logged. For id 7 the prefix is the localized "7. ", and for id 0
            // it is empty.
            val titleFull = idPrefix + KotlinUtils.replaceSpaceWhitespaceAndNewlinesFromFirst(lastRead.title)
            titleOnly = idPrefix + lastRead.title
            answer = lastRead.answer ?: ""
            reference = lastRead.reference ?: ""
            // Missing nullable fields fall back to empty strings, a true status and an empty
            // question list, so no extra is ever put as null.
            status = lastRead.status ?: true
            refQuestions = lastRead.questions ?: arrayListOf()

            Log.d("MASAYEL", "titleString: $titleOnly")
            Log.d("MASAYEL", "titleStringCollapsed: $titleFull")
            Log.d("MASAYEL", "answerString: $answer")
            Log.d("MASAYEL", "referenceString: $reference")
            Log.d("MASAYEL", "refQuestions: ${Gson().toJson(refQuestions)}")
        }
        // "isAuthorised" is false here, while goToMyMasayel sends true. The "row" extra carries
        // the whole Row as JSON, which becomes "null" when parsing produced no row.
        val intent = Intent(context, AnswerDetailActivity::class.java)
        intent.putExtra("q_header", subTitle)
        intent.putExtra("q_id", id)
        intent.putExtra("q_title", titleOnly)
        intent.putExtra("q_answer", answer)
        intent.putExtra("q_status", status)
        intent.putExtra("q_reference", reference)
        intent.putParcelableArrayListExtra("q_questions", refQuestions)
        intent.putExtra("isAuthorised", false)
        intent.putExtra("row", Gson().toJson(lastRead))
        startActivity(intent)
    }
}

fun Activity.goToMyMasayel(){
    // Logged-in users open their own question list with "isAuthorised" set to true. Others get a
    // separate login request.
    if (isLoggedInUser()) {
        val intent = Intent(this, QuestionListActivity::class.java)
        intent.putExtra("isAuthorised", true)
        startActivity(intent)
    } else {
        com.utils.Utils.authenticationRequestMyMasayel(
            this,
            "আমার প্রশ্ন দেখার জন্য অ্যাপে লগইন থাকা আবশ্যক। আপনি কি লগইন করতে চান?"
        )
    }
}

fun RecyclerView.setupMasayelHeaderRecyclerView(
    activity: Activity,
    colorModel: ColorModel,
    drawableUtils: DrawableUtils,
    binding: ActivityQuestionListBinding
) {
    this.visibility = View.VISIBLE
    this.setHasFixedSize(true)
    // Four columns match the four entries left after the first model is removed in
    // getMasayelHeaderAdapter.
    val gridLayoutManager = GridLayoutManager(activity, 4)
    this.layoutManager = gridLayoutManager
    this.adapter = getMasayelHeaderAdapter(
        activity, colorModel, drawableUtils, binding
    )
}

private fun getMasayelHeaderAdapter(
    activity: Activity,
    colorModel: ColorModel,
    drawableUtils: DrawableUtils,
    binding: ActivityQuestionListBinding

): MasayelHeaderAdapter {
    // A fresh list is built on each call, so removing an entry affects only this adapter. The
    // click positions index this trimmed list, so position 0 is the "ic_subject" entry.
    val masayelList = masayelModels()
    // The "all masayel" entry is not shown in the header grid
    masayelList.removeAt(0)
    return MasayelHeaderAdapter(
        MasayelHeaderAdapterParams(
            activity = activity,
            colorModel = colorModel,
            drawableUtils = drawableUtils,
            masayelHeaderModels = masayelList,
        ) { position ->
            masayelList[position].menuItemClicked(activity, binding)
        }
    )
}

private fun masayelModels() = arrayListOf(
    MasayelHeaderModel("সকল মাসাইল", "ic_masayel"),
    MasayelHeaderModel("বিষয়াদি", "ic_subject"),
    MasayelHeaderModel("সর্বশেষ পঠিত",  "ic_last_read"),
    MasayelHeaderModel("সংরক্ষিত মাসাইল",  "ic_bookmarked_menu"),
    MasayelHeaderModel("আমার প্রশ্ন",  "my_masayel")

)

private fun MasayelHeaderModel.menuItemClicked(activity: Activity, binding: ActivityQuestionListBinding) {
    // Routing goes by the image key, not by title or position. A key that matches no branch does
    // nothing.
    when (image) {
        "ic_tutorial" -> activity.openLectureWebActivity(
            if (com.utils.Utils.isRamadanMonth(activity)) 217 else 211
        )
        "ic_subject" -> activity.startActivity(
            Intent(activity, TopicListActivity::class.java)
        )
        "my_masayel" -> activity.goToMyMasayel()
        "ic_last_read" -> activity.goToMasayelLastRead()
        "ic_masayel" -> toggle(
            binding.root,
            binding.masayelMenuLayout.layoutMasayelMenu,
            duration = 500,
            show = false
        )
        "ic_bookmarked_menu" -> {
            // The bookmark screen is filtered through the "EXTRA_CATEGORY_TYPE" extra set to
            // "MASAIL".
            val i = Intent(activity,  BookmarkActivity::class.java)
            i.putExtra("EXTRA_CATEGORY_TYPE", "MASAIL")
            activity.startActivity(i)
        }
    }
}

private fun masayelVideoHeaderModel(activity: Activity): MasayelHeaderModel {
    // The title switches on isRamadanMonth. The "ic_tutorial" key routes a click on this entry to
    // the lecture web activity in menuItemClicked.
    val title = if (com.utils.Utils.isRamadanMonth(activity)) {
        "রমাযান স্পেশাল"
    } else {
        "দৈনন্দিন মাস'আলা"
    }
    return MasayelHeaderModel(title, "ic_tutorial")
}

/**
 * Filled on the first call to getHafiziUtils and reused afterwards.
 */
var utils: Utils? = null

fun ImageView.setImageFromAnywhere(imgName: String) {
    val homeAssetsPathPng = "images/home/$imgName.png"
    val zakatAssetsPathPng = "images/zakat/$imgName.png"
    val extraAssetsPathPng = "$imgName.png"
    val context = this.context
    // Lookup order: asset "images/home/NAME.png", then "images/zakat/NAME.png", then a drawable
    // resource, then a mipmap resource. The first non-null result wins. For "ic_subject", the home
    // asset path "images/home/ic_subject.png" is tried first.
    val drawable = context.getDrawableFromAsset(homeAssetsPathPng)
        ?: context.getDrawableFromAsset(zakatAssetsPathPng)
        ?: context.getDrawableFromDrawable(imgName)
        ?: context.getDrawableFromMipmap(imgName)

    if (drawable != null) {
        setImageDrawable(drawable)
    } else {
        // If no local source matches, Glide loads "NAME.png" appended to
        // getColorfulImagesBaseUrl() into this view.
        Glide.with(context)
            .load(getColorfulImagesBaseUrl() + extraAssetsPathPng)
            .into(this)
    }
}

fun getHafiziUtils(): Utils {
    // The instance is created on the first call and the same one is returned on every later call.
    if (utils == null) {
        utils = Utils()
    }
    return utils!!
}
