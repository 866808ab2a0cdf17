/*
 * Saves SharedPreferences edits through Editor.apply when the runtime has it, looked up once by
 * reflection, and falls back to commit otherwise.
 */
package com.braletec.music.beta;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SharedPreferencesCompat {
    private static final Method sApplyMethod = findApplyMethod();

    private static Method findApplyMethod() {
        try {
            return SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException unused) {
            return null;
        }
    }

    /**
     * If invoking apply throws, the exception is swallowed and commit runs instead, so the edit is
     * still written.
     */
    public static void apply(SharedPreferences.Editor editor) {
        if (sApplyMethod != null) {
            try {
                sApplyMethod.invoke(editor);
                return;
            } catch (InvocationTargetException unused) {
            } catch (IllegalAccessException unused) {
            }
        }
        editor.commit();
    }
}
