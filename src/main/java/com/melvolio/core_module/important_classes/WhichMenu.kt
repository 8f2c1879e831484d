/*
 * Three menu cases, each carrying a fixed lowercase string in value.
 */
package com.melvolio.core_module.important_classes

enum class WhichMenu(val value: String) {
    NAMAZ_SHIKKHA("namaz_shikkha"),
    RAMADAN("ramadan"),
    HAJJ("hajj");
}
