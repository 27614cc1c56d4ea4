/*
 * list of top albums, with Gson reading attr from the "@attr" key.
 */
package ir.milanor.musicmanager.pojos

import com.google.gson.annotations.SerializedName

data class Topalbums(
    @SerializedName("@attr")
    val attr: Attr,
    val album: List<Album>
)
