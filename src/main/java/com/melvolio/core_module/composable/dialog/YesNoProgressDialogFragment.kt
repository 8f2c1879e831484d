/*
 * Shows a modal dialog drawn with Compose that switches between a confirmation view with Yes/No
 * buttons and a progress view with a Cancel button. The companion show function copies texts,
 * icon, theme and callbacks into fields, shows the fragment and returns the instance that callers
 * keep as their handle. Callers drive progress through showProgress, setProgress, setDownloadSize
 * and setProgressWithSize. These write Compose state, so the open card recomposes. onCreateView
 * builds a Material theme from the ColorModel and the dark-theme flag, and DialogContent reads the
 * fields to choose what to draw. Button clicks only forward the fragment to the callbacks, which
 * leaves mode changes and dismissal to the caller.
 */
package com.melvolio.core_module.composable.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melvolio.core_module.composable.cloudDownloadIcon
import com.melvolio.core_module.composable.downloadIcon
import com.melvolio.core_module.theme.ColorModel

/**
 * হ্যাঁ/না/বাতিল বাটন সহ প্রগ্রেস ডায়ালগ
 * 
 * দুটি মোড সমর্থন করে:
 * 1. নিশ্চিতকরণ মোড: হ্যাঁ/না বাটন দেখায়
 * 2. প্রোগ্রেস মোড: বাতিল বাটন সহ প্রোগ্রেস ইন্ডিকেটর দেখায়
 */
class YesNoProgressDialogFragment : DialogFragment() {

    /**
     * Each callback receives this fragment, so the caller can switch it to progress mode, feed it
     * progress values or dismiss it. The click handlers do nothing else, so a null callback leaves
     * its button doing nothing.
     */
    private var onYesClick: ((YesNoProgressDialogFragment) -> Unit)? = null
    private var onNoClick: ((YesNoProgressDialogFragment) -> Unit)? = null
    private var onCancelClick: ((YesNoProgressDialogFragment) -> Unit)? = null

    /**
     * Supplies the colors for the scheme built in onCreateView. show always sets it to a non-null
     * value, which is why onCreate can use it as a marker.
     */
    private var colorModel: ColorModel? = null
    /**
     * Null means follow the system setting through isSystemInDarkTheme; true or false forces the
     * dark or the light scheme.
     */
    private var isDarkTheme: Boolean? = null
    /**
     * Used only in confirmation mode; when it is null, cloudDownloadIcon is shown instead, and
     * progress mode always shows downloadIcon.
     */
    private var initialImageVector: ImageVector? = null
    /**
     * These four are Compose snapshot state, so a write from a setter while the dialog is showing
     * recomposes the card. isLoading picks progress mode over confirmation mode for the icon,
     * title, message and buttons.
     */
    private var isLoading by mutableStateOf(false)
    /**
     * Null keeps the spinning indeterminate ring and hides the linear bar. A value turns both into
     * determinate indicators, after division by 100 gives the 0..1 fraction they take.
     */
    private var progress by mutableStateOf<Float?>(null) // 0-100 এর মধ্যে (%)
    /**
     * The sizes appear in the message only when both are non-null; setting just one changes
     * nothing on screen.
     */
    private var downloadedMb by mutableStateOf<Float?>(null) // ডাউনলোডকৃত সাইজ in MB
    private var totalMb by mutableStateOf<Float?>(null) // মোট সাইজ in MB
    /**
     * These are plain fields, not state, and are read when DialogContent composes. show sets them
     * before the dialog is added, and a later change appears only when something else triggers a
     * recomposition.
     */
    private var title = ""
    private var message = ""
    /**
     * A blank yesText or noText hides that button, and the remaining button widens to fill the
     * row.
     */
    private var yesText = "হ্যাঁ"
    private var noText = "না"
    private var progressTitle = "ডাউনলোড হচ্ছে..."
    private var cancelText = "বাতিল"

    /**
     * প্রোগ্রেস/লোডিং মোড দেখাতে বা লুকাতে
     */
    fun showProgress(show: Boolean) {
        // true swaps the icon, title, message and buttons to the progress layout; false restores
        // the confirmation layout with its texts. Progress and size values are not reset, so they
        // reappear the next time progress mode is shown.
        isLoading = show
    }

