/*
 * Builds the navigation action from the saved albums screen to album details. The companion
 * factory checks that the artist name and album name are non-null. It wraps them, together with an
 * offline flag, in a NavDirections whose action id is show_album_details_actions. The bundle
 * carries the three values under "artistName", "albumName" and "isOffline". Equality, hashing and
 * toString use all three fields, so two actions with the same names and flag compare and hash
 * equal.
 */
package app.syroren;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ir.milanor.musicmanager.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SyroRenFragmentDirections {
    public static final ActionFactory companion = new ActionFactory((DefaultConstructorMarker) null);

    public static final class ShowAlbumDetailsAction implements NavDirections {
        public final String artistName;
        public final String albumName;
        public final boolean isOffline;

        /**
         * The null checks run both here and in createAction, so a direct constructor call is also
         * guarded. artistName is checked first, so when both names are null the error names
         * artistName.
         */
        public ShowAlbumDetailsAction(String artistName, String albumName, boolean isOffline) {
            if (artistName != null) {
                this.artistName = artistName;
                if (albumName != null) {
                    this.albumName = albumName;
                    this.isOffline = isOffline;
                    return;
                }
                Intrinsics.checkParameterIsNotNull(albumName, "albumName");
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(artistName, "artistName");
            throw null;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("artistName", this.artistName);
            result.putString("albumName", this.albumName);
            // isOffline is stored as a boolean. Bundle.getBoolean returns false when the key is
            // absent.
            result.putBoolean("isOffline", this.isOffline);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.show_album_details_actions;
        }

        @Override
        public boolean equals(Object other) {
            // The same reference is equal at once; otherwise all three fields must match.
            if (this != other) {
                if (other instanceof ShowAlbumDetailsAction) {
                    ShowAlbumDetailsAction showAlbumDetailsAction = (ShowAlbumDetailsAction) other;
                    if (Intrinsics.areEqual(this.artistName, showAlbumDetailsAction.artistName) && Intrinsics.areEqual(this.albumName, showAlbumDetailsAction.albumName) && this.isOffline == showAlbumDetailsAction.isOffline) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is (h(artistName) * 31 + h(albumName)) * 31 + (isOffline ? 1 : 0). Example:
            // with "a" (hash 97), "b" (hash 98) and isOffline true, the result is (97 * 31 + 98) *
            // 31 + 1 = 96256.
            int result = (this.artistName != null ? this.artistName.hashCode() : 0) * 31;
            int result2 = (result + (this.albumName != null ? this.albumName.hashCode() : 0)) * 31;
            return result2 + (this.isOffline ? 1 : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("ShowAlbumDetailsActions(artistName=").append(this.artistName).append(", albumName=").append(this.albumName)
                    .append(", isOffline=").append(this.isOffline).append(")").toString();
        }
    }

    public static final class ActionFactory {
        public ActionFactory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final NavDirections createAction(String artistName, String albumName, boolean isOffline) {
            // Both names are checked in the same order as in the constructor before the action is
            // built.
            if (artistName == null) {
                Intrinsics.checkParameterIsNotNull(artistName, "artistName");
                throw null;
            } else if (albumName != null) {
                return new ShowAlbumDetailsAction(artistName, albumName, isOffline);
            } else {
                Intrinsics.checkParameterIsNotNull(albumName, "albumName");
                throw null;
            }
        }
    }
}
