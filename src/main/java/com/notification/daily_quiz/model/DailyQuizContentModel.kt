/*
 * Mutable holder for one daily quiz row. Every field starts as null.
 */
package com.notification.daily_quiz.model

class DailyQuizContentModel(
    var id: Int? = null,
    var hijriMonthId: Int? = null,
    var monthwiseDaySerial: Int? = null,
    var topic: String? = null
)
