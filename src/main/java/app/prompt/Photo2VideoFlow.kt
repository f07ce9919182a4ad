package app.prompt

import com.ellerix.main.bean.ModelBean

/**
 * Gets the coins the model consumes for the selected duration and resolution, 30 without a model
 */
suspend fun computeConsumeCoins(model: ModelBean?, durationPos: Int, resPos: Int): Int {
    val d = durationPos
    val r = resPos
    val c = model?.let {
        // A null resolution or duration list passes an empty string rather than skipping the
        // lookup.
        val res = it.resolution?.get(r) ?: ""
        val dur = it.durations?.get(d) ?: ""
        it.getModelConsumeCoins(2, res, dur)
    } ?: 30
    return c
}
