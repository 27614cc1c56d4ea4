package ir.milanor.musicmanager.pojos

/**
 * artist data of a top album.
 * */
data class TopAlbumArtist(
        val mbid: String,
        val name: String,
        val url: String
)
