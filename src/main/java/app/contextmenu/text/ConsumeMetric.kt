/*
 * A metric sink usable as a function value; invoking it calls consume.
 */
package app.contextmenu.text

import metrics.MetricType

object ConsumeMetric : (MetricType) -> Unit {
    override fun invoke(metric: MetricType) = consume(metric)

    fun consume(metric: MetricType) {
    }
}
