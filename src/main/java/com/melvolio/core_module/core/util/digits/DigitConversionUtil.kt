/*
 * Declares a class with no constructor parameters, members or behavior.
 */
package com.melvolio.core_module.core.util.digits

class DigitConversionUtil
