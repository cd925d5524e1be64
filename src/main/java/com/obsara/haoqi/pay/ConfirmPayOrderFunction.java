/*
 * Carries a created order, its parsed charge and the view model into the payOrder stream, so that
 * once the access token arrives the view model's order repository can confirm that order with the
 * charge's id.
 */
package com.obsara.haoqi.pay;

import com.obsara.haoqi.api.response.ConfirmOrderResult;
import com.obsara.haoqi.api.response.CreateOrderResult;
import com.obsara.haoqi.api.response.PingCharge;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

final class ConfirmPayOrderFunction<T, R> implements Function<String, Flowable<ConfirmOrderResult>> {
    final CreateOrderResult result;
    final PingCharge charge;
    final ConfirmPayViewModel model;

    ConfirmPayOrderFunction(CreateOrderResult result, PingCharge charge, ConfirmPayViewModel model) {
        this.result = result;
        this.charge = charge;
        this.model = model;
    }

    @Override
    public Flowable<ConfirmOrderResult> apply(String accessToken) {
        // The repository is reached through the static accessor because the field is private to
        // ConfirmPayViewModel.
        return ConfirmPayViewModel.getDealRepositoryOf(model).confirmOrder(accessToken, result.getOrderId(), charge.getId());
    }
}
