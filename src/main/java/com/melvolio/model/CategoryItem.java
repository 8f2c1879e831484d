package com.melvolio.model;

import java.io.Serializable;

/**
 * A dua category heading of the expandable dua list (DuaDataModel, DuaExpListViewFragment); those
 * only hold and pass it on.
 */
public class CategoryItem implements Serializable {
}
