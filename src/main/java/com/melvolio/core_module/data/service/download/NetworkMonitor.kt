/*
 * Reports connectivity as a four-flag NetworkState, either as a one-off snapshot or as a flow that
 * re-reads the snapshot whenever the system signals a network change. The callbacks ignore the
 * network they are handed and query the active network again, so emitted values describe the
 * default network. Each boolean helper takes a fresh snapshot, so two consecutive calls can see
 * different states.
 */
package com.melvolio.core_module.data.service.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class NetworkMonitor(private val context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * A null active network gives null capabilities and the all-false state. Otherwise the state
     * counts as connected without checking internet or validation capabilities, and isMetered is
     * read from the active network rather than from the capabilities object.
     */
    fun getCurrentNetworkState(): NetworkState {
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        return if (capabilities != null) {
            NetworkState(
                isConnected = true,
                isWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI),
                isMobile = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR),
                isMetered = connectivityManager.isActiveNetworkMetered
            )
        } else {
            NetworkState(
                isConnected = false,
                isWifi = false,
                isMobile = false,
                isMetered = false
            )
        }
    }

    /**
     * Cold flow: each collector registers its own callback, and awaitClose unregisters it when
     * collection stops. distinctUntilChanged relies on data class equality, so repeated callbacks
     * with unchanged flags emit nothing.
     */
    fun observeNetworkState(): Flow<NetworkState> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(getCurrentNetworkState())
            }

            override fun onLost(network: Network) {
                trySend(getCurrentNetworkState())
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                trySend(getCurrentNetworkState())
            }
        }

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(request, callback)

        // Emit the current state right away, before any callback fires
        trySend(getCurrentNetworkState())

        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }.distinctUntilChanged()

    fun isWifiConnected(): Boolean = getCurrentNetworkState().isWifi

    fun isMobileConnected(): Boolean = getCurrentNetworkState().isMobile

    fun isNetworkMetered(): Boolean = getCurrentNetworkState().isMetered

    fun isNetworkAvailable(): Boolean = getCurrentNetworkState().isConnected

    data class NetworkState(
        val isConnected: Boolean,
        val isWifi: Boolean,
        val isMobile: Boolean,
        val isMetered: Boolean
    )
}
