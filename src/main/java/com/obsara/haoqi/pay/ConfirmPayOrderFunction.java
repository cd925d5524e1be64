package com.obsara.haoqi.pay;

import com.obsara.haoqi.api.response.ConfirmOrderResult;
import com.obsara.haoqi.api.response.CreateOrderResult;
import com.obsara.haoqi.api.response.PingCharge;

final class ConfirmPayOrderFunction<T, R> implements b.a.d.e_2<String, b.a.f_2<ConfirmOrderResult>> {
    final CreateOrderResult result;
    final PingCharge charge;
    final ConfirmPayViewModel model;

    ConfirmPayOrderFunction(CreateOrderResult result, PingCharge charge, ConfirmPayViewModel model) {
        this.result = result;
        this.charge = charge;
        this.model = model;
    }

    @Override
    public b.a.f_2<ConfirmOrderResult> a(String accessToken) {
        return ConfirmPayViewModel.getDealRepositoryOf(model).confirmOrder(accessToken, result.getOrderId(), charge.getId());
    }
}
