/*
 * Builds the same kind of screen as fabula, a banner ad plus six buttons, but for the layout
 * intro2. The buttons open CurlActivity and CurlActivity1 through CurlActivity5. onCreate loads
 * the ad before the listeners are attached, and onDestroy destroys the stored ad view.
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

public class intro2 extends Activity {
	/**
	 * Held as a field only so that onDestroy can reach the view that onCreate built.
	 */
	private AdView adView;
	int variable;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This content view supplies mainLayout and button1 to button6, so it has to be set first.
		setContentView(R.layout.intro2);
		adView = new AdView(this, AdSize.BANNER,"YOUR_AD_UNIT_ID");
		LinearLayout layout = findViewById(R.id.mainLayout);
		// The banner is added in code rather than in the layout file, at the end of mainLayout.
		layout.addView(adView);
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		adRequest.addTestDevice("YOUR_TEST_DEVICE_ID");
		adView.loadAd(adRequest);
		//botones
		Button libro1=findViewById(R.id.button1);
		// Button n opens CurlActivity, and each later button opens the next numbered class. This
		// screen stays below the new one.
		libro1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(intro2.this, CurlActivity.class);
				startActivity(i);
			}
		});

		Button libro2 =findViewById(R.id.button2);
		libro2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(intro2.this, CurlActivity1.class);
				startActivity(i);
			}
		});

		Button libro3 =findViewById(R.id.button3);
		libro3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(intro2.this, CurlActivity2.class);

				startActivity(i);
			}
		});

		Button libro4 =findViewById(R.id.button4);
		libro4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(intro2.this, CurlActivity3.class);

				startActivity(i);    		
			}
		});

		Button libro5 =findViewById(R.id.button5);
		libro5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(intro2.this, CurlActivity4.class);            	
				startActivity(i);
			}
		});

		Button libro6 =findViewById(R.id.button6);
		libro6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(intro2.this, CurlActivity5.class);

				startActivity(i);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Destroys the banner view, which this activity created and owns.
		adView.destroy();
	}

}
