/*
 * Keeps one shared NanoServer and stores its last reported state in currentState. A new instance
 * is made when none exists or the old one is not running.
 */
package com.melvolio.libLocalServer

import com.melvolio.libLocalServer.nano.NanoServer

object ServerProvider {

    private var server: NanoServer? = null
    var currentState: ServerState = ServerState.Stopped()

    fun startServer() {
        if (server == null || server?.isRunning() == false) {
            server = NanoServer()
        }
        server?.startServer()?.let { currentState = it }
    }

    fun stopServer() {
        server?.stopServer()?.let { currentState = it }
    }

    fun setDistDir(path: String) {
        // Does nothing until startServer has created the server.
        server?.setDistPath(path)
    }

}
