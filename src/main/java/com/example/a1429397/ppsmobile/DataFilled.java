/*
 * Callback that hands a table of string rows to its implementer.
 */
package com.example.a1429397.ppsmobile;

import java.util.ArrayList;

public interface DataFilled {

    void onClick(ArrayList<ArrayList<String>> dataToPass);
}
