/*
 * Gathers the app's shared top-level helpers: context and resource lookups, view styling, text
 * spans, geocoding, store and review intents, keyboard and window-inset callbacks, and text that
 * depends on the app language. Most functions stand alone, but many go through Utils, through the
 * preference helpers getStringPrefValue and setPrefValue, or through isBanglaLanguage, which reads
 * the language code from the localization Constants on every call. The format overloads all end in
 * SpannableStringBuilder.format, whose private span builders call one another from size down to
 * subscript, so every chosen span covers the same appended text. The review prompt falls back to
 * gotoPlayStoreLink when the review request or flow fails. The shared state written here is
 * Constants.DEVICE_TOKEN, filled lazily from preferences, and the prayer caution preference.
 */
package com.melvolio.core_module

import android.accounts.AccountManager
import android.app.Activity
import android.app.Dialog
import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.SubscriptionManager
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.bumptech.glide.Glide
import com.google.android.play.core.review.ReviewManagerFactory
import com.melvolio.core_module.localization.Constants as localization
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.getThemeName

import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import com.melvolio.core_module.theme.getThemeName as getThemeNameOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.melvolio.core_module.dialog.ConfirmationDialogWithImage
import com.melvolio.core_module.listeners.MyClickListener
import com.melvolio.core_module.theme.setLightStatusBar
import com.melvolio.core_module.fastscroll.FastScrollScrollView
import java.text.Bidi
import java.util.Locale

/**
 * Resources.getIdentifier returns 0 when no resource matches, so the drawable and mipmap lookups
 * below compare their ids against this value to decide between a result and null.
 */
private const val NO_RESOURCE = 0

/**
 * The content frame that holds the layout set through setContentView; the !! turns a missing view
 * into a NullPointerException instead of a null result.
 */
fun Activity.getRootView(): View = findViewById<View>(android.R.id.content)!!

fun Context.isTelegramAppInstalledAndAvailable(): Boolean {
    // True when Utils finds either of the two listed package names installed and available.
    return isAppInstalledAndAvailable(arrayOf<String>("org.telegram.messenger", "org.thunderdog.challegram"))
}

fun Context.isAppInstalledAndAvailable(pkgs: Array<String>) =
    Utils.isAppInstalledAndAvailable(this, pkgs)

fun Context.isAppInstalledAndAvailable(pkg: String) = Utils.isAppInstalledAndAvailable(this, pkg)

fun Context.getThemeName(): String {
    // Calls the theme package's getThemeName through its import alias getThemeNameOf.
    return getThemeNameOf()
}

/**
 * Picks the separator for one more query parameter: "list" gives "?" and "list?a=1" gives "&". Any
 * "?" anywhere in the text counts.
 */
fun String.getParamSeparator() = if (this.contains("?")) "&" else "?"

fun String.addQuery(query: String): String {
    // Appends the query as given, with no encoding: "list".addQuery("p=2") is "list?p=2" and
    // "list?a=1".addQuery("p=2") is "list?a=1&p=2".
    return this + "${getParamSeparator()}" + query
}

fun equalsIgnoreCase(s1: String, s2: String): Boolean {
    return s1.equals(s2, ignoreCase = true)
}

fun String?.equalsIgnore(s2: String?): Boolean {
    // A null receiver always gives false, so null.equalsIgnore(null) is false as well.
    return this?.equals(s2, ignoreCase = true) == true
}

fun containsIgnoreCase(s1: String, s2: String): Boolean {
    return s1.contains(s2, ignoreCase = true)
}

fun getExceptionAsString(e: Exception): String {
    // Captures the full printed stack trace, with any causes, as text rather than writing it to
    // standard error.
    val sw = StringWriter()
    e.printStackTrace(PrintWriter(sw))
    return sw.toString()
}

fun Context.getBitmapFromUri(
    imageUri: Uri?,
    afterCompleteLoading: (bitmap: Bitmap?) -> Unit
) {
    // Every branch hands the callback its result on the calling thread, and a null or blank uri
    // gives null without any load.
    when {
        imageUri == null || imageUri.toString().isBlank() -> afterCompleteLoading(null)

        // The network check applies to every uri, local ones included, so with no network even a
        // local image yields null.
        !isNetworkAvailable() -> afterCompleteLoading(null)

        else -> try {
            // submit().get() blocks the calling thread until Glide finishes; Glide does not allow
            // get() on the main thread, so call this from a background thread.
            afterCompleteLoading(
                Glide.with(this)
                    .asBitmap()
                    .load(imageUri)
                    .submit()
                    .get()
            )
        }
        catch (e: Exception) {
            e.printStackTrace()

            // Any failure while loading, or thrown by the callback itself, lands here, and the
            // callback is then called with null.
            afterCompleteLoading(null)
        }
    }
}

fun Context.getAppName(): String {
    val packagename = this.packageName
    // Looks up the "app_name" string by name; if it is absent the id is 0 and getString throws
    // Resources.NotFoundException.
    val id = this.resources.getIdentifier("app_name", "string", packagename)
    return this.resources.getString(id)
}

fun Context.isMuslimBanglaApp(): Boolean {
    // Each of these three checks compares the running package name with one fixed value, so the
    // result is the same for the whole process.
    return this.packageName == "com.melvolio.namajtime"
}

fun Context.isMuslimDawahApp(): Boolean {
    return this.packageName == "com.melvolio.quran"
}

fun Context.isHafiziQuranApp(): Boolean {
    return this.packageName == "com.melvolio.hafeziquran"
}

fun isBanglaLanguage(): Boolean {
    // Reads the current language code on each call; the comparison ignores case, so "BN" matches
    // too.
    return localization.LANGUAGE_CODE.equals("bn", true)
}

fun String.isBangladesh(): Boolean {
    return this.equals("bd", ignoreCase = true)
}

fun Context.getTelephonyCountryCode(): String? {
    // Uppercased with Locale.ROOT so that "bd" becomes "BD" on any device locale; a null country
    // from Utils stays null.
    return Utils.getUserCountry(this)?.uppercase(Locale.ROOT)
}

fun Context.isBangladeshFromTelephony(): Boolean {
    return getTelephonyCountryCode() == "BD"
}

fun Context?.isActivityActive(): Boolean {
    // Only an Activity can count as active; an application or service context always gives false.
    // When the static type is Activity, the overload below is the one called.
    if (this == null || this !is Activity) return false
    if (this.isFinishing || this.isDestroyed) return false

    return true
}

fun Activity?.isActivityActive(): Boolean {
    if (this == null || this.isFinishing || this.isDestroyed) return false

    return true
}

fun Context.isIndia(): Boolean {
    // Reads the country saved under "country_code", not the telephony country, and compares it
    // without case.
    return getStringPrefValue(this, "country_code").equals("IN", ignoreCase = true)
}

fun Context.getGooglePlayStoreUrl(packageName: String): String {
    val url = "market://details?id=$packageName"
    // Prefers the market: scheme; when no installed app can handle that intent, the https store
    // page is returned instead, so the caller always gets a link some app can open.
    Intent(Intent.ACTION_VIEW)
        .setData(Uri.parse(url))
        .also {
            if (it.resolveActivity(packageManager) == null) return "https://play.google.com/store/apps/details?id=$packageName"
        }
    return url
}

fun Context.getCompactColor(resId: Int): Int = ContextCompat.getColor(this, resId)

fun View.getCompactColor(resId: Int): Int = ContextCompat.getColor(context, resId)

fun Context.resString(resId: Int): String = this.resources.getString(resId)

fun View.resString(resId: Int): String = resources.getString(resId)

fun isStoragePermissionAlwaysAvailable(): Boolean {
    // True below API 23 and above API 28, false for API 23 to 28 inclusive.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT > Build.VERSION_CODES.P
}

fun String?.firstCap(): String {
    return when {
        // Null and blank both give "", so "  " becomes "". Otherwise only the first character
        // changes: "abc def" becomes "Abc def".
        this == null || this.isBlank() -> ""
        this.isNotEmpty() -> this.replaceFirstChar { it.uppercase(Locale.ROOT) }
        else -> this
    }
}

