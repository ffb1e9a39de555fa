/*
 * Runs once when the app process starts. It initializes the app base, reads the production
 * environment config, and points the Parse client at the notifications app id and server URL from
 * that config. It then seeds a default tutorial flag in private preferences.
 */
package mx.gob.SyroDor.Config;

import android.app.Application;
import android.content.SharedPreferences;

import com.parse.Parse;

import app.base.AppBase;
import app.enums.Environment;
import app.gateway.ServiceHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class InitApp extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AppBase.initialize(getApplicationContext());
		JSONObject environmentConfig;
		environmentConfig = ServiceHelper.config.getEnvironmentConfig(Environment.PROD);
		try {
            Parse.Configuration.Builder builder = new Parse.Configuration.Builder(this);
            builder.applicationId = (environmentConfig).getJSONObject("Notificaciones").getString("APP");
            String url = (environmentConfig).getJSONObject("Notificaciones").getString("URL");
            // Parse expects the server URL to end in a slash, so one is appended when missing (for
            // example, a URL ending in /parse becomes /parse/).
            if (url != null && !url.endsWith("/")) {
               url += "/";
            }
            builder.server = url;
            Parse.Configuration config = new Parse.Configuration(builder, null);
            Parse.initialize(config, null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SharedPreferences pref = getApplicationContext().getSharedPreferences("DataDefaul", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// The flag is written only when absent, so a stored false survives later launches.
		if (!pref.contains("ShowTutorial")) {
			editor.putBoolean("ShowTutorial", true);
		}
		editor.commit();
	}
}
