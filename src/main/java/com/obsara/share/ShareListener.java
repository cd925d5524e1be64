/*
 * Receives the stages of an authorization: start, a ShareResult on completion, an error, or
 * cancel.
 */
package com.obsara.share;

public interface ShareListener {

    void onResult(ShareResult result);
    void onError(Throwable throwable);
    void onCancel();
    void onStart();

}
