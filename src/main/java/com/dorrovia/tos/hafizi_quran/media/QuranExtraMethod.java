/*
 * Wraps a MediaPlayerUtils controller to play a verse range of one sura and builds text labels for
 * verse ranges. create must run first; until it does, controller calls are skipped and
 * isPlayingNow returns false. startPlaying asks the AudioHighlightMediator for the range's start
 * and end times, stops the current item and hands a PlayingMediaInfo to the controller. The
 * mediator reaches the controller whether setAudioHighlightMediator is called before or after
 * create.
 */
package com.dorrovia.tos.hafizi_quran.media;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.dorrovia.tos.hafizi_quran.library.audioPlayer.AudioHighlightMediator;
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.PlayingMediaInfo;
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.RangeInfo;
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo;
import com.dorrovia.tos.quran.necessary.Utils;

import java.util.List;
import java.util.Locale;

public class QuranExtraMethod {

    private MediaPlayerUtils myMediaController;
    private AudioHighlightMediator audioHighlightMediator;


    /**
     * Sura of the last range started, so stopPlaying can rebuild the same media id; 0 until
     * startPlaying runs.
     */
    private int currentPlayingSura = 0;

    private LifecycleOwner lifecycleOwner;
    private final static String TAG = "QuranExtraMethod";


    public void setAudioHighlightMediator(AudioHighlightMediator audioHighlightMediator) {
        this.audioHighlightMediator = audioHighlightMediator;
        if (myMediaController != null) {
            myMediaController.setAudioHighlightMediator(audioHighlightMediator);
        }
    }

    public QuranExtraMethod() {
    }

    public QuranExtraMethod(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void create(int suraID, Context context, View media_playerView, View fab_play) {

        myMediaController = new MediaPlayerUtils(context, lifecycleOwner, Utils.getThreeDigits(suraID), media_playerView, fab_play);
        myMediaController.create();
        if (myMediaController != null) {
            myMediaController.setAudioHighlightMediator(audioHighlightMediator);
        }
    }

    public void startPlaying(RangeInfo rangeInfo, String audioFilePath) {
        // With no mediator set nothing happens, since the start and end times come from it.
        if (audioHighlightMediator != null) {
            audioHighlightMediator.reset();

            int sura = rangeInfo.getSura(); // current Sura
            audioHighlightMediator.getDataFor(sura);

            AyahInfo startAyahInfo = new AyahInfo(0, sura, rangeInfo.getAyahStarting());
            AyahInfo endAyahInfo = new AyahInfo(0, sura, rangeInfo.getAyahEnding());

            // Sura padded to three digits, e.g. sura 2 gives "002.mp3" and 114 gives "114.mp3";
            // Locale.US keeps the digits ASCII.
            String suraAsFile = String.format(Locale.US, "%03d", sura) + ".mp3";

            int sStart = audioHighlightMediator.getStartingTimeFor(startAyahInfo);
            long sEnd = audioHighlightMediator.getEndingTimeFor(endAyahInfo);
            // A zero end time is replaced by 10,000,000, so the range is not given an end of 0.
            if (sEnd == 0) {
                sEnd = 10_000_000L;
            }

            audioHighlightMediator.lockUiNotifierFor(sStart);


            Log.d(TAG, "startPlaying: " + rangeInfo);
            currentPlayingSura = sura;
            // Media id is the sura as text, e.g. "2", the same form stopPlaying builds from
            // currentPlayingSura.
            String mediaID = sura + "";

            if (myMediaController != null) {
                myMediaController.stop(mediaID);
            }

            PlayingMediaInfo initialPlayItem = new PlayingMediaInfo(
                    mediaID, audioFilePath, sura, suraAsFile,
                    sStart, sEnd, rangeInfo.getRepeat(), 0);

            if (myMediaController != null) {
                myMediaController.startPlaying(initialPlayItem);
            }
        }
    }

    public void stopPlaying() {

        if (myMediaController != null)
            myMediaController.stop(currentPlayingSura + "");
    }

    public boolean isPlayingNow() {
        if (myMediaController != null)
            return myMediaController.isPlaying();
        else return false;
    }


    public void updatePlayer() {
        if (myMediaController != null) {
            myMediaController.updateTransportControl();
        }
    }

    /**
     * suraItemsArabic is indexed from 0 while suraId counts from 1, and column 2 holds the name;
     * e.g. (list, 1, 5, 2) gives the second row's name plus " 1 - 5". An out-of-range suraId
     * throws IndexOutOfBoundsException.
     */
    public String suraVerseSingle
            (List<String[]> suraItemsArabic, final int startNumber, final int endNumber, final int suraId) {

        String chapterName = (suraItemsArabic.get(suraId - 1))[2];
        return chapterName + " " + startNumber + " - " + endNumber;
    }

    /**
     * Label for a range over two suras; e.g. (list, 3, 4, 200, 10) gives row index 2's name + "
     * 201 - " + row index 3's name + " 10", since the first verse shown is verse_pre_end_id + 1.
     */
    public String suraVerseMultiple
            (List<String[]> suraItemsArabic, final int sura_pre_end_id, final int sura_end_id, final int verse_pre_end_id, final int verse_end_id) {

        String chapterNamePreEnd = (suraItemsArabic.get(sura_pre_end_id - 1))[2];

        String chapterNameEnd = (suraItemsArabic.get(sura_end_id - 1))[2];
        return chapterNamePreEnd + " " + (verse_pre_end_id + 1) + " - " + chapterNameEnd + " " + verse_end_id;
    }

}
