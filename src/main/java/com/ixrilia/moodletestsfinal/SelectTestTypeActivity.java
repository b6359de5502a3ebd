/*
 * Lists the tests available for the user name and password passed in as extras, with one radio
 * button per test. The start button sends the position of the chosen test to MakeTestActivity as
 * "testId". When no test is listed, the screen instead shows a no-access message and turns the
 * button into one that closes the app.
 */
package com.ixrilia.moodletestsfinal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class SelectTestTypeActivity extends Activity{
	
	
	
	//------------------------  Local variables
	RadioGroup rgTestAvailable;
	Button btnStartTest;
	List<String> tests = new ArrayList<String>();
	TextView header;
	String usr;
	String pwd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_test_type);
		
		this.header = (TextView) findViewById(R.id.tvChooseFromTest);
		
		Bundle extrasBundle = this.getIntent().getExtras();
		usr = extrasBundle.getString("usr");
		pwd = extrasBundle.getString("pwd");
		
		rgTestAvailable = (RadioGroup) findViewById(R.id.rgTests);
		btnStartTest = (Button) findViewById(R.id.btnStartTest);
		 
		
		btnStartTest.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startTest();
				
				}
			});
		// This runs after the start listener is set, so the no-tests branch can replace that
		// listener with its close listener.
		addTestsAvailable();
		

	}

	private void startTest(){
		
		RadioButton selectedTest = (RadioButton) findViewById(rgTestAvailable.getCheckedRadioButtonId());
		if(selectedTest != null){
			// Buttons are added in the order of the tests list, so the child index is the test's
			// position there; for example, choosing the third button sends testId 2.
			int index = rgTestAvailable.indexOfChild(selectedTest);
			String testname = selectedTest.getText().toString();
			Toast.makeText(this, testname, Toast.LENGTH_SHORT).show();
			Intent i = new Intent(SelectTestTypeActivity.this, MakeTestActivity.class);
			i.putExtra("testId", index);
			startActivity(i);
		}else Toast.makeText(this, R.string.unselectedTest, Toast.LENGTH_SHORT).show();
		
	}
	
	private void addTestsAvailable(){
		tests.addAll(MoodleServer.getAvailableTests(usr, pwd));
		
		// At least two tests are needed for the list to be shown; a list with exactly one test
		// also takes the no-access branch.
		if(tests.size() >1){	//More than one available test
			RadioButton rb;
			for (int i=0; i<tests.size(); i++){
				rb = new RadioButton(this);
				rb.setText(tests.get(i));
				// The size is given in scaled pixels, the default unit for setTextSize.
				rb.setTextSize(15);
				rb.setSingleLine(true);
				rgTestAvailable.addView(rb);
			}
		}else{ // No tests available at the moment.
			this.header.setText("Нямате достъп до никакви тестове в момента");
			this.btnStartTest.setText("Затвори");
			// This replaces the listener set in onCreate, so the button now exits the process
			// instead of starting a test.
			this.btnStartTest.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					System.exit(0);
					
				}
			});
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	

}
