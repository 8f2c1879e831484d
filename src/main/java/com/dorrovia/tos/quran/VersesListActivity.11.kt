package com.dorrovia.tos.quran

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDao
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDatabase
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDao
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDatabase
import com.dorrovia.tos.quran.media_player_utils.MediaPlayerUtils
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.necessary.Downloader
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.dorrovia.utils.callbacks.OnCompleteListener
import com.dorrovia.utils.helpers.ReciterHelper
import com.dorrovia.utils.helpers.WordWordQuranDownload
import com.dorrovia.utils.listeners.MyClickListener
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.melvolio.core_module.localization.Constants
import com.melvolio.quranproject.R

@Deprecated(
    message = "deprecated",
    replaceWith = ReplaceWith("ActivitySura", "com.melvolio.tafsirmodule.ui.view.ActivitySura")
)
class VersesListActivity : SwipeBackAppCompatActivity() {

	lateinit var activity: AppCompatActivity
	@JvmField
	var adapter: RecyclerVerseListAdapter? = null
	lateinit var context: Activity
	private var dialog: Dialog? = null
	private var downloader: Downloader? = null
	var isAutoScrollRunning = false
	private var handler: Handler? = null
	private var indexLast = 0
	private var indexStart = 0
	private var isaudiocomplete = false
	private var mMediaPlayer: MediaPlayer? = null
	private lateinit var mediaPlayerUtils: MediaPlayerUtils
	private lateinit var myMediaController: MyMediaController
	private var progress: ProgressDialog? = null
	private var runnable: Runnable? = null
	private var utils: Utils? = null
	private var versesItems: ArrayList<QuranDetails>? = null
	private var index = -1
	private var isProgressShowing = true
	var isPause = true
	var tempIndex = -1
	private val speedList = arrayListOf<Int>()
	private val speedTextList = arrayListOf<String>()
	var scrollSpeed = 0

	private fun setAutoScrollLayout() {
		binding.quranScrollLayout.run {
			createAutoScrollHandler()
			startAutoScroll()
			updateTxt()
			scrollAdd.setOnClickListener {
				val index = speedList.indexOf(scrollSpeed)
				// speedList holds scroll delays, so a lower index means a shorter delay and faster
				// scrolling; "add" steps toward index 0 and stops there.
				if (index > 0) scrollSpeed = speedList[index - 1]
				// Reposting drops any pending run and starts one now, so the new speed applies at
				// once.
				handler.postHandler(runnable)
				updateTxt()
			}
			scrollMinus.setOnClickListener {
				val index = speedList.indexOf(scrollSpeed)
				// Steps toward the end of speedList, a longer delay and slower scrolling, and
				// stops at the last entry.
				if (index < speedList.size - 1) scrollSpeed = speedList[index + 1]
				handler.postHandler(runnable)
				updateTxt()
			}
			scrollPlay.setOnClickListener {
				Log.d("VERSES_RV", "isAutoScrollRunning1: $isAutoScrollRunning")
				if (isAutoScrollRunning) stopAutoScroll() else startAutoScroll()
				Log.d("VERSES_RV", "isAutoScrollRunning2: $isAutoScrollRunning")
			}
			scrollClose.setOnClickListener {
				stopAndCloseAutoScroll()
			}
		}
		binding.quranScrollLayout.run { updateTxt() }
	}

	private fun updateTxt() {
		val index = speedList.indexOf(scrollSpeed)
		// scrollSpeed must be one of speedList's values; otherwise indexOf gives -1 and this
		// lookup throws.
		val speed = speedTextList[index]
		binding.quranScrollLayout.scrollSpeedText.text = speed
	}

	private fun stopAndCloseAutoScroll() {
		binding.quranScrollLayout.scrollLayout.visibility = View.GONE
		binding.quranBottomBar.bottomLayout.visibility = View.VISIBLE
		stopAutoScroll()
	}

	private fun stopAutoScroll() {
		handler.removeCallbacks(runnable)
		binding.quranScrollLayout.scrollPlay.setImageResource(R.mipmap.quran_ic_play)
		// Turning layout suppression on and off again makes the list stop any scroll still in
		// progress when auto-scroll pauses.
		binding.rvSura.run {
			suppressLayout(true)
			suppressLayout(false)
		}
		isAutoScrollRunning = false
	}

	private fun startAutoScroll() {
		// Auto-scroll starts only while the last-read position is before the final verse; at the
		// end, or on an empty list, nothing is posted and the icon stays as it is.
		if (getLastReadPosition() < versesItems!!.size - 1) {
			handler.postHandler(runnable)
			binding.quranScrollLayout.scrollPlay.setImageResource(R.mipmap.quran_ic_pause)
		}
	}

