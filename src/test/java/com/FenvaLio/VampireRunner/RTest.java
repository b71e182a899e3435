/*
 * Checks that the generated R class matches the resource table aapt2 linked into
 * target/resources.ap_: each nested class field's id, type and name must appear in the dump, and
 * the dump must list no resources beyond those fields.
 */
package com.FenvaLio.VampireRunner;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void holdsTheIdsThatAapt2Linked() throws Exception {
        String dump = new String(new ProcessBuilder("aapt2", "dump", "resources", "target/resources.ap_").start().getInputStream().readAllBytes());
        assertTrue(dump.contains("Package name=" + BuildConfig.APPLICATION_ID + " "));
        // R field names use underscores where resource names use dots, so this runs after the
        // package-name check.
        dump = dump.replace('.', '_');
        int named = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                assertTrue(field.toString(), dump.contains(String.format("resource 0x%x %s/%s\n", field.getInt(null), type.getSimpleName(), field.getName())));
                named++;
            }
        }
        // Each dump entry starts with "resource 0x", so equal counts mean no linked resource lacks
        // a field.
        assertEquals(named, dump.split("resource 0x").length - 1);
    }
}
