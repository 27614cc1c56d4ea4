package app.album.data.local;

/**
 * This interface declares no methods, so callers that need queries go through AlbumDaoImpl.
 */
public interface AlbumDao {
    // AlbumDaoImpl implements this
}
