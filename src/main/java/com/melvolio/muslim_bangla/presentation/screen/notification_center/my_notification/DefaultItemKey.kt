package com.melvolio.muslim_bangla.presentation.screen.notification_center.my_notification

// Default per-item function used when no explicit key or content type is given.
internal object DefaultItemKey : (Any?) -> Any? {
    /**
     * Returns null for every item, so no stable key or content type is supplied and the list falls
     * back to its defaults.
     */
    override fun invoke(item: Any?): Any? = null
}
