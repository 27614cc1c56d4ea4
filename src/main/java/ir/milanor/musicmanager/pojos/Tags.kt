/*
 * wrapper holding a list of Tag entries under the field tag.
 */
package ir.milanor.musicmanager.pojos

data class Tags(
        val tag: List<Tag>
)
