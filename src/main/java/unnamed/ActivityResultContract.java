package unnamed;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;

/** An activity result contract: the install launcher's, starting the intent given, giving back code and data. */
public class ActivityResultContract {
    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    public Object parseResult(int resultCode, Intent data) {
        return new Instrumentation.ActivityResult(resultCode, data);
    }

}
