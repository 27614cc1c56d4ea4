package ir.milanor.musicmanager.pojos

/**
 * artist of a track.
 * */
data class AlbumDetailsArtist(
        val mbid: String,
        val name: String,
        val url: String
)
