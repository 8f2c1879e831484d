/*
 * Hook that setPermissionsRequest forwards its request code to, unchanged.
 */
package com.melvolio.hadith_module.hadith_params

interface LibOfflineHadithDistPermission {
    fun setPermissionsRequest(reqCode: Int)
}
