/*
 * Callback that passes an integer position; its default body does nothing.
 */
package com.utils.listeners

interface PositionPassListener{
    fun getPosition(i:Int){}
}
