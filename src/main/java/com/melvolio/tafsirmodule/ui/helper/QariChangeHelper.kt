/*
 * Declares an empty helper class with no members or behavior.
 */
package com.melvolio.tafsirmodule.ui.helper

class QariChangeHelper
