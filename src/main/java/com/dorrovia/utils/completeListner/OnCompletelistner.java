/*
 * Callback whose single method takes no arguments and signals that some work has completed.
 */
package com.dorrovia.utils.completeListner;

public interface OnCompletelistner {

    public void complete();

}
