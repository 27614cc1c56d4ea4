/*
 * one album track; Gson fills attr from the "@attr" key and keeps duration as text.
 */
package ir.milanor.musicmanager.pojos

import com.google.gson.annotations.SerializedName

data class Track(
    @SerializedName("@attr")
    val attr: AlbumDetailsAttr,
    val artist: AlbumDetailsArtist,
    val duration: String,
    val name: String,
    val streamable: Streamable,
    val url: String
)
