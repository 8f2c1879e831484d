/*
 * Declares the PreferencesKeys class, which has no members, properties or methods.
 */
package com.melvolio.muslim_bangla.core.datastore

class PreferencesKeys
