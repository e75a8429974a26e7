/*
 * Shows a screen with a banner ad and six buttons, each opening its own activity, CurlActivity6
 * through CurlActivity11. onCreate builds and loads the ad and then wires the buttons. onDestroy
 * releases the ad view that onCreate stored.
 */
package zendelix.dev.cuento;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class fabula extends Activity {
	/**
	 * Assigned in onCreate and kept so that onDestroy destroys that same instance.
	 */
	private AdView adView;
	int variable;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, or mainLayout and the buttons are
		// not found and the lookups return null.
		setContentView(R.layout.fabula);
		adView = new AdView(this, AdSize.BANNER,"YOUR_AD_UNIT_ID");
		LinearLayout layout = findViewById(R.id.mainLayout);
		// addView with no index appends, so the banner sits after the views the layout already
		// declares.
		layout.addView(adView);
		AdRequest adRequest = new AdRequest();
		// The emulator and the one named device are registered as test devices for this request.
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		adRequest.addTestDevice("YOUR_TEST_DEVICE_ID");
		adView.loadAd(adRequest);
		//libros
		Button libro1=findViewById(R.id.button1);
		// The six listeners differ only in their target class. Each builds an explicit Intent and
		// starts it without finishing this screen.
		libro1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(fabula.this, CurlActivity6.class);
				startActivity(i);
				
			}
		});

		Button libro2 =findViewById(R.id.button2);
		libro2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(fabula.this, CurlActivity7.class);
				startActivity(i);
			}
		});

		Button libro3 =findViewById(R.id.button3);
		libro3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(fabula.this, CurlActivity8.class);
				startActivity(i);
			}
		});

		Button libro4 =findViewById(R.id.button4);
		libro4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(fabula.this, CurlActivity9.class);
				startActivity(i);    		
			}
		});

		Button libro5 =findViewById(R.id.button5);
		libro5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(fabula.this, CurlActivity10.class);
				startActivity(i);
			}
		});

		Button libro6 =findViewById(R.id.button6);
		libro6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(fabula.this, CurlActivity11.class);
				startActivity(i);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the ad view created in onCreate when this activity is destroyed.
		adView.destroy();
	}

}
