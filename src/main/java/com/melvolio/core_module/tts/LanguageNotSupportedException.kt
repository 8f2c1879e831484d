/*
 * Unchecked exception that also exposes its message through the msg property.
 */
package com.melvolio.core_module.tts

class LanguageNotSupportedException(val msg: String) : java.lang.RuntimeException(msg)