	/**
	 * Removes before posting so that only one copy of the runnable is ever queued, and does
	 * nothing if either the handler or the runnable is null.
	 */
	private fun Handler?.postHandler(runnable: Runnable?) {
		this.removeCallbacks(runnable)
		if (runnable != null && this != null) postDelayed(runnable, 0)
	}

	/**
	 * The null checks let callers pass the nullable handler and runnable fields as they are.
	 */
	private fun Handler?.removeCallbacks(runnable: Runnable?) {
		if (runnable != null && this != null) removeCallbacks(runnable)
	}

	// <editor-fold desc="Maruful Quran Database">

	private var marifulQuranDb: TafsirMarifulQuranDatabase? = null
	private var marifulQuranDbAccessor: TafsirMarifulQuranDao? = null

	/**
	 * Builds the DAO once from the database and caches it; a null database reference throws here.
	 */
	private fun getMarifulQuranDbAccessor() =
		marifulQuranDbAccessor ?: run {
			marifulQuranDbAccessor = getMarifulQuranDb()!!.getTafsirMarifulQuranDao();marifulQuranDbAccessor!!
		}

	private fun getMarifulQuranDb() =
		marifulQuranDb ?: run {
			marifulQuranDb = TafsirMarifulQuranDatabase.getReferences(this);marifulQuranDb
		}
	// </editor-fold>

	// <editor-fold desc="Tawzihul Quran Database">
	private var tawzihulQuranDb: TafsirTawzihulQuranDatabase? = null
	private var tawzihulQuranDbAccessor: TafsirTawzihulQuranDao? = null

	/**
	 * Same caching as the Mariful Quran accessor, written with also.
	 */
	private fun getTawzihulQuranDbAccessor() =
		tawzihulQuranDbAccessor ?: getTawzihulQuranDb()!!.getTafsirTawzihulQuranDao().also { tawzihulQuranDbAccessor = it }

	private fun getTawzihulQuranDb() =
		tawzihulQuranDb ?: TafsirTawzihulQuranDatabase.getReferences(this).also { tawzihulQuranDb = it }
	// </editor-fold>

	private fun getBanglaFont(): Typeface? {
		// The Bangla typeface is loaded only when the language code is "bn", compared ignoring
		// case; otherwise null is returned.
		val isBn = Constants.LANGUAGE_CODE.equals("bn", true)

		return if (isBn)
			Typeface.createFromAsset(activity.assets, "fonts/bangla/Bangla.ttf")
		else
			null
	}

	private fun getArabicFont(): Typeface =
		Typeface.createFromAsset(activity.assets, "fonts/arabic/noorehuda.ttf")

	private fun wordWordQuranAutoPrompt() {
		// The word-by-word download is offered only where IndoPak is supported, and afterUnzip
		// runs once the download is clicked through.
		if (com.dorrovia.utils.Utils.isIndoPakSupported()) {
			WordWordQuranDownload(
				activity,
				MyClickListener {
					afterUnzip()
				}
			).downloadWordWordQuranWithDialog(true)
		}
	}

	private var reciterHelper: ReciterHelper? = null

	private fun getReciterHelper(): ReciterHelper? {
		return if (reciterHelper == null) {
			reciterHelper = ReciterHelper(activity)
			reciterHelper
		} else
			reciterHelper
	}

	companion object {
		@JvmField
		var indexforselection = 0
	}

	inner class MalibuCountDownTimer(startTime: Long, interval: Long) :
		CountDownTimer(startTime, interval) {

		override fun onTick(millisUntilFinished: Long) {
			// Polls on every tick and rebuilds the list only once after each audio completion,
			// because the flag is cleared right away.
			if (isaudiocomplete) {
				isaudiocomplete = false
				setAdapter()
				binding.rvSura.adapter = adapter
				adapter!!.notifyDataSetChanged()
				// Selection is set one before indexStart, so an indexStart of 0 gives -1.
				indexforselection = indexStart - 1
				rvSuraLayoutManager.scrollToPosition(indexforselection)
			}
		}

		override fun onFinish() {
		}
	}

