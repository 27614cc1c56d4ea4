/*
 * Builds the navigation action from the artist search screen to the top albums screen. The
 * companion factory wraps an artist name in a NavDirections whose action id is
 * show_top_albums_action. Its argument bundle carries the name under the key "artistName".
 * Equality and hashing depend only on the name, so two actions for the same artist compare and
 * hash equal.
 */
package app.searchartist;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ir.milanor.musicmanager.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchArtistFragmentDirections {
    public static final ActionFactory companion = new ActionFactory((DefaultConstructorMarker) null);

    public static final class ShowTopAlbumsAction implements NavDirections {
        public final String artistName;

        public ShowTopAlbumsAction(String artistName) {
            this.artistName = artistName;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // A null name goes into the bundle as is, because neither the constructor nor
            // createAction checks for null here, unlike the saved-albums action.
            result.putString("artistName", this.artistName);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.show_top_albums_action;
        }

        @Override
        public boolean equals(Object obj) {
            return this == obj || ((obj instanceof ShowTopAlbumsAction) && Intrinsics.areEqual(this.artistName, ((ShowTopAlbumsAction) obj).artistName));
        }

        @Override
        public int hashCode() {
            String str = this.artistName;
            if (str != null) {
                // A null name hashes to 0. This stays consistent with equals, because areEqual
                // treats two null names as equal.
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return new StringBuilder("ShowTopAlbumsAction(artistName=").append(this.artistName).append(")").toString();
        }
    }

    public static final class ActionFactory {
        /**
         * The DefaultConstructorMarker parameter is ignored; the single shared instance is created
         * through the static companion field.
         */
        public ActionFactory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final NavDirections createAction(String artistName) {
            return new ShowTopAlbumsAction(artistName);
        }
    }
}
