/*
 * Declares an empty class with no members.
 */
package com.utils

class `KotlinHelperKt$$ExternalSyntheticBackportWithForwarding2`
