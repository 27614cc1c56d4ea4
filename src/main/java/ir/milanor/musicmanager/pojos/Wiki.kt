package ir.milanor.musicmanager.pojos

/**
 * wiki text with its publish date and summary.
 * */
data class Wiki(
        val content: String,
        val published: String,
        val summary: String
)
