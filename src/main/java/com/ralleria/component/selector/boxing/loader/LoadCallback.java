/*
 * Reports whether an image load finished, or failed with its cause.
 */
package com.ralleria.component.selector.boxing.loader;

public interface LoadCallback {

    void onSuccess();

    void onFail(Throwable t);
}
