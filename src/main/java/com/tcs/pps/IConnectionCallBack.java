/*
 * Callback pair for reporting whether a connection attempt succeeded or failed.
 */
package com.tcs.pps;

public interface IConnectionCallBack {
    void onConnectionSucess();

    void OnCOnnectionFailed();
}
