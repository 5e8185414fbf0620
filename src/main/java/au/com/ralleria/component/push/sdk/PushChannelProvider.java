/*
 * Contract that each push backend implements: topic subscribe and unsubscribe as Observables of
 * success, a channel type string, and an Observable of that type paired with the device token.
 */
package au.com.ralleria.component.push.sdk;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

import app.pair.StringPair;

public interface PushChannelProvider {

    /**
     * 订阅主题
     */
    Observable<Boolean> register(@NonNull String topic);

    /**
     * 取消订阅主题
     */
    Observable<Boolean> unregister(@NonNull String topic);


    /**
     * 渠道类型
     */
    String getChannelType();


    /**
     * 获取注册信息
     * 返回值：渠道类型与Token值
     */
    Observable<StringPair> getRegistrationInfo();

}
