/*
 * Callback that receives a finished list of MakhrajDataModel objects once processing completes.
 */
package com.melvolio.makhraj.utils.jsonDatahandler;

import com.melvolio.makhraj.model.MakhrajDataModel;

import java.util.ArrayList;

public interface StringPassingListner {

    public void processComplete(ArrayList<MakhrajDataModel> arrayList);

}
