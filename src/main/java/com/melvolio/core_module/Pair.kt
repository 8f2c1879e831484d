/*
 * Generic two-value holder whose fields appear to Java as plain fields.
 */
package com.melvolio.core_module

data class Pair<First, Second>(@JvmField val first: First, @JvmField val second: Second)
