package com.melvolio.muslim_bangla.core.util.constant

// Auth related constants
const val LOGIN_REQUIRED = "Login required"
