/*
 * Inflates the speaker row layout against the parent without attaching it, and wraps it in a
 * SpeakerViewHolder that uses the same SpeakerParams.
 */
@file:JvmName("SpeakerViewHolderKt")

package com.melvolio.boyan.adapters

import android.util.Log
import android.view.ViewGroup
import com.melvolio.boyan.SpeakerParams
import com.melvolio.databinding.LayoutSpeakerBinding

fun speakerOnCreateViewHolder(speakerParams: SpeakerParams, parent: ViewGroup): SpeakerViewHolder {
    val binding = LayoutSpeakerBinding.inflate(speakerParams.activity.layoutInflater, parent, false)
    Log.d("SPEAKER_LIST", "onCreateViewHolder")
    return SpeakerViewHolder(speakerParams, binding)
}
