/*
 * Callback through which the zakat list reports its total asset and zakat amount strings.
 */
package com.melvolio.zakat_calculator;

public interface ZakatBalanceInterface {

    void onDataChanged(String totalAsset,String zakatCalculation);
}
