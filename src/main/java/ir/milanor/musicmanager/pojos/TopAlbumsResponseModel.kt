package ir.milanor.musicmanager.pojos

/**
 * answer of artist.gettopalbums.
 * */
data class TopAlbumsResponseModel(
        val topalbums: Topalbums
)
