package com.obsara.haoqi.paging;

import b.a.p;
import c.b.b.f_2;

public final class AppRxSchedulers {
    private final p database;
    private final p disk;
    private final p network;
    private final p main;

    public AppRxSchedulers(p database, p disk, p network, p main) {
        f_2.b(database, "database");
        f_2.b(disk, "disk");
        f_2.b(network, "network");
        f_2.b(main, "main");
        this.database = database;
        this.disk = disk;
        this.network = network;
        this.main = main;
    }

    public final p getDatabase() {
        return this.database;
    }

    public final p getDisk() {
        return this.disk;
    }

    public final p getNetwork() {
        return this.network;
    }

    public final p getMain() {
        return this.main;
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof AppRxSchedulers) {
                AppRxSchedulers that = (AppRxSchedulers)other;
                if(f_2.a(this.database, that.database) && f_2.a(this.disk, that.disk) && f_2.a(this.network, that.network) && f_2.a(this.main, that.main)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        p first = this.database;
        int result = (first != null?first.hashCode():0) * 31;
        p scheduler = this.disk;
        result = (result + (scheduler != null?scheduler.hashCode():0)) * 31;
        scheduler = this.network;
        result = (result + (scheduler != null?scheduler.hashCode():0)) * 31;
        p last = this.main;
        result += last != null?last.hashCode():0;
        return result;
    }

    public String toString() {
        return "AppRxSchedulers(database=" + this.database + ", disk=" + this.disk + ", network=" + this.network + ", main=" + this.main + ")";
    }
}
