/*
 * Pairs a topic Child with a mutable checked flag that starts false.
 */
package com.melvolio.question.model

import com.melvolio.webapi.topicResponse.Child

class TopicSublistConfirmationItem(var child:Child) {
    var isChecked:Boolean = false
}
