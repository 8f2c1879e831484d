package com.melvolio.alarm.alarm.presenter;

import com.melvolio.alarm.alarm.model.AlarmValue;

import java.util.Comparator;

/**
 * Holds comparators used for sorting lists of alarms.
 */
public class Comparators {

    /** Used to sort alarms by time. */
    public final static class HourComparator implements Comparator<AlarmValue> {
        /** Used to sort alarms by hour. */
        public int compare (AlarmValue c1, AlarmValue c2) {
            // Same-hour alarms compare equal, so a full time order needs a minute comparison as
            // well.
            return ((Integer)c1.getHour()).compareTo(c2.getHour());
        }
    }

    /** Used to sort alarms by time. */
    public final static class MinuteComparator implements Comparator<AlarmValue> {
        /** Used to sort alarms by minutes in the hour. */
        public int compare (AlarmValue c1, AlarmValue c2) {
            return ((Integer)c1.getMinutes()).compareTo(c2.getMinutes());
        }
    }

    public final static class RepeatComparator implements Comparator<AlarmValue> {
        /** Used to sort alarms by their repeat pattern. */
        public int compare (AlarmValue c1, AlarmValue c2) {
            // Ascending priority; any unlisted code gets 0 and sorts before the three listed ones.
            return ((Integer)getPrio(c1)).compareTo(getPrio(c2));
        }

        /** Maps known day-of-week codes to a sort priority; any other code gets 0. */
        private int getPrio(AlarmValue a) {
            // The coded value must equal a case exactly; any other value falls to the default.
            switch (a.getDaysOfWeek().getCoded()) {
                case 0x7F:
                    return 1;
                case 0x1F:
                    return 2;
                case 0x60:
                    return 3;
                default:
                    return 0;
            }
        }
    }
}
