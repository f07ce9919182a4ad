/*
 * Holds the outcome of loading a Lottie composition as Compose state: either a composition or an
 * error. The first call to setComposition or setError wins. Later calls to either one return early
 * and are ignored. The winning result is also sent to a result channel. The derived states let
 * composables observe the empty, settled, error and value conditions and recompose when the
 * outcome arrives.
 */
package animation.lottie

import ai.createResultChannel
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import com.airbnb.lottie.LottieComposition

class CompositionState : LottieAnimatableSpec {
    private val channel = createResultChannel<LottieComposition>()
    private val compositionValue: MutableState<LottieComposition?> = mutableStateOf(null)

    override var value: LottieComposition?
        get() = compositionValue.value
        private set(value) {
            compositionValue.value = value
        }

    var error: Throwable?
        get() = errorValue.value
        private set(value) {
            errorValue.value = value
        }
    /**
     * The error property's getter reads this field lazily, so it is safe to declare it after that
     * property.
     */
    private val errorValue: MutableState<Throwable?> = mutableStateOf(null)

    val isEmptyState: State<Boolean> = derivedStateOf {
        compositionValue.value == null && errorValue.value == null
    }

    /**
     * This is always the negation of isEmptyState.
     */
    val isSettledState: State<Boolean> = derivedStateOf {
        compositionValue.value != null || errorValue.value != null
    }

    val isSettled: Boolean
        get() = isSettledState.value

    val hasErrorState: State<Boolean> = derivedStateOf {
        errorValue.value != null
    }

    val hasValueState: State<Boolean> = derivedStateOf {
        compositionValue.value != null
    }

    val hasValue: Boolean
        get() = hasValueState.value

    @Synchronized
    fun setComposition(composition: LottieComposition) {
        // This guard runs inside the lock, so only one result is ever stored or sent, even when
        // calls race.
        if (isSettled) return
        value = composition
        channel.send(composition)
    }

    @Synchronized
    fun setError(throwable: Throwable) {
        if (isSettled) return
        error = throwable
        channel.sendError(throwable)
    }
}
