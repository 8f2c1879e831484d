/*
 * Contract between the alarm list UI and its state holder: edit and new-alarm requests go in as
 * method calls, while the current edit, back presses and the new-alarm transition state come out
 * as RxJava subjects.
 */
package com.melvolio.alarm.alarm.presenter;

import com.melvolio.alarm.alarm.configuration.EditedAlarm;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

public interface UiStore {

    void edit(int id, RowHolder holder);
    void edit(int id);
    BehaviorSubject<EditedAlarm> editing();

    PublishSubject<String> onBackPressed();

    void createNewAlarm();

    Subject<Boolean> transitioningToNewAlarmDetails();

    void hideDetails();

    void hideDetails(RowHolder holder);
}
