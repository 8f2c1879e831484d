/*
 * Pairs each membership kind with a fixed integer exposed as value.
 */
package com.melvolio.model.biniyog

enum class MembershipId(val value: Int) {
    PAYMENT(24),BINIYOG(8)
}