fun getDeviceLanguage(): String {
    try {
        val languageToLoad = Locale.getDefault().language
        // An empty language from the default locale, or any exception, falls through to "en".
        if (languageToLoad.isNotEmpty()) return languageToLoad
    }
    catch (e: Exception) {
        e.printStackTrace()
    }
    return "en"
}

private fun setAddressCallback(
    address: (address: Address) -> Unit,
    error: (String) -> Unit,
    addresses: List<Address?>?
) {
    // Only the first address is used; a null list, an empty list or a null first entry all report
    // the localized failure text through error.
    val firstAddress = addresses?.firstOrNull()
    when {
        firstAddress == null -> error(localization.localizedString.getLocation_failed_to_set())
        else -> address(firstAddress)
    }
}

fun android.location.Geocoder.getAddress(
    latitude: Double,
    longitude: Double,
    address: (address: android.location.Address) -> Unit,
    error: (String) -> Unit
) {
    // From API 33 the listener form of getFromLocation is used, so the result arrives through the
    // listener rather than before this returns; older versions call the blocking form in place.
    when {
        isAPI33() -> getFromLocation(latitude, longitude, 1, object: Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) {
                // Both branches end in setAddressCallback, so address or error is called once per
                // lookup in either path.
                setAddressCallback(address, error, addresses)
            }

            override fun onError(errorMessage: String?) {
                super.onError(errorMessage)

                // Joins the platform's error message with the localized failure text before
                // passing it on.
                error(errorMessage + ", " + localization.localizedString.getLocation_failed_to_set())
            }
        })

        else -> {
            val addresses = try {
                // Asks for at most one result, which is all setAddressCallback reads.
                getFromLocation(latitude, longitude, 1)
            }
            catch (e: IOException) {
                e.printStackTrace()

                error(localization.localizedString.getLocation_failed_to_set())
                // Returning here skips setAddressCallback, so an IOException reports error once
                // and never reaches address.
                return
            }

            setAddressCallback(address, error, addresses)
        }
    }
}

fun Context.getDeviceToken(): String {
    return getFirebaseDeviceToken()
}

fun Context.getFirebaseDeviceToken(): String {
    // Fills the shared Constants.DEVICE_TOKEN from the saved preference only when it is null or
    // blank; after that, every caller gets the cached value until it is blank again.
    if (Constants.DEVICE_TOKEN.isNullOrBlank()) {
        Constants.DEVICE_TOKEN = getStringPrefValue(this, "KEY_FIREBASE_TOKEN")
    }

    return Constants.DEVICE_TOKEN
}

fun Activity.startYoutubeActivityOutside(videoId: String) {
    // finish() only marks the activity to close, so the lines below still run and start the new
    // activity.
    finish()

    val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$videoId"))
    val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=$videoId"))

    try {
        // Tries the app scheme first; when no app handles it, the web page for the same video id
        // is opened.
        startActivity(appIntent)
    } catch (ex: ActivityNotFoundException) {
        startActivity(webIntent)
    }
}

fun MenuItem.designSearchMenu(
    activity: Activity,
    toolbar: Toolbar,
    searchHint: String,
    colorModel: ColorModel,
    drawableUtils: DrawableUtils
): SearchView {
    // Requires that this menu item's actionView is a SearchView, since the cast below throws
    // otherwise; the view is returned styled in the toolbar's colours.
    Utils.menuIconColor(this, colorModel.toolbarTitleColorInt)
    val searchManager = activity.getSystemService(Context.SEARCH_SERVICE) as SearchManager
    val searchView = this.actionView as SearchView
    val leftArrow = drawableUtils.getToolbarLeftArrow(activity, colorModel)
    // The collapse icon is replaced only when drawableUtils supplies an arrow, otherwise the
    // toolbar keeps its own.
    if (leftArrow != null) toolbar.collapseIcon = leftArrow
    searchView.findViewById<EditText>(R.id.search_src_text).let {
        it.setTextColor(colorModel.toolbarTitleColorInt)
        it.setHintTextColor(colorModel.toolbarSubTitleColorInt)
        // The font path comes from Utils.getLocalizedFont; Typeface.createFromAsset throws when
        // that asset is missing.
        it.typeface = Typeface.createFromAsset(
            activity.assets,
            Utils.getLocalizedFont()
        )
        it.setCursorColor(activity, colorModel.toolbarTitleColorInt)

    }
    val s = SpannableString(searchHint)
    // Shrinks the whole hint to 80 percent of the text size; the span covers every character from
    // 0 to the hint's length.
    s.setSpan(RelativeSizeSpan(0.8f), 0, searchHint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    searchView.queryHint  = s
    // Tints the magnifier and, below, the close button, so every icon in the field matches the
    // toolbar title colour.
    ImageViewCompat.setImageTintList(
        searchView.findViewById(R.id.search_mag_icon),
        ColorStateList.valueOf(colorModel.toolbarTitleColorInt)
    )

    searchView.findViewById<ImageView>(R.id.search_close_btn).let {
        it.setImageResource(R.drawable.ic_search_close)
        ImageViewCompat.setImageTintList(
            it,
            ColorStateList.valueOf(colorModel.toolbarTitleColorInt)
        )
    }
    // Assumes current activity is the searchable activity
    searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.componentName))
    searchView.setIconifiedByDefault(false) // Do not icon the widget; expand it by default
    return searchView
}

/**
 * On API 29 and later the rectangle built here becomes the cursor; below that, reflection tints
 * the TextView's own cursor drawable instead, so widthDp has no effect there.
 */
fun EditText.setCursorColor(context: Context, color: Int, widthDp: Int = 2) {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.RECTANGLE
    // The cursor is widthDp wide (2dp unless asked), for example 6px at density 3. A height of 0
    // leaves the height to the line.
    drawable.setSize(widthDp.dpToPixels(context), 0)
    drawable.setColor(color)
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        textCursorDrawable = drawable
    } else {

        try {
            // Reads the cursor resource id and the editor object from private TextView fields; if
            // any field is absent, the catch below leaves the default cursor unchanged.
            val fCursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            fCursorDrawableRes.isAccessible = true
            val mCursorDrawableRes = fCursorDrawableRes.getInt(this)
            val fEditor = TextView::class.java.getDeclaredField("mEditor")
            fEditor.isAccessible = true
            val editor = fEditor[this]
            val drawableCursor = ContextCompat.getDrawable(this.context, mCursorDrawableRes)
            drawableCursor?.colorFilter =
                PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            val fCursorDrawable = editor.javaClass.getDeclaredField("mCursorDrawable")
            fCursorDrawable.isAccessible = true
            // The editor field holds an array of cursor drawables, and both slots get the same
            // tinted drawable.
            fCursorDrawable[editor] = arrayOf(
                drawableCursor, drawableCursor
            )
        }
        catch(e: Exception) {
            // ignored
        }
    }
}

fun Int.dpToPixels(context: Context): Int {
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    )
    // Truncates toward zero: 2 dp at density 2.625 is 5.25 px and becomes 5.
    return px.toInt()
}

fun View.setGradiantBackground(
    drawableUtils: DrawableUtils?,
    colorModel: ColorModel?,
    cornerRadiusInDp: Int = 0,
) {
    // Does nothing unless both helpers are present, leaving the current background in place.
    if (null == drawableUtils || null == colorModel) return

    // The gradient ripple uses the selected colour at both ends with the normal background colour
    // between; if building it throws, a plain ripple of the two colours is used.
    val d = try {
        drawableUtils.getAdaptiveRippleGradiantDrawable(
            colorModel.backgroundColorSelectedInt,
            colorModel.backgroundColorInt,
            colorModel.backgroundColorSelectedInt,
            drawableUtils.dpToPx(cornerRadiusInDp)
        )
    }
    catch(e: Exception) {
        e.printStackTrace()

        drawableUtils.getAdaptiveRippleDrawable(
            colorModel.backgroundColorInt,
            colorModel.backgroundColorSelectedInt,
            drawableUtils.dpToPx(cornerRadiusInDp)
        )
    }

    background = d
}

