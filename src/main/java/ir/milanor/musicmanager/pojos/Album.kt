package ir.milanor.musicmanager.pojos

/**
 * one of an artist's top albums.
 * */
data class Album(
        val name: String,
        val playcount: Int,
        val url: String,
        val artist: TopAlbumArtist,
        val image: List<Image>
)
