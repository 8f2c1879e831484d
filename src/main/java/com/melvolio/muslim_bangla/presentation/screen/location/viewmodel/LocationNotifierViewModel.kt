/*
 * Broadcasts a location-changed signal: notifyLocationUpdated emits Unit on a shared flow that any
 * number of observers can collect.
 */
package com.melvolio.muslim_bangla.presentation.screen.location.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class LocationNotifierViewModel : ViewModel() {
    /**
     * With no replay, an emission made while nothing is collecting is lost, and collectors that
     * start later never see earlier updates.
     */
    private val _locationUpdateEvent = MutableSharedFlow<Unit>()
    val locationUpdateEvent: SharedFlow<Unit> = _locationUpdateEvent

    fun notifyLocationUpdated() {
        viewModelScope.launch {
            _locationUpdateEvent.emit(Unit)
        }
    }
}
