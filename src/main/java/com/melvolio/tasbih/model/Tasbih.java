/*
 * Holds one dua as a mutable record: an integer id, its text and its meaning, each with a getter
 * and setter.
 */
package com.melvolio.tasbih.model;

public class Tasbih {
    private String dua;
    private int duaId;
    private String duaMeaning;

    public Tasbih(int duaId,String dua, String duaMeaning)
    {
        setDuaId(duaId);
        setDua(dua);
        setDuaMeaning(duaMeaning);
    }
    /**
     * Leaves the id at 0 and both strings null until they are set.
     */
    public Tasbih()
    {

    }
    /**
     * Copies all three fields from item; a null item throws NullPointerException.
     */
    public Tasbih(Tasbih item )
    {
        setDuaId(item.getDuaId());
        setDua(item.getDua());
        setDuaMeaning(item.getDuaMeaning());
    }

    public void setDua(String dua)
    {
        this.dua=dua;
    }
    public String getDua()
    {
        return dua;
    }
    public void setDuaMeaning(String duaMeaning)
    {
        this.duaMeaning=duaMeaning;
    }
    public String getDuaMeaning()
    {
        return duaMeaning;
    }
    public void setDuaId(int duaId)
    {
        this.duaId=duaId;
    }
    public int getDuaId()
    {
        return duaId;
    }


}
