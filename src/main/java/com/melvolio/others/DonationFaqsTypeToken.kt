/*
 * Gson type token used to parse the donation FAQ list from JSON.
 */
package com.melvolio.others

import com.google.gson.reflect.TypeToken
import com.utils.info.ExpandedFaq

internal open class DonationFaqsTypeToken : TypeToken<List<ExpandedFaq>>()
