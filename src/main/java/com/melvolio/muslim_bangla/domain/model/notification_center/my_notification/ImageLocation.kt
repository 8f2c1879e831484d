/*
 * Marks whether a slug's image is an asset file path or a resource id.
 */
package com.melvolio.muslim_bangla.domain.model.notification_center.my_notification

enum class ImageLocation {
    ASSET,
    RESOURCE
}
