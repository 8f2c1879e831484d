package com.melvolio.core_module.library.pageindicatorview.animation.data;

/**
 * One frame of an indicator animation, handed to the drawer of that animation type.
 */
public interface Value {
}