private fun ColorModel?.isLightTheme(colorUtils: ColorUtils?): Boolean {
    return if (null == colorUtils) false else colorUtils.willBeLight(this!!.backgroundColorInt)
}

fun ImageView.setImageFromAsset(context: Context, assetImagePath: String) {
    val d = context.getDrawableFromAsset(assetImagePath)
    // A missing asset gives a null drawable, which clears the image.
    this.setImageDrawable(d)
}

fun String.replaceWith(from: String, to: String, ignoreCase: Boolean = false): String {
    var str = this

    // Repeats the replacement until no match remains, so newly formed matches are replaced too:
    // "aaa".replaceWith("aa", "a") gives "aa" and then "a".
    while (str.contains(from, ignoreCase = ignoreCase)) {
        Log.d("DREG_REPLACE", "while: $str")
        str = str.replace(from, to, ignoreCase = ignoreCase)
    }

    return str
}

fun Context.getDrawableFromDrawable(imageName: String): Drawable? {
    // Looks the name up in the app's drawable resources and returns null when the id is
    // NO_RESOURCE.
    val drawableResId: Int = getDrawableResId(imageName)
    Log.e("DREG_DRAWABLE_RES", "drawableResId: $drawableResId")

    return when {
        drawableResId != NO_RESOURCE -> AppCompatResources.getDrawable(this, drawableResId)
        else -> null
    }
}

fun Context.getDrawableFromMipmap(imageName: String): Drawable? {
    // The same lookup in mipmap resources; a name found only in drawable gives null here.
    val drawableResId: Int = getMipmapResId(imageName)
    Log.e("DREG_DRAWABLE_RES", "mipmapResId: $drawableResId")

    return when {
        drawableResId != NO_RESOURCE -> AppCompatResources.getDrawable(this, drawableResId)
        else -> null
    }
}

fun Context.getPathFromDrawable(imageName: String): String? {
    val drawableResId: Int = getDrawableResId(imageName)
    Log.e("DREG_DRAWABLE_RES", "mipmapResId: $drawableResId")

    return when {
        drawableResId != NO_RESOURCE -> "android.resource://${this.packageName}/${drawableResId}"
        else -> null
    }
}

fun Context.getPathFromMipmap(imageName: String): String? {
    val drawableResId: Int = getMipmapResId(imageName)
    Log.e("DREG_DRAWABLE_RES", "mipmapResId: $drawableResId")

    return when {
        // The same URI form, built from a mipmap id.
        drawableResId != NO_RESOURCE -> "android.resource://${this.packageName}/${drawableResId}"
        else -> null
    }
}

fun Context.getDrawableResId(resName: String): Int {
    return getResourceId(resName, "drawable")
}

fun Context.getMipmapResId(resName: String): Int {
    return getResourceId(resName, "mipmap")
}

fun Context.getResourceId(resName: String, resFolderName: String): Int {
    return try {
        Log.e("DREG_DRAWABLE_RES", "resFolderName: $resFolderName, resName: $resName")

        // getIdentifier returns 0 for an unknown name, and any exception also yields 0, so callers
        // only need to test for NO_RESOURCE.
        resources.getIdentifier(resName, resFolderName, packageName)
    }
    catch (e: Exception) {
        e.printStackTrace()

        0
    }
}

fun Context.getDrawableFromAsset(assetImagePath: String): Drawable? {
    return when {
        // Opens the asset once to test that it exists and then a second time to decode it; a
        // missing asset gives null without an exception.
        isAssetExists(this, assetImagePath) ->
            BitmapDrawable.createFromStream(assets.open(assetImagePath), null)
        else -> null
    }
}

/**
 * assetPath must be non-null: the !! throws outside the IOException catch. Existence is tested by
 * opening and closing the asset.
 */
fun isAssetExists(context: Context, assetPath: String?): Boolean {

    val assets = context.resources.assets
    try {
        assets.open(assetPath!!).close()
        return true
    }
    catch(e: IOException) {
        e.printStackTrace()
    }

    return false
}

fun Context.isJustificationModeEnabled(): Boolean {
    // Justification counts as on when the preference was never saved.
    return getBooleanPrefValue(this, "KEY_TEXT_JUSTIFICATION", true)
}

fun Context.setJustificationMode(vararg tvs: TextView?) {
    // Null views are skipped, and nothing changes unless isO() holds; the preference is read again
    // for each view.
    tvs.forEach { tv ->
        if (isO() && tv != null) {
            tv.justificationMode =
                if (isJustificationModeEnabled()) Layout.JUSTIFICATION_MODE_INTER_WORD
                else Layout.JUSTIFICATION_MODE_NONE
        }
    }
}

fun Context.getPhoneNumbers(): ArrayList<String> {
    // SIM numbers come first, then the account-based ones; the same number found in both places
    // appears twice.
    val phoneNumbers = getSimPhoneNumbers()
    phoneNumbers.addAll(getWhatsAppPhoneNumbers())

    return phoneNumbers
}

fun Context.getSimPhoneNumbers(): ArrayList<String> {
    val phoneNumbers = ArrayList<String>()
    // Before API 23 no lookup is made and the list stays empty.
    if (isFromAPI(23)) {
        val subscriptionManager = getSystemService(SubscriptionManager::class.java)!!
        // A null subscription list is treated as empty, so no SIM gives an empty result.
        val activeSubscriptionInfoList = subscriptionManager.activeSubscriptionInfoList.orEmpty()

        for (info in activeSubscriptionInfoList) {
            var phoneNo = when {
                // From API 33 the number is read through SubscriptionManager.getPhoneNumber; older
                // versions read it from the subscription info.
                isFromAPI(33) -> subscriptionManager.getPhoneNumber(info.subscriptionId)

                else -> info.number
            }

            // Null and blank numbers are dropped, so the list only holds non-blank strings.
            if (phoneNo != null && !phoneNo.isBlank()) {
                phoneNumbers.add(phoneNo)
            }
        }
    }

    return phoneNumbers
}

fun Context.getWhatsAppPhoneNumbers(): ArrayList<String> {
    val phoneNumbers = ArrayList<String>()
    // Collects the names of accounts whose type is one of the two listed values, scanning every
    // account on the device.
    val accounts = AccountManager.get(this).accounts
    for (account in accounts) {
        Log.d("DREG_PHONE", "Accounts : " + account.name + ", " + account.type)

        if (account.type.equals("com.whatsapp") || account.type.equals("com.whatsapp.w4b")) phoneNumbers.add(account.name)
    }

    return phoneNumbers
}

fun ImageView.setImageTintColor(color: Int): ImageView = apply {
    // Sets a single-colour tint list on the image and returns the same view for chaining.
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

/**
 * The null argument selects the ColorStateList overload, which clears any tint that was set.
 */
fun ImageView.removeImageTintColor(): ImageView = setImageTintColor(null)

fun ImageView.setImageTintColor(colorStateList: ColorStateList? = null): ImageView {
    ImageViewCompat.setImageTintList(this, colorStateList)
    return this
}


fun TextView.setDrawableTint(color: Int): TextView = apply {
    // Tints every compound drawable of the text view with one colour and returns the view.
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
}

/**
 * Passing null selects the ColorStateList overload and removes the compound drawable tint.
 */
fun TextView.removeDrawableTint(): TextView = setDrawableTint(null)

fun TextView.setDrawableTint(colorStateList: ColorStateList? = null): TextView {
    TextViewCompat.setCompoundDrawableTintList(this, colorStateList)
    return this
}

fun ProgressBar.setColor(color: Int) {
    // Only the indeterminate drawable is tinted; MULTIPLY multiplies its pixels by the colour, so
    // white parts take the colour and dark parts stay dark.
    this.indeterminateDrawable.setColorFilter(
        PorterDuffColorFilter(
            color,
            PorterDuff.Mode.MULTIPLY
        )
    )
}

fun View.visibility(willVisible: Boolean) {
    // False gives GONE rather than INVISIBLE, so the view also gives up its place in the layout.
    visibility = when {
        willVisible -> View.VISIBLE

        else -> View.GONE
    }
}

fun Activity.playStoreReview(pkgName: String = this.packageName) {
    // The app's own package goes to the in-app review prompt; any other package opens its store
    // page.
    when(pkgName) {
        this.packageName -> {
            openPlayStoreReviewPrompt()
        }

        else -> {
            gotoPlayStoreLink(pkgName)
        }
    }
}

private fun Activity.openPlayStoreReviewPrompt() {

    val context = this
    // Without a network only a toast is shown and no review or store page is attempted.
    if(context.isNetworkAvailable()) {
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        // The first task fetches the review info; only when it succeeds is the review flow
        // launched over this activity.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow
                    .addOnCompleteListener {
                        showShortToast("Review Complete: flow")
                    }
                    .addOnFailureListener {
                        showShortToast("Failed to Review: flow")

                        //Prompt Rate via Intent
                        gotoPlayStoreLink()
                    }
            } else {
                showShortToast("Failed to Review: task")

                //Prompt Rate via Intent
                gotoPlayStoreLink()
            }
        }
            .addOnFailureListener {
                // A failed request shows a toast and opens the store page for this app through
                // gotoPlayStoreLink.
                showShortToast("Failed to Review: request")

                //Prompt Rate via Intent
                gotoPlayStoreLink()
            }
    } else {
        context.showShortToast(localization.localizedString.getCheckInternet())
    }
}

