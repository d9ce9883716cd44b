/*
 * Checks that every static int in each nested class of R equals the id the runtime resources
 * resolve for the same type and name. Names the resources don't know are skipped, and style names
 * get a second try with underscores turned into dots. The final assertion keeps the test from
 * passing with nothing compared.
 */
package com.ad.adas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The checked-in R is the id table: each resource the project defines has R's number in the packed table. */
@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void definedResourcesHaveTheirRNumbers() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field f : type.getDeclaredFields()) {
                // Skips everything but static ints, such as the int[] arrays of styleable.
                if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
                String name = f.getName();
                int id = res.getIdentifier(name, type.getSimpleName(), "com.ad.adas");
                if (id == 0 && type.getSimpleName().equals("style")) {
                    // R writes the dots of a style name as underscores, so e.g. a field Theme_App
                    // is looked up again as Theme.App.
                    id = res.getIdentifier(name.replace('_', '.'), "style", "com.ad.adas");
                }
                if (id == 0) continue;
                assertEquals(type.getSimpleName() + "." + name, f.getInt(null), id);
                checked++;
            }
        }
        // Fails if no name matched, e.g. when the package name passed above is not the one the
        // resources use.
        assertTrue("no defined resource found", checked > 0);
    }
}
