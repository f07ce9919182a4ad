package app.adapter

/**
 * The type of CreateVideoFragment's sample-video list adapter. This version of the home page
 * declares the field but never builds or reads the adapter, so no member is called.
 */
class VideoAdapter
