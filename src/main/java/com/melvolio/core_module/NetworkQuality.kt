/*
 * Network connection quality levels, ordered from OFFLINE up to GOOD.
 */
package com.melvolio.core_module

enum class NetworkQuality {
    OFFLINE,
    VERY_POOR,
    POOR,
    MODERATE,
    GOOD
}
