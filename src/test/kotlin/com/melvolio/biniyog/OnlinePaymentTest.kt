package com.melvolio.biniyog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melvolio.FromHome
import com.melvolio.R
import com.melvolio.biniyog.bkash.activity.BkashAllActivity
import com.melvolio.biniyog.bkash.activity.BkashWebViewCheckoutActivity
import com.melvolio.biniyog.bkash.utility.JavaScriptInterface
import com.melvolio.biniyog.nagad.activity.NagadAllActivity
import com.melvolio.biniyog.nagad.activity.NagadWebViewActivity
import com.melvolio.biniyog.ssl_commerce_biniyog.SSLCommerceBiniyogActivity
import com.melvolio.core_module.library.pageindicatorview.PageIndicatorView2
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/**
 * The sadaqah screen's ways to pay online: a card payment (SSLCommerz, in the chosen currency) and
 * Rocket reach the backend stand-in's checkout page for the typed amount; Nagad's checkout opens in
 * the app and a payment that the test makes there comes back as done, as does bKash's, whose
 * page the app ships; bKash's number card shows the steps to send money.
 */
@RunWith(RobolectricTestRunner::class)
class OnlinePaymentTest {
    private lateinit var backend: String
    private lateinit var sadaqah: Activity

    @Before
    fun startBackend() {
        backend = FromHome.startBackend()
    }

    @After fun stop() = FromHome.close()

    /** From the home's sadaqah notice, the account at [position] of the sadaqah screen (bkash, nagad, rocket, bank, other). */
    private fun openAccount(position: Int): Activity {
        val home = FromHome.openHome()
        // The notices come from the server after the home opens.
        FromHome.waitFor { FromHome.shownText(home.window.decorView, "সদকায়ে জারিয়া") != null }
        FromHome.tap(FromHome.shownText(home.window.decorView, "সদকায়ে জারিয়া")!!)
        sadaqah = FromHome.next(home)
        val accounts = sadaqah.findViewById<RecyclerView>(R.id.rvBanking)
        FromHome.tap(accounts.findViewHolderForAdapterPosition(position)!!.itemView)
        return FromHome.next(sadaqah)
    }

    /** Android hands [screen]'s result back to the sadaqah screen, whose dialog shows [text]. */
    private fun sadaqahShows(screen: Activity, text: String) {
        shadowOf(sadaqah).receiveResult(screen.intent, shadowOf(screen).resultCode,
            shadowOf(screen).resultIntent)
        FromHome.idle()
        val done = ShadowDialog.getLatestDialog()
        assertTrue("no dialog on the sadaqah screen", done?.isShowing == true)
        assertTrue(FromHome.texts(done.window!!.decorView).any { it.contains(text) })
    }

