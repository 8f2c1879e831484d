/*
 * A RecyclerView adapter that lists tones for one prayer alarm (the NamazItem). It shows which
 * tone is saved as selected, lets the user preview or download a tone, and includes a row that
 * shifts the alarm by a number of minutes. The constructor builds the list. onBindViewHolder binds
 * each row and wires its click and seek listeners. Preview runs from startRingtone to playBeep and
 * then setSeekbarProgress, and stopMediaPlayer undoes playback and restores the audio settings
 * that playBeep changed. All rows share one MediaPlayer, one Handler and playingPosition, so at
 * most one preview runs at a time.
 */
package com.melvolio.alarm.alarm.presenter;

import static com.melvolio.alarm.utils.UtilsKt.isJummaForAlarm;
import static com.melvolio.alarm.utils.constants.Constants.ADJUST_TIME;
import static com.melvolio.alarm.utils.constants.Constants.ALARM_SET_TOAST_MESSAGE;
import static com.melvolio.alarm.utils.constants.Constants.KEY_ADJUST_TIME;
import static com.melvolio.alarm.utils.constants.Constants.SELECT_NONE;
import static com.melvolio.core_module.KotlinHelperKt.getLocalizedDigit;
import static com.melvolio.core_module.KotlinHelperKt.isBanglaLanguage;
import static com.melvolio.core_module.localization.Constants.localizedString;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MINUTE;

import android.annotation.SuppressLint;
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

