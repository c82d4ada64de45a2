/*
 * Checks every constant in R against the id the linked resource table gives the same type and
 * name. A first pass collects every "type/name" that R declares. A second pass looks each one up
 * with getIdentifier and asserts the ids match. When a non-id name is not found under its own
 * type, it must not resolve under any of nine other types that R does not also list it under.
 */
package com.fenvadex.callingscreen.yp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * R.java is committed by hand; the linked resources must agree with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void everyResourceNamedInRHoldsItsIdAndType() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources resources = context.getResources();
        String pkg = context.getPackageName();
        Set<String> declared = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                declared.add(type.getSimpleName() + "/" + field.getName());
            }
        }
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String typeName = type.getSimpleName();
            // Styleable fields hold attribute arrays and indexes, not ids that getIdentifier can
            // look up by name.
            if (typeName.equals("styleable")) {
                continue;
            }
            for (Field field : type.getDeclaredFields()) {
                // Style fields use underscores where the resource names use dots, so a field
                // Theme_App is looked up as "Theme.App".
                String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
                int linked = resources.getIdentifier(name, typeName, pkg);
                // getIdentifier returns 0 when nothing of that name and type exists.
                if (linked != 0) {
                    assertEquals(typeName + "/" + name, field.getInt(null), linked);
                    checked++;
                } else if (!typeName.equals("id")) {
                    // Not defined under its own type: it must not stand under a type R does not give it.
                    for (String other : new String[]{"anim", "color", "drawable", "font", "layout", "mipmap", "raw", "string", "style"}) {
                        // The declared set lets a name that R lists under two types, such as a
                        // layout and a string both called main, pass.
                        if (!declared.contains(other + "/" + field.getName())) {
                            assertEquals(typeName + "/" + name + " defined as " + other, 0, resources.getIdentifier(name, other, pkg));
                        }
                    }
                }
            }
        }
        // Guards against a vacuous pass in which no lookup matched at all.
        assertTrue(checked > 0);
    }
}
