/*
 * Shows the start screen: it sets the shared status to Done, hooks the start image to a listener,
 * and loads a banner ad into a holder view at the bottom centre of the layout. openToyAnimation
 * brings the main play screen to the front, reusing a running instance rather than stacking a new
 * one. Pressing Back does not leave the app at once. It opens a dialog with a promotion button and
 * an exit button, and hands the dialog to each button's listener.
 */
package com.GaldeNia.KidsAnimal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Splash extends Activity implements View.OnClickListener
{
RelativeLayout rootLayout;
private AdView adView;
int mode = 1;

public void openToyAnimation()
	{
	Intent i = new Intent(this, ToyAnimation.class);
	// REORDER_TO_FRONT moves a ToyAnimation already in the task to the top instead of creating a
	// second copy, so its static player and song state carry on.
	i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
	startActivity(i);
	}

@Override
public void onClick(View arg0)
	{

	}

@Override
public void onCreate(Bundle savedInstanceState)
	{
	super.onCreate(savedInstanceState);

	setContentView(R.layout.splash);

	rootLayout = (RelativeLayout)findViewById(R.id.splashScreenRoot);

	// Writing Done here clears any Exit value left in the shared status; ToyAnimation.onResume
	// reads that value to decide whether to kill the process.
	GlobalVars.setStatus("Done");

	// start activation
	ImageView startButton = (ImageView)findViewById(R.id.startButton);
	// The listener gets this activity, so it can call back into it, for example through
	// openToyAnimation.
	startButton.setOnClickListener(new SplashButtonListener(this));

	// prepare the advertising banner for this layout
	adView = new AdView(this);
	// The banner is built in code rather than in the layout, so its size and unit id must be set
	// before loadAd.
	adView.setAdSize(AdSize.BANNER);
	adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
    			RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
    // The two rules pin the banner to the bottom edge of the holder and centre it horizontally;
    // WRAP_CONTENT keeps it at banner size.
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    params.addRule(RelativeLayout.CENTER_HORIZONTAL);

    RelativeLayout adHolder = (RelativeLayout)findViewById(R.id.splash_ad_holder);
    adHolder.addView(adView, params);

	// Create an ad request to load the ad into the banner.  Check for device ids to receive test
	// advertisements.
	AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // Emulator
		.addTestDevice("833E6666244DEDEF9DFF1116415EE3C5") // Test Device (Galaxy Note 2)
		.addTestDevice("4178422DCA410C1897695E231C57786B") // Test Device (Acer B1-720)
		.addTestDevice("0F0BAED5682C0933C373D41EFF691166") // Test Device (Nexus 7 - WiFi)
		.addTestDevice("35C3B7044FD27A59FB24E98C8F533CCA") // Test Device (Amazon - WiFi)
		.addTestDevice("999FBD63A62D44D7DC9EEFCE6C969564") // Test Device (Acer Iconia Tab)
		.addTestDevice("8B8BB606BFDEB49184C5C3A680DFEECE") // Test Device (Samsung Galaxy S3)
		.addTestDevice("23EA1978C52B1939BEFACF3EFA55FFE7") // Test Device (HTC Nexus One)
		.build();
	adView.loadAd(adRequest);
	}

@Override
protected void onDestroy()
	{
	// The ad view is destroyed before super.onDestroy so it stops its work while the activity
	// still exists.
	adView.destroy();
	super.onDestroy();
	}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	boolean handled = true;
	if (keyCode == KeyEvent.KEYCODE_BACK)
		{
		// A new dialog is built on every Back press, so pressing Back again after closing it shows
		// a fresh one.
		final Dialog dialog = new Dialog(this);
		dialog.setTitle("Thanks for using this app :) ");
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		// Prompt Text
		TextView tv = new TextView(this);
		tv.setText("Want to check out our other kids app? \n Baby Toys \n");
		tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		// Converts 300 dp to pixels for this screen's density, so the text width is the same
		// physical size everywhere; at density 2.0 that is 600 px.
		float maxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, this
				.getResources().getDisplayMetrics());
		tv.setTextSize(20);
		tv.setWidth((int)maxWidth);
		tv.setPadding(4, 0, 4, 1);
		ll.addView(tv);
		// Start Promote App
		Button bYes = new Button(this);
		bYes.setText("Yes");
		bYes.setOnClickListener(new BabyToysPromoListener(this, dialog));
		ll.addView(bYes);
		// Exit
		Button bExit = new Button(this);
		bExit.setText("No, I just want to exit");
		bExit.setOnClickListener(new ExitClickListener(this, dialog));
		ll.addView(bExit);
		
		dialog.setContentView(ll);
		dialog.show();
		}
	else
		{ // Else handle the rest of the keys
		// Only keys other than Back reach the default handling; Back keeps handled true, so the
		// activity is not finished while the dialog is up.
		handled = super.onKeyDown(keyCode, event);
		}
	return handled;
	}

}
