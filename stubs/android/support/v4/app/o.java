/*
 * Stand-in for the support library's obfuscated fragment activity class, handing on to the
 * platform's android.app.Activity.
 */
package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentManager;

public class o extends Activity {
    /** The activity's fragment manager. */
    public FragmentManager f() {
        return getFragmentManager();
    }
}
