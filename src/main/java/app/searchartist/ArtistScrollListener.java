/*
 * Provides endless scrolling for the artist search list. On each scroll event it asks the layout
 * manager whether the last adapter item is visible. If it is, it asks the fragment's view model
 * for the next page of results for the current search box text. The view model's isLoading and
 * hasMore flags drop repeated calls, so many scroll events at the bottom still send at most one
 * request at a time.
 */
package app.searchartist;

import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;

import ir.milanor.musicmanager.features.searchartist.SearchArtistFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistScrollListener extends RecyclerView.OnScrollListener {
    public final SearchArtistFragment fragment;
    public final LinearLayoutManager layoutManager;

    public ArtistScrollListener(SearchArtistFragment searchArtistFragment, LinearLayoutManager linearLayoutManager) {
        this.fragment = searchArtistFragment;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView != null) {
            // Example: with 20 items the indices run from 0 to 19, so a load fires only when this
            // returns 19. The totalItem > 0 check keeps an empty list, where no item is visible
            // and this returns -1, from matching totalItem - 1 = -1.
            int lastItem = this.layoutManager.findLastVisibleItemPosition();
            int totalItem = this.layoutManager.getItemCount();
            // load the next page once the last item is reached
            if (totalItem > 0 && totalItem - 1 == lastItem) {
                SearchArtistViewModel viewModel = this.fragment.viewModel;
                if (viewModel != null) {
                    EditText edtSearch = (EditText) this.fragment.findCachedViewById(ResourceIds.edtSearch);
                    Intrinsics.checkExpressionValueIsNotNull(edtSearch, "edtSearch");
                    // Passing true for isLoadMore keeps the current list and increments the page.
                    // An empty search box leaves lastQuery unchanged, so the previous query is
                    // continued.
                    viewModel.searchArtists(edtSearch.getText().toString(), SearchArtistFragment.API_KEY, true);
                    return;
                }
                // Kotlin's lateinit error is thrown if the fragment has not yet assigned its
                // viewModel when a scroll reaches the end.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            return;
        }
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        throw null;
    }
}
