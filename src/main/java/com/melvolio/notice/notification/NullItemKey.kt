/*
 * Function that ignores its argument and always returns null, usable as a key or content-type
 * lambda.
 */
package com.melvolio.notice.notification

internal object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(p: Any?): Nothing? = null
}
