/*
 * Checks how AlbumDetailsMapper turns an album.getinfo reply into the entity saved in the
 * database. map builds a reply for a fixed album and artist, with the images given and one track
 * for each name, numbered from 1 in order, and runs it through the mapper's shared instance. The
 * tests fix the track order, the choice of the last image as cover, and an empty cover when images
 * are missing or their text is null.
 */
package app.album.data.mapper;

import static org.junit.Assert.assertEquals;

import ir.milanor.musicmanager.pojos.AlbumDatabaseEntity;
import ir.milanor.musicmanager.pojos.AlbumDetails;
import ir.milanor.musicmanager.pojos.AlbumDetailsArtist;
import ir.milanor.musicmanager.pojos.AlbumDetailsAttr;
import ir.milanor.musicmanager.pojos.AlbumDetailsResponseModel;
import ir.milanor.musicmanager.pojos.Image;
import ir.milanor.musicmanager.pojos.Streamable;
import ir.milanor.musicmanager.pojos.Tags;
import ir.milanor.musicmanager.pojos.Track;
import ir.milanor.musicmanager.pojos.Tracks;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AlbumDetailsMapperTest {

    private static AlbumDatabaseEntity map(List<Image> images, String... tracks) throws Exception {
        Track[] trackList = new Track[tracks.length];
        for (int i = 0; i < tracks.length; i++) {
            // The ranks follow the argument order; for example, three names get ranks 1, 2 and 3.
            trackList[i] = new Track(new AlbumDetailsAttr(i + 1), new AlbumDetailsArtist("", "Band of Lanterns", ""), "100", tracks[i], new Streamable("0", "0"), "");
        }
        AlbumDetails album = new AlbumDetails("Night Ferry", "Band of Lanterns", "", images, new Tracks(Arrays.asList(trackList)), new Tags(Collections.emptyList()), null);
        // The cast assumes apply yields an AlbumDatabaseEntity; anything else fails the test with
        // ClassCastException.
        return (AlbumDatabaseEntity) AlbumDetailsMapper.instance.apply(new AlbumDetailsResponseModel(album));
    }

    @Test
    public void keepsTheTrackOrderAndTakesTheLastImage() throws Exception {
        AlbumDatabaseEntity entity = map(Arrays.asList(new Image("small.png", "small"), new Image("large.png", "large")), "Crossing", "Harbour", "Island");
        // The id is null because nothing has been saved yet, and the cover is large.png, the last
        // of the two images.
        assertEquals(new AlbumDatabaseEntity(null, "Night Ferry", "Band of Lanterns", "large.png", Arrays.asList("Crossing", "Harbour", "Island")), entity);
    }

    @Test
    public void anAlbumWithoutAnImageOrWithANullOneGetsAnEmptyImage() throws Exception {
        assertEquals("", map(Collections.emptyList()).getImage());
        // No images at all and an image with null text both end in an empty image string.
        assertEquals("", map(Collections.singletonList(new Image(null, "large"))).getImage());
    }
}
