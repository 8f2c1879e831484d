/*
 * Plain holder of seven text fields with three constructors, each filling a different subset and
 * leaving the rest null. The six-argument form sets every field except anything, the one-argument
 * form sets only anything, and the two-argument form sets Tika and anything. Getters and setters
 * read and replace each field with no checks.
 */
package com.dorrovia.tos.quran.model;

public class Quran {

    private String anything;
    private String Namkoron;
    private String Shanenujul;
    private String Baykkha;
    private String Tika;
    private String Jogoshutro;
    private String Mulniti;

    public Quran(String Namkoron, String Shanenujul, String Baykkha, String Tika, String Jogoshutro, String Mulniti) {
        this.Namkoron = Namkoron;
        this.Shanenujul = Shanenujul;
        this.Baykkha = Baykkha;
        this.Tika = Tika;
        this.Jogoshutro = Jogoshutro;
        this.Mulniti = Mulniti;
    }

    public Quran(String anything) {
        this.anything = anything;
    }

    /**
     * The arguments run Tika first, then anything, the reverse of the field order, so swapping
     * them stores each value in the other field.
     */
    public Quran(String Tika, String anything) {
        this.anything = anything;
        this.Tika = Tika;
    }

    public String getAnything() {
        return anything;
    }

    public void setAnything(String anything) {
        this.anything = anything;
    }

    public String getNamkoron() {
        return Namkoron;
    }

    public void setNamkoron(String namkoron) {
        Namkoron = namkoron;
    }

    public String getShanenujul() {
        return Shanenujul;
    }

    public void setShanenujul(String shanenujul) {
        Shanenujul = shanenujul;
    }

    public String getBaykkha() {
        return Baykkha;
    }

    public void setBaykkha(String baykkha) {
        Baykkha = baykkha;
    }

    public String getTika() {
        return Tika;
    }

    public void setTika(String tika) {
        Tika = tika;
    }

    public String getJogoshutro() {
        return Jogoshutro;
    }

    public void setJogoshutro(String jogoshutro) {
        Jogoshutro = jogoshutro;
    }

    public String getMulniti() {
        return Mulniti;
    }

    public void setMulniti(String mulniti) {
        Mulniti = mulniti;
    }
}
