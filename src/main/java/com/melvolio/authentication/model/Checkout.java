/*
 * Serializable holder of three string values, amount, intent and version, each read and written
 * through a plain getter and setter with no checks. The fields start as null until set.
 * Serializable lets it be stored or passed where Java serialization is used.
 */
package com.melvolio.authentication.model;

import java.io.Serializable;

public class Checkout implements Serializable {

    private String amount;
    private String intent;

    private String version;


    public String getAmount() {
        return amount;
    }

    public String getIntent() {
        return intent;
    }

    public String getVersion() {
        return version;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    /**
     * Version is left out of the text, so two objects that differ only in version print the same.
     */
    @Override
    public String toString() {
        return "Checkout{" +
                "amount='" + amount + '\'' +
                ", intent='" + intent + '\'' +
                '}';
    }
}
