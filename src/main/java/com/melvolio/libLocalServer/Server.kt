/*
 * Contract for a server that reports its state after starting or stopping.
 */
package com.melvolio.libLocalServer

interface Server {
    fun startServer(): ServerState?
    fun stopServer(): ServerState?
    fun isRunning(): Boolean
}
