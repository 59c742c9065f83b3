/*
 * Inflates every generated view binding found in the same class directory as
 * ActivityHeaderBinding, so a layout whose views don't match its binding fails here. Each
 * binding's static inflate is called by reflection, a fresh activity supplies the LayoutInflater,
 * and the number of bindings inflated is pinned.
 */
package com.example.a1429397.ppsmobile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /** Every layout inflates through its binding: a missing view or one of the wrong class fails bind(). */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = screen();
        // The class's resource URL is turned into a File, so this works only while compiled
        // classes lie in a directory, not inside a jar.
        File main = new File(ActivityHeaderBinding.class.getResource("ActivityHeaderBinding.class").toURI()).getParentFile();
        int count = 0;
        for (String name : main.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName(BindingsTest.class.getPackage().getName() + "." + name.replace(".class", ""));
            if (name.contains("NavDrawerMain")) {
                inflater = screen(); // the nav host fragment may stand once in an activity
            }
            try {
                // Bindings whose names start with HeaderList or ListHead are inflated through the
                // overload that takes a parent, given a throwaway FrameLayout; all others use the
                // one-argument inflate.
                ViewBinding binding = (ViewBinding) (name.startsWith("HeaderList") || name.startsWith("ListHead")
                        ? type.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater,
                        new FrameLayout(inflater.getContext()))
                        : type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
                assertNotNull(name, binding.getRoot());
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so the failure names the binding and shows the
                // real cause.
                throw new AssertionError(name + ": " + e.getCause(), e.getCause());
            }
            count++;
        }
        // Pins the total, so a layout added or dropped without updating this number fails the
        // test.
        assertEquals(85, count);
    }

    private static LayoutInflater screen() {
        // A new activity each call gives an inflater whose context holds no views from earlier
        // inflations.
        return Robolectric.buildActivity(AppCompatActivity.class).create().get().getLayoutInflater();
    }
}
