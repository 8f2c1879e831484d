/*
 * Declares a store of alarm-list UI state: reactive streams for editing, back presses and
 * new-alarm transitions, plus commands that open or hide alarm details.
 */
package com.zennorex.alarm.presenter;

import com.zennorex.alarm.configuration.EditedAlarm;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public interface UiStore {
    /**
     * BehaviorSubject replays the latest edited alarm to each new subscriber.
     */
    BehaviorSubject<EditedAlarm> editing();

    PublishSubject<String> onBackPressed();

    Subject<Boolean> transitioningToNewAlarmDetails();

    void hideDetails();

    void hideDetails(RowHolder rowHolder);

    void edit(int position, RowHolder deleteAfterEdit);

    void edit(int position);

    void createNewAlarm();
}
