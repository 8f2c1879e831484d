package com.melvolio.core_module.library.pageindicatorview.draw.data;

/**
 * Rtl (right-to-left) Layout mode
 */
public enum RtlMode {
    /**
     * Will allow to assign viewPager's rtl layout manually / do nothing with it
     */
    On,
    
    /**
     * Will set indicator rtl mode manually
     */
    Off,
    
    /**
     * Will automatically assign indicator's rtl mode based on viewPager's layout manager's layout check
     */
    Auto
}
