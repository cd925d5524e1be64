/*
 * Extracts the paged-list LiveData from a Listing for use with Transformations.switchMap, and maps
 * a null listing to null.
 */
package com.obsara.haoqi.home.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.obsara.haoqi.api.response.CoursePresent;
import com.obsara.haoqi.vo.Listing;

final class PagedListMapper implements Function<Listing<CoursePresent>, LiveData<PagedList<CoursePresent>>> {
    /**
     * Stateless, so a single shared instance can back every switchMap without per-call allocation.
     */
    public static final PagedListMapper INSTANCE = new PagedListMapper();

    @Override
    public final LiveData<PagedList<CoursePresent>> apply(Listing<CoursePresent> it) {
        return it != null ? it.getPagedList() : null;
    }
}
