/*
 * Holds lists of menu and role strings, both empty by default.
 */
package com.melvolio.core_module.sign_in_helper

data class AccessRules(
    var menus: List<String> = emptyList(),
    var roles: List<String> = emptyList()
)
