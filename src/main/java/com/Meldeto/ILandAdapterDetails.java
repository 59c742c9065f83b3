/*
 * Callback receiving a row position together with that row's land details.
 */
package com.Meldeto;

import com.tcs.pps.LandDetails;

public interface ILandAdapterDetails {
     void add(Integer item, LandDetails details);
}
