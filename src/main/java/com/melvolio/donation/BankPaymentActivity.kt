/*
 * Shows a donation screen listing three bank account blocks, each tinted from the current theme,
 * where tapping any part of a block copies its full text to the clipboard and shows a toast.
 * onCreate inflates the binding, sets up the toolbar and then applies the theme; loadTheme applies
 * colours and calls setUpBankInfo once per bank. setUpBankInfo wires a card, its text and its icon
 * to the same copy action. Both the toolbar's up arrow and the system back press end in
 * afterBackPressed, which finishes the activity.
 */
package com.melvolio.donation

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.R
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityBankPaymentBinding
import com.melvolio.databinding.AppBarBinding
import com.utils.TextSelectCallback
import com.utils.helpers.setWhatsApp
import com.utils.setImageTintColor

class
BankPaymentActivity : AppCompatActivity() {

    private val binding by lazy { ActivityBankPaymentBinding.inflate(layoutInflater) }
    private val activity by lazy { this }
    // The `!!` turns a null result from initColorModel into a NullPointerException on first
    // access, which happens during onCreate via initActionBar.
    private val colorModel by lazy { ColorUtils().initColorModel(this)!! }
    private val drawableUtils by lazy { DrawableUtils() }
    private val hafiziUtils by lazy { Utils() }

    private val bankInfoCopiedMsg = "Account Details copied to clipboard"

    private val bankInfoSIBL =
        "Bank - Social Islami Bank Limited\n" +
                "Acc Name - Sample Org\n" +
                "Acc No - 0000000000001\n" +
                "Branch - Mohammadpur, Dhaka Branch\n" +
                "SWIFT Code - SOIVBDDHCTP\n" +
                "Routing Number - 195262379"

    private val bankInfoIBBL =
        "Bank - Islami Bank Bangladesh Limited\n" +
                "Acc Name - SAMPLE ORG\n" +
                "Acc No - 00000000000000002\n" +
                "Branch - Mohammadpur Krishi Market Branch\n" +
                "SWIFT Code - IBBLBDDH\n" +
                "Routing Number - 125263377"

    private val bankInfoDBBL =
        "Bank - Dutch-Bangla Bank Limited \n" +
                "Acc Name - SAMPLE ORG\n" +
                "Acc No - 0000000000003\n" +
                "Branch - Mohammadpur Branch\n" +
                "SWIFT Code - DBBLBDDH\n" +
                "Routing Number - 090263286"


    // setContentView runs before initActionBar and loadTheme because both use views from the same
    // lazily inflated binding.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val appBar = binding.appBar
        initActionBar(appBar)
        loadTheme(binding)

        // The callback is tied to this activity's lifecycle and replaces the default back handling
        // with afterBackPressed.
        onBackPressedDispatcher.addCallback(this) { afterBackPressed() }
    }

    private fun initActionBar(appBar: AppBarBinding) {
        setSupportActionBar(appBar.appBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            // The plain chevron is only a fallback; it stays in place when getToolbarLeftArrow
            // returns null and is otherwise replaced by the themed arrow.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left)

            val toolbarLeftArrow = drawableUtils.getToolbarLeftArrow(activity, colorModel)
            if (toolbarLeftArrow != null)
                actionBar.setHomeAsUpIndicator(toolbarLeftArrow)
        }

        appBar.appBar.setNavigationOnClickListener { afterBackPressed() }

        val intent = intent
        // The title comes from the "title" extra of the launching intent; if that extra is absent
        // the text is set to null and the title shows empty.
        appBar.tvTitle.text = intent.getStringExtra("title")
    }


    private fun loadTheme(binding: ActivityBankPaymentBinding) {
        val appBar = binding.appBar
        val colorModel = colorModel
        StatusNavigation(activity).setStatusNavigationColor(null, null)

        //Toolbar
        appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)

        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)

        binding.whatsAppSupport.setWhatsApp("8800000000000", colorModel, drawableUtils)


        // setUpBankInfo never changes visibility, so this card stays hidden even though its text,
        // colours and listeners are still set.
        binding.cardViewSIBL.visibility = View.GONE
        setUpBankInfo(colorModel, binding.cardViewSIBL, binding.tvSIBL, binding.ivSIBL, bankInfoSIBL)
        setUpBankInfo(colorModel, binding.cardViewIBBL, binding.tvIBBL, binding.ivIBBL, bankInfoIBBL)
        setUpBankInfo(colorModel, binding.cardViewDBBL, binding.tvDBBL, binding.ivDBBL, bankInfoDBBL)


    }

    // The card, the text and the icon all receive the same listener, so a tap anywhere in the
    // block copies the whole block, not just the part tapped.
    private fun setUpBankInfo(
        colorModel: ColorModel,
        cardView: CardView,
        tv: TextView,
        iv: ImageView,
        bankInfo: String,
    ) {
        cardView.setCardBackgroundColor(colorModel.backgroundColorInt)
        onClickBankInfo(cardView, bankInfo)

        tv.text = bankInfo
        tv.setTextColor(colorModel.backgroundTitleColorInt)
        // Making the text selectable lets a long press select part of it through
        // TextSelectCallback, while a short tap still reaches the copy listener added below.
        tv.setTextIsSelectable(true)
        tv.customSelectionActionModeCallback = TextSelectCallback(activity, tv)
        onClickBankInfo(tv, bankInfo)

        setImageTintColor(iv, colorModel.backgroundColorfulTitleColorInt)
        onClickBankInfo(iv, bankInfo)
    }

    private fun onClickBankInfo(view: View, bankInfo: String) {
        view.setOnClickListener { copyBankInfo(bankInfo) }
    }

    // The clip is stored as plain text under the label "bank_info"; the toast is shown at the
    // bottom with a vertical offset of 20.
    private fun copyBankInfo(s: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("bank_info", s)
        clipboard.setPrimaryClip(clip)

        // toast
        hafiziUtils.showToast(activity, bankInfoCopiedMsg, Gravity.BOTTOM, 0, 20)
    }



    // This is the single exit path, shared by the back-press callback and the toolbar navigation
    // click.
    private fun afterBackPressed() {
        finish()
    }


}
