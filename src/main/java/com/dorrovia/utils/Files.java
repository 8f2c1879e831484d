/*
 * Holder class with an empty nested Dirs class and no members of its own.
 */
package com.dorrovia.utils;

public class Files {
    public static class Dirs {
    }
}
