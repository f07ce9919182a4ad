package app.prompt

import com.ellerix.main.bean.ModelBean

/**
 * Gets the coins the model consumes for the selected duration and resolution, 30 without a model
 */
suspend fun computeConsumeCoins(model: ModelBean?, durationPos: Int, resPos: Int): Int {
    return model?.let {
        // A null resolution or duration list passes an empty string rather than skipping the
        // lookup.
        val res = it.resolution?.get(resPos) ?: ""
        val dur = it.durations?.get(durationPos) ?: ""
        it.getModelConsumeCoins(2, res, dur)
    } ?: 30
}
