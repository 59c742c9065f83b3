/*
 * Single-method callback that passes an entered string back to the caller.
 */
package com.tcs.pps;

public interface InputCallBack {

    void inputEntered(String input);

}
