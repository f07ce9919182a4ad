package app.imageloader

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A story's text becomes the subtitles of its scenes (SubtitleProcessor): how it is cut. */
@RunWith(RobolectricTestRunner::class)
class SentenceSplitterTest {
    private val a = "A".repeat(60)
    private val b = "B".repeat(60)

    @Test
    fun shortSentencesJoinANeighbourAndLongOnesSplitAtCommas() {
        assertEquals(listOf("$a.", "$b!Hi."), SentenceSplitter.split("$a. $b! Hi."))
        assertEquals(listOf("$a,", "$b."), SentenceSplitter.split("$a, $b."))
    }
}
