/*
 * Holds lists of menu and role names, each empty until assigned.
 */
package com.dorrovia.utils.webapi.userResponse

class AccessRules {
    var menus:List<String> = emptyList()
    var roles: List<String> = emptyList()

}
