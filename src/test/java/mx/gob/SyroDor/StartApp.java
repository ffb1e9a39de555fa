package mx.gob.SyroDor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gobmx.SyroDor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (not a test: surefire's default includes skip it): the service stand-in, the manifest's
 * application, Firebase's first token handed to the app, its launcher activity, what the screen shows, and the
 * installation that the service stand-in holds. The phone reports an IMEI, as those of target SDK 28 do.
 * Run with: mvn -B -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        tokenRefresh();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        RecyclerView catalog = activity.findViewById(R.id.categorias_rv);
        waitFor(() -> catalog.getChildCount() > 0);

        System.out.println("== " + app.getClass().getName() + " started " + launcher.getName()
                + " (service stand-in on 127.0.0.1:" + server.port() + ")");
        print(activity.getWindow().getDecorView());
        waitFor(() -> server.state().optJSONArray("installations").toString().contains("IMEI"));
        System.out.println("== installation on the service stand-in: " + server.state().getJSONArray("installations"));
    }

    /** Every shown text of the screen, in layout order. */
    static void print(View view) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText().toString().replace('\n', ' '));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
