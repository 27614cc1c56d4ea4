package ir.milanor.musicmanager.pojos

/**
 * representation of a tag.
 * */
data class Tag(
        val name: String,
        val url: String

)
