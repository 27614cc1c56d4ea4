/*
 * AlbumDetails is the reply's album object; wiki alone is nullable, and the mapper test builds
 * details with it null.
 */
package ir.milanor.musicmanager.pojos

/**
 * answer of album.getinfo.
 * */
data class AlbumDetailsResponseModel(
        val album: AlbumDetails
)

data class AlbumDetails(
        val name: String,
        val artist: String,
        val url: String,
        val image: List<Image>,
        val tracks: Tracks,
        val tags: Tags,
        val wiki: Wiki?
)
