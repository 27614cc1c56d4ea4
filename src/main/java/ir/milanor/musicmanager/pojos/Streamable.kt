/*
 * SerializedName binds the JSON key "#text", not a legal Kotlin name, to text.
 */
package ir.milanor.musicmanager.pojos

import com.google.gson.annotations.SerializedName

data class Streamable(
        @SerializedName("#text")
        val text: String,
        val fulltrack: String
)
