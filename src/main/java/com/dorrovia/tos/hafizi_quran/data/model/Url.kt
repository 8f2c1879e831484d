package com.dorrovia.tos.hafizi_quran.data.model

/** One page image of the landscape reader's gallery. */
class Url {
    var urlName: String? = null
}
