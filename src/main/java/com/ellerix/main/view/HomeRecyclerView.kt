/*
 * A RecyclerView that, from construction, attaches an inner scroll listener which pauses Glide
 * requests for the view's context while the list is dragged or settling, and resumes them when it
 * comes to rest. The listener keeps no state of its own, and every pause or resume goes through
 * Glide.with(context).
 */
package com.ellerix.main.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class HomeRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    init {
        // Registered in init, so any instance built from XML or from code gets the listener
        // without extra setup.
        addScrollListener()
    }

    private fun addScrollListener() {
        addOnScrollListener(ScrollListener())
    }

    // Pauses image loading while the list moves and resumes it once scrolling stops
    inner class ScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                // Resume is called on each return to idle, and any exception from the Glide calls
                // is printed and swallowed rather than thrown out of the scroll callback.
                RecyclerView.SCROLL_STATE_IDLE -> try {
                    Glide.with(context).resumeRequests()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                RecyclerView.SCROLL_STATE_DRAGGING -> try {
                    if (context != null) {
                        Glide.with(context).pauseRequests()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                RecyclerView.SCROLL_STATE_SETTLING -> try {
                    if (context != null) {
                        Glide.with(context).pauseRequests()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }

}