fun Activity.gotoPlayStoreLink(pkgName: String = this.packageName) {

    val context = this
    // Without a network only the localized check-internet toast is shown.
    if(context.isNetworkAvailable()) {
        val uri = Uri.parse("market://details?id=$pkgName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            // Opens the market: link; when no app handles it, a toast is shown and no web page is
            // tried, unlike getGooglePlayStoreUrl.
            startActivity(goToMarket)
        }
        catch (e: ActivityNotFoundException) {
            showShortToast("Playstore is not installed on your device.")
        }
    } else {
        context.showShortToast(localization.localizedString.getCheckInternet())
    }
}

/**
 * Delegates to Utils.showToast with the short duration.
 */
fun Context.showShortToast(msg: String) = Utils.showToast(this, msg, Toast.LENGTH_SHORT)

fun Context.showLongToast(msg: String) = Utils.showToast(this, msg, Toast.LENGTH_SHORT)

fun Dialog?.dismissDialog() {
    // Null-safe, and dismisses only a dialog that is showing, so calling it twice or on a closed
    // dialog does nothing.
    this?.let { dlg ->
        if (dlg.isShowing) dlg.dismiss()
    }
}

/**
 * Same as startsWithBangla, under another name.
 */
fun String?.getStartsWithBangla() = this.startsWithBangla()

fun String?.startsWithBangla(): Boolean {
    return when {
        // Only the first character is tested, against code points 0x980 to 0x9FF; a text starting
        // with a space or a Latin letter gives false.
        this == null || this.isBlank() -> false

        else ->
            this[0].code in 0x980..0x9FF
    }
}

/**
 * Sets the size in sp after scaling by Utils.increaseDecrease(): 14 with a factor of 1.2 becomes
 * 16.8 sp.
 */
fun TextView.textSize(textSize: Float) = setTextSize(TypedValue.COMPLEX_UNIT_SP, (textSize * Utils.increaseDecrease()).toFloat())

fun View.keyboardCallback(keyboardInterface: KeyboardInterface) {
    // Adds a new global layout listener on every call and never removes it, so the callback runs
    // on every layout pass of the tree.
    viewTreeObserver.addOnGlobalLayoutListener {
        val r = Rect()
        getWindowVisibleDisplayFrame(r)

        // Compares the root view's height with the visible window frame: a root of 2000 px and a
        // frame of 1200 px give 800, which counts as shown because it is over 150.
        val heightDiff = rootView.height - (r.bottom - r.top)
        Log.d("DREG_KEYBOARD", "heightDiff: $heightDiff")
        if (heightDiff > 150) { // might be a keyboard
            keyboardInterface.onShowKeyboard()
        }
        else {
            keyboardInterface.onHideKeyboard()
        }
    }
}

/**
 * The listener is returned but not registered, so the caller must add it to a ViewTreeObserver and
 * remove it later.
 */
fun Activity.keyboardCallback(
    rootLayout: View,
    keyboardInterface: KeyboardInterface
) = ViewTreeObserver.OnGlobalLayoutListener {
    // The system dimension ids are looked up by name; a missing one counts as 0 height.
    val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    val navigationBarHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0

    val statusBarHeight: Int = with(resources) {
        val id = getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) getDimensionPixelSize(id) else 0
    }

    val r = Rect()
    window.decorView.getWindowVisibleDisplayFrame(r)
    // Subtracts both bars and the visible frame from the root height: 2400 − (80 + 130 + 2190) is
    // 0, so hide; with a 1300 px frame it is 890, so show.
    val keyboardHeight = rootLayout.rootView.height - (statusBarHeight + navigationBarHeight + r.height())
    Log.d("DREG_KEYBOARD", "keyboardHeight: $keyboardHeight")
    if (keyboardHeight <= 0) {
        keyboardInterface.onHideKeyboard()
    }
    else {
        keyboardInterface.onShowKeyboard()
    }
}

fun String.removeHarkats(): String {
    // The ten characters removed from the text; each is replaced by "" wherever it appears, and
    // all other characters stay as they were.
    val allHarkats = charArrayOf(
        0x64E.toChar(), //̴َ
        0x64F.toChar(), //ُ
        0x653.toChar(), //ٓ
        0x670.toChar(), //ٰ
        0x652.toChar(), //ْ
        0x64C.toChar(), //ٌ
        0x64D.toChar(), //ٍ
        0x64B.toChar(), //ً
        0x651.toChar(), //ّ
        0x650.toChar() //ِ
    )

    var res = this
    for (i in allHarkats.indices) {
        // One pass per character, so the order of the list does not change the result.
        res = res.replace("${allHarkats[i]}", "", false)
    }

    return res
}

fun setRippleBackground(view: View, context: Context) {
    val outValue = TypedValue()
    // Resolves the theme attribute to a drawable resource; the true argument follows references,
    // and if the theme lacks the attribute the resource id stays 0 and getDrawable fails.
    context.theme.resolveAttribute(
        R.attr.selectableItemBackgroundBorderless,
        outValue,
        true
    )
    view.background = ContextCompat.getDrawable(context, outValue.resourceId)
}

fun Int.getIncreaseDecrease(): Float {
    // Multiplies by the text scale from Utils.increaseDecrease(): 10 with a factor of 1.2 is 12.
    return this.toFloat() * Utils.increaseDecrease().toFloat()
}

fun Float.getIncreaseDecrease(): Float {
    return this * Utils.increaseDecrease().toFloat()
}

fun getIncreaseDecrease(): Float {
    return Utils.increaseDecrease().toFloat()
}

/**
 * Uses the system display metrics rather than a Context's metrics.
 */
fun Int.getToDp(): Float = toFloat().getToDp()

fun Int.toDp(context: Context): Float = toFloat().toDp(context)

fun Float.getToDp(): Float {
    return Resources.getSystem().displayMetrics.let { dm ->
        toDp(dm)
    }
}

fun Float.toDp(context: Context): Float {
    val displayMetrics = context.resources.displayMetrics
    return toDp(displayMetrics)
}

/**
 * Despite the name, applyDimension converts dp to pixels: 10f at density 3 gives 30f.
 */
fun Float.toDp(displayMetrics: DisplayMetrics) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this,
    displayMetrics
)

fun Context.isDeviceWidthFrom(minDeviceWidth: Int): Boolean {
    val displayMetrics: DisplayMetrics = resources.displayMetrics
    // Divides pixels by density to get dp: 1080 px at density 2.75 is about 392.7 dp, so
    // isDeviceWidthFrom(360) is true.
    val dpWidth: Float = displayMetrics.widthPixels / displayMetrics.density
    val dpHeight: Float = displayMetrics.heightPixels / displayMetrics.density

    Log.e("DREG_DEVICE_WH", "PX Device Width: ${displayMetrics.widthPixels}, Height: ${displayMetrics.heightPixels}")
    Log.e("DREG_DEVICE_WH", "DP Device Width: ${dpWidth}, Height: ${dpHeight}")

    return when {
        dpWidth >= minDeviceWidth -> true

        else -> false
    }
}

