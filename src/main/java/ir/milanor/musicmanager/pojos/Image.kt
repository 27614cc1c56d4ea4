package ir.milanor.musicmanager.pojos

import com.google.gson.annotations.SerializedName

/**
 * one picture of an artist or album, with its url in "#text".
 * */
data class Image(
        @SerializedName("#text")
        val text: String?,
        val size: String
)
