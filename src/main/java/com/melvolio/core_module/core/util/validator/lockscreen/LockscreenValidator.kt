/*
 * Reports whether the current user is unlocked, returning false when UserManager is unavailable.
 */
package com.melvolio.core_module.core.util.validator.lockscreen

import android.content.Context
import android.os.UserManager

fun Context.isUserUnlockedSafe(): Boolean {
    val userManager = getSystemService(UserManager::class.java) ?: return false
    return userManager.isUserUnlocked
}