    /**
     * প্রোগ্রেস ভ্যালু সেট করুন (0-100 এর মধ্যে শতাংশ)
     * এটি ভ্যালু প্রদান করলে নির্দিষ্ট প্রোগ্রেস বার দেখাবে, না হলে অ্যানিমেটেড প্রোগ্রেস ইন্ডিকেটর
     */
    fun setProgress(value: Float) {
        // Expects a percentage: 45f fills 0.45 of each indicator. No method here sets it back to
        // null, so once it is set the indeterminate ring does not return.
        progress = value
    }

    /**
     * ডাউনলোডের সাইজ সেট করুন (MB তে)
     */
    fun setDownloadSize(downloadedMb: Float, totalMb: Float) {
        // The sizes are only displayed and do not drive the indicators, which follow progress
        // alone. For example, 10 of 40 MB with no progress set shows "10.0 MB / 40.0 MB (0%)" next
        // to the indeterminate ring.
        this.downloadedMb = downloadedMb
        this.totalMb = totalMb
    }

    /**
     * প্রোগ্রেস এবং সাইজ একসাথে সেট করুন
     */
    fun setProgressWithSize(progressPercent: Float, downloadedMb: Float, totalMb: Float) {
        // After this call the message uses the size format and both indicators are determinate,
        // which is the usual download display.
        this.progress = progressPercent
        this.downloadedMb = downloadedMb
        this.totalMb = totalMb
    }

