/*
 * Callback that passes an int position to whoever implements it.
 */
package com.Meldeto;

public interface PrintFtoListener {
    void getPosition(int position);
}
