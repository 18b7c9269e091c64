package app.browser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Startet eine Coroutine, die die [block]-Funktion wiederholt aufruft.
 * Der erste Block wird sofort ausgeführt, danach wird die Block-Funktion erst alle [delayMillis] aufgerufen.
 * Läuft, solange die gestartete Coroutine aktiv ist.
 * @param block Funktion, in der die Arbeit erfolgt.
 * @param delayMillis Verzögerung zwischen den Aufrufen.
 */
fun CoroutineScope.launchRepeating(block: suspend () -> Unit, delayMillis: Long): Job = launch {
    // Nur ausführen, solange die Coroutine nicht abgebrochen wurde.
    while (coroutineContext[Job]?.isActive != false) {
        // The first call runs immediately. An exception from block ends the loop and fails the
        // job.
        block()

        // With zero or negative delayMillis, calls follow back to back.
        if (delayMillis > 0) {
            delay(delayMillis)
        }
    }
}
