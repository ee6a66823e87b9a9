package com.uzmap.pkg.uzcore;

import com.zallerix.nianlian.R;

/**
 * Stand-in for the hybrid-app engine's resource lookup: a module finds the app's resource ids by
 * name, here through the app's R class.
 */
public final class UZResourcesIDFinder {

    /**
     * The id of the app's string with this name, or 0 when it has none.
     */
    public static int getResStringID(String name) {
        try {
            return R.string.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
