package com.obsara.haoqi.paging;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

// Asks for the next page once the last visible item comes within 5 items of the end
public class EndlessScrollListener extends RecyclerView.n {
    private RecyclerView.i layoutManager;
    private OnLoadMoreListener listener;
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
    public void a(RecyclerView recyclerView, int dx, int dy) {
        if (this.listener != null) {
            int totalItemCount = this.layoutManager.I();
            int firstVisibleItem = 0;
            if (this.layoutManager instanceof StaggeredGridLayoutManager) {
                firstVisibleItem = findMax(((StaggeredGridLayoutManager) this.layoutManager).a((int[]) null));
            } else if (this.layoutManager instanceof LinearLayoutManager) {
                firstVisibleItem = ((LinearLayoutManager) this.layoutManager).q();
            } else if (this.layoutManager instanceof GridLayoutManager) {
                firstVisibleItem = ((GridLayoutManager) this.layoutManager).q();
            }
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
            if (!this.loading && firstVisibleItem + 5 > totalItemCount) {
                this.page++;
                this.listener.onLoadMore(this.page, totalItemCount);
                this.loading = true;
            }
        }
    }
}
