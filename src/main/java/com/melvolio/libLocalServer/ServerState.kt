/*
 * Server status, where Stopped carries a cause and optional error, and Running carries text and a
 * url.
 */
package com.melvolio.libLocalServer

sealed class ServerState {
    data class Stopped(val cause: String = "Server Stopped", val error: Exception? = null) : ServerState()
    data class Running(val text: String, val url: String) : ServerState()
}
