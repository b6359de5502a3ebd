/*
 * Shows the result of a finished test. It reads the chosen answer positions passed in the
 * "otgovori" extra and asks MoodleServer for the same number of correct answers. It then lists
 * each question with the given and correct answer, and adds up the matches as points.
 */
package com.ixrilia.moodletestsfinal;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ResultsActivity extends Activity
{
	//------------------------------  Variables
	TextView dadeni_otgovori;
	Button btn_close;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_results);
		
		dadeni_otgovori = (TextView) findViewById(R.id.tvAnswered);
		btn_close = (Button) findViewById(R.id.btnClose);
		
		btn_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// System.exit ends the whole app process, so this closes more than just this
				// screen.
				System.exit(0);
				
			}
		});
		
		int[] otgovori;
		otgovori = this.getIntent().getIntArrayExtra("otgovori");
		
		/**
		 * Getting the right answers from the MoodleServer
		 * in order to compare them with the given
		 * answers.
		 */
		int[] verni_otgovori = MoodleServer.getAnswers(otgovori.length);
		 
		
		StringBuilder sb = new StringBuilder();
		sb.append("Въпрос" + ":" + "Отговорено" + ":" + "Верен" + "\n"); // A table header.
		int tochki = 0;
		// Answers are compared by position; for example, given 3 and correct 3 adds one point,
		// while given 1 and correct 4 adds none.
		for (int i = 0; i<otgovori.length;i++){
			sb.append(i + "   :   " + otgovori[i] + "   :   " + verni_otgovori[i] + "\n");
			if(verni_otgovori[i]==otgovori[i])
				tochki++;
		}
		
		sb.append("Общо : " + tochki + " точки");
		dadeni_otgovori.setText(sb.toString());
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	

}
