/*
 * URL-encodes text as UTF-8 in form-urlencoded style, choosing the overload by API level in the
 * same way as the matching decoder.
 */
package com.melvolio.core_module.core.util.encode_decode

import android.os.Build
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

fun encodeText(text: String):String{
    return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
        // Example: "a b&c" becomes "a+b%26c", so spaces turn into plus signs, not %20.
        URLEncoder.encode(text, StandardCharsets.UTF_8)
    } else {
        try {
            URLEncoder.encode(text, "UTF-8")
        } catch (e: UnsupportedEncodingException){
            text
        }
    }
}