fun Context.isDeviceHeightFrom(minDeviceHeight: Int): Boolean {
    val displayMetrics: DisplayMetrics = resources.displayMetrics
    val dpWidth: Float = displayMetrics.widthPixels / displayMetrics.density
    // The height in dp is compared the same way: 2400 px at density 3 is 800 dp, so
    // isDeviceHeightFrom(640) is true.
    val dpHeight: Float = displayMetrics.heightPixels / displayMetrics.density

    Log.e("DREG_DEVICE_WH", "PX Device Width: ${displayMetrics.widthPixels}, Height: ${displayMetrics.heightPixels}")
    Log.e("DREG_DEVICE_WH", "DP Device Width: ${dpWidth}, Height: ${dpHeight}")

    return when {
        dpHeight >= minDeviceHeight -> true

        else -> false
    }
}

fun Context.getDeviceWidth(): Int {
    // Both size getters return pixels from the resource display metrics, not dp.
    return resources.displayMetrics.widthPixels
}

fun Context.getDeviceHeight(): Int {
    return resources.displayMetrics.heightPixels
}

fun TextView.getArabicBanglaText(
    ssb: SpannableStringBuilder,
    arFont: Typeface,
    arSize: Float = 1f,
    bnSize: Float = 1f
): SpannableStringBuilder {
    // A factor of exactly 1f means no size span is added for that kind of run.
    val isArChangeSizeNotRequired = arSize == 1f

    try {
        val isBnChangeSizeNotRequired = bnSize == 1f
        val text: String = ssb.toString()
        // Splits the text into runs of one direction, with left to right as the base direction.
        val bidi = Bidi(text, Bidi.DIRECTION_LEFT_TO_RIGHT)

        // get direction of each run of the text
        for (i in 0 until bidi.runCount) {
            // Under the Unicode bidi rules even levels are left to right and odd levels right to
            // left.
            val isLTR = bidi.getRunLevel(i) % 2 == 0
            val a = bidi.getRunStart(i)
            val b = bidi.getRunLimit(i)

            val s1 = text.substring(a, b)

            Log.d("DREG_BIDI: $i", "$s1 isLTR: $isLTR")

            if (!isLTR) {
                // Right-to-left runs get the given typeface, plus a relative size span when arSize
                // is not 1f; left-to-right runs only get the bnSize span. All spans use flags 0.
                ssb.setSpan(
                    TypefaceSpanAll(arFont),
                    a,
                    b,
                    0
                ) // THIS LINE WILL APPLY FONTS TO ONLY RIGHT TO LEFT TEXTS
                if (!isArChangeSizeNotRequired) ssb.setSpan(
                    RelativeSizeSpan(arSize),
                    a,
                    b,
                    0
                ) // THIS LINE WILL SET SPECIFIC SIZE TO A SPECIFIC PORTION OF THE MAIN TEXT
            } else {
                if (!isBnChangeSizeNotRequired) ssb.setSpan(
                    RelativeSizeSpan(bnSize),
                    a,
                    b,
                    0
                ) // THIS LINE WILL SET SPECIFIC SIZE TO A SPECIFIC PORTION OF THE MAIN TEXT
            }
        }
    }
    catch(e: Exception) {
        e.printStackTrace()
    }

    // apply to a textview here
    this.setLineSpacing(0f, 1.2f)

    return ssb
}

fun Context.getShowInParamsValueForHadith(): String {
    return when {
        // Gives "md" unless willShowBanglaHadithKitab holds, and then "".
        !willShowBanglaHadithKitab -> "md"

        else -> ""
    }
}

val Context.willShowBanglaHadithKitab: Boolean
    get() = isBanglaLanguage() || isMuslimBanglaApp()

fun toggle(parentLayout: ViewGroup, layoutToHide: View, duration: Int, show: Boolean) {
    // Slides the target in from or out to the bottom over 500 ms; beginDelayedTransition must run
    // before the visibility change so that the change is what gets animated.
    val transition: Transition = Slide(Gravity.BOTTOM)
    transition.duration = 500
    transition.addTarget(layoutToHide)
    TransitionManager.beginDelayedTransition(parentLayout, transition)
    layoutToHide.visibility = when {
        show -> View.VISIBLE

        else -> View.GONE
    }
}

fun Context.isSDCardAvailable(): Boolean {
    // The first entry is the primary storage and entries may be null when a volume is unavailable;
    // true only when there are at least two entries and the first two are both non-null.
    val externalFilesDirs: Array<File> = ContextCompat.getExternalFilesDirs(this, null)
    val tf1 = (externalFilesDirs.size > 1)
    val tf2 = tf1 && (externalFilesDirs[0] != null)
    val tf3 = tf2 && (externalFilesDirs[1] != null)

    return tf3
}

fun onHandlerEnds( onEnd: () -> Unit, timeDelay: Int) {
    // Posts onEnd to the main thread after timeDelay milliseconds; nothing is returned, so the
    // post cannot be cancelled.
    Handler(Looper.getMainLooper()).postDelayed({
        onEnd.invoke()
    }, timeDelay.toLong())
}

fun RecyclerView.smoothSnapToPosition(
    position: Int,
    scrollDuration: Int,
    isHorizontalRecyclerView: Boolean,
    snapMode: Int = LinearSmoothScroller.SNAP_TO_START
) {
    val smoothScroller: RecyclerView.SmoothScroller =
        object : LinearSmoothScroller(this.context) {
            // Both snap preferences return snapMode, so start, end or any snap applies on either
            // axis.
            override fun getVerticalSnapPreference(): Int {
                return snapMode
            }

            override fun getHorizontalSnapPreference(): Int {
                return snapMode
            }

            // Speed is milliseconds per pixel over the full scroll range: 500 ms over 5000 px is
            // 0.1 ms per pixel.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                val totalDistance = when {
                    isHorizontalRecyclerView -> computeHorizontalScrollRange()

                    else -> computeVerticalScrollRange()
                }

                return scrollDuration.toFloat() / totalDistance
            }
        }
    smoothScroller.targetPosition = position
    // With no layout manager set, nothing scrolls.
    layoutManager?.startSmoothScroll(smoothScroller)
}

fun BaseActivity.switchButtonBg(sw: SwitchCompat) {
    val drawableUtils = drawableUtils
    val colorModel = colorModel

    // Colours the switch from the activity's drawableUtils and colorModel, passing four colours
    // from the theme.
    drawableUtils.setSwitchColor(
        sw,
        colorModel.backgroundColorfulTitleColorInt,
        colorModel.backgroundColorfulTitleColorBoldInt,
        colorModel.backgroundTitleColorLightInt,
        colorModel.backgroundColorSelectedInt
    )
}

/**
 * Null, blank and the text "null" in any case all count as empty: " " and "NULL" give true.
 */
fun String?.isEmpty() = this.isNullOrBlank() || this.equals("null", ignoreCase = true)

/**
 * The same rule for any CharSequence, comparing content with "null" without case.
 */
fun CharSequence?.isEmpty() = this.isNullOrBlank() || this.contentEquals("null", ignoreCase = true)

fun Context.readFromAsset(fileName: String): String {
    // Reads the whole asset as text; use closes the reader even when reading throws, and a missing
    // file throws IOException.
    val bufferedReader = assets.open(fileName).bufferedReader()
    return bufferedReader.use {
        it.readText()
    }
}

fun Context.getLocalizedTypeface(): Typeface? {

    // Only Bangla has a localized font here; every other language gives a null typeface.
    val fileName = when {
        isBanglaLanguage() -> "fonts/bangla/Bangla.ttf"

        else -> null
    }

    val tf = when {
        fileName != null -> Typeface.createFromAsset(assets, fileName)

        else -> null
    }

    return tf
}

