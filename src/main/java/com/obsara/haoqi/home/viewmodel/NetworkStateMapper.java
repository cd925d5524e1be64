/*
 * Extracts the network-state LiveData from a Listing so that Transformations.switchMap can follow
 * it; a null listing maps to null.
 */
package com.obsara.haoqi.home.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.obsara.haoqi.api.response.CoursePresent;
import com.obsara.haoqi.vo.Listing;
import com.obsara.haoqi.vo.NetworkState;

final class NetworkStateMapper implements Function<Listing<CoursePresent>, LiveData<NetworkState>> {
    /**
     * Holds no state, so one shared instance serves every switchMap that uses it.
     */
    public static final NetworkStateMapper INSTANCE = new NetworkStateMapper();

    @Override
    public final LiveData<NetworkState> apply(Listing<CoursePresent> it) {
        return it != null ? it.getNetworkState() : null;
    }
}
