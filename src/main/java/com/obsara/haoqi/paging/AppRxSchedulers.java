/*
 * Holds four RxJava schedulers, each checked as non-null when the object is built, and hands them
 * out under several accessor names. Note that io() and disk() both return the disk scheduler,
 * while computation() is not stored and comes from RxJava's shared computation scheduler. equals,
 * hashCode and toString treat the four stored schedulers as the value.
 */
package com.obsara.haoqi.paging;

import io.reactivex.Scheduler;
import kotlin.jvm.internal.Intrinsics;

public final class AppRxSchedulers {
    private final Scheduler database;
    private final Scheduler disk;
    private final Scheduler network;
    private final Scheduler main;

    public AppRxSchedulers(Scheduler database, Scheduler disk, Scheduler network, Scheduler main) {
        // Each check throws if its scheduler is null, so the accessors never return null.
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(disk, "disk");
        Intrinsics.checkParameterIsNotNull(network, "network");
        Intrinsics.checkParameterIsNotNull(main, "main");
        this.database = database;
        this.disk = disk;
        this.network = network;
        this.main = main;
    }

    public final Scheduler getDatabase() {
        return this.database;
    }

    public final Scheduler getDisk() {
        return this.disk;
    }

    public final Scheduler getNetwork() {
        return this.network;
    }

    public final Scheduler getMain() {
        return this.main;
    }

    // the names the Kotlin view models call
    public final Scheduler database() {
        return this.database;
    }

    /**
     * This returns the injected disk scheduler, not Schedulers.io().
     */
    public final Scheduler io() {
        return this.disk;
    }

    public final Scheduler network() {
        return this.network;
    }

    public final Scheduler main() {
        return this.main;
    }

    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise two instances are equal when all four
        // schedulers are pairwise equal.
        if(this != other) {
            if(other instanceof AppRxSchedulers) {
                AppRxSchedulers that = (AppRxSchedulers)other;
                if(Intrinsics.areEqual(this.database, that.database) && Intrinsics.areEqual(this.disk, that.disk) && Intrinsics.areEqual(this.network, that.network) && Intrinsics.areEqual(this.main, that.main)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        Scheduler first = this.database;
        // Each step multiplies the running sum by 31 before the next scheduler's hash is added.
        // For hashes 1, 2, 3 and 4 the steps give 31, then (31+2)*31=1023, then (1023+3)*31=31806,
        // then 31806+4=31810.
        int result = (first != null?first.hashCode():0) * 31;
        Scheduler scheduler = this.disk;
        result = (result + (scheduler != null?scheduler.hashCode():0)) * 31;
        scheduler = this.network;
        result = (result + (scheduler != null?scheduler.hashCode():0)) * 31;
        Scheduler last = this.main;
        result += last != null?last.hashCode():0;
        return result;
    }

    public String toString() {
        return "AppRxSchedulers(database=" + this.database + ", disk=" + this.disk + ", network=" + this.network + ", main=" + this.main + ")";
    }

    // more names the Kotlin view models call
    public final Scheduler disk() {
        return this.disk;
    }

    public final Scheduler mainThread() {
        return this.main;
    }

    public final Scheduler computation() {
        // This is not a field, so it is not part of equals, hashCode or toString.
        return io.reactivex.schedulers.Schedulers.computation();
    }
}
