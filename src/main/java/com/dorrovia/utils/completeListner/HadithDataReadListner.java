/*
 * Generic completion callback that passes two values, of caller-chosen types R and T.
 */
package com.dorrovia.utils.completeListner;

public interface HadithDataReadListner<R, T> {

    public void onComplete(R arrlistObj, T noOfData);

}