	@Suppress("DEPRECATION")
	open inner class DownloadFileAndPlay : AsyncTask<String, String, String> {
		var suraID: String
		var fileNameStr: String
		var url: String
		var isProgressShowing: Boolean
		var isAll: Boolean
		var playView: ImageView? = null
		var isTranslation: Boolean
		var onCompleteListener: MyMediaController.onCompleteListener? = null
		var isfileexists: Boolean

		constructor(suraID: String, fileNameStr: String, url: String, isProgressShowing: Boolean, isAll: Boolean, isTranslation: Boolean, isfileexists: Boolean) {
			this.suraID = suraID
			this.fileNameStr = fileNameStr
			this.url = url
			this.isProgressShowing = isProgressShowing
			this.isAll = isAll
			this.isTranslation = isTranslation
			this.isfileexists = isfileexists

		}

		constructor(suraID: String, fileNameStr: String, url: String, isProgressShowing: Boolean, isAll: Boolean, playView: ImageView?, isTranslation: Boolean, isfileexists: Boolean) {
			this.suraID = suraID
			this.fileNameStr = fileNameStr
			this.url = url
			this.isProgressShowing = isProgressShowing
			this.isAll = isAll
			this.playView = playView
			this.isTranslation = isTranslation
			this.isfileexists = isfileexists
		}

		/**
		 * Dismissing before showing restarts the dialog; exceptions from a closing window are
		 * ignored.
		 */
		private fun showProgress() {
			try {
				if (isProgressShowing) {
					progress!!.dismiss()
					progress!!.show()
				} else
					progress!!.dismiss()
			} catch (ignored: Exception) {
			}
		}

		override fun onPreExecute() {
			progress = ProgressDialog(context)
			progress!!.setMessage(Constants.localizedString.downloading)
			try {
				progress!!.show()
			} catch (e: Exception) {
				e.printStackTrace()
			}
			showProgress()
		}

		private fun dismissProgress() {
			try {
				if (progress!!.isShowing)
					progress!!.dismiss()
			} catch (ignored: Exception) {
			}
		}

		override fun doInBackground(vararg params: String): String? {
			try {
				Log.i("DREG", "File Name=$fileNameStr")
				Log.i("DREG", "Url =$url")
				// This flag is set before the download so the downloader sees the request as
				// coming from this screen.
				com.dorrovia.tos.common.Constants.FROM_VERSES_LIST_ACTIVITY_2 = true
				getDownloader()?.downloadFile(suraID, fileNameStr, url, context, isTranslation)
			} catch (e: Exception) {
				e.printStackTrace()
			}
			return null
		}


		override fun onPostExecute(file_url: String?) {
			// Dismissed first so the playback paths below start with no progress dialog showing.
			if (progress!!.isShowing)
				progress!!.dismiss()
			val file = Downloader.getFile(suraID, fileNameStr, false)
			// Playback goes ahead only when the file exists as a regular file; a failed download
			// ends quietly.
			if (file.exists() && file.isFile) {
				if (isTranslation) {
					com.dorrovia.tos.common.Constants.isFrodDownload = true
					stopMyMediaController()
					mediaPlayerUtils.stop(suraID)
					myMediaController.prepareAndPlayMediaPlayer(file.toString(), null)
				} else if (isAll) {
					// For play-all the dialog is closed while index is still before indexLast.
					if (isAll && index < indexLast)
						dismissProgress()
					// Starts the shared player only once, and only when the file was not already
					// on disk before this task ran.
					if (mMediaPlayer == null && !isfileexists) {
						println("json called from onpost")
						startMediaPlayer(false)
					}
					// Moves to the next verse and continues the play-all chain with it.
					index++
					println("json index in on post $index")
					playingAllAudio(index, false, false)
				} else {
					dismissProgress()
					showEdge(false)
					stopMyMediaController()
					mediaPlayerUtils.stop(suraID)
					mediaPlayerUtils.play(suraID, file.toString(), file.nameWithoutExtension, object : OnCompleteListener {
						override fun onComplete(isError: Boolean) {
							// Reset the verse list and playback state once the audio is done
							runOnUiThread {
								setAdapter()
								binding.rvSura.adapter = adapter
								adapter!!.notifyDataSetChanged()
								rvSuraLayoutManager.scrollToPosition(indexforselection)
								isPause = !isPause
								tempIndex = -1
								stopPlaying()
								showEdge(true)
							}
						}

						override fun onStart() {
							try {
								dismissProgress()
								// Play-all and translation runs have no single play button, so the
								// edge state is changed instead of the stop icon.
								if (isAll || isTranslation) {
									showEdge(false)
								} else {
									playView!!.setImageResource(R.mipmap.stop)
								}
							} catch (e: Exception) {
								e.printStackTrace()
							}
						}
					})
				}
			}
		}
	}


}
