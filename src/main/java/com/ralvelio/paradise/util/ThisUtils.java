/*
 * Both lists are fixed-size views over constant arrays, so callers cannot add or remove entries.
 */
package com.ralvelio.paradise.util;

import com.ralvelio.paradise.R;

import java.util.Arrays;
import java.util.List;

/** The Draw page's template images and pen colours. */
public class ThisUtils {
    public static List<Integer> getModel() {
        return Arrays.asList(R.drawable.draw_model1, R.drawable.draw_model2, R.drawable.draw_model3,
                R.drawable.draw_model4, R.drawable.draw_model5);
    }

    public static List<Integer> getGraffitiColor() {
        // Each entry is an ARGB int with alpha FF, so every pen is opaque. Position 0 is the one
        // GraffitiColorAdapter checks first.
        return Arrays.asList(0xFF000000, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5,
                0xFF8E24AA, 0xFFFFFFFF);
    }
}
