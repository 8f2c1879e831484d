/*
 * Shows a dialog that lists the voices from TTsManager, one radio row per voice, with the
 * currently selected voice checked. Each call builds a list of TTSConfirmationItem, inflates
 * tts_dialog_layout and themes it from ColorModel. It then wires up a TTSSelectionAdapter whose
 * click listener writes the chosen voice back to TTsManager. The adapter and the listener share
 * that list, and the listener looks up voices by row position.
 */
package com.melvolio.core_module.tts

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.R
import com.melvolio.core_module.theme.ColorModel
import unnamed.RecyclerItemClickListener

class TTSSelectionDialog(
    private val context: Context,
    private val colorModel: ColorModel,
    val ttsManager: TTsManager
) {
    private lateinit var adapter: TTSSelectionAdapter
    lateinit var dialog:Dialog
    fun showTTSDialog(onTTSSelected:()->Unit):Dialog {

        // A dialog still on screen is returned unchanged. Once it has been dismissed, the next
        // call builds a fresh one and replaces the field.
        if (this::dialog.isInitialized && dialog.isShowing){
            return dialog
        }

        val selectedVoice = ttsManager.getSelectedVoice()
        val voices = ttsManager.voices


        val list= ArrayList<TTSConfirmationItem>()
        for (voice in voices){
            val item=TTSConfirmationItem(voice)
            // Voices are matched by name, so if no voice is selected every item stays unchecked.
            item.isChecked= voice.name == selectedVoice?.name
            list.add(item)
        }


        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.tts_dialog_layout)
        var backgroundColorInt = colorModel.backgroundColorInt
        val layoutMasayelHintDialog=
            dialog.findViewById(R.id.layoutMasayelHintDialog) as RelativeLayout
        layoutMasayelHintDialog.setBackgroundColor(backgroundColorInt)
        val tvTitle = dialog.findViewById(R.id.tvTitle) as TextView
        tvTitle.text="TTS Voices"
        tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
        val rvTTSItem = dialog.findViewById(R.id.rvTTSItem) as RecyclerView

        adapter=TTSSelectionAdapter(TTSSelectionParams(context,colorModel, object : RecyclerItemClickListener<TTSConfirmationItem>{
            override fun click(position: Int, check: Boolean, item: TTSConfirmationItem) {
                // The voice is applied and onTTSSelected runs only when check is true, but the
                // dialog is dismissed either way.
                if (check) {
                    val item1 = list[position].voice
                    ttsManager.setVoice(item1)
                    onTTSSelected()
                }
                dialog.dismiss()
            }
        }))
        adapter.submitList(list)

        rvTTSItem.adapter=adapter
        dialog.show()

        return dialog
    }
}
