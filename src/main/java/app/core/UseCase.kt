package app.core

import app.util.either.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Abstrakter UseCase für eine Aufgabe der Applikation. */
abstract class UseCase<Type, in Params> {

    /**
     * Suspending-Funktion, welche im IO-Dispatcher ausgeführt wird und das Ergebnis von [execute]
     * oder den aufgetretenen Fehler als [Either] zurückgibt.
     */
    suspend fun run(params: Params): Either<ApiException, Type> = withContext(Dispatchers.IO) {
        // Only ApiException becomes Left. Any other exception, including cancellation, propagates
        // to the caller.
        try {
            Either.Right(execute(params))
        } catch (e: ApiException) {
            Either.Left(e)
        }
    }

    suspend operator fun invoke(params: Params): Either<ApiException, Type> = run(params)

    /** Suspending-Function zum Ausführen der UseCase-Funktion. */
    abstract suspend fun execute(params: Params): Type
}
