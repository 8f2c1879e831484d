/*
 * Callback interface whose single method receives a list of MakhrajDataModel entries.
 */
package com.melvolio.makhraj.utils.jsonDatahandler;

import com.melvolio.makhraj.model.MakhrajDataModel;

import java.util.ArrayList;

public interface StringPassingListener {
    void processComplete(ArrayList<MakhrajDataModel> dataSet);
}
