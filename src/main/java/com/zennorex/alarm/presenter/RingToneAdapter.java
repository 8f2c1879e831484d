/*
 * Shows the alarm tones for one NamazItem so the user can preview, download and pick one, plus a
 * row that shifts the alarm time by up to an hour either way. The constructor builds a single list
 * of AzanTone entries: the bundled tones, marked available, followed by the list AzanManager
 * returns. onBindViewHolder reads the selected tone and saved offset from preferences, marks the
 * selected row and wires the play, select and offset listeners. Each choice is passed out through
 * the StringPassListener, and then the rows are redrawn. playingPosition, mediaPlayer, mHandler
 * and the saved ringer mode and volume are shared by all rows: playBeep raises the alarm audio and
 * starts a preview, and stopMediaPlayer restores the audio and resets the player.
 */
package com.zennorex.alarm.presenter;

import static com.melvolio.book_module.utility.Utils.isEmpty;
import static com.melvolio.core_module.CoreKotlinHelperKt.isFromAPI;
import static com.utils.Constants.ALARM_SET_TOAST_MESSAGE;
import static com.utils.Constants.KEY_ADJUST_TIME;
import static com.utils.KotlinHelperKt.removeImageTintColor;
import static com.utils.KotlinHelperKt.setImageTintColor;
import static com.utils.Utils.dpToPx;
import static com.utils.Utils.getLocalizedNumber;
import static com.utils.Utils.getString;
import static com.utils.Utils.putString;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennorex.alarm.model.RingtoneItem;
import com.zennorex.alarm.util.Utils;
import com.melvolio.R;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.model.NamazItem;
import com.melvolio.question.helper.ViewHelperKt;
import com.utils.KotlinUtils;
import com.utils.StartPointSeekBar;
import com.utils.azan_download.AzanManager;
import com.utils.azan_download.AzanTone;
import com.utils.listeners.CompleteListener;
import com.utils.listeners.StringPassListener;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RingToneAdapter extends RecyclerView.Adapter<RingToneAdapter.RingtoneAdapterViewHolder> {
    /**
     * Adapter positions index straight into this list, so the bundled tones take the first
     * positions and the AzanManager tones follow; the select and offset handlers also read index 2
     * from it.
     */
    private final ArrayList<AzanTone> ringtoneItems = new ArrayList<>();
    private final Context context;
    private final ColorModel colorModel;
    private final DrawableUtils drawableUtils;
    private final StringPassListener stringPassingListener;
    /**
     * -1 means no preview is running, otherwise it is the position of the previewing row; it is
     * cleared by a second tap on play, by selecting any row, and when playback completes.
     */
    private int playingPosition = -1;
    private MediaPlayer mediaPlayer;
    private final NamazItem namazItem;
    /**
     * Runs the once-per-second player seek-bar update; stopMediaPlayer clears every pending
     * callback on it, which ends that loop.
     */
    private Handler mHandler = new Handler();
    /**
     * -1 means no audio state is held. playBeep captures the ringer mode and alarm volume only
     * while this is -1, so back-to-back previews keep the user's first values, and stopMediaPlayer
     * restores them and sets this back to -1.
     */
    private int savedRingerMode = -1;
    private int savedAlarmVolume = -1;
    private final AzanManager azanManager;

    public RingToneAdapter(Context context, ColorModel colorModel, DrawableUtils drawableUtils, StringPassListener stringPassingListener, ArrayList<RingtoneItem> ringtoneItems, String startTime, NamazItem namazItem) {
        this.context = context;
        this.colorModel = colorModel;
        this.drawableUtils = drawableUtils;
        this.stringPassingListener = stringPassingListener;
        this.namazItem = namazItem;
        for (RingtoneItem r : ringtoneItems) {
            // Bundled tones get empty strings for two of the AzanTone fields and the available
            // flag set to true, so they play at once and never go through downloadRingtone.
            this.ringtoneItems.add(new AzanTone(r.getTitleEn(), r.getTitleBn(), "", "", r.getRingToneName(), true));
        }
        azanManager = new AzanManager(context);
        this.ringtoneItems.addAll(azanManager.getAzanList());

    }

    @NonNull
    @Override
    public RingtoneAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ringtone, parent, false);
        return new RingtoneAdapterViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RingtoneAdapterViewHolder holder, int finalPosition) {
        int color = colorModel.getBackgroundColorfulTitleColorInt();
        int boldColor = colorModel.getBackgroundColorfulTitleColorBoldInt();
        AzanTone azanTone = ringtoneItems.get(finalPosition);

        boolean IS_BANGLA = Constants.LANGUAGE_CODE.equals("bn");
        final String ringtoneName = azanTone.getRingToneName();

        Log.e("DREG_RINGTONE", "ringtoneName: " + ringtoneName);


        // If nothing is stored yet, getSelectedRingtonName writes SELECT_NONE, so a fresh
        // NamazItem shows the none row as selected.
        String selectedRingtone = getSelectedRingtonName(namazItem.getKey(), true);

        Log.e("DREG_RINGTONE", "selectedRingtone: " + selectedRingtone);

        // Only the stored name passes through replaceAlarmName; the row's own name is compared as
        // stored in the list.
        String selectedRingtoneName2 = Utils.Companion.replaceAlarmName(selectedRingtone);
        Log.e("DREG_RINGTONE", "selectedRingtoneName2: " + selectedRingtoneName2);

        // Views are recycled, so the tone layout is reset to visible here and only the ADJUST_TIME
        // branch below swaps it for the header.
        holder.layoutHeader.setVisibility(View.GONE);
        holder.layoutRingTone.setVisibility(View.VISIBLE);
        if (ringtoneName.equals(selectedRingtoneName2)) {
            holder.ivSelected.setVisibility(View.VISIBLE);
            holder.layoutRingTone.setBackground(drawableUtils.getAdaptiveRippleDrawable(colorModel.getBackgroundColorSelectedInt(), colorModel.getBackgroundHighlightedTitleColorInt(), dpToPx(15)));
        } else {
            holder.ivSelected.setVisibility(View.GONE);
            holder.layoutRingTone.setBackground(drawableUtils.getAdaptiveRippleDrawable(colorModel.getBackgroundColorInt(), colorModel.getBackgroundColorSelectedInt()));
        }
        setImageTintColor(holder.ivSelected, colorModel.getBackgroundColorfulTitleColorInt());
        holder.ivSelected.setImageResource(R.drawable.ic_downloaded);
        holder.seekbarPlayer.setVisibility(View.GONE);
        holder.seekbarPlayer.getProgressDrawable().setColorFilter(colorModel.getBackgroundHighlightedTitleColorInt(), PorterDuff.Mode.SRC_IN);
        holder.seekbarPlayer.getThumb().setColorFilter(colorModel.getBackgroundHighlightedTitleColorInt(), PorterDuff.Mode.SRC_IN);

        // The none row has no playback: its icon shows alarm-off when none is the current choice
        // and alarm-on otherwise.
        if (ringtoneName.equalsIgnoreCase(com.utils.Constants.SELECT_NONE)) {
            holder.ivPlay.setImageResource(R.drawable.ic_baseline_not_interested);
            holder.ivSelected.setVisibility(View.VISIBLE);
            removeImageTintColor(holder.ivSelected);

            holder.ivSelected.setImageResource(ringtoneName.equals(selectedRingtoneName2) ? R.mipmap.ic_alarm_off : R.mipmap.ic_alarm_on);
        } else if (ringtoneName.equalsIgnoreCase(com.utils.Constants.ADJUST_TIME)) {
            holder.layoutHeader.setVisibility(View.VISIBLE);
            holder.layoutRingTone.setVisibility(View.GONE);

        } else {
            // Undownloaded tones show a download icon; tapping it runs downloadRingtone before
            // playback.
            if (azanTone.getAvailable()) {
                holder.ivPlay.setImageResource(R.mipmap.icon_play);
            } else {
                holder.ivPlay.setImageResource(R.drawable.download);
            }
        }


        // Play toggles the preview of this row; the none and adjust rows ignore the tap.
        holder.ivPlay.setOnClickListener(v -> {
            if (!ringtoneName.equalsIgnoreCase(com.utils.Constants.SELECT_NONE) && !ringtoneName.equalsIgnoreCase(com.utils.Constants.ADJUST_TIME)) {
                // Redraws the row that was playing so it goes back to its idle icon and hidden
                // player bar; the old audio itself is stopped by playBeep's call to
                // stopMediaPlayer.
                if (playingPosition != -1 && playingPosition != finalPosition) {
                    notifyItemChanged(playingPosition);
                }
                // A second tap on the same row stops playback and rebinds it to the idle look.
                if (playingPosition == finalPosition) {
                    playingPosition = -1;

                    stopMediaPlayer();

                    notifyItemChanged(finalPosition);
                } else {
                    playingPosition = finalPosition;

                    if (azanTone.getAvailable()) {
                        startRingtone(holder, azanTone);
                    } else {
                        // The preview starts only after the download callback fires, which also
                        // sets the tone available.
                        downloadRingtone(azanTone, holder, () -> startRingtone(holder, azanTone));
                    }


                }
            }
        });


        // Only the tone rows and the none row get a select handler.
        if (!ringtoneName.equalsIgnoreCase(com.utils.Constants.ADJUST_TIME)) {

            holder.layoutRingTone.setOnClickListener(view -> {
                // Clears any toast still showing from either helper before a new one may be shown.
                com.utils.Utils.cancelToast();
                com.dorrovia.tos.hafizi_quran.utils.Utils.cancelToast();
                if (ringtoneName.equalsIgnoreCase(com.utils.Constants.SELECT_NONE)) {
                    String msg = "";
                    // The escaped literal is the message shown when IS_BANGLA is true; otherwise
                    // the English text is used.
                    if (IS_BANGLA) {
                        msg = "\u0985\u09cd\u09af\u09be\u09b2\u09be\u09b0\u09cd\u09ae \u09ac\u09a8\u09cd\u09a7 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964";
                    } else {
                        msg = "Alarm is turned off.";
                    }
                    ViewHelperKt.getHafiziUtils().showToast((Activity) context, msg, Gravity.BOTTOM, 0, drawableUtils.dpToPx(50));

                }

                // Any selection ends a running preview first, so the chosen tone is never left
                // playing.
                playingPosition = -1;
                stopMediaPlayer();

                if (ringtoneName.equalsIgnoreCase(com.utils.Constants.ADJUST_TIME)) {
                    KotlinUtils.Companion.showRadioDialog(context, namazItem.getKey(), () -> {
                        String selectedRingtone1 = getSelectedRingtonName(namazItem.getKey(), true);
                        String alarmName = selectedRingtoneName2.equalsIgnoreCase(com.utils.Constants.SELECT_NONE) ? ringtoneItems.get(2).getRingToneName() : selectedRingtone1;
                        stringPassingListener.getString(alarmName);
                        notifyDataSetChanged();
                    });
                } else {
                    // An available tone is reported at once; otherwise it is reported and the list
                    // redrawn only after its download completes.
                    if (azanTone.getAvailable()) {
                        stringPassingListener.getString(ringtoneName);
                        notifyDataSetChanged();
                    } else {
                        downloadRingtone(azanTone, holder, () -> {
                            {
                                stringPassingListener.getString(ringtoneName);
                                notifyDataSetChanged();
                            }
                        });
                    }

                }

            });
        }


        // The offset bar spans -60 to +60 minutes around the prayer time.
        holder.sbAdjust.setDefaultBackgroundColor(colorModel.getBackgroundColorSelectedInt());
        holder.sbAdjust.setDefaultBackgroundRangeColor(colorModel.getBackgroundHighlightedTitleColorInt());
        holder.sbAdjust.setAbsoluteMinMaxValue(-60, 60);


        String key = namazItem.getKey();
        // The stored offset is "hours:minutes" and only the part after the colon is read: "00:15"
        // gives 15, the default "0:0" gives 0.
        String adjustTime = getString(context, key + KEY_ADJUST_TIME, "0:0");
        int duration = 0;
        if (!isEmpty(adjustTime)) {
            String[] splitTime = adjustTime.split(":");
            duration = Integer.parseInt(splitTime[1]);
        }

        holder.sbAdjust.setProgress(duration);

        alarmSeekbarTitle(holder, duration, ringtoneName, IS_BANGLA);


        // The callback's progress is cast to int, so any fraction is dropped before it is shown or
        // stored.
        holder.sbAdjust.setOnSeekBarChangeListener((seekBar, progress, fromUser) -> {
            int progress1 = (int) progress;

            alarmSeekbarTitle(holder, progress1, ringtoneName, IS_BANGLA);
            Log.d("DREG_SEEK", "isThumbPressed: " + fromUser);
            // The offset is stored only when the third argument is false. Moving to -20 stores
            // "00:-20", which the next bind reads back as -20.
            if (!fromUser) {

                putString(context, key + KEY_ADJUST_TIME, "00:" + progress1);

                alarmSeekbarTitle(holder, progress1, ringtoneName, IS_BANGLA);

                String selectedRingtoneName = getSelectedRingtonName(namazItem.getKey(), true);
                // When none was selected at bind time, the tone at index 2 is reported instead of
                // none, so changing the offset also yields a real tone.
                String alarmName = selectedRingtoneName2.equalsIgnoreCase(com.utils.Constants.SELECT_NONE) ? ringtoneItems.get(2).getRingToneName() : selectedRingtoneName;

                stringPassingListener.getString(alarmName);
                notifyDataSetChanged();
            }

        });

        holder.tvSeekbarTitle.setText(IS_BANGLA ? azanTone.getTitleBn() : azanTone.getTitle());
        holder.tvSeekbarTitle.setTextColor(boldColor);

        holder.tvToneName.setText(IS_BANGLA ? azanTone.getTitleBn() : azanTone.getTitle());
        holder.tvToneName.setTextColor(boldColor);

        holder.tvSeekbarMessage.setTextColor(boldColor);

        ImageViewCompat.setImageTintList(holder.ivPlay, ColorStateList.valueOf(color));

    }

    /**
     * Switches the row to its playing look (stop icon, visible player bar) before playback starts.
     */
    private void startRingtone(@NonNull RingtoneAdapterViewHolder holder, AzanTone azanTone) {
        holder.ivPlay.setImageResource(R.drawable.ic_baseline_stop_24);
        holder.seekbarPlayer.setVisibility(View.VISIBLE);
        playBeep(holder, azanTone);
    }

    /**
     * Only the ADJUST_TIME row shows a message. With an offset of 0 it uses the during-prayer
     * text. A positive offset uses the after text and a negative one uses the before text; in both
     * cases %minute% is filled with the localized absolute value, so -10 becomes a "10 minutes
     * before" style text.
     */
    private void alarmSeekbarTitle(RingtoneAdapterViewHolder holder, int progress1, String splittedRingtoneName, boolean IS_BANGLA) {
        if (splittedRingtoneName.equalsIgnoreCase(com.utils.Constants.ADJUST_TIME)) {
            holder.tvSeekbarMessage.setVisibility(View.VISIBLE);

            String waqtName = namazItem.getTitleEr();
            String preText;


            if (progress1 == 0) {

                holder.tvSeekbarMessage.setText(String.format(Constants.localizedString.getAlarm_during_wakt(), waqtName));
            } else {
                if (progress1 > 0) {
                    preText = Constants.localizedString.getAlarm_after_wakt();
                } else {
                    preText = Constants.localizedString.getAlarm_before_wakt();
                }

                String alarmMsg = preText.replace("%wakt%", waqtName).replace("%minute%", getLocalizedNumber(Math.abs(progress1)));
                holder.tvSeekbarMessage.setText(alarmMsg);
            }

            // ALARM_SET_TOAST_MESSAGE is a static field, so the text from the latest bind of this
            // row is visible beyond this adapter.
            ALARM_SET_TOAST_MESSAGE = holder.tvSeekbarMessage.getText().toString();
            Log.d("DREG_ALARM_MESSAGE", "alarm toast msg: " + ALARM_SET_TOAST_MESSAGE);


        } else {
            holder.tvSeekbarMessage.setVisibility(View.GONE);

        }
    }

    /**
     * Both calendars are today with the given hour and minute, so the difference is in whole
     * minutes, split into hours and the remainder. Going from 5:30 to 6:15 gives 45 minutes, so 0
     * hours and 45 minutes; it stores "0:45" and returns "+00H : +45m".
     */
    private String calculateHourMinute(int preHour, int preMinute, int selectedHour, int selectedMinute) {
        Calendar calender = Calendar.getInstance();
        calender.set(Calendar.HOUR_OF_DAY, preHour);
        calender.set(Calendar.MINUTE, preMinute);

        Calendar calender2 = Calendar.getInstance();
        calender2.set(Calendar.HOUR_OF_DAY, selectedHour);
        calender2.set(Calendar.MINUTE, selectedMinute);
        long milliseconds = calender2.getTimeInMillis() - calender.getTimeInMillis();

        int hours = (int) TimeUnit.MILLISECONDS.toMinutes(milliseconds) / 60;
        int minute = (int) TimeUnit.MILLISECONDS.toMinutes(milliseconds) - (hours * 60);

        String key = namazItem.getKey();

        putString(context, key + KEY_ADJUST_TIME, hours + ":" + minute);

        return String.format(Locale.US, "%+03dH : %+03dm", hours, minute);
    }

    /**
     * Only the minute part is formatted, always with a sign: 5 gives "+5m", -15 gives "-15m", 0
     * gives "+0m".
     */
    private String getAdjustTime(String key) {
        String adjustTime = getString(context, key + KEY_ADJUST_TIME, "0:0");
        String[] splitTime = adjustTime.split(":");
        String time = String.format(Locale.US, "%+02dm", Integer.parseInt(splitTime[1]));
        return time;
    }

    /**
     * Tone choices are kept per NamazItem key under "alarmtone_" plus the key. A missing or empty
     * value is saved as SELECT_NONE so later reads agree. When withExtension is false, ".mp3" and
     * ".wma" are stripped.
     */
    private String getSelectedRingtonName(String key, boolean withExtension) {
        String alarmName = getString(context, "alarmtone_" + key);
        if (isEmpty(alarmName)) {
            alarmName = com.utils.Constants.SELECT_NONE;
            putString(context, "alarmtone_" + key, alarmName);
        }


        String ringtoneName = withExtension ? alarmName : alarmName.replace(".mp3", "").replace(".wma", "");
        Log.d("DREG_alarmtone", "alarmtone_: $alarmName");
        return ringtoneName;
    }

    @Override
    public int getItemCount() {
        return ringtoneItems.size();
    }

    /**
     * Caches the row's views; the progress circle starts invisible and is handed to
     * AzanManager.download to show download progress.
     */
    static class RingtoneAdapterViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView ivSelected;
        private final AppCompatTextView tvToneName;
        private final AppCompatImageView ivPlay;
        private final AppCompatSeekBar seekbarPlayer;
        private final TextView tvSeekbarTitle;
        private final StartPointSeekBar sbAdjust;
        private final TextView tvSeekbarMessage;
        private final View layoutHeader;
        private final View layoutRingTone;
        private final ProgressBar progressBar;

        public RingtoneAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            ivSelected = itemView.findViewById(R.id.ivSelected);
            tvToneName = itemView.findViewById(R.id.tvToneName);
            ivPlay = itemView.findViewById(R.id.ivPlay);
            seekbarPlayer = itemView.findViewById(R.id.seekbarPlayer);
            tvSeekbarTitle = itemView.findViewById(R.id.tvSeekbarTitle);
            sbAdjust = itemView.findViewById(R.id.sbAdjust);
            tvSeekbarMessage = itemView.findViewById(R.id.tvSeekbarMessage);
            layoutHeader = itemView.findViewById(R.id.layoutHeader);
            layoutRingTone = itemView.findViewById(R.id.layoutRingTone);
            progressBar = itemView.findViewById(R.id.progress_circular);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs the callback directly for an available tone. Otherwise it starts a download that draws
     * on the given play icon and progress circle. On completion it marks the tone available, so
     * later binds show the play icon, then runs the callback; the completion lambda must return a
     * value, hence null.
     */
    private void downloadRingtone(AzanTone azanTone, RingtoneAdapterViewHolder holder, Runnable onDownload) {
        if (azanTone.getAvailable()) {
            onDownload.run();
        } else {
            azanManager.download(azanTone, holder.ivPlay, holder.progressBar, colorModel, () -> {
                azanTone.setAvailable(true);
                onDownload.run();
                return null;
            });
        }
    }

    /**
     * Calling stopMediaPlayer first restores any earlier audio state and leaves a fresh player, so
     * each preview starts clean. The name "default" plays the system default alarm sound; any
     * other name is read from the file Utils.getAlarmFile returns. If that file is missing, no
     * source is set, prepare then throws, and the outer catch logs it.
     */
    public void playBeep(RingtoneAdapterViewHolder holder, AzanTone azanTone) {
        FileInputStream fileInputStream;
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        try {

            stopMediaPlayer();

            String alarmName = Utils.Companion.replaceAlarmName(azanTone.getRingToneName());
            if (alarmName.equalsIgnoreCase("default")) {
                mediaPlayer.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            } else {
                File file = Utils.getAlarmFile(context, alarmName);

                try {
                    fileInputStream = new FileInputStream(file);
                    FileDescriptor fd = fileInputStream.getFD();
                    mediaPlayer.setDataSource(fd);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }


            // Playing as alarm audio makes the preview use the alarm stream that the volume change
            // below targets.
            if (isFromAPI(21)) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build();
                mediaPlayer.setAudioAttributes(audioAttributes);
            } else {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            }

            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Captured only on the first preview, so stopMediaPlayer can return the device to the
            // user's original ringer mode and alarm volume.
            if (savedRingerMode == -1) {
                savedRingerMode = audioManager.getRingerMode();
                savedAlarmVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
            }
            // Forces the normal ringer mode so the preview is audible even on a silenced device; a
            // failure is logged and playback goes on.
            tryCatch(() -> audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL));

            // turn on alarm volume
            final int volume = 100;
            int sound = AudioManager.STREAM_ALARM;
            tryCatch(() -> audioManager.setStreamVolume(sound, volume, 4));

            // prepare is synchronous and must finish before start; with a missing data source it
            // throws into the catch below.
            mediaPlayer.prepare();
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
            // Starts the progress loop only once the player is started, because it reads the
            // duration for the bar's maximum.
            setSeekbarProgress((Activity) context, holder);
            // When the tone ends on its own, the row state is cleared and every row is redrawn, so
            // the stop icon returns to play.
            mediaPlayer.setOnCompletionListener(mp -> {
                playingPosition = -1;
                stopMediaPlayer();
                notifyDataSetChanged();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Each step is wrapped in tryCatch, so a failure in one is logged and the later ones still
     * run. Even when mediaPlayer was null or never prepared, the last call assigns a new player,
     * so mediaPlayer is non-null afterwards for playBeep.
     */
    public void stopMediaPlayer() {
        mHandler.removeCallbacksAndMessages(null);
        if (savedRingerMode != -1) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            tryCatch(() -> audioManager.setStreamVolume(AudioManager.STREAM_ALARM, savedAlarmVolume, 0));
            tryCatch(() -> audioManager.setRingerMode(savedRingerMode));
            savedRingerMode = -1;
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
        }
        tryCatch(() -> mediaPlayer.stop());
        tryCatch(() -> mediaPlayer.release());
        tryCatch(() -> mediaPlayer = new MediaPlayer());
    }

    /**
     * Runs one step and logs any exception instead of propagating it, so cleanup and audio changes
     * never abort their callers.
     */
    private void tryCatch(CompleteListener completeListener) {
        try {
            completeListener.afterComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void setSeekbarProgress(Activity context, RingtoneAdapterViewHolder holder) {

        // The bar counts whole seconds: a 95,400 ms tone gives a maximum of 95.
        holder.seekbarPlayer.setMax(mediaPlayer.getDuration() / 1000);
        // The runnable reposts itself every second through mHandler to keep the bar in step with
        // playback, until stopMediaPlayer removes it.
        context.runOnUiThread(new Runnable() {
            public void run() {
                if (mediaPlayer != null) {
                    int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                    holder.seekbarPlayer.setProgress(mCurrentPosition);

                }
                mHandler.postDelayed(this, 1000);
            }
        });

        holder.seekbarPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Change the current position of media player when the seek bar is changed by user
                if (mediaPlayer != null && fromUser) {
                    // Bar positions are seconds, so a user move to 30 seeks to 30,000 ms.
                    mediaPlayer.seekTo(progress * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Called when the user first touches the seek bar
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Called after the user finishes moving the seek bar
            }
        });
    }

}
