/*
 * Table from each Status ordinal to a case number (SUCCESS 1, ERROR 2, LOADING 3), used to switch
 * on an int per status. Ordinals not set here stay 0.
 */
package com.obsara.haoqi.login;

import com.obsara.haoqi.vo.Status;

public final class StatusSwitchMap {
    public static final int[] $SwitchMap$com$obsara$haoqi$vo$Status = new int[Status.values().length];

    static {
        $SwitchMap$com$obsara$haoqi$vo$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$obsara$haoqi$vo$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$obsara$haoqi$vo$Status[Status.LOADING.ordinal()] = 3;
    }
}
