package ir.milanor.musicmanager.pojos

/**
 * paging of the top albums list.
 * */
data class Attr(
        val artist: String,
        val page: String,
        val perPage: String,
        val totalPages: String,
        val total: String
)
