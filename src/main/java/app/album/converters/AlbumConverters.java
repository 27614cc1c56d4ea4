package app.album.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a saved album's track names in one column as a JSON array, and reads them back.
 */
public final class AlbumConverters {

    private final Gson gson = new Gson();

    public String a(List<String> tracks) {
        return gson.toJson(tracks);
    }

    public List<String> a(String tracks) {
        return gson.fromJson(tracks, new TypeToken<List<String>>() { }.getType());
    }
}
