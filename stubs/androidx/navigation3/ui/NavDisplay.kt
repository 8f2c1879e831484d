/*
 * Stand-in for androidx.navigation3.ui.NavDisplay (navigation3-ui is not served by the registry; the
 * runtime part, navigation3-runtime 1.0.0, is). It shows the top entry of the back stack through the
 * runtime's entries (each with its saved state), animates a push with transitionSpec and a pop with
 * popTransitionSpec, and hands the system back to onBack while there is an entry to go back to.
 */
package androidx.navigation3.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.rememberDecoratedNavEntries
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator

@Composable
fun <T : Any> NavDisplay(
    backStack: List<T>,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = { if (backStack is MutableList<T>) backStack.removeLastOrNull() },
    transitionSpec: AnimatedContentTransitionScope<NavEntry<T>>.() -> ContentTransform = {
        fadeIn() togetherWith fadeOut()
    },
    popTransitionSpec: AnimatedContentTransitionScope<NavEntry<T>>.() -> ContentTransform = {
        fadeIn() togetherWith fadeOut()
    },
    entryProvider: (key: T) -> NavEntry<T>,
) {
    val entries = rememberDecoratedNavEntries(
        backStack,
        listOf(rememberSaveableStateHolderNavEntryDecorator()),
        entryProvider
    )
    if (entries.isEmpty()) return
    val lastSize = remember { mutableIntStateOf(backStack.size) }
    val isPop = backStack.size < lastSize.intValue
    SideEffect { lastSize.intValue = backStack.size }

    BackHandler(enabled = backStack.size > 1, onBack = onBack)

    AnimatedContent(
        targetState = entries.last(),
        modifier = modifier,
        transitionSpec = { if (isPop) popTransitionSpec() else transitionSpec() },
        contentKey = { it.contentKey },
        label = "NavDisplay"
    ) { entry ->
        entry.Content()
    }
}
