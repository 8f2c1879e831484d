/*
 * A key function that returns null for any item it is given.
 */
package com.melvolio.dua.main

object DuaListDefaultKey : (Any?) -> Nothing? {
	override fun invoke(item: Any?): Nothing? = null
}
