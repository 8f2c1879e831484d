package com.melvolio.core_module

/**
 * Process-wide nullable reference; null until assigned.
 */
var coreApp : CoreApp? = null