fun isLeapYear(year: Int): Boolean {
    // Divisible by 400, or by 4 but not by 100: 2000 and 2024 give true, 1900 gives false.
    return year % 400 == 0 || year % 4 == 0 && year % 100 != 0
}

/**
 * Each of these overloads adds one more argument at its default value, null or false, so every
 * shorter form ends in the full String.format below.
 */
fun String.format() = this.format(null)

fun String.format(sizeProportion: Float?) = this.format(sizeProportion, null)

fun String.format(sizeProportion: Float?, color: Int?) = this.format(sizeProportion, color, null)

fun String.format(sizeProportion: Float?, color: Int?, bgColor: Int?) = this.format(sizeProportion, color, bgColor, false)

fun String.format(sizeProportion: Float?, color: Int?, bgColor: Int?, isBold: Boolean) = this.format(sizeProportion, color, bgColor, isBold, false)

fun String.format(sizeProportion: Float?, color: Int?, bgColor: Int?, isBold: Boolean, isItalic: Boolean) = this.format(sizeProportion, color, bgColor, isBold, isItalic, false)

fun String.format(sizeProportion: Float?, color: Int?, bgColor: Int?, isBold: Boolean, isItalic: Boolean, isUnderline: Boolean) = this.format(sizeProportion, color, bgColor, isBold, isItalic, isUnderline, false)

fun String.format(sizeProportion: Float?, color: Int?, bgColor: Int?, isBold: Boolean, isItalic: Boolean, isUnderline: Boolean, isStrikeThrough: Boolean) = this.format(sizeProportion, color, bgColor, isBold, isItalic, isUnderline, isStrikeThrough, false)

fun String.format(sizeProportion: Float?, color: Int?, bgColor: Int?, isBold: Boolean, isItalic: Boolean, isUnderline: Boolean, isStrikeThrough: Boolean, isSuperscript: Boolean) = this.format(sizeProportion, color, bgColor, isBold, isItalic, isUnderline, isStrikeThrough, isSuperscript, false)

fun String.format(sizeProportion: Float? = null, color: Int? = null, bgColor: Int? = null, isBold: Boolean = false, isItalic: Boolean = false, isUnderline: Boolean = false, isStrikeThrough: Boolean = false, isSuperscript: Boolean = false, isSubscript: Boolean = false): SpannableStringBuilder {
    // Wraps the string in a builder and formats that; the result is a new builder.
    return SpannableStringBuilder(this).format(sizeProportion, color, bgColor, isBold, isItalic, isUnderline, isStrikeThrough, isSuperscript, isSubscript)
}

fun SpannableStringBuilder.format(sizeProportion: Float? = null, color: Int? = null, bgColor: Int? = null, isBold: Boolean = false, isItalic: Boolean = false, isUnderline: Boolean = false, isStrikeThrough: Boolean = false, isSuperscript: Boolean = false, isSubscript: Boolean = false): SpannableStringBuilder {
    // Builds a new builder and appends the receiver once through getScaleSpn, so the receiver
    // itself is never changed.
    return SpannableStringBuilder().apply {
        getScaleSpn(sizeProportion, color, bgColor, isBold, isItalic, isUnderline, isStrikeThrough, isSuperscript, isSubscript, this@format)
    }
}

private fun SpannableStringBuilder.appendText(text: SpannableStringBuilder) {
    this.append(text)
}

private fun SpannableStringBuilder.getSubscriptSpn(isSubscript: Boolean, text: SpannableStringBuilder) {
    // The innermost step: the only place the text is appended, with a SubscriptSpan over it when
    // asked.
    if(isSubscript) {
        SubscriptSpan().let {
            // SPAN_INCLUSIVE_EXCLUSIVE grows the span for text inserted at its start but not at
            // its end.
            val flag = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            // Every outer step records the length before and after the inner call, so each chosen
            // span covers exactly the appended text: "Hi" with bold and underline gets a StyleSpan
            // and an UnderlineSpan, both on 0 to 2.
            val from = this.length
            appendText(text)
            val to = this.length

            this.setSpan(it, from, to, flag)
        }
    }
    else {
        appendText(text)
    }
}

private fun SpannableStringBuilder.getSuperscriptSpn(isSuperscript: Boolean, isSubscript: Boolean, text: SpannableStringBuilder) {
    // Superscript wraps the subscript step, so both spans can cover the same text when both flags
    // are set.
    if(isSuperscript) {
        SuperscriptSpan().let {
            val flag = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            val from = this.length
            getSubscriptSpn(isSubscript, text)
            val to = this.length

            this.setSpan(it, from, to, flag)
        }
    }
    else {
        getSubscriptSpn(isSubscript, text)
    }
}

private fun SpannableStringBuilder.getStrikeThroughSpn(isStrikeThrough: Boolean, isSuperscript: Boolean, isSubscript: Boolean, text: SpannableStringBuilder) {
    if(isStrikeThrough) {
        StrikethroughSpan().let {
            val flag = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            val from = this.length
            getSuperscriptSpn(isSuperscript, isSubscript, text)
            val to = this.length

            this.setSpan(it, from, to, flag)
        }
    }
    else {
        getSuperscriptSpn(isSuperscript, isSubscript, text)
    }
}

private fun SpannableStringBuilder.getUnderlineSpn(isUnderline: Boolean, isStrikeThrough: Boolean, isSuperscript: Boolean, isSubscript: Boolean, text: SpannableStringBuilder) {
    if(isUnderline) {
        UnderlineSpan().let {
            val flag = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            val from = this.length
            getStrikeThroughSpn(isStrikeThrough, isSuperscript, isSubscript, text)
            val to = this.length

            this.setSpan(it, from, to, flag)
        }
    }
    else {
        getStrikeThroughSpn(isStrikeThrough, isSuperscript, isSubscript, text)
    }
}

private fun SpannableStringBuilder.getItalicSpn(isItalic: Boolean, isUnderline: Boolean, isStrikeThrough: Boolean, isSuperscript: Boolean, isSubscript: Boolean, text: SpannableStringBuilder) {
    if(isItalic) {
        StyleSpan(Typeface.ITALIC).let {
            val flag = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            val from = this.length
            getUnderlineSpn(isUnderline, isStrikeThrough, isSuperscript, isSubscript, text)
            val to = this.length

            this.setSpan(it, from, to, flag)
        }
    }
    else {
        getUnderlineSpn(isUnderline, isStrikeThrough, isSuperscript, isSubscript, text)
    }
}

private fun SpannableStringBuilder.getBoldSpn(isBold: Boolean, isItalic: Boolean, isUnderline: Boolean, isStrikeThrough: Boolean, isSuperscript: Boolean, isSubscript: Boolean, text: SpannableStringBuilder) {
    if(isBold) {
        StyleSpan(Typeface.BOLD).let {
            val flag = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            val from = this.length
            getItalicSpn(isItalic, isUnderline, isStrikeThrough, isSuperscript, isSubscript, text)
            val to = this.length

            this.setSpan(it, from, to, flag)
        }
    }
    else {
        getItalicSpn(isItalic, isUnderline, isStrikeThrough, isSuperscript, isSubscript, text)
    }
}

private fun SpannableStringBuilder.getBackgroundColorSpn(bgColor: Int?, isBold: Boolean, isItalic: Boolean, isUnderline: Boolean, isStrikeThrough: Boolean, isSuperscript: Boolean, isSubscript: Boolean, text: SpannableStringBuilder) {
    // A null colour means no span at this level; the text still passes through to the inner steps.
    if(null != bgColor) {
        BackgroundColorSpan(bgColor).let {
            val flag = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            val from = this.length
            getBoldSpn(isBold, isItalic, isUnderline, isStrikeThrough, isSuperscript, isSubscript, text)
            val to = this.length

            this.setSpan(it, from, to, flag)
        }
    }
    else {
        getBoldSpn(isBold, isItalic, isUnderline, isStrikeThrough, isSuperscript, isSubscript, text)
    }
}

