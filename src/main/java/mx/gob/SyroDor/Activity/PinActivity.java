/*
 * Collects a six-digit PIN on an on-screen keypad. Once the sixth digit arrives, it sends the
 * user's name, email and QR string from the launching intent to
 * AppBase.serviceHelper.syncAndNotify, together with a PinRequestCallback holding the PIN.
 * onCreate copies the Correo, Nombre and StringQr extras into the userData JSON object, shows the
 * name and its initials, and attaches a listener built with this activity to each key.
 * onKeyPressed and the hardware back handler in onKeyDown share the pinDigits list, which holds
 * the entered digits in order; after each change the six dots are redrawn so that the first n are
 * visible for n digits. Result codes 1234 and 1111 returned by a child activity are passed on to
 * the caller.
 */
package mx.gob.SyroDor.Activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gobmx.SyroDor.R;

import com.kaopiz.kprogresshud.KProgressHUD;
import app.base.AppBase;
import util.ViewHelper;

import app.ui.PinDigit0ClickListener;
import app.ui.PinDigit1ClickListener;
import app.ui.PinDigit2ClickListener;
import app.ui.PinDigit3ClickListener;
import app.ui.PinDigit4ClickListener;
import app.ui.PinDigit5ClickListener;
import app.ui.PinDigit6ClickListener;
import app.ui.PinDigit7ClickListener;
import app.ui.PinDigit8ClickListener;
import app.ui.PinDigit9ClickListener;
import app.ui.PinBackClickListener;
import app.ui.PinDeleteClickListener;
import app.ui.PinRequestCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PinActivity extends AppCompatActivity {

    /**
     * Digit keys 0 to 9, each given its own listener class in onCreate.
     */
    public TextView key0;
    public TextView key1;
    public TextView key2;
    public TextView key3;
    public TextView key4;
    public TextView key5;
    public TextView key6;
    public TextView key7;
    public TextView key8;
    public TextView key9;

    public TextView userNameText;
    public TextView userInitialsText;


    /**
     * Progress dots; dot k is visible exactly when at least k digits are entered, for counts 0 to
     * 6.
     */
    public RelativeLayout pinDot1;
    public RelativeLayout pinDot2;
    public RelativeLayout pinDot3;
    public RelativeLayout pinDot4;
    public RelativeLayout pinDot5;
    public RelativeLayout pinDot6;

    /**
     * backKey sits on the t9_key_clear view with PinBackClickListener and borrarKey on
     * t9_key_backspace with PinDeleteClickListener; which value each passes to onKeyPressed is
     * decided by its listener class.
     */
    public TextView backKey;
    public TextView borrarKey;
    /**
     * Entered digits, oldest first; created empty in onCreate and joined into the PIN once it
     * reaches six entries.
     */
    public List<String> pinDigits = null;

    /**
     * Created anew for each completed PIN; public so that code given this activity, such as the
     * request callback, can reach it.
     */
    public KProgressHUD progressDialog = null;
    public LinearLayout noNetworkLayout;


    /**
     * Shows the banner unless some network reports CONNECTED; an empty array of networks counts as
     * no connection.
     */
    public   void updateNetworkVisibility(Context context){
        NetworkInfo[] netInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
        Boolean haveConnectedNetwork=false;

        // Check each network one by one to see whether any of them is connected.
        for (int i=0; i<netInfo.length; i++) {
            if (netInfo[i].getState() == NetworkInfo.State.CONNECTED){
                haveConnectedNetwork = true;
            }
        }

        if(!haveConnectedNetwork) {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }else{
            noNetworkLayout.setVisibility((View.GONE));
        }
    }


    /**
     * Request payload with the keys Correo, Nombre and StringQr set in onCreate, plus pin added
     * when six digits are entered; onKeyPressed reads the first three back with getString.
     */
    public JSONObject userData;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 1234 or 1111 from a child is forwarded unchanged and closes this screen, so the code
        // reaches the activity that opened it; any other code keeps the PIN screen open.
        if (resultCode == 1234) {
            setResult(1234, new Intent());
            finish();
        }
        else if(resultCode == 1111){
            setResult(1111, new Intent());
            finish();
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
        View rootView = findViewById(android.R.id.content);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layoutNoRed);
        noNetworkLayout.bringToFront();
        // The overlay starts hidden and above the other views; its real state is set by the call
        // at the end of onCreate.
        noNetworkLayout.setVisibility(View.GONE);

        // Must exist before any key is pressed, since every key path reads its size.
        pinDigits = new ArrayList<String>();


        // Pin Matrix
        View pinLayout = findViewById(R.id.pinLayout);
        pinDot1 = (RelativeLayout) findViewById(R.id.pin1);
        pinDot2 = (RelativeLayout) findViewById(R.id.pin2);
        pinDot3 = (RelativeLayout) findViewById(R.id.pin3);
        pinDot4 = (RelativeLayout) findViewById(R.id.pin4);
        pinDot5 = (RelativeLayout) findViewById(R.id.pin5);
        pinDot6 = (RelativeLayout) findViewById(R.id.pin6);

        // Pin Options
        key0 = (TextView) findViewById(R.id.t9_key_0);
        key1 = (TextView) findViewById(R.id.t9_key_1);
        key2 = (TextView) findViewById(R.id.t9_key_2);
        key3 = (TextView) findViewById(R.id.t9_key_3);
        key4 = (TextView) findViewById(R.id.t9_key_4);
        key5 = (TextView) findViewById(R.id.t9_key_5);
        key6 = (TextView) findViewById(R.id.t9_key_6);
        key7 = (TextView) findViewById(R.id.t9_key_7);
        key8 = (TextView) findViewById(R.id.t9_key_8);
        key9 = (TextView) findViewById(R.id.t9_key_9);

        // Information From the qr
        userNameText = (TextView) findViewById(R.id.nombreUsuario);
        userInitialsText = (TextView) findViewById(R.id.siglasUsuario);


        // All dots start hidden, matching the empty digit list.
        pinDot1.setVisibility(View.INVISIBLE);
        pinDot2.setVisibility(View.INVISIBLE);
        pinDot3.setVisibility(View.INVISIBLE);
        pinDot4.setVisibility(View.INVISIBLE);
        pinDot5.setVisibility(View.INVISIBLE);
        pinDot6.setVisibility(View.INVISIBLE);

        backKey = (TextView) findViewById(R.id.t9_key_clear);
        borrarKey = (TextView) findViewById(R.id.t9_key_backspace);


        // Each listener receives this activity so that it can report its key back to it.
        key0.setOnClickListener(new PinDigit0ClickListener(this));
        key1.setOnClickListener(new PinDigit1ClickListener(this));
        key2.setOnClickListener(new PinDigit2ClickListener(this));
        key3.setOnClickListener(new PinDigit3ClickListener(this));
        key4.setOnClickListener(new PinDigit4ClickListener(this));
        key5.setOnClickListener(new PinDigit5ClickListener(this));
        key6.setOnClickListener(new PinDigit6ClickListener(this));
        key7.setOnClickListener(new PinDigit7ClickListener(this));
        key8.setOnClickListener(new PinDigit8ClickListener(this));
        key9.setOnClickListener(new PinDigit9ClickListener(this));
        backKey.setOnClickListener(new PinBackClickListener(this));
        borrarKey.setOnClickListener( new PinDeleteClickListener(this));

        Bundle extras = getIntent().getExtras();
        userData = new JSONObject();
        // With extras present, the three values are stored as given; without them, empty strings
        // are stored so that the later getString calls still find every key.
        if(extras != null) {
            try {

                userData.put("Correo", extras.getString("Correo"));
                userData.put("Nombre", extras.getString("Nombre"));
                userData.put("StringQr", extras.getString("StringQr"));

                userNameText.setText(extras.getString("Nombre"));
                // Initials are the first two characters of the name in upper case, with Math.min
                // guarding short names: abc gives AB, and a one-letter name gives just that
                // letter.
                userInitialsText.setText(extras.getString("Nombre").toUpperCase().substring(0,Math.min(2, extras.getString("Nombre").length())));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else{
            try {
                userData.put("Correo", "");
                userData.put("Nombre", "");
                userData.put("StringQr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        updateNetworkVisibility(getApplicationContext());

     }


    /**
     * Hardware back works like a backspace: with no digits it closes the screen with result 1234.
     * Otherwise it removes the last digit and, if that empties the list, also closes with 1234;
     * else it redraws the dots for the remaining count. Returning true marks the back key as
     * handled here, and other keys go to the default handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if(pinDigits.size() == 0){
                pinDigits.clear();
                pinDot1.setVisibility(View.INVISIBLE);pinDot2.setVisibility(View.INVISIBLE);pinDot3.setVisibility(View.INVISIBLE);pinDot4.setVisibility(View.INVISIBLE);pinDot5.setVisibility(View.INVISIBLE);pinDot6.setVisibility(View.INVISIBLE);
                setResult(1234, new Intent());
                finish();
            }else if(pinDigits.size() > 0){
                // Example: with three digits, back leaves two, and the chain below shows dots 1
                // and 2 and hides dots 3 to 6.
                pinDigits.remove(pinDigits.size() - 1);
                if(pinDigits.size() == 0){pinDot1.setVisibility(View.INVISIBLE);pinDot2.setVisibility(View.INVISIBLE);pinDot3.setVisibility(View.INVISIBLE);pinDot4.setVisibility(View.INVISIBLE);pinDot5.setVisibility(View.INVISIBLE);pinDot6.setVisibility(View.INVISIBLE);
                    // We return to the previous activity once all the digits have been removed.
                    setResult(1234, new Intent());
                    finish();
                }
                else if(pinDigits.size() == 1){pinDot1.setVisibility(View.VISIBLE);pinDot2.setVisibility(View.INVISIBLE);pinDot3.setVisibility(View.INVISIBLE);pinDot4.setVisibility(View.INVISIBLE);pinDot5.setVisibility(View.INVISIBLE);pinDot6.setVisibility(View.INVISIBLE);
                }else if(pinDigits.size() == 2){pinDot1.setVisibility(View.VISIBLE);pinDot2.setVisibility(View.VISIBLE);pinDot3.setVisibility(View.INVISIBLE);pinDot4.setVisibility(View.INVISIBLE);pinDot5.setVisibility(View.INVISIBLE);pinDot6.setVisibility(View.INVISIBLE);
                }else if(pinDigits.size() == 3){pinDot1.setVisibility(View.VISIBLE);pinDot2.setVisibility(View.VISIBLE);pinDot3.setVisibility(View.VISIBLE);pinDot4.setVisibility(View.INVISIBLE);pinDot5.setVisibility(View.INVISIBLE);pinDot6.setVisibility(View.INVISIBLE);
                }else if(pinDigits.size() == 4){pinDot1.setVisibility(View.VISIBLE);pinDot2.setVisibility(View.VISIBLE);pinDot3.setVisibility(View.VISIBLE);pinDot4.setVisibility(View.VISIBLE);pinDot5.setVisibility(View.INVISIBLE);pinDot6.setVisibility(View.INVISIBLE);
                }else if(pinDigits.size() == 5){pinDot1.setVisibility(View.VISIBLE);pinDot2.setVisibility(View.VISIBLE);pinDot3.setVisibility(View.VISIBLE);pinDot4.setVisibility(View.VISIBLE);pinDot5.setVisibility(View.VISIBLE);pinDot6.setVisibility(View.INVISIBLE);
                }else if(pinDigits.size() == 6){pinDot1.setVisibility(View.VISIBLE);pinDot2.setVisibility(View.VISIBLE);pinDot3.setVisibility(View.VISIBLE);pinDot4.setVisibility(View.VISIBLE);pinDot5.setVisibility(View.VISIBLE);pinDot6.setVisibility(View.VISIBLE);
                }
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onStart() {
        super.onStart();


    }

    /**
     * Single entry point for keypad input: the control values Atras and Borrar edit the list, and
     * any value not matched by the test below is appended as a digit before the dots are redrawn.
     */
    public void onKeyPressed(String value){

        ContextCompat.getDrawable(PinActivity.this, R.drawable.circulo2); ContextCompat.getDrawable(PinActivity.this, R.drawable.circulo3);

        if(value == "Atras" || value == "Borrar" ){

            switch (value){
                case "Atras":
                    // Atras with no digits leaves the screen with result 1234, the same as
                    // hardware back.
                    if(pinDigits.size() == 0){
                        pinDigits.clear();
                        pinDot1.setVisibility(View.INVISIBLE);pinDot2.setVisibility(View.INVISIBLE);pinDot3.setVisibility(View.INVISIBLE);pinDot4.setVisibility(View.INVISIBLE);pinDot5.setVisibility(View.INVISIBLE);pinDot6.setVisibility(View.INVISIBLE);
                        // We return to the previous activity when there are no digits left.
                        setResult(1234, new Intent());
                        finish();
                    }else if(pinDigits.size() > 0){
                        // Unlike hardware back, removing the last remaining digit here only hides
                        // all dots and keeps the screen open.
                        pinDigits.remove(pinDigits.size() - 1);
                        if(pinDigits.size() == 0){pinDot1.setVisibility(View.INVISIBLE);pinDot2.setVisibility(View.INVISIBLE);pinDot3.setVisibility(View.INVISIBLE);pinDot4.setVisibility(View.INVISIBLE);pinDot5.setVisibility(View.INVISIBLE);pinDot6.setVisibility(View.INVISIBLE);}
                        else if(pinDigits.size() == 1){pinDot1.setVisibility(View.VISIBLE);pinDot2.setVisibility(View.INVISIBLE);pinDot3.setVisibility(View.INVISIBLE);pinDot4.setVisibility(View.INVISIBLE);pinDot5.setVisibility(View.INVISIBLE);pinDot6.setVisibility(View.INVISIBLE);
                        }else if(pinDigits.size() == 2){pinDot1.setVisibility(View.VISIBLE);pinDot2.setVisibility(View.VISIBLE);pinDot3.setVisibility(View.INVISIBLE);pinDot4.setVisibility(View.INVISIBLE);pinDot5.setVisibility(View.INVISIBLE);pinDot6.setVisibility(View.INVISIBLE);
                        }else if(pinDigits.size() == 3){pinDot1.setVisibility(View.VISIBLE);pinDot2.setVisibility(View.VISIBLE);pinDot3.setVisibility(View.VISIBLE);pinDot4.setVisibility(View.INVISIBLE);pinDot5.setVisibility(View.INVISIBLE);pinDot6.setVisibility(View.INVISIBLE);
                        }else if(pinDigits.size() == 4){pinDot1.setVisibility(View.VISIBLE);pinDot2.setVisibility(View.VISIBLE);pinDot3.setVisibility(View.VISIBLE);pinDot4.setVisibility(View.VISIBLE);pinDot5.setVisibility(View.INVISIBLE);pinDot6.setVisibility(View.INVISIBLE);
                        }else if(pinDigits.size() == 5){pinDot1.setVisibility(View.VISIBLE);pinDot2.setVisibility(View.VISIBLE);pinDot3.setVisibility(View.VISIBLE);pinDot4.setVisibility(View.VISIBLE);pinDot5.setVisibility(View.VISIBLE);pinDot6.setVisibility(View.INVISIBLE);
                        }else if(pinDigits.size() == 6){pinDot1.setVisibility(View.VISIBLE);pinDot2.setVisibility(View.VISIBLE);pinDot3.setVisibility(View.VISIBLE);pinDot4.setVisibility(View.VISIBLE);pinDot5.setVisibility(View.VISIBLE);pinDot6.setVisibility(View.VISIBLE);
                        }
                    }
                    break;

                case "Borrar":
                    // Borrar empties the whole PIN at once and hides every dot, without leaving
                    // the screen.
                    pinDigits.clear();
                    pinDot1.setVisibility(View.INVISIBLE);pinDot2.setVisibility(View.INVISIBLE);pinDot3.setVisibility(View.INVISIBLE);pinDot4.setVisibility(View.INVISIBLE);pinDot5.setVisibility(View.INVISIBLE);pinDot6.setVisibility(View.INVISIBLE);
                    break;

            }
        }else{

            // Only counts 1 to 6 have a branch below; a digit added after the sixth is still
            // appended but changes no dot and starts no new request.
            pinDigits.add(value);

            // Put a check to verify if the user has complete the pin
            if(pinDigits.size() == 1){ pinDot1.setVisibility(View.VISIBLE); pinDot2.setVisibility(View.INVISIBLE); pinDot3.setVisibility(View.INVISIBLE);pinDot4.setVisibility(View.INVISIBLE);pinDot5.setVisibility(View.INVISIBLE); pinDot6.setVisibility(View.INVISIBLE);
            }else if(pinDigits.size() == 2){ pinDot1.setVisibility(View.VISIBLE); pinDot2.setVisibility(View.VISIBLE); pinDot3.setVisibility(View.INVISIBLE);pinDot4.setVisibility(View.INVISIBLE);pinDot5.setVisibility(View.INVISIBLE);pinDot6.setVisibility(View.INVISIBLE);
            }else if(pinDigits.size() == 3){ pinDot1.setVisibility(View.VISIBLE); pinDot2.setVisibility(View.VISIBLE); pinDot3.setVisibility(View.VISIBLE);pinDot4.setVisibility(View.INVISIBLE);pinDot5.setVisibility(View.INVISIBLE);pinDot6.setVisibility(View.INVISIBLE);
            }else if(pinDigits.size() == 4){ pinDot1.setVisibility(View.VISIBLE); pinDot2.setVisibility(View.VISIBLE); pinDot3.setVisibility(View.VISIBLE);pinDot4.setVisibility(View.VISIBLE);pinDot5.setVisibility(View.INVISIBLE);pinDot6.setVisibility(View.INVISIBLE);
            }else if(pinDigits.size() == 5){ pinDot1.setVisibility(View.VISIBLE); pinDot2.setVisibility(View.VISIBLE); pinDot3.setVisibility(View.VISIBLE);pinDot4.setVisibility(View.VISIBLE);pinDot5.setVisibility(View.VISIBLE);pinDot6.setVisibility(View.INVISIBLE);
            }else if(pinDigits.size() == 6){ pinDot1.setVisibility(View.VISIBLE); pinDot2.setVisibility(View.VISIBLE); pinDot3.setVisibility(View.VISIBLE);pinDot4.setVisibility(View.VISIBLE);pinDot5.setVisibility(View.VISIBLE);pinDot6.setVisibility(View.VISIBLE);

                // We notify the user that we are syncing.

                String pinFull = "";
                // Each digit is passed to ViewHelper.concat in entry order, starting from an empty
                // string, to build the PIN.
                for (String digit: pinDigits) {
                    pinFull = ViewHelper.concat(pinFull, digit);
                }
                try {
                    // The pin key is added to userData, but the service call below takes only the
                    // name, email and QR string; the PIN reaches the callback as its own argument.
                    userData.put("pin", pinFull);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    // A new non-cancellable HUD with the vinculandoDisp label is created for each
                    // completed PIN and shown before the request is sent; this method does not
                    // dismiss it.
                    progressDialog = new KProgressHUD(this);
                    progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    progressDialog.setCancellable(false);
                    progressDialog.mAnimateSpeed = 2;
                    progressDialog.setLabel(getApplicationContext().getResources().getString(R.string.vinculandoDisp));
                    progressDialog.show();
                    // getString throws JSONException when a key is missing, and the catch below
                    // only prints the trace; onCreate stores every key in both of its branches.
                    AppBase.serviceHelper.syncAndNotify(userData.getString("Nombre"), userData.getString("Correo"), userData.getString("StringQr"), new PinRequestCallback(this, pinFull));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }
    }




}