import com.melvolio.alarm.R;
import com.melvolio.alarm.alarm.model.NamazItem;
import com.melvolio.alarm.alarm.model.RingtoneItem;
import com.melvolio.alarm.alarm.util.AlarmUtils;
import com.melvolio.alarm.presentation.components.radio_dialog.AlarmRadioDialogKt;
import com.melvolio.alarm.utils.StartPointSeekBar;
import com.melvolio.alarm.utils.azan_download.AzanManager;
import com.melvolio.alarm.utils.azan_download.AzanTone;
import com.melvolio.alarm.utils.listeners.CompleteListener;
import com.melvolio.alarm.utils.listeners.StringPassListener;
import com.melvolio.core_module.CoreKotlinHelperKt;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.Utils;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.toast.CustomToast;
import android.view.Gravity;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.DrawableUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RingToneAdapter extends RecyclerView.Adapter<RingToneAdapter.RingtoneAdapterViewHolder> {
    private final Context context;
    private final ArrayList<AzanTone> ringtoneItems = new ArrayList<>();
    private final ColorModel colorModel;
    private final DrawableUtils drawableUtils;
    private final NamazItem namazItem;
    private final StringPassListener stringPassingListener;
    private final AzanManager azanManager;
    /**
     * Adapter position of the row whose tone is previewing; -1 means no preview is running.
     */
    private int playingPosition = -1;
    /**
     * One player shared by every row; stopMediaPlayer releases it and assigns a fresh instance, so
     * it is replaced after every stop.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Carries the once-per-second seekbar runnable; stopMediaPlayer removes all of its callbacks,
     * which ends that loop.
     */
    private Handler mHandler = new Handler();
    /**
     * -1 means no ringer mode is saved. playBeep fills it before its first audio change, and
     * stopMediaPlayer restores it and resets it to -1.
     */
    private int savedRingerMode = -1;
    /**
     * Alarm stream volume saved with savedRingerMode; only savedRingerMode is checked as the
     * "saved" flag.
     */
    private int savedAlarmVolume = -1;

    /**
     * ADAPTER FOR CHOOSING RINGTONE
     */
    public RingToneAdapter(Context context, ColorModel colorModel,
                           DrawableUtils drawableUtils, StringPassListener stringPassingListener,
                           ArrayList<RingtoneItem> ringtoneItems, String key, NamazItem namazItem) {
        this.context = context;
        this.colorModel = colorModel;
        this.drawableUtils = drawableUtils;
        this.stringPassingListener = stringPassingListener;
        this.namazItem = namazItem;
        // Each built-in RingtoneItem is wrapped as an AzanTone marked available, so built-in tones
        // skip the download path and come first in the list.
        for (RingtoneItem item : ringtoneItems) {
            this.ringtoneItems.add(new AzanTone(item.getTitleEn(), item.getTitleBn(), "", "", item.getRingToneName(), true));
        }
        azanManager = new AzanManager(context);
        // Downloadable azan tones from AzanManager follow the built-in ones, so indexes past the
        // built-in count refer to these.
        this.ringtoneItems.addAll(azanManager.getAzanList());
    }

    @NonNull
    @Override
    public RingtoneAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ringtone, parent, false);
        return new RingtoneAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RingtoneAdapterViewHolder holder, int position) {
        final int backgroundColorfulTitleColorInt = colorModel.getBackgroundColorfulTitleColorInt();
        final int backgroundColorfulTitleColorBoldInt = colorModel.getBackgroundColorfulTitleColorBoldInt();

        AzanTone tone = ringtoneItems.get(position);
        final boolean isBangla = Constants.LANGUAGE_CODE.equals("bn");
        final String ringtoneName = tone.getRingToneName();
        Log.e("RINGTONE", "ringtoneName: " + ringtoneName);

        // The saved selection is read again on every bind, so notifyDataSetChanged shows the
        // latest stored tone. If none is stored, SELECT_NONE is written and returned.
        String selectedRingtone = getSelectedRingtonName(namazItem.getKey(), true);
        Log.e("RINGTONE", "selectedRingtone: " + selectedRingtone);


        // The stored name goes through replaceAlarmName before it is compared with the tone's name
        // below.
        final String selectedRingtoneName = AlarmUtils.Companion.replaceAlarmName(selectedRingtone);
        Log.e("RINGTONE", "selectedRingtoneName2: " + selectedRingtoneName);

        // Rows are recycled, so header and tone layouts are reset to the tone view here; only the
        // ADJUST_TIME branch flips them back.
        holder.layoutHeader.setVisibility(View.GONE);
        holder.layoutRingTone.setVisibility(View.VISIBLE);

        // Case-sensitive match marks the saved tone with the check icon and a highlighted ripple
        // background.
        if (ringtoneName.equals(selectedRingtoneName)) {
            holder.ivSelected.setVisibility(View.VISIBLE);
            holder.layoutRingTone.setBackground(drawableUtils.getAdaptiveRippleDrawable(
                    colorModel.getBackgroundColorSelectedInt(),
                    colorModel.getBackgroundHighlightedTitleColorInt(),
                    Utils.dpToPx(15)
            ));

        } else {
            holder.ivSelected.setVisibility(View.GONE);
            holder.layoutRingTone.setBackground(drawableUtils.getAdaptiveRippleDrawable(colorModel.getBackgroundColorInt(), colorModel.getBackgroundColorSelectedInt()));
        }

        // Default check icon with tint; the SELECT_NONE branch below replaces both the tint and
        // the image.
        KotlinHelperKt.setImageTintColor(holder.ivSelected, colorModel.getBackgroundColorfulTitleColorInt());
        holder.ivSelected.setImageResource(R.drawable.ic_downloaded);

        // The preview seekbar starts hidden on each bind; startRingtone shows it for the playing
        // row.
        holder.seekbarPlayer.setVisibility(View.GONE);
        holder.seekbarPlayer.getProgressDrawable().setColorFilter(colorModel.getBackgroundHighlightedTitleColorInt(), PorterDuff.Mode.SRC_IN);
        holder.seekbarPlayer.getThumb().setColorFilter(colorModel.getBackgroundHighlightedTitleColorInt(), PorterDuff.Mode.SRC_IN);
        // The "none" row always shows an untinted icon: alarm-off when it is the saved choice,
        // alarm-on otherwise.
        if (ringtoneName.equalsIgnoreCase(SELECT_NONE)) {
            holder.ivPlay.setImageResource(R.drawable.ic_baseline_not_interested);
            holder.ivSelected.setVisibility(View.VISIBLE);
            KotlinHelperKt.removeImageTintColor(holder.ivSelected);
            holder.ivSelected.setImageResource(ringtoneName.equals(selectedRingtoneName) ? R.mipmap.ic_alarm_off : R.mipmap.ic_alarm_on);
        } else if (ringtoneName.equalsIgnoreCase(ADJUST_TIME)) {
            holder.layoutHeader.setVisibility(View.VISIBLE);
            holder.layoutRingTone.setVisibility(View.GONE);
        } else {
            // Tones not yet downloaded show a download icon instead of play.
            if (tone.getAvailable())
                holder.ivPlay.setImageResource(R.mipmap.icon_play);
            else
                holder.ivPlay.setImageResource(R.drawable.download);
        }

        // Toggles preview; the none and adjust rows do nothing on play taps.
        holder.ivPlay.setOnClickListener(v -> {
            if (ringtoneName.equalsIgnoreCase(SELECT_NONE)
                    || ringtoneName.equalsIgnoreCase(ADJUST_TIME))
                return;

            // Rebinding the previously playing row hides its seekbar and restores its play icon.
            if (playingPosition != -1 && playingPosition != position) {
                notifyItemChanged(playingPosition);
            }
            // A second tap on the playing row stops the preview and rebinds that row.
            if (playingPosition == position) {
                playingPosition = -1;
                stopMediaPlayer();
                notifyItemChanged(position);
            } else {
                // The position is recorded before a download, so the row counts as playing while
                // the download runs and playback starts in the callback.
                playingPosition = position;
                if (tone.getAvailable())
                    startRingtone(holder, tone);
                else
                    downloadRingtone(tone, holder, () -> startRingtone(holder, tone));
            }
        });

        // SET CLICK LISTENER ON LAYOUT
        if (!ringtoneName.equalsIgnoreCase(ADJUST_TIME))
            holder.layoutRingTone.setOnClickListener(v -> {
                // Clears any visible toast first, so the "alarm off" toast below is not queued
                // behind an older one.
                Utils.cancelToast();
                CustomToast.INSTANCE.cancelToast();
                // The cast requires the adapter to be built with an Activity context; playBeep
                // relies on the same cast.
                if (ringtoneName.equalsIgnoreCase(SELECT_NONE))
                    CustomToast.INSTANCE.showCustomToast((Activity) context, isBangla ? "অ্যালার্ম বন্ধ করা হয়েছে।" : "Alarm is turned off.", Gravity.BOTTOM);
                // Selecting a row ends any running preview and restores the saved audio settings.
                playingPosition = -1;
                stopMediaPlayer();
                if (ringtoneName.equalsIgnoreCase(ADJUST_TIME)) {
                    AlarmRadioDialogKt.showAlarmRadioDialog(context, namazItem.getKey(), () -> {
                        String selectedRingtonname = getSelectedRingtonName(namazItem.getKey(), true);
                        if (selectedRingtoneName.equalsIgnoreCase(SELECT_NONE))
                            selectedRingtonname = ringtoneItems.get(2).getRingToneName();
                        stringPassingListener.getString(selectedRingtonname);
                        notifyDataSetChanged();
                    });
                } else {
                    // The chosen name goes to the listener, then every row is rebound so the check
                    // mark reflects the saved selection. Unavailable tones are downloaded first,
                    // and both steps happen in the callback.
                    if (tone.getAvailable()) {
                        stringPassingListener.getString(ringtoneName);
                        notifyDataSetChanged();
                    } else {
                        downloadRingtone(tone, holder, () -> {
                            stringPassingListener.getString(ringtoneName);
                            notifyDataSetChanged();
                        });
                    }
                }
            });

        holder.sbAdjust.setDefaultBackgroundColor(colorModel.getBackgroundColorSelectedInt());
        holder.sbAdjust.setDefaultBackgroundRangeColor(colorModel.getBackgroundHighlightedTitleColorInt());
        // The offset slider runs from -60 to +60 minutes.
        holder.sbAdjust.setAbsoluteMinMaxValue(-1 * 60, 60);

        final String key = namazItem.getKey();
        // The offset is saved as "H:M" text, default "0:0". Only the part after the colon is read,
        // so "00:-15" gives progress -15.
        final String seek = Utils.getString(context, key + KEY_ADJUST_TIME, "0:0");
        int progress = 0;
        if (!Utils.isEmpty(seek)) {
            String[] split = seek.split(":");
            progress = (Integer.parseInt(split[1]));
        }
        holder.sbAdjust.setProgress(progress);
        alarmSeekbarTitle(holder, progress, ringtoneName, isBangla);

        // The message text updates while the thumb is dragged. The value is saved and reported
        // only on release, when isThumbPressed is false.
        holder.sbAdjust.setOnSeekBarChangeListener((instance, value, isThumbPressed) -> {
            int offsetMinutes = (int) value;
            alarmSeekbarTitle(holder, offsetMinutes, ringtoneName, isBangla);
            Log.d("SEEK", "isThumbPressed: " + isThumbPressed);
            if (!isThumbPressed) {
                // Saved as "00:" plus minutes, for example -15 becomes "00:-15", which the reader
                // above parses back to -15.
                Utils.putString(context, key + KEY_ADJUST_TIME, "00:" + offsetMinutes);
                alarmSeekbarTitle(holder, offsetMinutes, ringtoneName, isBangla);

                // If the selection read at bind time was SELECT_NONE, the name at index 2 is sent
                // instead, so the list must hold at least three entries.
                String selectedRingtonname = getSelectedRingtonName(namazItem.getKey(), true);
                if (selectedRingtoneName.equalsIgnoreCase(SELECT_NONE))
                    selectedRingtonname = ringtoneItems.get(2).getRingToneName();
                stringPassingListener.getString(selectedRingtonname);

                // Rebinds all rows so every row rereads the stored selection and offset.
                notifyDataSetChanged();
            }
        });

        // Both title views get the Bangla or English title, chosen by the language code read at
        // bind time.
        holder.tvSeekbarTitle.setText(isBangla ? tone.getTitleBn() : tone.getTitle());
        holder.tvSeekbarTitle.setTextColor(backgroundColorfulTitleColorBoldInt);
        holder.tvToneName.setText(isBangla ? tone.getTitleBn() : tone.getTitle());
        holder.tvToneName.setTextColor(backgroundColorfulTitleColorBoldInt);
        holder.tvSeekbarMessage.setTextColor(backgroundColorfulTitleColorBoldInt);
        ImageViewCompat.setImageTintList(holder.ivPlay, ColorStateList.valueOf(backgroundColorfulTitleColorInt));

    }

    /**
     * Called directly for available tones and from the download callback otherwise: swaps in the
     * stop icon, shows the progress seekbar, then starts playback.
     */
    private void startRingtone(@NonNull RingtoneAdapterViewHolder holder, AzanTone tone) {
        holder.ivPlay.setImageResource(R.drawable.ic_baseline_stop_24);
        holder.seekbarPlayer.setVisibility(View.VISIBLE);
        playBeep(holder, tone);
    }

    /**
     * Only the ADJUST_TIME row shows this message; other rows hide it. The text is built from the
     * prayer title and the offset.
     */
    @SuppressLint("DefaultLocale")
    private void alarmSeekbarTitle(@NonNull RingtoneAdapterViewHolder holder, int offsetMinutes,
                                   String ringtoneName, boolean isBangla) {
        if (ringtoneName.equalsIgnoreCase(ADJUST_TIME)) {
            holder.tvSeekbarMessage.setVisibility(View.VISIBLE);
            String offsetTime = namazItem.getTitleEr();
            // When isJummaForAlarm is true for the current time, the label combines the Juhr and
            // Jumma names.
            if (isJummaForAlarm(namazItem.getKey(), Calendar.getInstance()))
                offsetTime = isBanglaLanguage() ? "যুহর / জুম'আর" : localizedString.getJuhr() + " / " + localizedString.getJumma();
            if (offsetMinutes == 0) {
                // Zero offset uses the "during" text through String.format. The before and after
                // texts instead use %wakt% and %minute% tokens.
                holder.tvSeekbarMessage.setText(String.format(localizedString.getAlarm_during_wakt(), offsetTime));
            } else {
                // The sign picks the wording and the absolute value fills the minutes, so -15
                // gives the "before" text with a localized 15.
                String msg = offsetMinutes > 0
                        ? localizedString.getAlarm_after_wakt()
                        : localizedString.getAlarm_before_wakt();
                holder.tvSeekbarMessage.setText(msg.replace("%wakt%", offsetTime)
                        .replace("%minute%", getLocalizedDigit(Math.abs(offsetMinutes))));
            }
            // Copies the text into the shared static constant, so the last adjust row bound or
            // moved sets the toast message used elsewhere.
            ALARM_SET_TOAST_MESSAGE = holder.tvSeekbarMessage.getText().toString();
            Log.d("ALARM_MESSAGE", "alarm toast msg: " + ALARM_SET_TOAST_MESSAGE);
        } else
            holder.tvSeekbarMessage.setVisibility(View.GONE);
    }

    @SuppressLint("DefaultLocale")
    private String calculateHourMinute(int hour, int minute, int objectHour, int objectMinute) {
        final Calendar c = Calendar.getInstance();
        c.set(HOUR_OF_DAY, hour);
        c.set(MINUTE, minute);

        Calendar objectTime = Calendar.getInstance();
        objectTime.set(HOUR_OF_DAY, objectHour);
        objectTime.set(MINUTE, objectMinute);

        int hours = (int) (TimeUnit.MILLISECONDS.toMinutes(objectTime.getTimeInMillis() - c.getTimeInMillis()) / 60);
        int minutes = (int) (TimeUnit.MILLISECONDS.toMinutes(objectTime.getTimeInMillis() - c.getTimeInMillis())) - (60 * hours);
        Utils.putString(context, namazItem.getKey() + KEY_ADJUST_TIME, hours + ":" + minutes);
        return String.format(Locale.US, "%+03dH : %+03dm", hours, minutes);
    }

    @SuppressLint("DefaultLocale")
    private String getAdjustTime(String key) {
        final String seek = Utils.getString(context, key + KEY_ADJUST_TIME, "0:0");
        String[] split = seek.split(":");
        return String.format(Locale.US, "%+02dm", Integer.parseInt(split[1]));
    }

    /**
     * Reading has a side effect: an empty stored value is replaced by SELECT_NONE in storage. With
     * withExtension false, ".mp3" and ".wma" are stripped.
     */
    private String getSelectedRingtonName(String namazKey, boolean withExtension) {
        String alarmName = Utils.getString(context, "alarmtone_" + namazKey);
        if (Utils.isEmpty(alarmName)) {
            alarmName = SELECT_NONE;
            Utils.putString(context, "alarmtone_" + namazKey, alarmName);
        }

        String alarm = withExtension ? alarmName : alarmName.replace(".mp3", "").replace(".wma", "");
        Log.d("alarmtone", "alarmtone_: $alarmName");
        return alarm;
    }


    @Override
    public int getItemCount() {
        return ringtoneItems.size();
    }

    public void playBeep(RingtoneAdapterViewHolder holder, AzanTone azanTone) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            // Resets the player first. stopMediaPlayer leaves a fresh idle MediaPlayer, so
            // setDataSource is valid, and it restores any audio settings from an earlier preview.
            stopMediaPlayer();
            String alarmName = AlarmUtils.Companion.replaceAlarmName(azanTone.getRingToneName());
            // "default" plays the system default alarm sound; other names are opened as local
            // files from AlarmUtils.getAlarmFile.
            if (alarmName.equalsIgnoreCase("default")) {
                mediaPlayer.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            } else {
                File localFile = AlarmUtils.getAlarmFile(context, alarmName);
                try {
                    FileInputStream in = new FileInputStream(localFile);
                    mediaPlayer.setDataSource(in.getFD());
                } catch (FileNotFoundException e) {
                    // A missing file is only logged; prepare then throws, and the outer catch logs
                    // it.
                    e.printStackTrace();
                }
            }

            // Both branches route playback to the alarm stream: audio attributes on API 21 and up,
            // the legacy stream type below that.
            if (CoreKotlinHelperKt.isFromAPI(21)) {
                mediaPlayer.setAudioAttributes(
                        new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .build()
                );
            } else
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);

            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The originals are saved only when nothing is saved yet, so repeated previews do not
            // overwrite them with the values forced below.
            if (savedRingerMode == -1) {
                savedRingerMode = audioManager.getRingerMode();
                savedAlarmVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
            }
            // Ringer mode 2 is AudioManager.RINGER_MODE_NORMAL. Each change is wrapped so a
            // refused change is logged and playback still starts.
            tryCatch(() -> audioManager.setRingerMode(2));
            tryCatch(() -> audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 100, AudioManager.FLAG_PLAY_SOUND));
            // Synchronous prepare; it must follow the data source and audio attributes, and
            // getDuration is valid only after it.
            mediaPlayer.prepare();
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();

            // Started after prepare so setSeekbarProgress can size the slider from the known
            // duration.
            setSeekbarProgress((Activity) context, holder);
            // When the tone ends, the playing position clears, audio settings are restored and all
            // rows rebind, which resets the stop icon.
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
     * Runs the action at once for available tones. Otherwise AzanManager downloads the tone while
     * using the row's play icon and progress bar, then marks it available so later taps play
     * without downloading.
     */
    private void downloadRingtone(AzanTone azanTone, @NonNull RingtoneAdapterViewHolder holder, Runnable runnable) {
        if (azanTone.getAvailable())
            runnable.run();
        else
            azanManager.download(azanTone, holder.ivPlay, holder.progressBar, colorModel, () -> {
                azanTone.setAvailable(true);
                runnable.run();
                return null;
            });
    }

    /**
     * Undoes the preview in order: stops the progress loop, restores volume then ringer mode, and
     * finally leaves mediaPlayer as a new idle instance.
     */
    public void stopMediaPlayer() {
        mHandler.removeCallbacksAndMessages(null);
        if (savedRingerMode != -1) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            tryCatch(() -> audioManager.setStreamVolume(AudioManager.STREAM_ALARM, savedAlarmVolume, 0));
            tryCatch(() -> audioManager.setRingerMode(savedRingerMode));
            savedRingerMode = -1;
        }
        // A playing player is stopped and swapped here. The wrapped calls below repeat this for
        // any state, and exceptions from stopping an unstarted or released player are logged by
        // tryCatch.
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
     * Runs one call and logs any Exception, so a failing audio or player call does not break the
     * steps that follow.
     */
    private void tryCatch(CompleteListener listener) {
        try {
            listener.afterComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The slider works in whole seconds, e.g. a 95,400 ms tone gives max 95. The runnable re-posts
     * itself every second on mHandler until stopMediaPlayer removes it.
     */
    private void setSeekbarProgress(Activity activity, RingtoneAdapterViewHolder holder) {
        holder.seekbarPlayer.setMax(mediaPlayer.getDuration() / 1000);
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The loop reposts itself even when the player is null; only stopMediaPlayer's
                // removeCallbacksAndMessages ends it.
                if (mediaPlayer != null) {


                    int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                    holder.seekbarPlayer.setProgress(mCurrentPosition);

                }
                mHandler.postDelayed(this, 1000);
            }
        });

        holder.seekbarPlayer.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        // Only user drags seek the player, converting seconds back to
                        // milliseconds: 30 becomes 30,000 ms.
                        if (mediaPlayer != null && fromUser) {
                            mediaPlayer.seekTo(progress * 1000);
                        }
                    }
                });
    }

    /**
     * Holds the row's views so binds do not look them up again. The progress bar starts invisible
     * until downloadRingtone passes it to AzanManager.download.
     */
    static class RingtoneAdapterViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView ivSelected;
        private final AppCompatTextView tvToneName;
        private final ProgressBar progressBar;
        private final AppCompatImageView ivPlay;
        private final AppCompatSeekBar seekbarPlayer;
        private final TextView tvSeekbarTitle;
        private final StartPointSeekBar sbAdjust;
        private final TextView tvSeekbarMessage;
        private final View layoutHeader;
        private final View layoutRingTone;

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
}
