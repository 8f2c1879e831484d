/*
 * Holds one FAQ entry: a title, up to two asset image names and a message.
 */
package com.utils.info

data class ExpandedFaq(
    var title: String? = null,
    var image_1: String? = null,
    var image_2: String? = null,
    var message: String? = null
)