    /** The checkout page that [screen] opened in the browser. */
    private fun checkoutPage(screen: Activity): String {
        assertTrue(FromHome.waitFor { shadowOf(screen).peekNextStartedActivity() != null })
        val opened: Intent = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!, opened.dataString!!.startsWith(backend))
        return URL(opened.dataString).readText()
    }

    @Test
    fun cardPaymentReachesCheckoutInTheChosenCurrency() {
        val card = openAccount(4)
        assertTrue(card is SSLCommerceBiniyogActivity)
        card.findViewById<View>(R.id.layoutCurrency).performClick()
        val currencies = shadowOf(card.application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        currencies.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        currencies.layout(0, 0, 480, 1200)
        FromHome.tap(FromHome.shownText(currencies, "US Dollar (USD)") ?: error("no USD row"))
        card.findViewById<EditText>(R.id.etAmount).setText("25")
        card.findViewById<View>(R.id.btnBiniyog).performClick()

        assertTrue(checkoutPage(card).contains("25 USD"))
    }

    @Test
    fun rocketPaymentReachesCheckout() {
        val rocket = openAccount(2)
        assertTrue(rocket is RocketOfflineActivity)
        rocket.findViewById<EditText>(R.id.etAmount).setText("500")
        rocket.findViewById<View>(R.id.cvBiniyogBtn).performClick()

        assertTrue(checkoutPage(rocket).contains("500 BDT"))
    }

    /**
     * At a phone's size the steps' window, its pictures and its whole title are at least 300 dp
     * wide; its dots are shown, one a step, and a swipe to the next step moves the selected dot.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun bkashNumberCardShowsTheSteps() {
        val bkash = openAccount(0)
        assertTrue(bkash is BkashAllActivity)
        bkash.findViewById<View>(R.id.cardViewBkashPersonal).performClick()
        FromHome.idle()

        val steps: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(steps.isShowing)
        val wide = 300 * bkash.resources.displayMetrics.density
        val title = steps.findViewById<TextView>(R.id.tvStep)
        assertEquals("অ্যাপে লগইন করুন", title.text.toString())
        assertTrue("title ${title.width} px", title.isShown && title.width >= wide)
        val pager = steps.findViewById<ViewPager2>(R.id.viewPager2)
        assertEquals(4, pager.adapter!!.itemCount)
        val picture = (pager.getChildAt(0) as RecyclerView).getChildAt(0).findViewById<View>(R.id.imageView)
        assertTrue("picture ${picture.width}x${picture.height} px", picture.isShown && picture.width >= wide && picture.height > 0)
        // one dot a step, the shown step's selected; a swipe to the next step moves it
        val dots = steps.findViewById<PageIndicatorView2>(R.id.indicator)
        assertTrue("dots ${dots.width}x${dots.height} px", dots.isShown && dots.height > 0)
        assertEquals(listOf(true, false, false, false),
            FromHome.drawnDots(dots, dots.selectedColor))
        FromHome.swipe(pager)
        assertEquals(listOf(false, true, false, false),
            FromHome.drawnDots(dots, dots.selectedColor))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun nagadPaymentMadeAtCheckoutComesBackAsDone() {
        val nagad = openAccount(1)
        assertTrue(nagad is NagadAllActivity)
        nagad.findViewById<EditText>(R.id.etNagadAmount).setText("500")
        FromHome.tap(nagad.findViewById(R.id.tvNagad))
        val started = shadowOf(nagad).peekNextStartedActivity()
        val checkout = FromHome.next(nagad)
        assertTrue(checkout is NagadWebViewActivity)

        val webView = checkout.findViewById<WebView>(R.id.webView)
        assertTrue(FromHome.waitFor { shadowOf(webView).lastLoadedUrl != null })
        val page = URL(shadowOf(webView).lastLoadedUrl)
        assertTrue(page.toString(), page.toString().startsWith(backend))
        val html = page.readText()
        assertTrue(html, html.contains("500 BDT (nagad)"))
        // The stand-in's page offers no way to pay: the test itself requests the success address, which leads on
        // to the app's callback address that the screen watches for.
        val paid = URL("$page/Success").readText()
        val callback = Uri.parse(Regex("url=([^\"]+)\"").find(paid)!!.groupValues[1])
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = callback
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        assertTrue(checkout.isFinishing)
        val result = shadowOf(checkout).resultIntent
        assertEquals(0, result.getIntExtra("KEY_NAGAD_PAYMENT_CODE", -1))
        shadowOf(nagad).receiveResult(started, shadowOf(checkout).resultCode, result)
        assertTrue(nagad.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(nagad).resultCode)
        assertTrue(shadowOf(nagad).resultIntent.getStringExtra("message")!!.contains("Amount: 500"))
        sadaqahShows(nagad, "Amount: 500")
    }

    /**
     * bKash's checkout loads the page that the app ships. No page script runs here, so the test
     * makes the calls that the page makes through its bridge: its Cancel, which the bKash screen
     * shows; then a completed payment (a test's own call, as the gateway would make it), which the
     * sadaqah screen's dialog shows.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun bkashPaymentMadeAtCheckoutComesBackAsDone() {
        val bkash = openAccount(0)
        assertTrue(bkash is BkashAllActivity)
        bkash.findViewById<EditText>(R.id.etBkashAmount).setText("500")
        val pay = { FromHome.tap(bkash.findViewById(R.id.tvBkash)); FromHome.next(bkash) }
        val checkout = pay()
        assertTrue(checkout is BkashWebViewCheckoutActivity)
        val webView = checkout.findViewById<WebView>(R.id.webView)
        val url = "file:///android_asset/bkash/bkash_checkout.html"
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        val page = checkout.assets.open(url.substringAfter("android_asset/")).reader().readText()
        val cancelled = "bKash payment cancelled"
        for (part in listOf("function callReconfigure(", "function clickPayButton(", cancelled))
            assertTrue(part, page.contains(part))
        val bridge = { screen: Activity -> shadowOf(screen.findViewById<WebView>(R.id.webView))
            .getJavascriptInterface("AndroidNative") as JavaScriptInterface }

        // The page calls its bridge on the WebView's script thread, not the main one: bKash's
        // window shows, and the spinner goes.
        FromHome.layOut(checkout.window.decorView)
        val spinner = checkout.findViewById<View>(R.id.progressBar)
        assertTrue(spinner.isShown)
        val script = bridge(checkout)
        var thrown: Throwable? = null
        Thread { try { script.afterPopupBkashDialog() } catch (e: Throwable) { thrown = e } }
            .apply { start(); join() }
        thrown?.let { throw AssertionError("the page's call failed", it) }
        FromHome.idle()
        assertEquals(View.GONE, spinner.visibility)
        bridge(checkout).switchActivity(
            JSONObject().put("responseJSON", JSONObject().put("error", cancelled)).toString())
        assertTrue(checkout.isFinishing)
        shadowOf(bkash).receiveResult(checkout.intent, shadowOf(checkout).resultCode,
            shadowOf(checkout).resultIntent)
        FromHome.idle()
        val shown = ShadowDialog.getLatestDialog()
        assertTrue(shown.isShowing && FromHome.texts(shown.window!!.decorView).contains(cancelled))
        shown.dismiss()

        val paid = pay()
        bridge(paid).afterPopupBkashDialog()
        bridge(paid).switchActivity("Payment successful", "PID1", "TRX1", "500")
        shadowOf(bkash).receiveResult(paid.intent, shadowOf(paid).resultCode,
            shadowOf(paid).resultIntent)
        assertTrue(bkash.isFinishing)
        sadaqahShows(bkash, "amount: 500")
    }
}
