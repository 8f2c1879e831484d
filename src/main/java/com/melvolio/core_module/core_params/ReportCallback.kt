/*
 * Dua report callback whose default does nothing, so overriding it is optional.
 */
package com.melvolio.core_module.core_params

interface ReportCallback {
    fun duaReport(duaTitle: String?) {}
}
