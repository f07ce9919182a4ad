package app.media

internal abstract class IntMath {
    companion object {

        /**
         * Rounds up for positive operands: 7 and 3 give 2 + 1 = 3. A zero divisor throws.
         */
        fun divideCeil(dividend: Int, divisor: Int): Int {
            return dividend / divisor + if (dividend % divisor == 0) 0 else 1
        }

        /**
         * Splits [n] into [parts] roughly-equal integers.
         * First (n % parts) buckets get one extra.
         */
        fun splitEvenly(n: Int, parts: Int): List<Int> {
            // Example: 10 into 3 parts gives [4, 3, 3]. Zero parts throws.
            val base = n / parts
            val rem = n % parts
            val list = ArrayList<Int>(parts)
            for (i in 0 until parts) {
                list.add(if (i < rem) base + 1 else base)
            }
            return list
        }

        // Up to 3 items: one worker each; otherwise n / 3 (3 while that is below 4), capped at 10.
        fun suggestedWorkers(n: Int): Int {
            // Examples: 9 gives 3, 12 gives 4, and 45 gives 15, capped to 10.
            if (n <= 3) return n
            val workers = if (n / 3 >= 4) n / 3 else 3
            return workers.coerceAtMost(10)
        }
    }

}
