/*
 * Observable source that emits its stored share event once to each subscriber and never calls
 * onComplete.
 */
package com.ralleria.customer.utils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class ShareImageOnSubscribe implements ObservableOnSubscribe<RxBus.AddressEvent> {
    final RxBus.AddressEvent eventShareImage;

    ShareImageOnSubscribe(RxBus.AddressEvent eventShareImage) {
        this.eventShareImage = eventShareImage;
    }

    @Override
    public void subscribe(ObservableEmitter<RxBus.AddressEvent> observableEmitter) {
        observableEmitter.onNext(this.eventShareImage);
    }
}
