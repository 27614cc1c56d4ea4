/*
 * Turns a list of track names into one JSON array string with Gson and parses it back, so a whole
 * track list fits in a single text column.
 */
package app.album.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores a saved album's track names in one column as a JSON array, and reads them back.
 */
public final class AlbumConverters {

    private static final Type TRACKS = new TypeToken<List<String>>() { }.getType();

    private final Gson gson = new Gson();

    public String fromTracks(List<String> tracks) {
        return gson.toJson(tracks, TRACKS);
    }

    public List<String> toTracks(String tracks) {
        return gson.fromJson(tracks, TRACKS);
    }
}
