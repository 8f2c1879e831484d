/*
 * Sealed image origins, two by resource id and three by string, so a when over them needs no else
 * branch.
 */
package com.melvolio.core_module.important_classes

sealed class ImageSource {
    data class DrawableRes(val resId: Int) : ImageSource()
    data class MipmapRes(val resId: Int) : ImageSource()
    data class Url(val url: String) : ImageSource()
    data class FilePath(val path: String) : ImageSource()
    data class Asset(val path: String) : ImageSource()
}
