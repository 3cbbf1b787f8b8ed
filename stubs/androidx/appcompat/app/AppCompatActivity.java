// Stand-in for androidx.appcompat's AppCompatActivity (androidx is not on Maven Central): a plain
// framework Activity whose support action bar wraps the framework one.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
