package com.dorrovia.tos

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.service.media.MediaBrowserService
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.quranproject.R
import android.widget.TextView
import com.dorrovia.QuranApp
import com.dorrovia.tos.common.Constants.QURAN_DATABASES_FOLDER
import com.dorrovia.tos.quran.new_design.NewQuranHome
import com.melvolio.FromHome
import com.melvolio.FromHome.tap
import com.melvolio.core_module.CoreApp
import com.melvolio.core_module.Utils
import com.melvolio.core_module.media_player.Server
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The app's context and preferences, as its Application sets them up. */
fun startQuranApp() = RuntimeEnvironment.getApplication().also {
    CoreApp.appContext = it
    QuranApp.quranApp = it
    Utils.initPrefs(it)
}

/** The texts the activity shows (blank ones aside), once one of them contains [expected] (or after 20 s). */
fun shownTexts(activity: Activity, expected: String): List<String> {
    val texts = { FromHome.texts(activity.window.decorView).filter { it.isNotBlank() } }
    FromHome.waitFor { texts().any { it.contains(expected) } }
    return texts()
}

/** The Quran home as a user opens it: the app's start, then the home screen's tile "quran". */
fun openQuranHome(): NewQuranHome = FromHome.tapTile(FromHome.openHome(), "quran") as NewQuranHome

/** The reader's player connects to the audio service: bound as the system binds it, from a fresh process. */
fun bindAudioService() {
    freshAudioServiceConnection()
    val app = RuntimeEnvironment.getApplication()
    val server = Robolectric.buildService(Server::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, Server::class.java), server.onBind(Intent(MediaBrowserService.SERVICE_INTERFACE))
    )
}

/** The sura list's row of [sura] on the Quran home, scrolled into view. */
fun suraRow(home: Activity, sura: Int): View {
    val list = home.findViewById<RecyclerView>(R.id.suraRecyclerView)
    list.scrollToPosition(sura - 1)
    FromHome.idle()
    return list.findViewHolderForAdapterPosition(sura - 1)!!.itemView
}

/** The reader of [sura] as a user opens it: the home's tile, then a tap on the sura's row. */
fun <T : Activity> openReader(sura: Int, type: Class<T>): T {
    bindAudioService()
    val home = openQuranHome()
    tap(suraRow(home, sura).findViewById(R.id.main_container))
    return type.cast(FromHome.next(home))
}

/**
 * The reader that [open] opens, with word by word as a user gets it on a fresh install: the first start's offers
 * closed, the bottom bar's word-by-word button, the download's OK; the pack comes from the backend stand-in.
 */
fun <T : Activity> withWordByWord(open: () -> T): T {
    FromHome.startBackend()
    File(QURAN_DATABASES_FOLDER, "words.db").delete()
    val reader = open()
    ShadowDialog.getShownDialogs().forEach { it.dismiss() }
    tap(reader.findViewById(R.id.layoutWordByWord))
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk))
    FromHome.waitFor { File(QURAN_DATABASES_FOLDER, "words.db").exists() }
    return reader
}

/** The translator chooser's row of [name] (installed or to download), scrolled into view. */
fun translatorRow(chooser: android.app.Dialog, name: String): View {
    val list = chooser.findViewById<RecyclerView>(R.id.rvMasayelHintItem)
    return (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
        list.scrollToPosition(i)
        FromHome.idle()
        list.findViewHolderForAdapterPosition(i)!!.itemView.takeIf { it.findViewById<TextView>(R.id.tvTranslatorName).text.contains(name) }
    }
}
