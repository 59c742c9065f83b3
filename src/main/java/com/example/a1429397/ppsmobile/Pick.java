package com.example.a1429397.ppsmobile;

import android.view.View;
import android.widget.AdapterView;

/**
 * A spinner choice handed on by its position alone; the screens' spinners do nothing when
 * nothing is selected.
 */
interface Pick {

    void picked(int position);

    static AdapterView.OnItemSelectedListener listener(Pick pick) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                pick.picked(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }
}
