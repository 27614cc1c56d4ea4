package ir.milanor.musicmanager.pojos

/**
 * an artist found by a search.
 * */
data class Artist(
        val name: String,
        val url: String,
        val image: List<Image>
)
