package ir.milanor.musicmanager.pojos

/**
 * a saved album, a row of the albums table; image is the cover's local file path.
 * */
data class AlbumDatabaseEntity(
        val id: Int?,
        val albumName: String,
        val artistName: String,
        val image: String,
        val tracks: List<String>
)
