/*
 * Three wrappers mirror the reply's nesting; the view model test builds them inside out as one
 * page.
 */
package ir.milanor.musicmanager.pojos

/**
 * answer of artist.search: results.artistmatches.artist[].
 * */
data class ArtistResponseModel(
        val results: Results
)

data class Results(
        val artistmatches: Artistmatches
)

data class Artistmatches(
        val artist: List<Artist>
)
