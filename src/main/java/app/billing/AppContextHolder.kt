/*
 * Takes an Android Context at construction without keeping it as a property.
 */
package app.billing

import android.content.Context

class AppContextHolder(context: Context)
