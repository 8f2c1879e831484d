package com.melvolio.dua.core.activity

import androidx.compose.runtime.Composable
import com.melvolio.dua.core.navigation.DuaNavGraph

/**
 * Holds one stored composable that shows DuaNavGraph with an empty trailing lambda.
 */
object ComposableSingletonsDuaActivityKt {
  //@formatter:off
  internal val duaNavGraphContent: @Composable () -> Unit = { DuaNavGraph {} }
  //@formatter:on

}
