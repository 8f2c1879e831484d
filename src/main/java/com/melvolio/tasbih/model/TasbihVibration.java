/*
 * Mutable record of vibration settings for one dua: an on/off flag, the dua's id and name, and an
 * integer count, each read and written through plain accessors.
 */
package com.melvolio.tasbih.model;

public class TasbihVibration {
/**
 * No constructor sets these fields, so they start as false, 0 and null.
 */
private boolean duaVibrationState;
private int duaId;
private String duaName;
private int duaCountForVibration;

    public boolean isDuaVibrationState() {
        return duaVibrationState;
    }

    public void setDuaVibrationState(boolean duaVibrationState) {
        this.duaVibrationState = duaVibrationState;
    }

    public int getDuaId() {
        return duaId;
    }

    public void setDuaId(int duaId) {
        this.duaId = duaId;
    }

    public String getDuaName() {
        return duaName;
    }

    public void setDuaName(String duaName) {
        this.duaName = duaName;
    }

    public int getDuaCountForVibration() {
        return duaCountForVibration;
    }

    public void setDuaCountForVibration(int duaCountForVibration) {
        this.duaCountForVibration = duaCountForVibration;
    }


}
