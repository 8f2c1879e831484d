/*
 * Receives the recomputed net balance and zakat due as localized display strings.
 */
package com.melvolio.zakat;

public interface ZakatBalanceInterface {
    void onDataChanged(String balanceAmount, String zakatAmount);
}
