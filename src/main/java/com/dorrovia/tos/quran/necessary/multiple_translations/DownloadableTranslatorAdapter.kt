/*
 * Lists translations that can be downloaded and lets a tap on a row start or cancel that
 * translation's zip download. The adapter binds each row through its ViewHolder. The ViewHolder
 * colours the texts, progress ring and icons from the ColorModel. It then shows either the start
 * layout or the progress layout, depending on the download manager's status for the row's download
 * id. A tap, when the network is available, goes to bindDownloadItem. That method either cancels
 * the running download or builds a ZipDataDownloader, registers it in the shared map and starts
 * it. When unzipping succeeds, the row is announced as removed and successListener receives the
 * item.
 */
package com.dorrovia.tos.quran.necessary.multiple_translations

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.OnSuccessListener
import com.dorrovia.tos.quran.model.TranslatorConfirmationItem
import com.dorrovia.utils.Utils
import com.melvolio.core_module.core.util.downloads.downloader_tos.TosDownloadManager
import com.melvolio.core_module.core.util.downloads.downloder_zip.ZipDataDownloader
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.getQuranTranslationUrl
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.quranproject.databinding.DownloadableTranslatorItemBinding

/**
 * successListener receives each item whose translation has been downloaded and unzipped; the
 * ViewHolder calls it through the adapter it is handed on a tap.
 */