private fun SpannableStringBuilder.getColorSpn(color: Int?, bgColor: Int?, isBold: Boolean, isItalic: Boolean, isUnderline: Boolean, isStrikeThrough: Boolean, isSuperscript: Boolean, isSubscript: Boolean, text: SpannableStringBuilder) {
    if(null != color) {
        ForegroundColorSpan(color).let {
            val flag = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            val from = this.length
            getBackgroundColorSpn(bgColor, isBold, isItalic, isUnderline, isStrikeThrough, isSuperscript, isSubscript, text)
            val to = this.length

            this.setSpan(it, from, to, flag)
        }
    }
    else {
        getBackgroundColorSpn(bgColor, isBold, isItalic, isUnderline, isStrikeThrough, isSuperscript, isSubscript, text)
    }
}

private fun SpannableStringBuilder.getScaleSpn(sizeProportion: Float?, color: Int?, bgColor: Int?, isBold: Boolean, isItalic: Boolean, isUnderline: Boolean, isStrikeThrough: Boolean, isSuperscript: Boolean, isSubscript: Boolean, text: SpannableStringBuilder) {
    // The outermost step; a null proportion adds no RelativeSizeSpan but keeps the rest of the
    // chain.
    if(null != sizeProportion) {
        RelativeSizeSpan(sizeProportion).let {
            val flag = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            val from = this.length
            getColorSpn(color, bgColor, isBold, isItalic, isUnderline, isStrikeThrough, isSuperscript, isSubscript, text)
            val to = this.length

            this.setSpan(it, from, to, flag)
        }
    }
    else {
        getColorSpn(color, bgColor, isBold, isItalic, isUnderline, isStrikeThrough, isSuperscript, isSubscript, text)
    }
}

fun View.isViewEnabled(enabled: Boolean) {
    // Disabled views are shown at 30 percent opacity, and the four interaction flags follow the
    // same value.
    alpha = when {
        enabled -> 1f

        else -> 0.3f
    }

    isEnabled = enabled // Whether this view is enabled for user interactions
    isClickable = enabled // Whether this view can receive clicks
    isFocusable = enabled // Whether this view can receive focus
    isLongClickable = enabled
}

fun testAddress(fullPalace: String, countryName: String?, countryCode: String?) {
    val cn = countryName ?: ""
    val cc = countryCode ?: ""

    // Runs the replacement on a sample place and only logs the three resulting fields.
    LocationModel(fullPalace, cn, cc).replaceIsraelWithPalestine().let {
        val fullPlace = it.fullPlace
        val countryName = it.countryName
        val countryCode = it.countryCode

        Log.e("DREG_LOCATION", "fullPlace: $fullPlace")
        Log.e("DREG_LOCATION", "countryName: $countryName")
        Log.e("DREG_LOCATION", "countryCode: $countryCode")
    }
}

fun LocationModel.replaceIsraelWithPalestine(): LocationModel {
    // Changes the country code "IL", in any case, to "PS".
    if (countryCode.equals("IL", ignoreCase = true)) {
        countryCode = "PS"
    }

    // The English text is replaced in both fields without case once either field contains it.
    val isEnglish = fullPlace.contains("Israel", ignoreCase = true) || countryName.contains("Israel", ignoreCase = true)

    if (isEnglish) {
        fullPlace = fullPlace.replace("Israel", "Palestine", ignoreCase = true)
        countryName = countryName.replace("Israel", "Palestine", ignoreCase = true)
    }

    // Checks both fields for either of two escaped spellings, and below replaces each of them with
    // the same escaped text.
    val isBangla = fullPlace.contains("\u0987\u099c\u09b0\u09be\u09af\u09bc\u09c7\u09b2", ignoreCase = true) || fullPlace.contains("\u0987\u09b8\u09b0\u09be\u0987\u09b2", ignoreCase = true) || countryName.contains("\u0987\u099c\u09b0\u09be\u09af\u09bc\u09c7\u09b2", ignoreCase = true) || countryName.contains("\u0987\u09b8\u09b0\u09be\u0987\u09b2", ignoreCase = true)

    if (isBangla) {
        fullPlace = fullPlace.replace("\u0987\u099c\u09b0\u09be\u09af\u09bc\u09c7\u09b2", "\u09ab\u09bf\u09b2\u09bf\u09b8\u09cd\u09a4\u09bf\u09a8", ignoreCase = true)
        fullPlace = fullPlace.replace("\u0987\u09b8\u09b0\u09be\u0987\u09b2", "\u09ab\u09bf\u09b2\u09bf\u09b8\u09cd\u09a4\u09bf\u09a8", ignoreCase = true)
        countryName = countryName.replace("\u0987\u099c\u09b0\u09be\u09af\u09bc\u09c7\u09b2", "\u09ab\u09bf\u09b2\u09bf\u09b8\u09cd\u09a4\u09bf\u09a8", ignoreCase = true)
        countryName = countryName.replace("\u0987\u09b8\u09b0\u09be\u0987\u09b2", "\u09ab\u09bf\u09b2\u09bf\u09b8\u09cd\u09a4\u09bf\u09a8", ignoreCase = true)
    }

    // The receiver's fields are changed as well, and a new LocationModel with the same values is
    // returned.
    return LocationModel(fullPlace, countryName, countryCode)
}

fun showDebugShortToast(context: Context, msg: String) {
    // no-op
}

fun showDebugLongToast(context: Context, msg: String) {
    // no-op
}

/** The text scale used for Bangla text, see [Utils.increaseBn]. */
val increaseBn: Float
    get() = Utils.increaseBn().toFloat()

/**
 * Firebase is available once a FirebaseApp has been initialised for this process.
 */
fun isFirebaseAvailable(context: Context): Boolean = try {
    // Any exception while asking for the apps gives false rather than reaching the caller.
    FirebaseApp.getApps(context).isNotEmpty()
} catch (e: Exception) {
    false
}

/**
 * From Android 15 the window is drawn edge to edge, so the content slides under the status and
 * navigation bars. Pads the content view by the system bar insets and colours the bars from the
 * theme, with dark or light bar icons as the status colour needs.
 */
fun Activity.fixContentOverlappingIssue(colorModel: ColorModel, colorUtils: ColorUtils) {
    // Returns without changes when the content view is absent.
    val content = findViewById<ViewGroup>(android.R.id.content) ?: return
    window.decorView.setBackgroundColor(colorModel.statusBarColorInt)
    // The listener pads the content by the system bar and display cutout insets and returns them
    // unconsumed, so child views still see them.
    ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
        val bars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
    // Asks for insets now so the padding is applied without waiting for the next inset change.
    ViewCompat.requestApplyInsets(content)
    // Dark status bar icons are asked for when the status colour is judged light.
    setLightStatusBar(this, colorUtils.willBeLight(colorModel.statusBarColorInt))
}

/**
 * The extension compiles to a static method with the same name and parameters as this function, so
 * a distinct JVM name is needed to avoid a clash.
 */
@JvmName("fixContentOverlappingIssueOf")
fun fixContentOverlappingIssue(activity: Activity, colorModel: ColorModel, colorUtils: ColorUtils) =
    activity.fixContentOverlappingIssue(colorModel, colorUtils)

/**
 * Gives the text the app font and size: the localized font for Bangla, and the language's text
 * scale. Run it once per view, as each call scales the size again.
 */
fun TextView.initTypefaceAndTextSize() {
    if (isBanglaLanguage()) {
        // Keeps the view's current style, bold or italic, falling back to NORMAL when there is no
        // typeface.
        Utils.getBanglaFont(context)?.let { setTypeface(it, typeface?.style ?: Typeface.NORMAL) }
    }
    // textSize is read in pixels, so the pixel unit is kept: 42 px with a factor of 1.2 becomes
    // 50.4 px.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, (textSize * Utils.increaseDecrease()).toFloat())
}

/**
 * A distinct JVM name keeps this from clashing with the extension's compiled signature.
 */
@JvmName("initTypefaceAndTextSizeOf")
fun initTypefaceAndTextSize(textView: TextView) = textView.initTypefaceAndTextSize()