    /**
     * Runs after the transaction from show commits, so a fresh instance already has its fields in
     * place by this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates has lost its texts and callbacks, so it closes itself.
        if (colorModel == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()

        // The fragment's view is a ComposeView, so the dialog window hosts Compose content instead
        // of an inflated layout.
        return ComposeView(context).apply {
            setContent {
                // Evaluated inside setContent because isSystemInDarkTheme is a composable that
                // reads the current configuration.
                val darkTheme = isDarkTheme ?: isSystemInDarkTheme()
                
                val colorScheme = if (colorModel != null) {
                    // Copied to a local because a mutable property cannot be smart-cast after its
                    // null check.
                    val cm = colorModel!!
                    if (darkTheme) {
                        // Both branches map the same ColorModel colors onto the same roles. Only
                        // the base scheme differs, and it fills every role not listed here.
                        darkColorScheme(
                            primary = Color(cm.accentColorInt),
                            surface = Color(cm.backgroundColorInt),
                            onSurface = Color(cm.backgroundTitleColorInt),
                            onSurfaceVariant = Color(cm.backgroundTitleColorLightInt),
                            error = Color(cm.errorColorInt),
                            outline = Color(cm.menuSeparatorColorInt),
                        )
                    } else {
                        lightColorScheme(
                            primary = Color(cm.accentColorInt),
                            surface = Color(cm.backgroundColorInt),
                            onSurface = Color(cm.backgroundTitleColorInt),
                            onSurfaceVariant = Color(cm.backgroundTitleColorLightInt),
                            error = Color(cm.errorColorInt),
                            outline = Color(cm.menuSeparatorColorInt),
                        )
                    }
                } else {
                    // Falls back to stock Material colors when no ColorModel is set.
                    if (darkTheme) darkColorScheme() else lightColorScheme()
                }
                
                // The card, texts and Cancel button read their colors from this scheme.
                // Typography, and any color a Material component takes by default, also come from
                // it.
                MaterialTheme(colorScheme = colorScheme) {
                    DialogContent()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A transparent window background lets the card's rounded corners and its 24 dp side
            // padding show over the dim, instead of the default dialog frame.
            setBackgroundDrawableResource(android.R.color.transparent)
            // MATCH_PARENT width lets fillMaxWidth on the card span the screen minus that padding,
            // and WRAP_CONTENT sizes the window to the column. This runs in onStart because the
            // dialog window exists by then.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    @Composable
    private fun DialogContent() {
        // A fixed color for the icon circle, both progress indicators and the Yes button. It does
        // not come from the ColorModel, so these keep the same color in every theme.
        val primaryColor = Color(0xFF5387B1)
        
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // আইকন/প্রোগ্রেস - সবসময় একই অবস্থান
                Box(
                    modifier = Modifier
                        .size(72.dp)
                        .clip(CircleShape)
                        .background(primaryColor.copy(alpha = 0.1f)),
                    contentAlignment = Alignment.Center
                ) {
                    // In progress mode the Box centers a 64 dp ring inside the 72 dp circle and
                    // draws the 28 dp download icon on top of it, because later children draw over
                    // earlier ones.
                    if (isLoading) {
                        // লোডিং এর সময় প্রোগ্রেস বার দেখাবে
                        if (progress != null) {
                            // নির্দিষ্ট প্রোগ্রেস বার
                            CircularProgressIndicator(
                                progress = { (progress ?: 0f) / 100f },
                                modifier = Modifier.size(64.dp),
                                color = primaryColor,
                                strokeWidth = 3.dp,
                                trackColor = primaryColor.copy(alpha = 0.2f),
                                strokeCap = StrokeCap.Round
                            )
                        } else {
                            // অবিরাম অ্যানিমেটেড প্রোগ্রেস
                            CircularProgressIndicator(
                                modifier = Modifier.size(64.dp),
                                color = primaryColor,
                                strokeWidth = 3.dp,
                                strokeCap = StrokeCap.Round
                            )
                        }
                        
                        // প্রোগ্রেস মোডে ডাউনলোড আইকন দেখাবে
                        Icon(
                            imageVector = downloadIcon,
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            tint = primaryColor
                        )
                    } else {
                        // নিশ্চিতকরণ মোডে নির্ধারিত আইকন, না থাকলে ক্লাউড ডাউনলোড আইকন দেখাবে
                        Icon(
                            imageVector = initialImageVector ?: cloudDownloadIcon,
                            contentDescription = null,
                            modifier = Modifier.size(36.dp),
                            tint = primaryColor
                        )
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))
                
                // শিরোনাম
                Text(
                    text = if (isLoading) progressTitle else title,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
                
                Spacer(modifier = Modifier.height(8.dp))
                
                // বার্তা
                Text(
                    text = if (isLoading) {
                        // Chooses between three texts. Progress 45f with 12.3 of 27.5 MB gives
                        // "12.3 MB / 27.5 MB (45%)". Progress 45.7f without sizes gives "45%
                        // সম্পন্ন", because toInt truncates. With neither set, the wait text is
                        // shown.
                        if (downloadedMb != null && totalMb != null) {
                            // String.format uses the default locale, so the decimal separator can
                            // be a comma on some devices; %% prints a literal percent sign.
                            String.format("%.1f MB / %.1f MB (%.0f%%)", 
                                downloadedMb, totalMb, progress ?: 0f)
                        } else if (progress != null) {
                            "${progress?.toInt()}% সম্পন্ন"
                        } else {
                            "অপেক্ষা করুন..."
                        }
                    } else message,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                    lineHeight = 22.sp
                )
                
                // লিনিয়ার প্রোগ্রেস বার (প্রোগ্রেস ভ্যালু থাকলে)
                if (isLoading && progress != null) {
                    // The bar shows the same fraction as the ring. Its Spacer sits inside the
                    // condition, so no gap is left when the bar is hidden.
                    Spacer(modifier = Modifier.height(16.dp))
                    LinearProgressIndicator(
                        progress = { (progress ?: 0f) / 100f },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                            .clip(RoundedCornerShape(4.dp)),
                        color = primaryColor,
                        trackColor = primaryColor.copy(alpha = 0.2f),
                        strokeCap = StrokeCap.Round
                    )
                }

                Spacer(modifier = Modifier.height(28.dp))
                
                // বাটন - প্রসঙ্গ অনুযায়ী দেখাবে
                if (isLoading) {
                    // প্রোগ্রেস মোডে বাতিল বাটন দেখাবে
                    OutlinedButton(
                        onClick = { 
                            onCancelClick?.invoke(this@YesNoProgressDialogFragment) 
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = MaterialTheme.colorScheme.error
                        )
                    ) {
                        // Cancel only invokes onCancelClick. The dialog stays open in progress
                        // mode until the caller dismisses it or calls showProgress(false).
                        Text(cancelText, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium)
                    }
                } else {
                    // নিশ্চিতকরণ মোডে হ্যাঁ/না বাটন দেখাবে
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // না বাটন - noText ফাঁকা না থাকলে দেখাবে
                        if (noText.isNotBlank()) {
                            // weight(1f) on both buttons splits the row evenly. With one button
                            // hidden the other takes the full width, and with both texts blank the
                            // row is empty.
                            OutlinedButton(
                                onClick = { 
                                    onNoClick?.invoke(this@YesNoProgressDialogFragment) 
                                },
                                modifier = Modifier
                                    .weight(1f)
                                    .height(48.dp),
                                shape = RoundedCornerShape(12.dp),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    contentColor = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            ) {
                                Text(noText, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium)
                            }
                        }
                        
                        // হ্যাঁ বাটন - yesText ফাঁকা না থাকলে দেখাবে
                        if (yesText.isNotBlank()) {
                            // Yes sits on the right and, like the other buttons, does not close
                            // the dialog. onYes decides whether to dismiss it or to call
                            // showProgress(true) and start reporting progress.
                            Button(
                                onClick = { 
                                    onYesClick?.invoke(this@YesNoProgressDialogFragment) 
                                },
                                modifier = Modifier
                                    .weight(1f)
                                    .height(48.dp),
                                shape = RoundedCornerShape(12.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = primaryColor,
                                    contentColor = Color.White
                                )
                            ) {
                                Text(yesText, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * YesNoProgressDialogFragment দেখানোর হেল্পার মেথড
         * 
         * @param fragmentManager FragmentManager
         * @param colorModel ColorModel for theming
         * @param isDarkTheme Whether dark theme is enabled
         * @param title Dialog title
         * @param message Dialog message
         * @param yesText Yes button text
         * @param noText No button text
         * @param progressTitle Title shown in progress mode
         * @param cancelText Cancel button text for progress mode
         * @param initialImageVector Optional custom icon
         * @param showProgressInitially Whether to show progress mode initially
         * @param onYes Callback when Yes is clicked
         * @param onNo Callback when No is clicked
         * @param onCancel Callback when Cancel is clicked
         * @return YesNoProgressDialogFragment instance
         */
        fun show(
            fragmentManager: FragmentManager,
            colorModel: ColorModel,
            isDarkTheme: Boolean? = null,
            title: String,
            message: String,
            yesText: String = "হ্যাঁ",
            noText: String = "না",
            progressTitle: String = "ডাউনলোড হচ্ছে...",
            cancelText: String = "বাতিল",
            initialImageVector: ImageVector? = null,
            showProgressInitially: Boolean = false,
            onYes: ((YesNoProgressDialogFragment) -> Unit)? = null,
            onNo: ((YesNoProgressDialogFragment) -> Unit)? = null,
            onCancel: ((YesNoProgressDialogFragment) -> Unit)? = null
        ): YesNoProgressDialogFragment {
            // All configuration lives in plain fields set here, not in fragment arguments, so a
            // fragment the system recreates after process death or a configuration change comes
            // back without them and dismisses itself in onCreate.
            val dialog = YesNoProgressDialogFragment().apply {
                // Every field is assigned before show, so the values are in place when onCreate
                // and onCreateView run.
                this.colorModel = colorModel
                this.isDarkTheme = isDarkTheme
                this.title = title
                this.message = message
                this.yesText = yesText
                this.noText = noText
                this.progressTitle = progressTitle
                this.cancelText = cancelText
                this.initialImageVector = initialImageVector
                // Lets the dialog open straight into progress mode and skip the Yes/No step.
                this.isLoading = showProgressInitially
                this.onYesClick = onYes
                this.onNoClick = onNo
                this.onCancelClick = onCancel
            }
            // With isCancelable false, neither the back button nor a touch outside closes the
            // dialog, so it ends only when code calls dismiss.
            dialog.isCancelable = false
            // The fragment transaction commits asynchronously, so the view does not exist yet when
            // this returns. Setters called on the returned instance still take effect, because the
            // state they write is read when the content first composes. Each call adds a new
            // dialog under this tag, even if one is already showing.
            dialog.show(fragmentManager, "YesNoProgressDialog")
            return dialog
        }
    }
}
