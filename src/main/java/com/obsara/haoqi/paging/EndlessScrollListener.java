/*
 * Watches a RecyclerView's scrolling and calls a load-more callback with an increasing page number
 * when the last visible position nears the item count. The fields page, previousTotal and loading
 * form a small state machine. A request sets loading, and a later scroll that sees more items than
 * previousTotal clears it. A shrinking count resets paging to page 0, so a refreshed list starts
 * over.
 */
package com.obsara.haoqi.paging;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

// Asks for the next page once the last visible item comes within 5 items of the end
public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private RecyclerView.LayoutManager layoutManager;
    private OnLoadMoreListener listener;
    /**
     * Starts true, so the first scroll that sees items records their count in previousTotal before
     * the near-end check can request page 1.
     */
    private boolean loading = true;
    private int page = 0;
    private int previousTotal = 0;

    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalItemCount);
    }

    public EndlessScrollListener(LinearLayoutManager layoutManager, OnLoadMoreListener loadMoreListener) {
        this.layoutManager = layoutManager;
        this.listener = loadMoreListener;
    }

    /**
     * Returns the largest of the per-span last positions, or 0 for an empty array; for spans at 7,
     * 9 and 8 it returns 9.
     */
    private int findMax(int[] lastPositions) {
        int max = 0;
        for (int i = 0; i < lastPositions.length; i++) {
            if (i == 0) {
                max = lastPositions[i];
            } else if (lastPositions[i] > max) {
                max = lastPositions[i];
            }
        }
        return max;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (this.listener != null) {
            int totalItemCount = this.layoutManager.getItemCount();
            int lastVisibleItem = 0;
            if (this.layoutManager instanceof StaggeredGridLayoutManager) {
                lastVisibleItem = findMax(((StaggeredGridLayoutManager) this.layoutManager).findLastVisibleItemPositions(null));
            } else if (this.layoutManager instanceof LinearLayoutManager) {
                lastVisibleItem = ((LinearLayoutManager) this.layoutManager).findLastVisibleItemPosition();
            } else if (this.layoutManager instanceof GridLayoutManager) {
                lastVisibleItem = ((GridLayoutManager) this.layoutManager).findLastVisibleItemPosition();
            }
            // A count smaller than the one last recorded means the list was cleared or replaced,
            // so paging restarts. An empty list also re-arms loading, so the next non-empty count
            // is recorded first.
            if (totalItemCount < this.previousTotal) {
                this.page = 0;
                this.previousTotal = totalItemCount;
                if (totalItemCount == 0) {
                    this.loading = true;
                }
            }
            if (this.loading && totalItemCount > this.previousTotal) {
                this.loading = false;
                this.previousTotal = totalItemCount;
            }
            // With 20 items, a last visible position of 16 gives 21 > 20 and asks for the next
            // page. Loading then blocks repeat requests until the count grows.
            if (!this.loading && lastVisibleItem + 5 > totalItemCount) {
                this.page++;
                this.listener.onLoadMore(this.page, totalItemCount);
                this.loading = true;
            }
        }
    }
}
