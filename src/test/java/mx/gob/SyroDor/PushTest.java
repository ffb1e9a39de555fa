package mx.gob.SyroDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gobmx.SyroDor.R;
import com.parse.ParseInstallation;

import java.util.Map;

import app.gateway.ServiceHelper;
import com.google.firebase.messaging.RemoteMessage;

import mx.gob.SyroDor.Activity.DashboardActivity;
import mx.gob.SyroDor.Activity.DetalleActivity;
import mx.gob.SyroDor.Services.MiFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Push messages reaching the dashboard, the system notification, the badge, and the token refresh. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestBase {

    /** A push as FCM hands it to the app: the Parse payload as JSON text under "data". */
    static void push(String json) {
        MiFirebaseMessagingService service = Robolectric.buildService(MiFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(Map.of("data", json)));
    }

    @Test
    public void commentWhileTheDashboardShowsPopsUpAndNotifies() {
        logIn();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        push("{\"notificationType\":\"COMMENT\",\"title\":\"Expedición de pasaporte ordinario\","
                + "\"alert\":\"Su cita quedó confirmada\",\"idGlobal\":\"GMX-1001\",\"isMacrotramite\":false}");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("COMENTARIO", ((TextView) popup.getContentView().findViewById(R.id.textCabecera)).getText().toString());
        assertEquals("Su cita quedó confirmada", ((TextView) popup.getContentView().findViewById(R.id.textDetalle)).getText().toString());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Expedición de pasaporte ordinario", shadowOf(notification).getContentTitle().toString());
        assertEquals("Su cita quedó confirmada", shadowOf(notification).getContentText().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DashboardActivity.class.getName(), opens.getComponent().getClassName());
        // the channel it names exists (target SDK 26 and up)
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));

        // a tap on the popup opens the trámite's detail
        popup.getContentView().findViewById(R.id.textTitulo).performClick();
        Intent detail = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DetalleActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("GMX-1001", detail.getStringExtra("idGlobal"));
    }

    @Test
    public void badgeMessageUpdatesTheCount() {
        logIn();
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        TextView badge = controller.get().findViewById(R.id.toolbar_textview_avisosdashboard);
        waitFor(() -> badge.getText().toString().equals("4"));

        push("{\"badge\":7}");
        assertEquals(7, ServiceHelper.getNotificationCount());
        controller.pause().resume();
        assertEquals("7", badge.getText().toString());
    }

    @Test
    public void newTokenReachesTheParseInstallation() throws Exception {
        tokenRefresh();
        String token = ParseInstallation.getCurrentInstallation().getDeviceToken();
        assertNotNull(token);
        waitFor(() -> server.state().optJSONArray("installations").length() == 1);
        assertEquals(token, server.state().getJSONArray("installations").getJSONObject(0).getString("deviceToken"));
    }
}
