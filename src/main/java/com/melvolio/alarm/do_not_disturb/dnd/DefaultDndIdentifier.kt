/*
 * Holds five fixed Identifier values, each with a uid string and two consecutive integer codes
 * from 8601 to 8610.
 */
package com.melvolio.alarm.do_not_disturb.dnd

object DefaultDndIdentifier {
    val FAZR_IDENTIFIER = Identifier("81f1a7f3", 8601, 8602)
    val DHUDH_IDENTIFIER = Identifier("90eddc13", 8603, 8604)
    val ASR_IDENTIFIER = Identifier("2c208ad0", 8605, 8606)
    val MAGRIB_IDENTIFIER = Identifier("160e8445", 8607, 8608)
    val ISHA_IDENTIFIER = Identifier("eb1ba340", 8609, 8610)
}
