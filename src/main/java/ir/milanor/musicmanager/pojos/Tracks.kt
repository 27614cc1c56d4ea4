/*
 * wrapper holding the list of Track entries under the field track.
 */
package ir.milanor.musicmanager.pojos

data class Tracks(
        val track: List<Track>
)
