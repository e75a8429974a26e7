/*
 * Presents a menu with two buttons, one leading to intro2 and one to fabula. Each click shows a
 * progress dialog and then starts a new thread. That thread starts the chosen activity and
 * dismisses the dialog.
 */
package zendelix.dev.cuento;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class menu extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		
		Button cuento1 = findViewById(R.id.button1);
		cuento1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// The arguments give a title and a message, mark the dialog indeterminate with
				// true, and make it non-cancelable with false. The user cannot dismiss it, so only
				// the thread's dismiss call removes it.
				final ProgressDialog pd = ProgressDialog.show(menu.this, "Cargando" ,"Un Momento por favor...",true,false);
		      	new Thread(new Runnable() {
		      		public void run() {
		      			// The dialog is dismissed only after startActivity has returned.
		      			cuento();
		      			pd.dismiss();
		      		} 
		      		}).start();
			}
			
		});
		Button fabula1=findViewById(R.id.Button01);
		fabula1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final ProgressDialog pd = ProgressDialog.show(menu.this, "Cargando" ,"Un Momento por favor...",true,false);
		      	new Thread(new Runnable() {
		      		public void run() {
		      			fabula();
		      			pd.dismiss();
		      		} 
		      	}).start();
			}
		});
	}
	/**
	 * Both helpers differ only in the activity class they start.
	 */
	private void cuento(){
		Intent i = new Intent(menu.this, intro2.class);
		startActivity(i);
	}
	private void fabula(){
		Intent i = new Intent(menu.this, fabula.class);
		startActivity(i);
	}

}
