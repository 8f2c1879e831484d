/*
 * Decodes URL-encoded text as UTF-8, using the Charset overload on Android 13 (API 33) and newer
 * and the charset-name overload on older versions.
 */
package com.melvolio.core_module.core.util.encode_decode

import android.os.Build
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

fun decodeText(text: String):String{
    return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
        URLDecoder.decode(text, StandardCharsets.UTF_8)
    } else {
        // Example: "a+b%20c" decodes to "a b c", because plus signs also become spaces.
        try {
            URLDecoder.decode(text, "UTF-8")
        } catch (e: UnsupportedEncodingException){
            // If the charset name is rejected, the input is returned unchanged.
            text
        }
    }
}
