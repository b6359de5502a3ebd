package com.ixrilia.moodletestsfinal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class StartActivity extends Activity{
	
	//	Local variables
	Button btnLogin;
	EditText usr;
	EditText pass;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		
		btnLogin = (Button) findViewById(R.id.btnLogin);
		// The handler reads usr and pass only when clicked, which is after they are assigned
		// below.
		btnLogin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				login();			
			}
		});
		usr = (EditText) findViewById(R.id.etUser);
		pass = (EditText) findViewById(R.id.etPassword);
	 
	}

	/**
	 * If the user and password are not empty, starts the activity
	 * asking the user to select a test, passing the user and
	 * password to it as extras.
	 */
	private void login() {
		
		String user = usr.getText().toString();
		String pwd = pass.getText().toString();
		// The empty-string checks reject a blank user or password before moving to test selection.
		if (user == null || user.equalsIgnoreCase("") || pwd == null ||pwd.equalsIgnoreCase("")) {
			Toast.makeText(this, R.string.wrongdata, Toast.LENGTH_SHORT).show();
		}else {
		Intent i = new Intent(this, SelectTestTypeActivity.class);
		// These keys must match the ones read in SelectTestTypeActivity.
		i.putExtra("usr", user);
		i.putExtra("pwd", pwd);
		startActivity(i);
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
