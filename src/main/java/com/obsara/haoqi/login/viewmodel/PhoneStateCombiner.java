/*
 * Merges the separate exists and bound answers for one phone number into a single PhoneState. The
 * phone and uid are fixed when the combiner is built and are copied into every state it returns.
 */
package com.obsara.haoqi.login.viewmodel;

import com.obsara.haoqi.api.response.IsBind;
import com.obsara.haoqi.api.response.IsExist;
import com.obsara.haoqi.login.PhoneState;

final class PhoneStateCombiner<T1, T2, R>  implements io.reactivex.functions.BiFunction<IsExist, IsBind, PhoneState> {

    final String phone;
    final String uid;

    @Override
    public final PhoneState apply(IsExist exist, IsBind bind) {
        // For example, exists=true and bind=false give PhoneState(phone, true, uid, false).
        return new PhoneState(this.phone, exist.isExists(), this.uid, bind.isBind());
    }

    PhoneStateCombiner(String phone, String uid) {
        this.phone = phone;
        this.uid = uid;
    }
}
