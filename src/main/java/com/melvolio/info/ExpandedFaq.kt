/*
 * Holds one FAQ entry: a key, a title, two optional images and two alternative message texts.
 */
package com.melvolio.info

data class ExpandedFaq(
    var key: String? = null,
    var title: String? = null,
    var image_1: String? = null,
    var image_2: String? = null,
    var message: String? = null,
    var message_new: String? = null
)
