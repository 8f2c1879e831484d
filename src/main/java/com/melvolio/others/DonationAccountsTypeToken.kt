/*
 * Gson type token used to parse the donation account list from JSON.
 */
package com.melvolio.others

import com.google.gson.reflect.TypeToken

internal open class DonationAccountsTypeToken : TypeToken<List<DonationActivity.DonationAccount>>()
