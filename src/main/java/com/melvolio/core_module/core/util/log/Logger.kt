package com.melvolio.core_module.core.util.log

// Logging calls are no-ops in this build.
class Logger(
    val tag: String
) {
    /**
     * Every method ignores its argument, so log calls have no output or cost.
     */
    fun i(value: String) {
    }

    fun d(value: String) {
    }

    fun e(value: String) {
    }

    fun w(value: String) {
    }
}
