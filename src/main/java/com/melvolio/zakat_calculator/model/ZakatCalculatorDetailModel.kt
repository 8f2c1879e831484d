/*
 * Holds one zakat calculator entry as mutable, nullable fields, each with a getter and a setter.
 * Its title, hint and description come in Bangla and English variants, alongside a calculation
 * type and an amount. No setter validates or converts anything, so each getter returns exactly
 * what was last set, or null if nothing was set.
 */
package com.melvolio.zakat_calculator.model

class ZakatCalculatorDetailModel {

    private var id: Int? = null
    private var titleBn: String? = null
    private var titleEn: String? = null
    private var hintBn: String? = null
    private var hintEn: String? = null
    private var descriptionBn: String? = null
    private var descriptionEn: String? = null

    /**
     * Kept as free text, and nothing here limits it to a fixed set of values.
     */
    private var calculation_type: String? = null
    /**
     * Stored as a String rather than a number, so parsing and the handling of blank or malformed
     * text are left to whoever reads it.
     */
    private var amount: String? = null


    fun getId(): Int? {
        return id
    }

    fun setId(id: Int?) {
        this.id = id
    }

    fun getTitleBn(): String? {
        return titleBn
    }

    fun setTitleBn(titleBn: String?) {
        this.titleBn = titleBn
    }

    fun getTitleEn(): String? {
        return titleEn
    }

    fun setTitleEn(titleEn: String?) {
        this.titleEn = titleEn
    }

    fun getHintBn(): String? {
        return hintBn
    }

    fun setHintBn(hintBn: String?) {
        this.hintBn = hintBn
    }

    fun getHintEn(): String? {
        return hintEn
    }

    fun setHintEn(hintEn: String?) {
        this.hintEn = hintEn
    }

    fun getDescriptionBn(): String? {
        return descriptionBn
    }

    fun setDescriptionBn(descriptionBn: String?) {
        this.descriptionBn = descriptionBn
    }

    fun getDescriptionEn(): String? {
        return descriptionEn
    }

    fun setDescriptionEn(descriptionEn: String?) {
        this.descriptionEn = descriptionEn
    }

    fun getCalculation_type(): String? {
        return calculation_type
    }

    fun setCalculation_type(calculation_type: String?) {
        this.calculation_type = calculation_type
    }

    fun getAmount(): String? {
        return amount
    }

    fun setAmount(amount: String?) {
        this.amount = amount
    }
}
