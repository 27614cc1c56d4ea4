/*
 * Declares the three GET requests as Retrofit methods that return RxJava Singles. Every path is
 * only a query string, so each request goes to the base URL itself. The method name and JSON
 * format are fixed in the path, and the annotated arguments are appended as further query
 * parameters.
 */
package app.music.core.api;

import io.reactivex.Single;

import ir.milanor.musicmanager.pojos.AlbumDetailsResponseModel;
import ir.milanor.musicmanager.pojos.ArtistResponseModel;
import ir.milanor.musicmanager.pojos.TopAlbumsResponseModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The three methods of the music web API (Last.fm 2.0) that the screens call.
 */
public interface MusicApi {

    @GET("?method=artist.search&format=json")
    Single<ArtistResponseModel> getArtistsName(@Query("artist") String artistName, @Query("api_key") String apiKey, @Query("page") int page);

    @GET("?method=artist.gettopalbums&format=json")
    Single<TopAlbumsResponseModel> getTopAlbums(@Query("artist") String artistName, @Query("api_key") String apiKey);

    @GET("?method=album.getinfo&format=json")
    Single<AlbumDetailsResponseModel> getAlbumDetails(@Query("artist") String artistName, @Query("album") String albumName, @Query("api_key") String apiKey);
}
