/*
 * Receives exactly one outcome of a share: success, failure with its cause, or cancel.
 */
package com.obsara.share;

public interface ShareCallback {

    void onSuccess();
    void onError(Throwable throwable);
    void onCancel();
}
