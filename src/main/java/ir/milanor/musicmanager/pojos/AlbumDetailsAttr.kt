package ir.milanor.musicmanager.pojos

/**
 * position of a track on its album.
 * */
data class AlbumDetailsAttr(
        val rank: Int
)
