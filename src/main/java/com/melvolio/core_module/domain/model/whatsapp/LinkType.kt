/*
 * The three broad categories a link can fall into, including invalid.
 */
package com.melvolio.core_module.domain.model.whatsapp

enum class LinkType {
    WHATSAPP,
    OTHER,
    INVALID
}
