/*
 * Gson maps the "data" key onto a nullable flag, null when absent.
 */
package com.melvolio.webapi.verification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Verification {
@Expose
@SerializedName("data")
var data:Boolean?=null
}