class DownloadableTranslatorAdapter(
    private val context: Context,
    private val colorModel: ColorModel,
    val successListener: OnSuccessListener<TranslatorConfirmationItem>
) :
    ListAdapter<TranslatorConfirmationItem, DownloadableTranslatorAdapter.ViewHolder>(
        FormatDiffer
    ) {

    /**
     * Each translation's downloader is also kept under its table name, so a cancel tap on a row
     * cancels that row's own download.
     */
    companion object {
        // Downloader of the translation currently being fetched, shared by all rows
        var zipDataDownloader: ZipDataDownloader? = null
        /**
         * Keyed by translator table_name. An entry is added just before its download starts and
         * removed on cancel, download error, unzip error or unzip success, but not in
         * downloadSuccess.
         */
        private val downloaders = HashMap<Any?, ZipDataDownloader>()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against the parent for correct layout params but not attached, because
        // RecyclerView attaches the row itself.
        val binding = DownloadableTranslatorItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(
            context,
            binding,
            binding.root
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindItem(item, colorModel)
        // The listener is set again on every bind, so a recycled row always acts on the item and
        // position it currently shows.
        holder.itemView.setOnClickListener {
            // Without a network connection, no download is started or cancelled; only a localized
            // toast is shown.
            if (com.dorrovia.tos.quran.necessary.Utils.isNetworkAvailable(context)) {
                holder.bindDownloadItem(item, position,this)

            } else {

                com.dorrovia.utils.Utils.showToast(
                    context,
                    Constants.localizedString.checkInternet,
                    Toast.LENGTH_SHORT
                )
            }
        }
    }


    /**
     * Two rows count as the same item only when the whole TranslatorConfirmationItem is equal.
     * Their contents count as the same when the translator ids match. ListAdapter only checks
     * contents for pairs already judged the same item.
     */
    object FormatDiffer : DiffUtil.ItemCallback<TranslatorConfirmationItem>() {
        override fun areItemsTheSame(
            oldItem: TranslatorConfirmationItem,
            newItem: TranslatorConfirmationItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: TranslatorConfirmationItem,
            newItem: TranslatorConfirmationItem
        ): Boolean {
            return oldItem.translator.id == newItem.translator.id
        }
    }

    /**
     * Holds the context to load fonts and show toasts; the binding gives direct access to the
     * row's views.
     */
    class ViewHolder(
        val context: Context,
        private val binding: DownloadableTranslatorItemBinding,
        view: View,
    ) :
        RecyclerView.ViewHolder(view) {



        /**
         * Both fonts are loaded once per holder and reused on every rebind.
         */
        private val banglaFont = Utils.getBanglaFont(context)
        private val englishFont = Utils.getEnglishFont(context)


        fun bindItem(
            item: TranslatorConfirmationItem,
            colorModel: ColorModel,
        ) {
            val backgroundColorfulTitleColorBoldInt = colorModel.backgroundColorfulTitleColorBoldInt
            val translator = item.translator

            binding.apply {

                // The header is shown only above the row at adapter position 0. It is hidden
                // explicitly otherwise because a recycled holder may still show it from an earlier
                // position.
                if (bindingAdapterPosition == 0) {
                    tvHeaderTitle.apply {
                        setTextColor(backgroundColorfulTitleColorBoldInt)
                        visibility = View.VISIBLE
                        text = Constants.localizedString.downloadTranslator
                    }

                } else {
                    tvHeaderTitle.visibility = View.GONE
                }

                tvTranslatorLanguage.apply {
                    setTextColor(backgroundColorfulTitleColorBoldInt)
                    text = Utils.spannable(translator.langName, .90f)
                    setFont(this)
                }

                tvTranslatorName.apply {
                    setTextColor(backgroundColorfulTitleColorBoldInt)
                    text = Utils.spannable(translator.translator_name, .80f)
                    setFont(this)
                }


                // The progress drawable is expected to be a LayerDrawable. Its second layer is
                // tinted with SRC_IN, so the theme colour replaces that layer's colour while
                // keeping its alpha.
                val layerDrawable = circularProgressbar.progressDrawable as LayerDrawable
                layerDrawable.getDrawable(1)
                    .setColorFilter(PorterDuffColorFilter(backgroundColorfulTitleColorBoldInt, PorterDuff.Mode.SRC_IN))

                ImageViewCompat.setImageTintList(
                    downloadImg, ColorStateList.valueOf(
                        colorModel.backgroundColorfulTitleColorInt
                    )
                )

                ImageViewCompat.setImageTintList(
                    cancelImg, ColorStateList.valueOf(
                        colorModel.backgroundColorfulTitleColorInt
                    )
                )

                // Chosen from the download manager on each bind, so a row scrolled back into view
                // reflects a download still running.
                showDownloadOrProgressBar(item)
            }
        }

        /**
         * The font follows only the first character: text starting with a Bangla character gets
         * the Bangla font, anything else gets the English one.
         */
        private fun setFont(textView: TextView) {
            if (Utils.isFirstCharacterBangla(textView.text.toString())) {
                setTypefaceStyle(textView, banglaFont)
            } else {
                setTypefaceStyle(textView, englishFont)
            }
        }

        private fun setTypefaceStyle(textView: TextView, font: Typeface) {
            if (textView.typeface != null)
                // Passing the current style keeps bold or italic set in the layout when the family
                // is swapped.
                textView.setTypeface(font, textView.typeface.style)
            else
                textView.setTypeface(font)
        }


        private fun showDownloadOrProgressBar(item: TranslatorConfirmationItem) {
            if (TosDownloadManager.getInstance().getStatus(item.translator.download_id) == TosDownloadManager.Status.DOWNLOADING) {
                binding.startLayout.visibility = View.GONE
                binding.progressLayout.visibility = View.VISIBLE
            } else {
                binding.startLayout.visibility = View.VISIBLE
                binding.progressLayout.visibility = View.GONE
            }
        }

        internal fun bindDownloadItem(
            item: TranslatorConfirmationItem,
            position: Int,
            adapter: DownloadableTranslatorAdapter
        ) {
            // The same tap toggles: while the row's download id reports DOWNLOADING, the tap
            // cancels; otherwise it starts a new download.
            if (TosDownloadManager.getInstance().getStatus(item.translator.download_id) == TosDownloadManager.Status.DOWNLOADING) {
                // Cancels through the downloader registered under this table name, not the shared
                // zipDataDownloader, which may belong to another row.
                downloaders.remove(item.translator.table_name)?.cancelDownload()
                binding.circularProgressbar.progress = 0
                binding.startLayout.visibility = View.VISIBLE
                binding.progressLayout.visibility = View.GONE
                // Sets the id to -1 so the item no longer refers to the cancelled download.
                item.translator.download_id = -1
            } else {
                binding.startLayout.visibility = View.GONE
                binding.progressLayout.visibility = View.VISIBLE
                // The progress layout is shown before the download starts, so the row switches at
                // once, before any progress callback arrives.
                startDownload(
                    binding,
                    item,
                    adapter,
                    position
                )
            }
        }

        private fun startDownload(
            binding: DownloadableTranslatorItemBinding,
            item: TranslatorConfirmationItem,
            adapter: DownloadableTranslatorAdapter,
            position: Int,
        ) {
            // Assigned before startDownload() is called below, because the startDownload callback
            // reads the id back from the downloader registered for this translation.
            zipDataDownloader = ZipDataDownloader(
                com.dorrovia.tos.common.Constants.QURAN_DATABASES_FOLDER,
                item.translator.table_name,
                getQuranTranslationUrl(),
                object : CoreOnProgressListenerFile {
                    override fun startDownload() {
                        // Reads the id from the map entry written at registration, so that entry
                        // must exist before startDownload is called on the downloader.
                        item.translator.download_id = downloaders[item.translator.table_name]?.downloadId!!
                    }

                    override fun downloadProgress(progress: Int, approximateFileSize: Double) {
                        // The progress value is written straight into the circular progress bar of
                        // the binding captured when the download began.
                        binding.circularProgressbar.progress = progress
                    }

                    override fun downloadError(error: String) {
                        // Every failure or finish path clears both the shared downloader and the
                        // map entry, resets the ring to 0 and restores the start layout.
                        zipDataDownloader = null
                        downloaders.remove(item.translator.table_name)
                        binding.circularProgressbar.progress = 0
                        binding.startLayout.visibility = View.VISIBLE
                        binding.progressLayout.visibility = View.GONE

                        Utils.showToast(context, "Download Error", Toast.LENGTH_SHORT)
                    }

                    override fun unZipStart() {

                    }

                    override fun unZipError(error: String) {
                        zipDataDownloader = null
                        downloaders.remove(item.translator.table_name)
                        binding.circularProgressbar.progress = 0
                        binding.startLayout.visibility = View.VISIBLE
                        binding.progressLayout.visibility = View.GONE
                    }

                    override fun unZipSuccess() {
                        zipDataDownloader = null
                        downloaders.remove(item.translator.table_name)
                        binding.circularProgressbar.progress = 0
                        binding.startLayout.visibility = View.VISIBLE
                        binding.progressLayout.visibility = View.GONE

                        // Uses the position captured at the tap, then passes the item to the
                        // listener.
                        adapter.notifyItemRemoved(position)
                        adapter.successListener.onSuccess(item)
                    }

                    override fun downloadSuccess() {
                    }
                })

            // Registered under the table name before starting, as the startDownload callback above
            // requires.
            downloaders[item.translator.table_name] = zipDataDownloader!!
            zipDataDownloader?.startDownload()

        }

    }

}