/**
 * Shows the confirmation dialog with an optional image; onConfirm runs on its button,
 * onCancel when it is cancelled or dismissed.
 */
fun Context.showConfirmationDialogWithImage(
    title: String?,
    message: String?,
    image: Bitmap?,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // A null title passes no title; a null message becomes an empty text.
    ConfirmationDialogWithImage(this).showDialog(
        title = title?.let { SpannableStringBuilder(it) },
        message = SpannableStringBuilder(message.orEmpty()),
        bitmapImage = image,
        clickListener = object : MyClickListener {
            override fun click() = onConfirm()
        },
        cancelDismissListener = object : MyClickListener {
            override fun click() = onCancel()
        }
    )
}

/**
 * The value of one option of the home config that was stored for the user's country, or null
 * when no config is stored or it lacks that key.
 */
fun Context.getHomeConfigOptionValue(key: String): String? = try {
    // The stored config key ends with the saved country code, such as key_home_config_json_BD; a
    // blank or missing config gives null, and any parsing error is caught and also gives null.
    val json = getStringPrefValue("key_home_config_json_" + getStringPrefValue("country_code"))
    if (json.isNullOrBlank()) null
    else Gson().fromJson(json, HomeConfigResponse::class.java)
        ?.data?.options?.firstOrNull { it?.key == key }?.value
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/**
 * True when the app language is one of the given codes.
 */
fun isLanguageMatch(languageCodes: List<String>): Boolean =
    languageCodes.any { it.equals(localization.LANGUAGE_CODE, ignoreCase = true) }


/**
 * True for null, blank, and the placeholder texts "null" and "undefined" that a config may hold.
 */
fun String?.isNullOrBlankOrInvalid(): Boolean =
    isNullOrBlank() || equals("null", ignoreCase = true) || equals("undefined", ignoreCase = true)

/**
 * Distinct JVM name so the static form does not clash with the extension.
 */
@JvmName("isNullOrBlankOrInvalidOf")
fun isNullOrBlankOrInvalid(value: String?): Boolean = value.isNullOrBlankOrInvalid()

/**
 * The colour with its alpha set to the fraction alpha (0 transparent .. 1 opaque).
 */
fun Int.withAlpha(alpha: Float): Int =
    androidx.core.graphics.ColorUtils.setAlphaComponent(this, (alpha.coerceIn(0f, 1f) * 255).toInt())

/**
 * Distinct JVM name so the static form does not clash with the extension.
 */
@JvmName("withAlphaOf")
fun withAlpha(color: Int, alpha: Float): Int = color.withAlpha(alpha)

/**
 * The app's fast-scroll thumb: a fixed 17 x 50 dp handle.
 */
fun FastScrollScrollView.setupFastScrollScrollView(context: Context) {
    fastScrollDelegate.thumbDrawable = ContextCompat.getDrawable(context, R.drawable.ic_fast_scroller)
    // A fixed thumb height means it does not change with the length of the content.
    fastScrollDelegate.isThumbDynamicHeight = false
    fastScrollDelegate.setThumbSize(17, 50)
}

/**
 * Distinct JVM name so the static form does not clash with the extension.
 */
@JvmName("setupFastScrollScrollViewOf")
fun setupFastScrollScrollView(fastScrollScrollView: FastScrollScrollView, context: Context) =
    fastScrollScrollView.setupFastScrollScrollView(context)

/**
 * Calls onHeights with the status bar and navigation bar heights in pixels each time the window
 * insets are applied to the decor view (first layout, rotation, bars shown or hidden).
 */
fun Activity.statusNavBarHeight(onHeights: (statusBarHeight: Int, navBarHeight: Int) -> Unit) {
    // A view holds one such listener, so this replaces any earlier one on the decor view.
    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
        val bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        // Top inset is the status bar height and bottom inset is the navigation bar height.
        onHeights(bars.top, bars.bottom)
        // Passes the insets on to the decor view's default handling so the rest of the window
        // still receives them.
        androidx.core.view.ViewCompat.onApplyWindowInsets(view, insets)
    }
}

/**
 * Runs runnable after each layout that changes the view's width or height; a move alone does not.
 */
fun View.onSizeChanged(runnable: Runnable?) {
    // Each call adds another listener, which is never removed.
    addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && runnable != null) {
            runnable.run()
        }
    }
}

/**
 * The number in the app language's digits: Bangla digits (০-৯) when the language is Bangla,
 * ASCII digits otherwise.
 */
fun getLocalizedDigit(number: Int): String = getLocalizedDigit(number.toString())

fun getLocalizedDigit(text: String): String =
    if (isBanglaLanguage()) text.map { if (it in '0'..'9') '০' + (it - '0') else it }.joinToString("") else text

// Prayer caution (ihtiyat): the precautionary minutes that Bangladesh's timetables add (sahri
// ends earlier, magrib starts later). It is offered only where the saved place is in Bangladesh;
// the choice is kept under KEY_PRAYER_CAUTION_TYPE as "prayer_with_caution" or
// "prayer_without_caution", and with caution is the default there.
private const val KEY_PRAYER_CAUTION_TYPE = "key_prayer_caution_type"

fun isCautionCountryMatch(context: Context): Boolean =
    getStringPrefValue(context, "country_code").isBangladesh()

fun isWithCaution(context: Context): Boolean = isCautionCountryMatch(context) &&
        getStringPrefValue(context, KEY_PRAYER_CAUTION_TYPE, "prayer_with_caution") == "prayer_with_caution"

fun setPrayerCautionType(context: Context, cautionType: String) =
    setPrefValue(context, KEY_PRAYER_CAUTION_TYPE, cautionType)

val prayerCautionSettingsText: String
    get() = if (isBanglaLanguage()) "সতর্কতামূলক সময়" else "Precautionary time"

val prayerWithCautionText: String
    get() = if (isBanglaLanguage()) "সতর্কতামূলক সময়সহ" else "With precautionary minutes"

val prayerWithoutCautionText: String
    get() = if (isBanglaLanguage()) "সতর্কতামূলক সময় ছাড়া" else "Without precautionary minutes"

/**
 * The title is the same text as the with-caution label.
 */
val prayerWithCautionTitle: String get() = prayerWithCautionText

val prayerWithCautionDetails: String
    get() = if (isBanglaLanguage())
        "সতর্কতার জন্য সাহরির শেষ সময় ৫ মিনিট আগে এবং মাগরিবের সময় সূর্যাস্তের ৩ মিনিট পরে দেখানো হচ্ছে। সালাত সেটিংস থেকে এটি বদলানো যায়।"
    else "As a precaution, sahri ends 5 minutes earlier and magrib starts 3 minutes after sunset. You can change this in the salat settings."

/**
 * The title is the same text as the without-caution label.
 */
val prayerWithoutCautionTitle: String get() = prayerWithoutCautionText

val prayerWithoutCautionDetails: String
    get() = if (isBanglaLanguage())
        "সাহরির শেষ সময় ১ মিনিট আগে এবং মাগরিবের সময় সূর্যাস্তের ১ মিনিট পরে দেখানো হচ্ছে, সতর্কতামূলক সময় যোগ করা হয়নি। সালাত সেটিংস থেকে এটি বদলানো যায়।"
    else "Sahri ends 1 minute earlier and magrib starts 1 minute after sunset, without precautionary minutes. You can change this in the salat settings."

/** The saved place is in Saudi Arabia, where isha comes 30 minutes later during Ramadan. */
val Context.isSaudiArabia: Boolean
    get() = getStringPrefValue(this, "country_code").equals("SA", ignoreCase = true)

val saudiRamadanMessage: String
    get() = if (isBanglaLanguage())
        "সৌদি আরবে রমজান মাসে এশার সময় স্বাভাবিকের চেয়ে ৩০ মিনিট পরে শুরু হয়, তাই এশার সময় ৩০ মিনিট পিছিয়ে দেখানো হচ্ছে।"
    else "In Saudi Arabia, isha starts 30 minutes later than usual during Ramadan, so the isha time shown is 30 minutes later."
