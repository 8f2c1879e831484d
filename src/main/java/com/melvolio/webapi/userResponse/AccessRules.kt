/*
 * Holds role and menu name lists, both empty rather than null by default.
 */
package com.melvolio.webapi.userResponse

class AccessRules {
    var roles: List<String> =  emptyList()

    var menus: List<String> = emptyList()

}
