/*
 * Plain holder for one dua's id, name, vibration count and vibration on/off flag, read and written
 * only through its getters and setters, with no validation or logic of its own.
 */
package com.melvolio.tasbih.model;

public class Mydata {
    private int duaId;
    private String duaName;
    private int duaCountForVibration;
    private boolean duaVibrationState;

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

    /**
     * No range is checked, so zero or negative counts are stored as given.
     */
    public void setDuaCountForVibration(int duaCountForVibration) {
        this.duaCountForVibration = duaCountForVibration;
    }
}
