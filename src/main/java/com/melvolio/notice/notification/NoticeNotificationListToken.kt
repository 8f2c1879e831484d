/*
 * Gson type token that keeps the generic ArrayList<NoticeNotification> type for deserialization.
 */
package com.melvolio.notice.notification

import com.google.gson.reflect.TypeToken
import com.melvolio.core_module.notice.model.NoticeNotification

internal class NoticeNotificationListToken : TypeToken<ArrayList<NoticeNotification>>()
