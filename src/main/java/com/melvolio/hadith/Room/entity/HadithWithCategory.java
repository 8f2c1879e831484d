/*
 * Holds one tag and the hadiths the Dao attached to it.
 */
package com.melvolio.hadith.Room.entity;

import java.util.ArrayList;
import java.util.List;

public class HadithWithCategory {


    public EntityTags tags = null;

    public List<EntityHadith> hadiths = new ArrayList<>();


    public EntityTags getKategories() {
        return tags;
    }


}
