package com.melvolio.media.core.common

/**
 * Maps one layer's model to another's.
 */
interface Mapper<From, To> {
    fun map(from: From): To
}
